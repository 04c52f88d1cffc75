/*
 * Builds LocalRoomSummaryMapper on top of a RoomSummaryMapper that is read from the held a_2
 * object each time get runs. newInstance performs the construction, and create builds the factory
 * statically.
 */
package org.gallarel.android.sdk.internal.database.mapper;

import app.inject.c_2;

import tg.a_2;

public final class LocalRoomSummaryMapper_Factory implements c_2<LocalRoomSummaryMapper> {
  private final a_2<RoomSummaryMapper> roomSummaryMapperProvider;

  public LocalRoomSummaryMapper_Factory(a_2<RoomSummaryMapper> roomSummaryMapperProvider) {
    this.roomSummaryMapperProvider = roomSummaryMapperProvider;
  }

  @Override
  public LocalRoomSummaryMapper get() {
    // The RoomSummaryMapper is obtained on each call and is not cached in this factory.
    return newInstance(roomSummaryMapperProvider.get());
  }

  public static LocalRoomSummaryMapper_Factory create(
      a_2<RoomSummaryMapper> roomSummaryMapperProvider) {
    return new LocalRoomSummaryMapper_Factory(roomSummaryMapperProvider);
  }

  public static LocalRoomSummaryMapper newInstance(RoomSummaryMapper roomSummaryMapper) {
    return new LocalRoomSummaryMapper(roomSummaryMapper);
  }
}
