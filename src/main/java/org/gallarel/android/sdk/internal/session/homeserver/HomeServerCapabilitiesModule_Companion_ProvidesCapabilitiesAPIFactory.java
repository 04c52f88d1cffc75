/*
 * Supplies the CapabilitiesAPI once per get call. It passes a Retrofit instance from the provider
 * to HomeServerCapabilitiesModule.Companion.providesCapabilitiesAPI and runs the result through
 * Preconditions.checkNotNullFromProvides before returning it.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import app.inject.Factory;

import retrofit2.Retrofit;

import util.Preconditions;

import provider.Provider2;

public final class HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory implements Factory<CapabilitiesAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory(
      Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CapabilitiesAPI get() {
    return providesCapabilitiesAPI(retrofitProvider.get());
  }

  public static HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory(retrofitProvider);
  }

  public static CapabilitiesAPI providesCapabilitiesAPI(Retrofit retrofit) {
    CapabilitiesAPI api = HomeServerCapabilitiesModule.Companion.providesCapabilitiesAPI(retrofit);
    // The check runs before the return, so any rejection of the module's result surfaces at this
    // point rather than in code that later uses the API.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
