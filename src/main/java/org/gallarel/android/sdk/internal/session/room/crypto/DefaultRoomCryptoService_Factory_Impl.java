/*
 * Adapts DefaultRoomCryptoService_Factory to the DefaultRoomCryptoService.Factory interface, so a
 * caller needs only a room id to get a crypto service.
 */
package org.gallarel.android.sdk.internal.session.room.crypto;

import app.inject.d_2;

import tg.a_2;

public final class DefaultRoomCryptoService_Factory_Impl implements DefaultRoomCryptoService.Factory {
  private final DefaultRoomCryptoService_Factory delegateFactory;

  public DefaultRoomCryptoService_Factory_Impl(DefaultRoomCryptoService_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultRoomCryptoService create(String roomId) {
    return delegateFactory.get(roomId);
  }

  /**
   * Passes the new adapter to d_2.a and returns the result typed as an a_2 of the interface.
   */
  public static a_2<DefaultRoomCryptoService.Factory> create(
      DefaultRoomCryptoService_Factory delegateFactory) {
    return d_2.a(new DefaultRoomCryptoService_Factory_Impl(delegateFactory));
  }
}
