/*
 * Produces the PresenceAPI from a Retrofit instance through the static providesPresenceAPI on
 * PresenceModule itself rather than its companion object. Apart from that call target, it matches
 * the companion variant and resolves the Retrofit provider on every get().
 */
package org.gallarel.android.sdk.internal.session.presence.di;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.presence.PresenceAPI;

import preconditions.Preconditions;

import retrofit2.Retrofit;

import provider.Provider2;

public final class PresenceModule_ProvidesPresenceAPIFactory implements Factory<PresenceAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public PresenceModule_ProvidesPresenceAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PresenceAPI get() {
    return providesPresenceAPI(retrofitProvider.get());
  }

  /**
   * Equivalent to the public constructor; both only store the provider.
   */
  public static PresenceModule_ProvidesPresenceAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new PresenceModule_ProvidesPresenceAPIFactory(retrofitProvider);
  }

  public static PresenceAPI providesPresenceAPI(Retrofit retrofit) {
    PresenceAPI api = PresenceModule.providesPresenceAPI(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
