/*
 * Builds a SessionParamsMapper around Moshi. The Moshi provider is kept at construction and read
 * on each get(), and every get() call returns a new mapper from newInstance.
 */
package org.gallarel.android.sdk.internal.auth.db;

import app.inject.Factory;

import com.squareup.moshi.Moshi;

import provider.Provider;

public final class SessionParamsMapper_Factory implements Factory<SessionParamsMapper> {
  private final Provider<Moshi> moshiProvider;

  public SessionParamsMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  public static SessionParamsMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new SessionParamsMapper_Factory(moshiProvider);
  }

  /**
   * Callable directly when a Moshi instance is already at hand.
   */
  public static SessionParamsMapper newInstance(Moshi moshi) {
    return new SessionParamsMapper(moshi);
  }

  @Override
  public SessionParamsMapper get() {
    return newInstance(moshiProvider.get());
  }
}
