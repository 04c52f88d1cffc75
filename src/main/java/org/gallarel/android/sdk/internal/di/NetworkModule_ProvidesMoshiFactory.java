/*
 * Supplies the Moshi instance by calling NetworkModule.providesMoshi and passing the result
 * through Preconditions.checkNotNullFromProvides. create() returns one shared, stateless factory
 * held in InstanceHolder.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.Factory;

import com.squareup.moshi.Moshi;

import check.Preconditions;

public final class NetworkModule_ProvidesMoshiFactory implements Factory<Moshi> {
  public static NetworkModule_ProvidesMoshiFactory create() {
    return InstanceHolder.instance();
  }

  public static Moshi providesMoshi() {
    Moshi moshi = NetworkModule.providesMoshi();
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }

  @Override
  public Moshi get() {
    // Each get() calls the module method again; this class stores no Moshi of its own.
    return providesMoshi();
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ProvidesMoshiFactory INSTANCE = new NetworkModule_ProvidesMoshiFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvidesMoshiFactory instance() {
      return INSTANCE;
    }
  }
}
