/*
 * Builds DefaultGetRoomSummaryTask objects. get() reads the RoomAPI provider and then the
 * GlobalErrorReceiver provider, and passes both values to newInstance, which calls the task
 * constructor. create is a static form of the constructor, and newInstance lets a caller that
 * already holds both objects skip the providers.
 */
package org.gallarel.android.sdk.internal.session.room;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

public final class DefaultGetRoomSummaryTask_Factory implements c_2<DefaultGetRoomSummaryTask> {
  private final tg.a_2<RoomAPI> roomAPIProvider;

  private final tg.a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultGetRoomSummaryTask_Factory(tg.a_2<RoomAPI> roomAPIProvider,
      tg.a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetRoomSummaryTask get() {
    // Nothing is cached here, so each call builds and returns a new task.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetRoomSummaryTask_Factory create(tg.a_2<RoomAPI> roomAPIProvider,
      tg.a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetRoomSummaryTask_Factory(roomAPIProvider, globalErrorReceiverProvider);
  }

  public static DefaultGetRoomSummaryTask newInstance(RoomAPI roomAPI,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetRoomSummaryTask(roomAPI, globalErrorReceiver);
  }
}
