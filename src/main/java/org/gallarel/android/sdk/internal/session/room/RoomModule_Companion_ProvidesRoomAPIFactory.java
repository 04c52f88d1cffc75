/*
 * Produces the RoomAPI by passing a Retrofit instance from the stored provider to
 * RoomModule.Companion.providesRoomAPI.
 */
package org.gallarel.android.sdk.internal.session.room;

import checks.NullChecks;

import app.inject.Factory;

import retrofit2.Retrofit;

import provider.Provider2;

public final class RoomModule_Companion_ProvidesRoomAPIFactory implements Factory<RoomAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public RoomModule_Companion_ProvidesRoomAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RoomModule_Companion_ProvidesRoomAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new RoomModule_Companion_ProvidesRoomAPIFactory(retrofitProvider);
  }

  /**
   * Usable without the factory by a caller that holds a Retrofit. The module's result is run
   * through NullChecks.checkNotNull before it is returned.
   */
  public static RoomAPI providesRoomAPI(Retrofit retrofit) {
    RoomAPI api = RoomModule.Companion.providesRoomAPI(retrofit);
    NullChecks.checkNotNull(api);
    return api;
  }

  @Override
  public RoomAPI get() {
    // Each call resolves Retrofit again and calls the module method again.
    return providesRoomAPI(retrofitProvider.get());
  }
}
