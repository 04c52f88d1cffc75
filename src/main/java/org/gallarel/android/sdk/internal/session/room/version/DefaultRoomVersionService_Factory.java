/*
 * Builds DefaultRoomVersionService objects one room at a time. The caller supplies the room id to
 * get. The factory pulls a HomeServerCapabilitiesDataSource, a StateEventDataSource and a
 * RoomVersionUpgradeTask from the providers it was built with. It passes all four values to
 * newInstance, which calls the service constructor. DefaultRoomVersionService_Factory_Impl
 * forwards its create(roomId) calls to get.
 */
package org.gallarel.android.sdk.internal.session.room.version;

import org.gallarel.android.sdk.internal.session.homeserver.HomeServerCapabilitiesDataSource;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;

import provider.Provider2;

public final class DefaultRoomVersionService_Factory {
  private final Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider;

  private final Provider2<StateEventDataSource> stateEventDataSourceProvider;

  /**
   * Typed by the RoomVersionUpgradeTask interface, so the concrete task is whatever this provider
   * yields.
   */
  private final Provider2<RoomVersionUpgradeTask> roomVersionUpgradeTaskProvider;

  public DefaultRoomVersionService_Factory(
      Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider,
      Provider2<StateEventDataSource> stateEventDataSourceProvider,
      Provider2<RoomVersionUpgradeTask> roomVersionUpgradeTaskProvider) {
    this.homeServerCapabilitiesDataSourceProvider = homeServerCapabilitiesDataSourceProvider;
    this.stateEventDataSourceProvider = stateEventDataSourceProvider;
    this.roomVersionUpgradeTaskProvider = roomVersionUpgradeTaskProvider;
  }

  public DefaultRoomVersionService get(String roomId) {
    // Providers are read on every call, so services for different rooms share data sources only if
    // the providers return the same objects. The room id goes first in the constructor's argument
    // order.
    return newInstance(roomId, homeServerCapabilitiesDataSourceProvider.get(), stateEventDataSourceProvider.get(), roomVersionUpgradeTaskProvider.get());
  }

  public static DefaultRoomVersionService_Factory create(
      Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider,
      Provider2<StateEventDataSource> stateEventDataSourceProvider,
      Provider2<RoomVersionUpgradeTask> roomVersionUpgradeTaskProvider) {
    return new DefaultRoomVersionService_Factory(homeServerCapabilitiesDataSourceProvider, stateEventDataSourceProvider, roomVersionUpgradeTaskProvider);
  }

  public static DefaultRoomVersionService newInstance(String roomId,
      HomeServerCapabilitiesDataSource homeServerCapabilitiesDataSource,
      StateEventDataSource stateEventDataSource, RoomVersionUpgradeTask roomVersionUpgradeTask) {
    return new DefaultRoomVersionService(roomId, homeServerCapabilitiesDataSource, stateEventDataSource, roomVersionUpgradeTask);
  }
}
