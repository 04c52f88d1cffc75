/*
 * Produces the PresenceAPI from a Retrofit instance through the companion object of
 * PresenceModule. get() resolves the Retrofit provider on each call and goes through the static
 * providesPresenceAPI, which can also be called without a factory instance.
 */
package org.gallarel.android.sdk.internal.session.presence.di;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.presence.PresenceAPI;

import preconditions.Preconditions;

import retrofit2.Retrofit;

import provider.Provider2;

public final class PresenceModule_Companion_ProvidesPresenceAPIFactory implements Factory<PresenceAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public PresenceModule_Companion_ProvidesPresenceAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PresenceAPI get() {
    return providesPresenceAPI(retrofitProvider.get());
  }

  public static PresenceModule_Companion_ProvidesPresenceAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new PresenceModule_Companion_ProvidesPresenceAPIFactory(retrofitProvider);
  }

  public static PresenceAPI providesPresenceAPI(Retrofit retrofit) {
    PresenceAPI api = PresenceModule.Companion.providesPresenceAPI(retrofit);
    // The api is handed to checkNotNullFromProvides and then returned unchanged; that call's own
    // return value is not used.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
