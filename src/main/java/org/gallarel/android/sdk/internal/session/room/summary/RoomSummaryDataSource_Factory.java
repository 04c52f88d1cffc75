/*
 * Creates RoomSummaryDataSource objects from four stored sources: an e_2 kept under the name
 * monarchyProvider, a RoomSummaryMapper, a LocalRoomSummaryMapper and a QueryStringValueProcessor.
 * The constructor and create only keep those sources. Each get call reads one value from every
 * source and passes them to newInstance, which calls the RoomSummaryDataSource constructor in the
 * same argument order. Callers that already hold the four dependencies can call newInstance
 * directly.
 */
package org.gallarel.android.sdk.internal.session.room.summary;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.database.mapper.LocalRoomSummaryMapper;
import org.gallarel.android.sdk.internal.database.mapper.RoomSummaryMapper;
import org.gallarel.android.sdk.internal.query.QueryStringValueProcessor;

public final class RoomSummaryDataSource_Factory implements ag.c_2<RoomSummaryDataSource> {
  private final tg.a_2<e_2> monarchyProvider;

  private final tg.a_2<RoomSummaryMapper> roomSummaryMapperProvider;

  private final tg.a_2<LocalRoomSummaryMapper> localRoomSummaryMapperProvider;

  private final tg.a_2<QueryStringValueProcessor> queryStringValueProcessorProvider;

  public RoomSummaryDataSource_Factory(tg.a_2<e_2> monarchyProvider,
      tg.a_2<RoomSummaryMapper> roomSummaryMapperProvider,
      tg.a_2<LocalRoomSummaryMapper> localRoomSummaryMapperProvider,
      tg.a_2<QueryStringValueProcessor> queryStringValueProcessorProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomSummaryMapperProvider = roomSummaryMapperProvider;
    this.localRoomSummaryMapperProvider = localRoomSummaryMapperProvider;
    this.queryStringValueProcessorProvider = queryStringValueProcessorProvider;
  }

  @Override
  public RoomSummaryDataSource get() {
    // All four sources are read on every call, so building two data sources reads each source
    // twice, once per build.
    return newInstance(monarchyProvider.get(), roomSummaryMapperProvider.get(), localRoomSummaryMapperProvider.get(),
        queryStringValueProcessorProvider.get());
  }

  public static RoomSummaryDataSource_Factory create(tg.a_2<e_2> monarchyProvider,
      tg.a_2<RoomSummaryMapper> roomSummaryMapperProvider,
      tg.a_2<LocalRoomSummaryMapper> localRoomSummaryMapperProvider,
      tg.a_2<QueryStringValueProcessor> queryStringValueProcessorProvider) {
    return new RoomSummaryDataSource_Factory(monarchyProvider, roomSummaryMapperProvider, localRoomSummaryMapperProvider,
        queryStringValueProcessorProvider);
  }

  /**
   * Plain construction with no checks on its arguments. Their order must stay in step with
   * RoomSummaryDataSource's constructor.
   */
  public static RoomSummaryDataSource newInstance(e_2 monarchy, RoomSummaryMapper roomSummaryMapper,
      LocalRoomSummaryMapper localRoomSummaryMapper, QueryStringValueProcessor queryStringValueProcessor) {
    return new RoomSummaryDataSource(monarchy, roomSummaryMapper, localRoomSummaryMapper, queryStringValueProcessor);
  }
}
