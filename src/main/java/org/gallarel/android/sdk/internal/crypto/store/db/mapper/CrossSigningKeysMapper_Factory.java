/*
 * Builds CrossSigningKeysMapper objects for a dependency-injection graph. The factory keeps only a
 * Moshi provider, and each get() asks it for a Moshi and passes that to newInstance, which calls
 * the mapper constructor.
 */
package org.gallarel.android.sdk.internal.crypto.store.db.mapper;

import app.inject.Factory;

import com.squareup.moshi.Moshi;

import provider.Provider;

public final class CrossSigningKeysMapper_Factory implements Factory<CrossSigningKeysMapper> {
  private final Provider<Moshi> moshiProvider;

  public CrossSigningKeysMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  public static CrossSigningKeysMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new CrossSigningKeysMapper_Factory(moshiProvider);
  }

  public static CrossSigningKeysMapper newInstance(Moshi moshi) {
    return new CrossSigningKeysMapper(moshi);
  }

  @Override
  public CrossSigningKeysMapper get() {
    // The provider is read on every call rather than in the constructor, so no Moshi is fetched
    // until a mapper is requested.
    return newInstance(moshiProvider.get());
  }
}
