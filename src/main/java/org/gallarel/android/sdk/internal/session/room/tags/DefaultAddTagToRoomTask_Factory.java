/*
 * Builds DefaultAddTagToRoomTask objects for the c_2 interface. The constructor stores three a_2
 * holders: a RoomAPI, a user id string and a GlobalErrorReceiver. get() reads each holder and
 * passes the values to newInstance. The static create and newInstance build the factory or a task
 * directly.
 */
package org.gallarel.android.sdk.internal.session.room.tags;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

import tg.a_2;

public final class DefaultAddTagToRoomTask_Factory implements c_2<DefaultAddTagToRoomTask> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<String> userIdProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultAddTagToRoomTask_Factory(a_2<RoomAPI> roomAPIProvider,
      a_2<String> userIdProvider, a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultAddTagToRoomTask get() {
    // Each call reads all three holders again and returns a new task, so nothing is cached here.
    // The order is API, user id, error receiver, matching newInstance.
    return newInstance(roomAPIProvider.get(), userIdProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultAddTagToRoomTask_Factory create(a_2<RoomAPI> roomAPIProvider,
      a_2<String> userIdProvider, a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultAddTagToRoomTask_Factory(roomAPIProvider, userIdProvider, globalErrorReceiverProvider);
  }

  /**
   * Builds a task from values the caller already holds, skipping the holders. The arguments go to
   * the task constructor unchanged.
   */
  public static DefaultAddTagToRoomTask newInstance(RoomAPI roomAPI, String userId,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultAddTagToRoomTask(roomAPI, userId, globalErrorReceiver);
  }
}
