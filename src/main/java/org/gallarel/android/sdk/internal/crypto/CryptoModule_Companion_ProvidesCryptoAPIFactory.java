/*
 * Supplies the CryptoApi that CryptoModule.Companion.providesCryptoAPI builds from a Retrofit
 * instance. get() takes Retrofit from its provider and calls the static providesCryptoAPI, which
 * returns the module's result after passing it through ResourceUtils.checkNotNull. That static
 * method also serves callers that already hold a Retrofit.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;

import retrofit2.Retrofit;

import provider.Provider;

import util.ResourceUtils;

public final class CryptoModule_Companion_ProvidesCryptoAPIFactory implements Factory<CryptoApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CryptoModule_Companion_ProvidesCryptoAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CryptoModule_Companion_ProvidesCryptoAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CryptoModule_Companion_ProvidesCryptoAPIFactory(retrofitProvider);
  }

  public static CryptoApi providesCryptoAPI(Retrofit retrofit) {
    CryptoApi api = CryptoModule.Companion.providesCryptoAPI(retrofit);
    ResourceUtils.checkNotNull(api);
    return api;
  }

  @Override
  public CryptoApi get() {
    return providesCryptoAPI(retrofitProvider.get());
  }
}
