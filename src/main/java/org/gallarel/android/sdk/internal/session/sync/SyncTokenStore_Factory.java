/*
 * Builds a SyncTokenStore around a DatabaseWriteScheduler drawn from the stored provider. get
 * resolves that provider on every call and passes the scheduler to newInstance, so each call
 * yields a new store object; create only wraps the constructor.
 */
package org.gallarel.android.sdk.internal.session.sync;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import provider.Provider2;

public final class SyncTokenStore_Factory implements Factory<SyncTokenStore> {
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  public SyncTokenStore_Factory(Provider2<DatabaseWriteScheduler> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public SyncTokenStore get() {
    return newInstance(monarchyProvider.get());
  }

  public static SyncTokenStore_Factory create(Provider2<DatabaseWriteScheduler> monarchyProvider) {
    return new SyncTokenStore_Factory(monarchyProvider);
  }

  public static SyncTokenStore newInstance(DatabaseWriteScheduler monarchy) {
    return new SyncTokenStore(monarchy);
  }
}
