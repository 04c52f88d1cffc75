/*
 * Supplies the RoomKeysApi that CryptoModule.Companion.providesRoomKeysAPI builds from Retrofit.
 * get() asks its provider for Retrofit on each call and hands it to the static
 * providesRoomKeysAPI, which passes the module's result through ResourceUtils.checkNotNull before
 * returning it. Callers that already hold a Retrofit can call that static method themselves.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

import retrofit2.Retrofit;

import util.ResourceUtils;

import provider.Provider;

public final class CryptoModule_Companion_ProvidesRoomKeysAPIFactory implements Factory<RoomKeysApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CryptoModule_Companion_ProvidesRoomKeysAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CryptoModule_Companion_ProvidesRoomKeysAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CryptoModule_Companion_ProvidesRoomKeysAPIFactory(retrofitProvider);
  }

  public static RoomKeysApi providesRoomKeysAPI(Retrofit retrofit) {
    RoomKeysApi api = CryptoModule.Companion.providesRoomKeysAPI(retrofit);
    ResourceUtils.checkNotNull(api);
    return api;
  }

  @Override
  public RoomKeysApi get() {
    return providesRoomKeysAPI(retrofitProvider.get());
  }
}
