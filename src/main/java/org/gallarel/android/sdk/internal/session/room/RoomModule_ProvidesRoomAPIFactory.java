/*
 * Builds the RoomAPI for the injection graph by passing a Retrofit from the supplied provider to
 * RoomModule. Unlike the stateless factories, it keeps the provider and is created anew by each
 * create call, and a null RoomAPI is rejected through NullChecks.
 */
package org.gallarel.android.sdk.internal.session.room;

import checks.NullChecks;

import app.inject.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RoomModule_ProvidesRoomAPIFactory implements Factory<RoomAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public RoomModule_ProvidesRoomAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomAPI get() {
    // Asks the provider for a Retrofit on every call, so each get uses whatever instance the
    // provider returns at that moment.
    return providesRoomAPI(retrofitProvider.get());
  }

  public static RoomModule_ProvidesRoomAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new RoomModule_ProvidesRoomAPIFactory(retrofitProvider);
  }

  public static RoomAPI providesRoomAPI(Retrofit retrofit) {
    RoomAPI api = RoomModule.providesRoomAPI(retrofit);
    NullChecks.checkNotNull(api);
    return api;
  }
}
