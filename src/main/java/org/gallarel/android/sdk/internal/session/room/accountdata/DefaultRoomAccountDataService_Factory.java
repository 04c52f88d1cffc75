/*
 * Creates DefaultRoomAccountDataService objects for a room ID given at call time, pairing it with
 * the data source and update task drawn from the held providers. It is not itself a Factory, since
 * its get needs that extra argument; the _Impl class adapts it to the service's Factory interface.
 */
package org.gallarel.android.sdk.internal.session.room.accountdata;

import javax.inject.Provider;

public final class DefaultRoomAccountDataService_Factory {
  private final Provider<RoomAccountDataDataSource> dataSourceProvider;

  private final Provider<UpdateRoomAccountDataTask> updateRoomAccountDataTaskProvider;

  public DefaultRoomAccountDataService_Factory(
      Provider<RoomAccountDataDataSource> dataSourceProvider,
      Provider<UpdateRoomAccountDataTask> updateRoomAccountDataTaskProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.updateRoomAccountDataTaskProvider = updateRoomAccountDataTaskProvider;
  }

  /**
   * Resolves both providers afresh on each call, then combines them with the caller's roomId in
   * newInstance.
   */
  public DefaultRoomAccountDataService get(String roomId) {
    return newInstance(roomId, dataSourceProvider.get(), updateRoomAccountDataTaskProvider.get());
  }

  public static DefaultRoomAccountDataService_Factory create(
      Provider<RoomAccountDataDataSource> dataSourceProvider,
      Provider<UpdateRoomAccountDataTask> updateRoomAccountDataTaskProvider) {
    return new DefaultRoomAccountDataService_Factory(dataSourceProvider, updateRoomAccountDataTaskProvider);
  }

  /**
   * Calls the constructor directly with ready values and uses no provider, so callers with their
   * own dependencies can build a service without this factory.
   */
  public static DefaultRoomAccountDataService newInstance(String roomId,
      RoomAccountDataDataSource dataSource, UpdateRoomAccountDataTask updateRoomAccountDataTask) {
    return new DefaultRoomAccountDataService(roomId, dataSource, updateRoomAccountDataTask);
  }
}
