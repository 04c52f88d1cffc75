/*
 * Builds DefaultCreateRoomFromLocalRoomTask objects from three providers: a
 * DatabaseWriteScheduler, a CreateRoomTask and a RoomSummaryDataSource. The factory keeps the
 * providers untouched until get, which reads each one once and hands the values to newInstance.
 * newInstance passes them to the task's constructor in that order.
 */
package org.gallarel.android.sdk.internal.session.room.create;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;

import provider.Provider2;

public final class DefaultCreateRoomFromLocalRoomTask_Factory
    implements Factory<DefaultCreateRoomFromLocalRoomTask> {
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  /**
   * Typed by the CreateRoomTask interface, so the room-creation logic the task runs is whatever
   * implementation this provider is bound to.
   */
  private final Provider2<CreateRoomTask> createRoomTaskProvider;

  private final Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider;

  public DefaultCreateRoomFromLocalRoomTask_Factory(
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<CreateRoomTask> createRoomTaskProvider,
      Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider) {
    this.monarchyProvider = monarchyProvider;
    this.createRoomTaskProvider = createRoomTaskProvider;
    this.roomSummaryDataSourceProvider = roomSummaryDataSourceProvider;
  }

  public static DefaultCreateRoomFromLocalRoomTask_Factory create(
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<CreateRoomTask> createRoomTaskProvider,
      Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider) {
    return new DefaultCreateRoomFromLocalRoomTask_Factory(
        monarchyProvider, createRoomTaskProvider, roomSummaryDataSourceProvider);
  }

  /**
   * Direct construction path with no provider involved; arguments are forwarded unchanged,
   * including nulls.
   */
  public static DefaultCreateRoomFromLocalRoomTask newInstance(
      DatabaseWriteScheduler monarchy,
      CreateRoomTask createRoomTask,
      RoomSummaryDataSource roomSummaryDataSource) {
    return new DefaultCreateRoomFromLocalRoomTask(
        monarchy, createRoomTask, roomSummaryDataSource);
  }

  /**
   * Every call produces a new task; whether the scheduler, create task or summary source are
   * shared across tasks depends entirely on the bound providers.
   */
  @Override
  public DefaultCreateRoomFromLocalRoomTask get() {
    return newInstance(
        monarchyProvider.get(),
        createRoomTaskProvider.get(),
        roomSummaryDataSourceProvider.get());
  }
}
