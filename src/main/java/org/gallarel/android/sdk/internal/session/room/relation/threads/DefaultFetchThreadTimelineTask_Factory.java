/*
 * Supplies DefaultFetchThreadTimelineTask objects, each wired with a room API, a global error
 * receiver, an e_2 value, a crypto service, a clock, a realm session provider and a get-event
 * task. The constructor and the equivalent static create store seven sources. get() reads each
 * source and forwards the values to newInstance, which is the only place that invokes the task's
 * constructor.
 */
package org.gallarel.android.sdk.internal.session.room.relation.threads;

import app.inject.c_2;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.database.RealmSessionProvider;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.room.timeline.GetEventTask;
import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class DefaultFetchThreadTimelineTask_Factory implements c_2<DefaultFetchThreadTimelineTask> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final a_2<e_2> monarchyProvider;

  private final a_2<DefaultCryptoService> cryptoServiceProvider;

  private final a_2<Clock> clockProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix in its name, yet it is handled the
   * same way: get() reads it and passes the result on as the realmSessionProvider argument.
   */
  private final a_2<RealmSessionProvider> realmSessionProvider;

  private final a_2<GetEventTask> getEventTaskProvider;

  public DefaultFetchThreadTimelineTask_Factory(a_2<RoomAPI> roomAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider,
      a_2<e_2> monarchyProvider,
      a_2<DefaultCryptoService> cryptoServiceProvider, a_2<Clock> clockProvider,
      a_2<RealmSessionProvider> realmSessionProvider,
      a_2<GetEventTask> getEventTaskProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.monarchyProvider = monarchyProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.clockProvider = clockProvider;
    this.realmSessionProvider = realmSessionProvider;
    this.getEventTaskProvider = getEventTaskProvider;
  }

  @Override
  public DefaultFetchThreadTimelineTask get() {
    // This order must stay in step with newInstance, where the clock sits fifth, ahead of the
    // realm session provider and the get-event task. All seven types differ, so a misordered
    // argument here would fail to compile rather than silently mis-wire the task.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get(), monarchyProvider.get(), cryptoServiceProvider.get(), clockProvider.get(), realmSessionProvider.get(), getEventTaskProvider.get());
  }

  public static DefaultFetchThreadTimelineTask_Factory create(
      a_2<RoomAPI> roomAPIProvider, a_2<GlobalErrorReceiver> globalErrorReceiverProvider,
      a_2<e_2> monarchyProvider,
      a_2<DefaultCryptoService> cryptoServiceProvider, a_2<Clock> clockProvider,
      a_2<RealmSessionProvider> realmSessionProvider,
      a_2<GetEventTask> getEventTaskProvider) {
    return new DefaultFetchThreadTimelineTask_Factory(roomAPIProvider, globalErrorReceiverProvider, monarchyProvider, cryptoServiceProvider, clockProvider, realmSessionProvider, getEventTaskProvider);
  }

  public static DefaultFetchThreadTimelineTask newInstance(RoomAPI roomAPI,
      GlobalErrorReceiver globalErrorReceiver, e_2 monarchy,
      DefaultCryptoService cryptoService, Clock clock, RealmSessionProvider realmSessionProvider,
      GetEventTask getEventTask) {
    return new DefaultFetchThreadTimelineTask(roomAPI, globalErrorReceiver, monarchy, cryptoService, clock, realmSessionProvider, getEventTask);
  }
}
