/*
 * Builds DefaultPeekRoomTask instances from five providers: the alias lookup, directory
 * visibility, public room, room summary and room state resolution tasks. create wraps the
 * providers in a new factory. get pulls one value from each provider on every call and hands them
 * to newInstance, which calls the constructor directly. The argument order in get and newInstance
 * follows the DefaultPeekRoomTask constructor.
 */
package org.gallarel.android.sdk.internal.session.room.peeking;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.room.GetRoomSummaryTask;
import org.gallarel.android.sdk.internal.session.room.alias.GetRoomIdByAliasTask;
import org.gallarel.android.sdk.internal.session.room.directory.GetPublicRoomTask;
import org.gallarel.android.sdk.internal.session.room.directory.GetRoomDirectoryVisibilityTask;

import javax.inject.Provider;

public final class DefaultPeekRoomTask_Factory implements Factory<DefaultPeekRoomTask> {
  /**
   * Providers are stored instead of resolved values, so each get call resolves its dependencies at
   * that moment. Whether that yields fresh or shared objects depends on how each provider is
   * bound.
   */
  private final Provider<GetRoomIdByAliasTask> getRoomIdByAliasTaskProvider;

  private final Provider<GetRoomDirectoryVisibilityTask> getRoomDirectoryVisibilityTaskProvider;

  private final Provider<GetPublicRoomTask> getPublicRoomTaskProvider;

  private final Provider<GetRoomSummaryTask> getRoomSummaryTaskProvider;

  private final Provider<ResolveRoomStateTask> resolveRoomStateTaskProvider;

  public DefaultPeekRoomTask_Factory(Provider<GetRoomIdByAliasTask> getRoomIdByAliasTaskProvider,
      Provider<GetRoomDirectoryVisibilityTask> getRoomDirectoryVisibilityTaskProvider,
      Provider<GetPublicRoomTask> getPublicRoomTaskProvider,
      Provider<GetRoomSummaryTask> getRoomSummaryTaskProvider,
      Provider<ResolveRoomStateTask> resolveRoomStateTaskProvider) {
    // Each provider is stored as given with no null check, so a null provider only shows up as a
    // NullPointerException when get calls it.
    this.getRoomIdByAliasTaskProvider = getRoomIdByAliasTaskProvider;
    this.getRoomDirectoryVisibilityTaskProvider = getRoomDirectoryVisibilityTaskProvider;
    this.getPublicRoomTaskProvider = getPublicRoomTaskProvider;
    this.getRoomSummaryTaskProvider = getRoomSummaryTaskProvider;
    this.resolveRoomStateTaskProvider = resolveRoomStateTaskProvider;
  }

  @Override
  public DefaultPeekRoomTask get() {
    // Providers are resolved left to right in constructor order. If any provider throws, no task
    // is built and the exception propagates.
    return newInstance(
        getRoomIdByAliasTaskProvider.get(), getRoomDirectoryVisibilityTaskProvider.get(), getPublicRoomTaskProvider.get(), getRoomSummaryTaskProvider.get(), resolveRoomStateTaskProvider.get());
  }

  /**
   * Same as calling the constructor; every call returns a new factory rather than a shared one.
   */
  public static DefaultPeekRoomTask_Factory create(
      Provider<GetRoomIdByAliasTask> getRoomIdByAliasTaskProvider,
      Provider<GetRoomDirectoryVisibilityTask> getRoomDirectoryVisibilityTaskProvider,
      Provider<GetPublicRoomTask> getPublicRoomTaskProvider,
      Provider<GetRoomSummaryTask> getRoomSummaryTaskProvider,
      Provider<ResolveRoomStateTask> resolveRoomStateTaskProvider) {
    return new DefaultPeekRoomTask_Factory(getRoomIdByAliasTaskProvider, getRoomDirectoryVisibilityTaskProvider, getPublicRoomTaskProvider, getRoomSummaryTaskProvider, resolveRoomStateTaskProvider);
  }

  public static DefaultPeekRoomTask newInstance(GetRoomIdByAliasTask getRoomIdByAliasTask,
      GetRoomDirectoryVisibilityTask getRoomDirectoryVisibilityTask,
      GetPublicRoomTask getPublicRoomTask, GetRoomSummaryTask getRoomSummaryTask,
      ResolveRoomStateTask resolveRoomStateTask) {
    // Skips the providers entirely, for callers that already hold all five task objects. Each call
    // constructs a new DefaultPeekRoomTask.
    return new DefaultPeekRoomTask(getRoomIdByAliasTask, getRoomDirectoryVisibilityTask, getPublicRoomTask, getRoomSummaryTask, resolveRoomStateTask);
  }
}
