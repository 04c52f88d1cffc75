/*
 * Gets the OpenIdAPI from the static providesOpenIdAPI on OpenIdModule itself rather than its
 * companion object; otherwise it matches the companion variant. The Retrofit provider is resolved
 * on every get().
 */
package org.gallarel.android.sdk.internal.session.openid;

import app.inject.Factory;

import preconditions.Preconditions;

import retrofit2.Retrofit;

import provider.Provider2;

public final class OpenIdModule_ProvidesOpenIdAPIFactory implements Factory<OpenIdAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public OpenIdModule_ProvidesOpenIdAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpenIdAPI get() {
    return providesOpenIdAPI(retrofitProvider.get());
  }

  public static OpenIdModule_ProvidesOpenIdAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new OpenIdModule_ProvidesOpenIdAPIFactory(retrofitProvider);
  }

  public static OpenIdAPI providesOpenIdAPI(Retrofit retrofit) {
    OpenIdAPI api = OpenIdModule.providesOpenIdAPI(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    // Returns the reference obtained from the module call; any return value of
    // checkNotNullFromProvides is not used.
    return api;
  }
}
