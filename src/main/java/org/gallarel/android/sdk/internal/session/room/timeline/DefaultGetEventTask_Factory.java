/*
 * Creates DefaultGetEventTask objects from suppliers of the room API, global error receiver, event
 * decryptor and clock. The constructor records the suppliers, and get() fetches all four and
 * forwards them through newInstance().
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import app.inject.c_2;
import tg.a_2;

import org.gallarel.android.sdk.internal.crypto.EventDecryptor;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.util.time.Clock;

public final class DefaultGetEventTask_Factory implements c_2<DefaultGetEventTask> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final a_2<EventDecryptor> eventDecryptorProvider;

  private final a_2<Clock> clockProvider;

  /**
   * Only stores the four suppliers, so nothing is instantiated until get() is called.
   */
  public DefaultGetEventTask_Factory(a_2<RoomAPI> roomAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider, a_2<EventDecryptor> eventDecryptorProvider, a_2<Clock> clockProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.eventDecryptorProvider = eventDecryptorProvider;
    this.clockProvider = clockProvider;
  }

  public static DefaultGetEventTask_Factory create(a_2<RoomAPI> roomAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider, a_2<EventDecryptor> eventDecryptorProvider, a_2<Clock> clockProvider) {
    return new DefaultGetEventTask_Factory(roomAPIProvider, globalErrorReceiverProvider, eventDecryptorProvider, clockProvider);
  }

  /**
   * Parameter order matches the DefaultGetEventTask constructor, and values pass through without
   * checks.
   */
  public static DefaultGetEventTask newInstance(RoomAPI roomAPI,
      GlobalErrorReceiver globalErrorReceiver, EventDecryptor eventDecryptor, Clock clock) {
    return new DefaultGetEventTask(roomAPI, globalErrorReceiver, eventDecryptor, clock);
  }

  @Override
  public DefaultGetEventTask get() {
    // Always constructs a fresh task. The clock and decryptor it receives are whatever their
    // suppliers return at that moment.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get(), eventDecryptorProvider.get(), clockProvider.get());
  }
}
