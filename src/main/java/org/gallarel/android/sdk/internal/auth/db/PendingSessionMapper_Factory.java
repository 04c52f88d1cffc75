/*
 * Builds a PendingSessionMapper around a Moshi instance. The constructor only keeps the provider,
 * and get() reads it each time it runs, so every get() call fetches Moshi again and returns a new
 * mapper.
 */
package org.gallarel.android.sdk.internal.auth.db;

import app.inject.Factory;

import com.squareup.moshi.Moshi;

import provider.Provider;

public final class PendingSessionMapper_Factory implements Factory<PendingSessionMapper> {
  private final Provider<Moshi> moshiProvider;

  public PendingSessionMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  public static PendingSessionMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new PendingSessionMapper_Factory(moshiProvider);
  }

  public static PendingSessionMapper newInstance(Moshi moshi) {
    return new PendingSessionMapper(moshi);
  }

  @Override
  public PendingSessionMapper get() {
    return newInstance(moshiProvider.get());
  }
}
