/*
 * Creates RetrofitFactory objects around a Moshi instance taken from a provider. The provider is
 * kept and read on each get(), while newInstance() builds from a Moshi the caller already has.
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

import com.squareup.moshi.Moshi;

import provider.Provider2;

public final class RetrofitFactory_Factory implements Factory<RetrofitFactory> {
  private final Provider2<Moshi> moshiProvider;

  public RetrofitFactory_Factory(Provider2<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RetrofitFactory get() {
    return newInstance(moshiProvider.get());
  }

  public static RetrofitFactory_Factory create(Provider2<Moshi> moshiProvider) {
    return new RetrofitFactory_Factory(moshiProvider);
  }

  public static RetrofitFactory newInstance(Moshi moshi) {
    return new RetrofitFactory(moshi);
  }
}
