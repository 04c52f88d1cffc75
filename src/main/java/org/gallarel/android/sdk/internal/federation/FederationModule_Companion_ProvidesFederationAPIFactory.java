/*
 * Produces a FederationAPI by delegating to FederationModule.Companion.providesFederationAPI. get
 * resolves the SessionParams and RetrofitFactory from their providers right away, but the
 * OkHttpClient provider is first passed through b_2.a, and the module receives that pf.a_2 result
 * rather than a client, so obtaining the client is left to the module.
 */
package org.gallarel.android.sdk.internal.federation;

import app.inject.b_2;
import app.inject.c_2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.auth.data.SessionParams;
import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import tg.a_2;

public final class FederationModule_Companion_ProvidesFederationAPIFactory implements c_2<FederationAPI> {
  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<SessionParams> sessionParamsProvider;

  private final a_2<RetrofitFactory> retrofitFactoryProvider;

  public FederationModule_Companion_ProvidesFederationAPIFactory(a_2<OkHttpClient> okHttpClientProvider, a_2<SessionParams> sessionParamsProvider, a_2<RetrofitFactory> retrofitFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionParamsProvider = sessionParamsProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public FederationAPI get() {
    // Arguments must stay in the order the static method declares: client holder, then session
    // params, then Retrofit factory.
    return providesFederationAPI(b_2.a(okHttpClientProvider), sessionParamsProvider.get(), retrofitFactoryProvider.get());
  }

  /**
   * create only stores the three providers; none of them is read until get runs.
   */
  public static FederationModule_Companion_ProvidesFederationAPIFactory create(a_2<OkHttpClient> okHttpClientProvider, a_2<SessionParams> sessionParamsProvider, a_2<RetrofitFactory> retrofitFactoryProvider) {
    return new FederationModule_Companion_ProvidesFederationAPIFactory(okHttpClientProvider, sessionParamsProvider, retrofitFactoryProvider);
  }

  /**
   * Being static, this can be called by code that already holds the three values without building
   * a factory; the module's result passes through r7.a_2.s before it is returned.
   */
  public static FederationAPI providesFederationAPI(pf.a_2<OkHttpClient> okHttpClient, SessionParams sessionParams, RetrofitFactory retrofitFactory) {
    FederationAPI federationAPI = FederationModule.Companion.providesFederationAPI(okHttpClient, sessionParams, retrofitFactory);
    r7.a_2.s(federationAPI);
    return federationAPI;
  }
}
