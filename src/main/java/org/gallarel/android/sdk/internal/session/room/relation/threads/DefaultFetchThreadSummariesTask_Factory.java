/*
 * Produces DefaultFetchThreadSummariesTask objects by holding six dependency sources. On each
 * get(), it reads one value from each source and passes them to newInstance, which calls the
 * task's constructor. create is a static shortcut for the constructor, so callers can use either
 * one. newInstance lets a caller that already has the six values bypass the sources.
 */
package org.gallarel.android.sdk.internal.session.room.relation.threads;

import app.inject.c_2;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class DefaultFetchThreadSummariesTask_Factory implements c_2<DefaultFetchThreadSummariesTask> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final a_2<e_2> monarchyProvider;

  private final a_2<DefaultCryptoService> cryptoServiceProvider;

  /**
   * The user id is typed only as String. Nothing but its position in the constructor, create and
   * newInstance argument lists marks it as the user id, and swapping it with another argument of
   * the same type would still compile.
   */
  private final a_2<String> userIdProvider;

  private final a_2<Clock> clockProvider;

  public DefaultFetchThreadSummariesTask_Factory(a_2<RoomAPI> roomAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider,
      a_2<e_2> monarchyProvider,
      a_2<DefaultCryptoService> cryptoServiceProvider, a_2<String> userIdProvider,
      a_2<Clock> clockProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.monarchyProvider = monarchyProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.userIdProvider = userIdProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DefaultFetchThreadSummariesTask get() {
    // Reads all six sources on every call, in constructor order, and builds a fresh task each
    // time.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get(), monarchyProvider.get(), cryptoServiceProvider.get(), userIdProvider.get(), clockProvider.get());
  }

  public static DefaultFetchThreadSummariesTask_Factory create(
      a_2<RoomAPI> roomAPIProvider, a_2<GlobalErrorReceiver> globalErrorReceiverProvider,
      a_2<e_2> monarchyProvider,
      a_2<DefaultCryptoService> cryptoServiceProvider, a_2<String> userIdProvider,
      a_2<Clock> clockProvider) {
    return new DefaultFetchThreadSummariesTask_Factory(roomAPIProvider, globalErrorReceiverProvider, monarchyProvider, cryptoServiceProvider, userIdProvider, clockProvider);
  }

  public static DefaultFetchThreadSummariesTask newInstance(RoomAPI roomAPI,
      GlobalErrorReceiver globalErrorReceiver, e_2 monarchy,
      DefaultCryptoService cryptoService, String userId, Clock clock) {
    return new DefaultFetchThreadSummariesTask(roomAPI, globalErrorReceiver, monarchy, cryptoService, userId, clock);
  }
}
