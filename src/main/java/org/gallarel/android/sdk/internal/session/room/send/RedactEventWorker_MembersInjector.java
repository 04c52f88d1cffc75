/*
 * Sets the three dependency fields of a RedactEventWorker after it has been constructed. The
 * constructor or create() keeps the room API, global error receiver and redact-task sources.
 * injectMembers pulls one value from each through get() and assigns it with the matching static
 * setter. The static setters take ready values, so the same fields can be filled without the
 * stored sources.
 */
package org.gallarel.android.sdk.internal.session.room.send;

import org.gallarel.android.sdk.internal.crypto.tasks.RedactEventTask;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

import pf.b_2;

import tg.a_2;

public final class RedactEventWorker_MembersInjector implements b_2<RedactEventWorker> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final a_2<RedactEventTask> redactEventTaskProvider;

  /**
   * Only stores the sources. No get() runs until injectMembers, so building this object creates no
   * dependencies.
   */
  public RedactEventWorker_MembersInjector(a_2<RoomAPI> roomAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider,
      a_2<RedactEventTask> redactEventTaskProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.redactEventTaskProvider = redactEventTaskProvider;
  }

  public static b_2<RedactEventWorker> create(a_2<RoomAPI> roomAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider,
      a_2<RedactEventTask> redactEventTaskProvider) {
    return new RedactEventWorker_MembersInjector(roomAPIProvider, globalErrorReceiverProvider, redactEventTaskProvider);
  }

  public static void injectGlobalErrorReceiver(RedactEventWorker instance,
      GlobalErrorReceiver globalErrorReceiver) {
    instance.globalErrorReceiver = globalErrorReceiver;
  }

  public static void injectRedactEventTask(RedactEventWorker instance,
      RedactEventTask redactEventTask) {
    instance.redactEventTask = redactEventTask;
  }

  /**
   * Assigns the field in place and does not check for null, so passing null leaves the worker with
   * a null roomAPI.
   */
  public static void injectRoomAPI(RedactEventWorker instance, RoomAPI roomAPI) {
    instance.roomAPI = roomAPI;
  }

  @Override
  public void injectMembers(RedactEventWorker instance) {
    // Runs in the order room API, error receiver, redact task. An exception from one get() stops
    // the later assignments and keeps the earlier ones.
    injectRoomAPI(instance, roomAPIProvider.get());
    injectGlobalErrorReceiver(instance, globalErrorReceiverProvider.get());
    injectRedactEventTask(instance, redactEventTaskProvider.get());
  }
}
