/*
 * Builds DefaultDeleteTagFromRoomTask objects for the c_2 interface, following the same pattern as
 * the add-tag factory. It stores a_2 holders for a RoomAPI, a user id string and a
 * GlobalErrorReceiver. get() reads all three and forwards them to newInstance.
 */
package org.gallarel.android.sdk.internal.session.room.tags;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

import tg.a_2;

public final class DefaultDeleteTagFromRoomTask_Factory implements c_2<DefaultDeleteTagFromRoomTask> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<String> userIdProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultDeleteTagFromRoomTask_Factory(a_2<RoomAPI> roomAPIProvider,
      a_2<String> userIdProvider, a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultDeleteTagFromRoomTask get() {
    // A fresh task is made on every call from whatever the three holders return at that moment.
    // The argument order is API, user id, then error receiver.
    return newInstance(roomAPIProvider.get(), userIdProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultDeleteTagFromRoomTask_Factory create(a_2<RoomAPI> roomAPIProvider,
      a_2<String> userIdProvider, a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultDeleteTagFromRoomTask_Factory(roomAPIProvider, userIdProvider, globalErrorReceiverProvider);
  }

  /**
   * Static path that builds a task straight from ready values. It is what get() calls after
   * reading the holders.
   */
  public static DefaultDeleteTagFromRoomTask newInstance(RoomAPI roomAPI, String userId,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultDeleteTagFromRoomTask(roomAPI, userId, globalErrorReceiver);
  }
}
