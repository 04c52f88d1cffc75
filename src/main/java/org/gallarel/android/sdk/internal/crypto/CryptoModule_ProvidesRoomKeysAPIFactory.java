/*
 * Supplies a RoomKeysApi from CryptoModule.providesRoomKeysAPI, reached on CryptoModule itself
 * rather than its Companion. On every get() the Retrofit provider is read and the value is passed
 * to the static providesRoomKeysAPI, which runs ResourceUtils.checkNotNull on the module's result
 * and returns it.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.keysbackup.api.RoomKeysApi;

import retrofit2.Retrofit;

import util.ResourceUtils;

import provider.Provider;

public final class CryptoModule_ProvidesRoomKeysAPIFactory implements Factory<RoomKeysApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CryptoModule_ProvidesRoomKeysAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CryptoModule_ProvidesRoomKeysAPIFactory create(Provider<Retrofit> retrofitProvider)
  {
    return new CryptoModule_ProvidesRoomKeysAPIFactory(retrofitProvider);
  }

  public static RoomKeysApi providesRoomKeysAPI(Retrofit retrofit) {
    RoomKeysApi api = CryptoModule.providesRoomKeysAPI(retrofit);
    ResourceUtils.checkNotNull(api);
    return api;
  }

  @Override
  public RoomKeysApi get() {
    return providesRoomKeysAPI(retrofitProvider.get());
  }
}
