/*
 * Creates DefaultGetPublicRoomTask objects from a RoomAPI and a GlobalErrorReceiver. get reads the
 * two a_2 fields in that order and passes the results to the static newInstance, which just calls
 * the task constructor. create builds this factory from the same two fields, as the constructor
 * does.
 */
package org.gallarel.android.sdk.internal.session.room.directory;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

import tg.a_2;

public final class DefaultGetPublicRoomTask_Factory implements c_2<DefaultGetPublicRoomTask> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultGetPublicRoomTask_Factory(a_2<RoomAPI> roomAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetPublicRoomTask get() {
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetPublicRoomTask_Factory create(a_2<RoomAPI> roomAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetPublicRoomTask_Factory(roomAPIProvider, globalErrorReceiverProvider);
  }

  /**
   * The arguments go straight to the constructor in the same order, so callers with concrete
   * objects can skip the a_2 fields.
   */
  public static DefaultGetPublicRoomTask newInstance(RoomAPI roomAPI,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetPublicRoomTask(roomAPI, globalErrorReceiver);
  }
}
