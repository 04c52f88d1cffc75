/*
 * Creates DefaultSendStateTask objects from three stored sources. Each get call reads a RoomAPI, a
 * GlobalErrorReceiver and a CreateRoomFromLocalRoomTask from those sources and passes them through
 * newInstance to the task's constructor. The constructor and create only store the sources, so
 * nothing is read until get runs.
 */
package org.gallarel.android.sdk.internal.session.room.state;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomFromLocalRoomTask;

public final class DefaultSendStateTask_Factory implements c_2<DefaultSendStateTask> {
  private final tg.a_2<RoomAPI> roomAPIProvider;

  private final tg.a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final tg.a_2<CreateRoomFromLocalRoomTask> createRoomFromLocalRoomTaskProvider;

  public DefaultSendStateTask_Factory(tg.a_2<RoomAPI> roomAPIProvider,
      tg.a_2<GlobalErrorReceiver> globalErrorReceiverProvider,
      tg.a_2<CreateRoomFromLocalRoomTask> createRoomFromLocalRoomTaskProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.createRoomFromLocalRoomTaskProvider = createRoomFromLocalRoomTaskProvider;
  }

  @Override
  public DefaultSendStateTask get() {
    // Every source is read again on each call, in argument order, so each task gets whatever the
    // sources return at that moment. If a source's get throws, the exception propagates and no
    // task is built.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get(), createRoomFromLocalRoomTaskProvider.get());
  }

  public static DefaultSendStateTask_Factory create(tg.a_2<RoomAPI> roomAPIProvider,
      tg.a_2<GlobalErrorReceiver> globalErrorReceiverProvider,
      tg.a_2<CreateRoomFromLocalRoomTask> createRoomFromLocalRoomTaskProvider) {
    return new DefaultSendStateTask_Factory(roomAPIProvider, globalErrorReceiverProvider, createRoomFromLocalRoomTaskProvider);
  }

  /**
   * Builds a task straight from dependencies that are already resolved, with no source involved
   * and no checks on the arguments.
   */
  public static DefaultSendStateTask newInstance(RoomAPI roomAPI, GlobalErrorReceiver globalErrorReceiver,
      CreateRoomFromLocalRoomTask createRoomFromLocalRoomTask) {
    return new DefaultSendStateTask(roomAPI, globalErrorReceiver, createRoomFromLocalRoomTask);
  }
}
