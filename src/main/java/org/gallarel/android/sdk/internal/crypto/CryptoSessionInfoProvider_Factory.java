/*
 * Builds CryptoSessionInfoProvider objects around a DatabaseWriteScheduler. The constructor stores
 * the scheduler provider, and get() reads it and calls newInstance, so each get() call yields a
 * new CryptoSessionInfoProvider. newInstance can be used directly when a scheduler is already at
 * hand.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import provider.Provider;

public final class CryptoSessionInfoProvider_Factory implements Factory<CryptoSessionInfoProvider> {
  private final Provider<DatabaseWriteScheduler> monarchyProvider;

  public CryptoSessionInfoProvider_Factory(Provider<DatabaseWriteScheduler> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  public static CryptoSessionInfoProvider_Factory create(
      Provider<DatabaseWriteScheduler> monarchyProvider) {
    return new CryptoSessionInfoProvider_Factory(monarchyProvider);
  }

  public static CryptoSessionInfoProvider newInstance(DatabaseWriteScheduler monarchy) {
    return new CryptoSessionInfoProvider(monarchy);
  }

  @Override
  public CryptoSessionInfoProvider get() {
    return newInstance(monarchyProvider.get());
  }
}
