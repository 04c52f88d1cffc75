/*
 * Yields a FederationAPI from the static FederationModule.providesFederationAPI rather than a
 * companion object. get resolves session params and the Retrofit factory immediately, while the
 * OkHttpClient provider goes through b_2.a, and the module gets that pf.a_2 value instead of a
 * ready client.
 */
package org.gallarel.android.sdk.internal.federation;

import app.inject.b_2;
import app.inject.c_2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.auth.data.SessionParams;
import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import tg.a_2;

public final class FederationModule_ProvidesFederationAPIFactory implements c_2<FederationAPI> {
  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<SessionParams> sessionParamsProvider;

  private final a_2<RetrofitFactory> retrofitFactoryProvider;

  public FederationModule_ProvidesFederationAPIFactory(a_2<OkHttpClient> okHttpClientProvider, a_2<SessionParams> sessionParamsProvider, a_2<RetrofitFactory> retrofitFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionParamsProvider = sessionParamsProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public FederationAPI get() {
    // Each call resolves the providers again, so the returned API object is whatever the module
    // builds for the current session params.
    return providesFederationAPI(b_2.a(okHttpClientProvider), sessionParamsProvider.get(), retrofitFactoryProvider.get());
  }

  /**
   * Only keeps references to the providers; no dependency is resolved here.
   */
  public static FederationModule_ProvidesFederationAPIFactory create(a_2<OkHttpClient> okHttpClientProvider, a_2<SessionParams> sessionParamsProvider, a_2<RetrofitFactory> retrofitFactoryProvider) {
    return new FederationModule_ProvidesFederationAPIFactory(okHttpClientProvider, sessionParamsProvider, retrofitFactoryProvider);
  }

  /**
   * The module's return value is passed to r7.a_2.s and then returned unchanged to the caller.
   */
  public static FederationAPI providesFederationAPI(pf.a_2<OkHttpClient> okHttpClient, SessionParams sessionParams, RetrofitFactory retrofitFactory) {
    FederationAPI federationAPI = FederationModule.providesFederationAPI(okHttpClient, sessionParams, retrofitFactory);
    r7.a_2.s(federationAPI);
    return federationAPI;
  }
}
