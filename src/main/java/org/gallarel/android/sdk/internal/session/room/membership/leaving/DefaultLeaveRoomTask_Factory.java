/*
 * Supplies DefaultLeaveRoomTask instances from five providers: the room API, the global error
 * receiver, a state-event data source, a room-summary data source and the membership-state data
 * source. get reads each provider once per call, in that order, and passes the results to
 * newInstance, which forwards them by position to the task constructor. create and the public
 * constructor are equivalent ways to build the factory.
 */
package org.gallarel.android.sdk.internal.session.room.membership.leaving;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.room.membership.RoomChangeMembershipStateDataSource;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;

import provider.Provider2;

public final class DefaultLeaveRoomTask_Factory implements Factory<DefaultLeaveRoomTask> {
  private final Provider2<RoomAPI> roomAPIProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final Provider2<StateEventDataSource> stateEventDataSourceProvider;

  private final Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider;

  private final Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider;

  /**
   * Only stores the five providers; none of them is asked for a value until get runs.
   */
  public DefaultLeaveRoomTask_Factory(Provider2<RoomAPI> roomAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<StateEventDataSource> stateEventDataSourceProvider,
      Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.stateEventDataSourceProvider = stateEventDataSourceProvider;
    this.roomSummaryDataSourceProvider = roomSummaryDataSourceProvider;
    this.roomChangeMembershipStateDataSourceProvider = roomChangeMembershipStateDataSourceProvider;
  }

  @Override
  public DefaultLeaveRoomTask get() {
    // Each call yields a new task object from newInstance, but whether its five collaborators are
    // shared with earlier tasks is decided by the providers, not here.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get(), stateEventDataSourceProvider.get(), roomSummaryDataSourceProvider.get(), roomChangeMembershipStateDataSourceProvider.get());
  }

  public static DefaultLeaveRoomTask_Factory create(Provider2<RoomAPI> roomAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<StateEventDataSource> stateEventDataSourceProvider,
      Provider2<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider) {
    return new DefaultLeaveRoomTask_Factory(roomAPIProvider, globalErrorReceiverProvider, stateEventDataSourceProvider, roomSummaryDataSourceProvider, roomChangeMembershipStateDataSourceProvider);
  }

  /**
   * Skips the providers entirely; the argument order must match DefaultLeaveRoomTask's
   * constructor, and the distinct parameter types enforce that at compile time.
   */
  public static DefaultLeaveRoomTask newInstance(RoomAPI roomAPI,
      GlobalErrorReceiver globalErrorReceiver, StateEventDataSource stateEventDataSource,
      RoomSummaryDataSource roomSummaryDataSource,
      RoomChangeMembershipStateDataSource roomChangeMembershipStateDataSource) {
    return new DefaultLeaveRoomTask(roomAPI, globalErrorReceiver, stateEventDataSource, roomSummaryDataSource, roomChangeMembershipStateDataSource);
  }
}
