/*
 * Turns a Retrofit instance into an OpenIdAPI by delegating to the companion object of
 * OpenIdModule. get() resolves the Retrofit provider on each call and routes it through the static
 * providesOpenIdAPI. That method passes the result to Preconditions.checkNotNullFromProvides
 * before returning it.
 */
package org.gallarel.android.sdk.internal.session.openid;

import app.inject.Factory;

import preconditions.Preconditions;

import retrofit2.Retrofit;

import provider.Provider2;

public final class OpenIdModule_Companion_ProvidesOpenIdAPIFactory implements Factory<OpenIdAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public OpenIdModule_Companion_ProvidesOpenIdAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpenIdAPI get() {
    return providesOpenIdAPI(retrofitProvider.get());
  }

  public static OpenIdModule_Companion_ProvidesOpenIdAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new OpenIdModule_Companion_ProvidesOpenIdAPIFactory(retrofitProvider);
  }

  public static OpenIdAPI providesOpenIdAPI(Retrofit retrofit) {
    // Calls through OpenIdModule.Companion, unlike the sibling factory, which calls OpenIdModule
    // directly.
    OpenIdAPI api = OpenIdModule.Companion.providesOpenIdAPI(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
