/*
 * Same as the companion-based CapabilitiesAPI factory, except that it calls the static
 * HomeServerCapabilitiesModule.providesCapabilitiesAPI. get reads a Retrofit from the provider and
 * returns the checked module result.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import app.inject.Factory;

import retrofit2.Retrofit;

import util.Preconditions;

import provider.Provider2;

public final class HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory implements Factory<CapabilitiesAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory(
      Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CapabilitiesAPI get() {
    // Retrofit is fetched and providesCapabilitiesAPI is invoked on every call, so this factory
    // keeps no API instance of its own.
    return providesCapabilitiesAPI(retrofitProvider.get());
  }

  public static HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory(retrofitProvider);
  }

  public static CapabilitiesAPI providesCapabilitiesAPI(Retrofit retrofit) {
    CapabilitiesAPI api = HomeServerCapabilitiesModule.providesCapabilitiesAPI(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
