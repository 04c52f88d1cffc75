/*
 * Builds DefaultSpaceService objects from eleven providers: the current user id as a String; tasks
 * for creating rooms, joining spaces, peeking spaces, resolving space info and leaving rooms;
 * getters for spaces and rooms; room summary and state event data sources; and coroutine
 * dispatchers. The providers are held in final fields set at construction. Each get() resolves all
 * eleven in declaration order and hands them to newInstance, which calls the service constructor
 * with the same positional order. create builds the factory exactly as the public constructor
 * does.
 */
package org.gallarel.android.sdk.internal.session.space;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.session.room.RoomGetter;
import org.gallarel.android.sdk.internal.session.room.SpaceGetter;
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomTask;
import org.gallarel.android.sdk.internal.session.room.membership.leaving.LeaveRoomTask;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.gallarel.android.sdk.internal.session.space.peeking.PeekSpaceTask;

import provider.Provider2;

public final class DefaultSpaceService_Factory implements Factory<DefaultSpaceService> {
  /**
   * The only dependency that is a plain value rather than a task, getter, data source or
   * dispatcher holder. Which user id it yields is decided entirely by the provider supplied here.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<CreateRoomTask> createRoomTaskProvider;

  private final Provider2<JoinSpaceTask> joinSpaceTaskProvider;

  private final Provider2<SpaceGetter> spaceGetterProvider;

  private final Provider2<RoomGetter> roomGetterProvider;

  private final Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider;

  private final Provider2<StateEventDataSource> stateEventDataSourceProvider;

  private final Provider2<PeekSpaceTask> peekSpaceTaskProvider;

  private final Provider2<ResolveSpaceInfoTask> resolveSpaceInfoTaskProvider;

  private final Provider2<LeaveRoomTask> leaveRoomTaskProvider;

  private final Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * The parameter order here must stay aligned with the order in create, get(), newInstance and
   * the service constructor. All eleven parameter types in this list are distinct, so swapping two
   * of them in a call fails to compile instead of silently exchanging values.
   */
  public DefaultSpaceService_Factory(Provider2<String> userIdProvider,
      Provider2<CreateRoomTask> createRoomTaskProvider,
      Provider2<JoinSpaceTask> joinSpaceTaskProvider, Provider2<SpaceGetter> spaceGetterProvider,
      Provider2<RoomGetter> roomGetterProvider,
      Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider2<StateEventDataSource> stateEventDataSourceProvider,
      Provider2<PeekSpaceTask> peekSpaceTaskProvider,
      Provider2<ResolveSpaceInfoTask> resolveSpaceInfoTaskProvider,
      Provider2<LeaveRoomTask> leaveRoomTaskProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    this.userIdProvider = userIdProvider;
    this.createRoomTaskProvider = createRoomTaskProvider;
    this.joinSpaceTaskProvider = joinSpaceTaskProvider;
    this.spaceGetterProvider = spaceGetterProvider;
    this.roomGetterProvider = roomGetterProvider;
    this.roomSummaryDataSourceProvider = roomSummaryDataSourceProvider;
    this.stateEventDataSourceProvider = stateEventDataSourceProvider;
    this.peekSpaceTaskProvider = peekSpaceTaskProvider;
    this.resolveSpaceInfoTaskProvider = resolveSpaceInfoTaskProvider;
    this.leaveRoomTaskProvider = leaveRoomTaskProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public DefaultSpaceService get() {
    // All eleven providers are queried on every call, left to right, starting with the user id. A
    // provider that throws stops the chain, so later providers are not asked and no service is
    // created. Whether the tasks and data sources are shared between services depends on what each
    // provider returns.
    return newInstance(userIdProvider.get(), createRoomTaskProvider.get(), joinSpaceTaskProvider.get(), spaceGetterProvider.get(), roomGetterProvider.get(), roomSummaryDataSourceProvider.get(), stateEventDataSourceProvider.get(), peekSpaceTaskProvider.get(), resolveSpaceInfoTaskProvider.get(), leaveRoomTaskProvider.get(), coroutineDispatchersProvider.get());
  }

  public static DefaultSpaceService_Factory create(Provider2<String> userIdProvider,
      Provider2<CreateRoomTask> createRoomTaskProvider,
      Provider2<JoinSpaceTask> joinSpaceTaskProvider, Provider2<SpaceGetter> spaceGetterProvider,
      Provider2<RoomGetter> roomGetterProvider,
      Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider2<StateEventDataSource> stateEventDataSourceProvider,
      Provider2<PeekSpaceTask> peekSpaceTaskProvider,
      Provider2<ResolveSpaceInfoTask> resolveSpaceInfoTaskProvider,
      Provider2<LeaveRoomTask> leaveRoomTaskProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    return new DefaultSpaceService_Factory(userIdProvider, createRoomTaskProvider, joinSpaceTaskProvider, spaceGetterProvider, roomGetterProvider, roomSummaryDataSourceProvider, stateEventDataSourceProvider, peekSpaceTaskProvider, resolveSpaceInfoTaskProvider, leaveRoomTaskProvider, coroutineDispatchersProvider);
  }

  /**
   * Takes resolved dependencies directly and runs no checks on them, so any null is passed
   * unchanged to the service constructor.
   */
  public static DefaultSpaceService newInstance(String userId, CreateRoomTask createRoomTask,
      JoinSpaceTask joinSpaceTask, SpaceGetter spaceGetter, RoomGetter roomGetter,
      RoomSummaryDataSource roomSummaryDataSource, StateEventDataSource stateEventDataSource,
      PeekSpaceTask peekSpaceTask, ResolveSpaceInfoTask resolveSpaceInfoTask,
      LeaveRoomTask leaveRoomTask, MatrixCoroutineDispatchers coroutineDispatchers) {
    return new DefaultSpaceService(userId, createRoomTask, joinSpaceTask, spaceGetter, roomGetter, roomSummaryDataSource, stateEventDataSource, peekSpaceTask, resolveSpaceInfoTask, leaveRoomTask, coroutineDispatchers);
  }
}
