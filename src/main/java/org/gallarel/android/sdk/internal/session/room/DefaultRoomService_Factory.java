/*
 * Builds DefaultRoomService objects from sixteen providers, one for each constructor argument of
 * the service. The constructor or create captures the providers once and keeps them in final
 * fields, and nothing is resolved until get() runs. Each get() then asks every provider for a
 * value in field order and passes the sixteen values to newInstance, which hands them straight to
 * the DefaultRoomService constructor. The constructor, create, newInstance and get all list the
 * dependencies in one shared order. Every dependency here has a distinct type, so an argument
 * moved out of that order fails to compile instead of wiring the wrong object.
 */
package org.gallarel.android.sdk.internal.session.room;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.session.room.alias.DeleteRoomAliasTask;
import org.gallarel.android.sdk.internal.session.room.alias.GetRoomIdByAliasTask;
import org.gallarel.android.sdk.internal.session.room.create.CreateLocalRoomTask;
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomTask;
import org.gallarel.android.sdk.internal.session.room.delete.DeleteLocalRoomTask;
import org.gallarel.android.sdk.internal.session.room.membership.RoomChangeMembershipStateDataSource;
import org.gallarel.android.sdk.internal.session.room.membership.joining.JoinRoomTask;
import org.gallarel.android.sdk.internal.session.room.membership.leaving.LeaveRoomTask;
import org.gallarel.android.sdk.internal.session.room.peeking.PeekRoomTask;
import org.gallarel.android.sdk.internal.session.room.peeking.ResolveRoomStateTask;
import org.gallarel.android.sdk.internal.session.room.read.MarkAllRoomsReadTask;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryUpdater;
import org.gallarel.android.sdk.internal.session.user.accountdata.UpdateBreadcrumbsTask;

import provider.Provider2;

public final class DefaultRoomService_Factory implements Factory<DefaultRoomService> {
  /**
   * Supplies the DatabaseWriteScheduler. get() resolves it first and passes it as the first
   * DefaultRoomService constructor argument.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<CreateRoomTask> createRoomTaskProvider;

  private final Provider2<CreateLocalRoomTask> createLocalRoomTaskProvider;

  private final Provider2<DeleteLocalRoomTask> deleteLocalRoomTaskProvider;

  private final Provider2<JoinRoomTask> joinRoomTaskProvider;

  private final Provider2<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider;

  private final Provider2<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider;

  /**
   * Supplies the GetRoomIdByAliasTask, which reaches newInstance as the roomIdByAliasTask
   * parameter, eighth in the shared argument order.
   */
  private final Provider2<GetRoomIdByAliasTask> roomIdByAliasTaskProvider;

  private final Provider2<DeleteRoomAliasTask> deleteRoomAliasTaskProvider;

  private final Provider2<ResolveRoomStateTask> resolveRoomStateTaskProvider;

  private final Provider2<PeekRoomTask> peekRoomTaskProvider;

  /**
   * Supplies the RoomGetter, twelfth in the argument order. DefaultSpaceGetter_Factory in this
   * package also takes a Provider2<RoomGetter>.
   */
  private final Provider2<RoomGetter> roomGetterProvider;

  private final Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider;

  private final Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider;

  private final Provider2<LeaveRoomTask> leaveRoomTaskProvider;

  private final Provider2<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  /**
   * Only stores the providers and calls no provider's get(), so building the factory creates no
   * task, data source or service. A null provider is accepted here and fails with a
   * NullPointerException only when get() calls it.
   */
  public DefaultRoomService_Factory(
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<CreateRoomTask> createRoomTaskProvider,
      Provider2<CreateLocalRoomTask> createLocalRoomTaskProvider,
      Provider2<DeleteLocalRoomTask> deleteLocalRoomTaskProvider,
      Provider2<JoinRoomTask> joinRoomTaskProvider,
      Provider2<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider,
      Provider2<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider,
      Provider2<GetRoomIdByAliasTask> roomIdByAliasTaskProvider,
      Provider2<DeleteRoomAliasTask> deleteRoomAliasTaskProvider,
      Provider2<ResolveRoomStateTask> resolveRoomStateTaskProvider,
      Provider2<PeekRoomTask> peekRoomTaskProvider,
      Provider2<RoomGetter> roomGetterProvider,
      Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider2<LeaveRoomTask> leaveRoomTaskProvider,
      Provider2<RoomSummaryUpdater> roomSummaryUpdaterProvider) {
    // Each provider goes into the field of the same name. The order of these assignments has no
    // effect; only the parameter order that callers see matters.
    this.monarchyProvider = monarchyProvider;
    this.createRoomTaskProvider = createRoomTaskProvider;
    this.createLocalRoomTaskProvider = createLocalRoomTaskProvider;
    this.deleteLocalRoomTaskProvider = deleteLocalRoomTaskProvider;
    this.joinRoomTaskProvider = joinRoomTaskProvider;
    this.markAllRoomsReadTaskProvider = markAllRoomsReadTaskProvider;
    this.updateBreadcrumbsTaskProvider = updateBreadcrumbsTaskProvider;
    this.roomIdByAliasTaskProvider = roomIdByAliasTaskProvider;
    this.deleteRoomAliasTaskProvider = deleteRoomAliasTaskProvider;
    this.resolveRoomStateTaskProvider = resolveRoomStateTaskProvider;
    this.peekRoomTaskProvider = peekRoomTaskProvider;
    this.roomGetterProvider = roomGetterProvider;
    this.roomSummaryDataSourceProvider = roomSummaryDataSourceProvider;
    this.roomChangeMembershipStateDataSourceProvider = roomChangeMembershipStateDataSourceProvider;
    this.leaveRoomTaskProvider = leaveRoomTaskProvider;
    this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
  }

