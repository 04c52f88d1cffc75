/*
 * Builds DefaultRoomCryptoService instances for a room id given at call time, pairing that id with
 * a CryptoService and a SendStateTask read from the two stored a_2 fields on every call. get feeds
 * newInstance, which callers can also use directly when they already hold both collaborators.
 * DefaultRoomCryptoService_Factory_Impl forwards its create(roomId) to get.
 */
package org.gallarel.android.sdk.internal.session.room.crypto;

import org.gallarel.android.sdk.api.session.crypto.CryptoService;
import org.gallarel.android.sdk.internal.session.room.state.SendStateTask;

import tg.a_2;

public final class DefaultRoomCryptoService_Factory {
  private final a_2<CryptoService> cryptoServiceProvider;

  private final a_2<SendStateTask> sendStateTaskProvider;

  public DefaultRoomCryptoService_Factory(a_2<CryptoService> cryptoServiceProvider,
      a_2<SendStateTask> sendStateTaskProvider) {
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.sendStateTaskProvider = sendStateTaskProvider;
  }

  /**
   * The factory does not keep the room id, so each call must supply it. Java evaluates arguments
   * left to right, so cryptoServiceProvider.get() runs before sendStateTaskProvider.get() on every
   * call.
   */
  public DefaultRoomCryptoService get(String roomId) {
    return newInstance(roomId, cryptoServiceProvider.get(), sendStateTaskProvider.get());
  }

  public static DefaultRoomCryptoService_Factory create(
      a_2<CryptoService> cryptoServiceProvider,
      a_2<SendStateTask> sendStateTaskProvider) {
    return new DefaultRoomCryptoService_Factory(cryptoServiceProvider, sendStateTaskProvider);
  }

  /**
   * Calls the constructor with the room id first, then the crypto service, then the send-state
   * task.
   */
  public static DefaultRoomCryptoService newInstance(String roomId,
      CryptoService cryptoService, SendStateTask sendStateTask) {
    return new DefaultRoomCryptoService(roomId, cryptoService, sendStateTask);
  }
}
