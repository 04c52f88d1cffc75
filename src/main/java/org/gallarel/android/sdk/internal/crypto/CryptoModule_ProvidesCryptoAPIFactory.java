/*
 * Supplies a CryptoApi from CryptoModule.providesCryptoAPI, reached through CryptoModule directly
 * rather than its Companion. Each get() fetches Retrofit from the provider and calls the static
 * providesCryptoAPI, which puts the module's result through ResourceUtils.checkNotNull before
 * returning it.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;

import retrofit2.Retrofit;

import util.ResourceUtils;

import provider.Provider;

public final class CryptoModule_ProvidesCryptoAPIFactory implements Factory<CryptoApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CryptoModule_ProvidesCryptoAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CryptoModule_ProvidesCryptoAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new CryptoModule_ProvidesCryptoAPIFactory(retrofitProvider);
  }

  public static CryptoApi providesCryptoAPI(Retrofit retrofit) {
    CryptoApi api = CryptoModule.providesCryptoAPI(retrofit);
    ResourceUtils.checkNotNull(api);
    return api;
  }

  @Override
  public CryptoApi get() {
    return providesCryptoAPI(retrofitProvider.get());
  }
}