  /**
   * Static equivalent of the constructor. It takes the providers in the same order and returns a
   * new factory on every call, with no caching.
   */
  public static DefaultRoomService_Factory create(
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<CreateRoomTask> createRoomTaskProvider,
      Provider2<CreateLocalRoomTask> createLocalRoomTaskProvider,
      Provider2<DeleteLocalRoomTask> deleteLocalRoomTaskProvider,
      Provider2<JoinRoomTask> joinRoomTaskProvider,
      Provider2<MarkAllRoomsReadTask> markAllRoomsReadTaskProvider,
      Provider2<UpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider,
      Provider2<GetRoomIdByAliasTask> roomIdByAliasTaskProvider,
      Provider2<DeleteRoomAliasTask> deleteRoomAliasTaskProvider,
      Provider2<ResolveRoomStateTask> resolveRoomStateTaskProvider,
      Provider2<PeekRoomTask> peekRoomTaskProvider,
      Provider2<RoomGetter> roomGetterProvider,
      Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider2<LeaveRoomTask> leaveRoomTaskProvider,
      Provider2<RoomSummaryUpdater> roomSummaryUpdaterProvider) {
    return new DefaultRoomService_Factory(
        monarchyProvider,
        createRoomTaskProvider,
        createLocalRoomTaskProvider,
        deleteLocalRoomTaskProvider,
        joinRoomTaskProvider,
        markAllRoomsReadTaskProvider,
        updateBreadcrumbsTaskProvider,
        roomIdByAliasTaskProvider,
        deleteRoomAliasTaskProvider,
        resolveRoomStateTaskProvider,
        peekRoomTaskProvider,
        roomGetterProvider,
        roomSummaryDataSourceProvider,
        roomChangeMembershipStateDataSourceProvider,
        leaveRoomTaskProvider,
        roomSummaryUpdaterProvider);
  }

  /**
   * Builds a DefaultRoomService from dependencies that are already resolved, with no providers
   * involved. get() also routes through this method, so both paths call the constructor the same
   * way.
   */
  public static DefaultRoomService newInstance(
      DatabaseWriteScheduler monarchy,
      CreateRoomTask createRoomTask,
      CreateLocalRoomTask createLocalRoomTask,
      DeleteLocalRoomTask deleteLocalRoomTask,
      JoinRoomTask joinRoomTask,
      MarkAllRoomsReadTask markAllRoomsReadTask,
      UpdateBreadcrumbsTask updateBreadcrumbsTask,
      GetRoomIdByAliasTask roomIdByAliasTask,
      DeleteRoomAliasTask deleteRoomAliasTask,
      ResolveRoomStateTask resolveRoomStateTask,
      PeekRoomTask peekRoomTask,
      RoomGetter roomGetter,
      RoomSummaryDataSource roomSummaryDataSource,
      RoomChangeMembershipStateDataSource roomChangeMembershipStateDataSource,
      LeaveRoomTask leaveRoomTask,
      RoomSummaryUpdater roomSummaryUpdater) {
    // Arguments go to DefaultRoomService in the declared order, so the service's own parameter
    // list must keep that order for this call to compile.
    return new DefaultRoomService(
        monarchy,
        createRoomTask,
        createLocalRoomTask,
        deleteLocalRoomTask,
        joinRoomTask,
        markAllRoomsReadTask,
        updateBreadcrumbsTask,
        roomIdByAliasTask,
        deleteRoomAliasTask,
        resolveRoomStateTask,
        peekRoomTask,
        roomGetter,
        roomSummaryDataSource,
        roomChangeMembershipStateDataSource,
        leaveRoomTask,
        roomSummaryUpdater);
  }

  /**
   * Java evaluates call arguments left to right, so monarchyProvider is resolved first and
   * roomSummaryUpdaterProvider sixteenth. If one provider throws, the providers after it are never
   * asked and no service is built. Every call constructs a fresh DefaultRoomService. Two results
   * share dependencies only if the providers return the same objects.
   */
  @Override
  public DefaultRoomService get() {
    return newInstance(
        monarchyProvider.get(),
        createRoomTaskProvider.get(),
        createLocalRoomTaskProvider.get(),
        deleteLocalRoomTaskProvider.get(),
        joinRoomTaskProvider.get(),
        markAllRoomsReadTaskProvider.get(),
        updateBreadcrumbsTaskProvider.get(),
        roomIdByAliasTaskProvider.get(),
        deleteRoomAliasTaskProvider.get(),
        resolveRoomStateTaskProvider.get(),
        peekRoomTaskProvider.get(),
        roomGetterProvider.get(),
        roomSummaryDataSourceProvider.get(),
        roomChangeMembershipStateDataSourceProvider.get(),
        leaveRoomTaskProvider.get(),
        roomSummaryUpdaterProvider.get());
  }
}
