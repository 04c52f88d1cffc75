/*
 * Assembles per-room DefaultReadService objects. The caller passes the room id at creation time,
 * and the other five dependencies come from stored providers. get(roomId) queries every provider
 * and forwards all six values to newInstance, which calls the constructor; create is a static form
 * of the constructor. The class implements no factory interface itself and is reached through
 * DefaultReadService_Factory_Impl.
 */
package org.gallarel.android.sdk.internal.session.room.read;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.database.mapper.ReadReceiptsSummaryMapper;
import org.gallarel.android.sdk.internal.session.homeserver.HomeServerCapabilitiesDataSource;

import provider.Provider2;

public final class DefaultReadService_Factory {
  private final Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider;

  private final Provider2<SetReadMarkersTask> setReadMarkersTaskProvider;

  private final Provider2<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider;

  /**
   * Supplies the user id as a plain String, so only the binding behind this provider, not the
   * type, keeps it apart from other String values.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider;

  public DefaultReadService_Factory(Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider,
      Provider2<SetReadMarkersTask> setReadMarkersTaskProvider,
      Provider2<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider,
      Provider2<String> userIdProvider,
      Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider) {
    this.databaseWriteSchedulerProvider = databaseWriteSchedulerProvider;
    this.setReadMarkersTaskProvider = setReadMarkersTaskProvider;
    this.readReceiptsSummaryMapperProvider = readReceiptsSummaryMapperProvider;
    this.userIdProvider = userIdProvider;
    this.homeServerCapabilitiesDataSourceProvider = homeServerCapabilitiesDataSourceProvider;
  }

  public DefaultReadService get(String roomId) {
    // Argument order must match newInstance: roomId and userId are both String, so swapping them
    // would still compile yet build a service for the wrong room or user.
    return newInstance(roomId, databaseWriteSchedulerProvider.get(), setReadMarkersTaskProvider.get(), readReceiptsSummaryMapperProvider.get(), userIdProvider.get(), homeServerCapabilitiesDataSourceProvider.get());
  }

  public static DefaultReadService_Factory create(
      Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider,
      Provider2<SetReadMarkersTask> setReadMarkersTaskProvider,
      Provider2<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider,
      Provider2<String> userIdProvider,
      Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider) {
    return new DefaultReadService_Factory(databaseWriteSchedulerProvider, setReadMarkersTaskProvider, readReceiptsSummaryMapperProvider, userIdProvider, homeServerCapabilitiesDataSourceProvider);
  }

  /**
   * Constructs the service without providers; callers must pass the room id first and the user id
   * fourth.
   */
  public static DefaultReadService newInstance(String roomId,
      DatabaseWriteScheduler databaseWriteScheduler, SetReadMarkersTask setReadMarkersTask,
      ReadReceiptsSummaryMapper readReceiptsSummaryMapper, String userId,
      HomeServerCapabilitiesDataSource homeServerCapabilitiesDataSource) {
    return new DefaultReadService(roomId, databaseWriteScheduler, setReadMarkersTask, readReceiptsSummaryMapper, userId, homeServerCapabilitiesDataSource);
  }
}
