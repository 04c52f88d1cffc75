/*
 * Supplies DefaultRoomDirectoryService objects built from four providers: the public room task,
 * the get and set directory visibility tasks, and the alias availability checker. get() reads each
 * provider once, in field order, and hands the results to newInstance, which passes them unchanged
 * to the service constructor. create is a static form of the constructor.
 */
package org.gallarel.android.sdk.internal.session.room;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.session.room.alias.RoomAliasAvailabilityChecker;
import org.gallarel.android.sdk.internal.session.room.directory.GetPublicRoomTask;
import org.gallarel.android.sdk.internal.session.room.directory.GetRoomDirectoryVisibilityTask;
import org.gallarel.android.sdk.internal.session.room.directory.SetRoomDirectoryVisibilityTask;

public final class DefaultRoomDirectoryService_Factory implements c_2<DefaultRoomDirectoryService> {
  /**
   * Providers are stored as given and read only inside get(). None is checked for null, so a
   * missing one shows up as a NullPointerException on the first get() and not at construction.
   */
  private final tg.a_2<GetPublicRoomTask> getPublicRoomTaskProvider;

  private final tg.a_2<GetRoomDirectoryVisibilityTask> getRoomDirectoryVisibilityTaskProvider;

  private final tg.a_2<SetRoomDirectoryVisibilityTask> setRoomDirectoryVisibilityTaskProvider;

  private final tg.a_2<RoomAliasAvailabilityChecker> roomAliasAvailabilityCheckerProvider;

  public DefaultRoomDirectoryService_Factory(tg.a_2<GetPublicRoomTask> getPublicRoomTaskProvider,
      tg.a_2<GetRoomDirectoryVisibilityTask> getRoomDirectoryVisibilityTaskProvider,
      tg.a_2<SetRoomDirectoryVisibilityTask> setRoomDirectoryVisibilityTaskProvider,
      tg.a_2<RoomAliasAvailabilityChecker> roomAliasAvailabilityCheckerProvider) {
    this.getPublicRoomTaskProvider = getPublicRoomTaskProvider;
    this.getRoomDirectoryVisibilityTaskProvider = getRoomDirectoryVisibilityTaskProvider;
    this.setRoomDirectoryVisibilityTaskProvider = setRoomDirectoryVisibilityTaskProvider;
    this.roomAliasAvailabilityCheckerProvider = roomAliasAvailabilityCheckerProvider;
  }

  @Override
  public DefaultRoomDirectoryService get() {
    // A new service is built on every call. Repeated calls give distinct service objects even when
    // the providers return the same tasks.
    return newInstance(getPublicRoomTaskProvider.get(), getRoomDirectoryVisibilityTaskProvider.get(), setRoomDirectoryVisibilityTaskProvider.get(), roomAliasAvailabilityCheckerProvider.get());
  }

  public static DefaultRoomDirectoryService_Factory create(
      tg.a_2<GetPublicRoomTask> getPublicRoomTaskProvider,
      tg.a_2<GetRoomDirectoryVisibilityTask> getRoomDirectoryVisibilityTaskProvider,
      tg.a_2<SetRoomDirectoryVisibilityTask> setRoomDirectoryVisibilityTaskProvider,
      tg.a_2<RoomAliasAvailabilityChecker> roomAliasAvailabilityCheckerProvider) {
    return new DefaultRoomDirectoryService_Factory(getPublicRoomTaskProvider, getRoomDirectoryVisibilityTaskProvider, setRoomDirectoryVisibilityTaskProvider, roomAliasAvailabilityCheckerProvider);
  }

  /**
   * Takes the four dependencies directly, so a caller that already holds them can build the
   * service without any provider.
   */
  public static DefaultRoomDirectoryService newInstance(
      GetPublicRoomTask getPublicRoomTask,
      GetRoomDirectoryVisibilityTask getRoomDirectoryVisibilityTask,
      SetRoomDirectoryVisibilityTask setRoomDirectoryVisibilityTask,
      RoomAliasAvailabilityChecker roomAliasAvailabilityChecker) {
    return new DefaultRoomDirectoryService(getPublicRoomTask, getRoomDirectoryVisibilityTask, setRoomDirectoryVisibilityTask, roomAliasAvailabilityChecker);
  }
}
