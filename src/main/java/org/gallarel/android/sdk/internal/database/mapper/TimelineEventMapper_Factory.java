/*
 * Builds TimelineEventMapper around a ReadReceiptsSummaryMapper read from the held a_2 object on
 * each get call. It follows the same pattern as the other mapper factories here: create builds the
 * factory, and newInstance calls the constructor.
 */
package org.gallarel.android.sdk.internal.database.mapper;

import app.inject.c_2;

import tg.a_2;

public final class TimelineEventMapper_Factory implements c_2<TimelineEventMapper> {
  private final a_2<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider;

  public TimelineEventMapper_Factory(
      a_2<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider) {
    this.readReceiptsSummaryMapperProvider = readReceiptsSummaryMapperProvider;
  }

  @Override
  public TimelineEventMapper get() {
    // Each call yields a new TimelineEventMapper; sharing one requires caching outside this class.
    return newInstance(readReceiptsSummaryMapperProvider.get());
  }

  public static TimelineEventMapper_Factory create(
      a_2<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider) {
    return new TimelineEventMapper_Factory(readReceiptsSummaryMapperProvider);
  }

  public static TimelineEventMapper newInstance(
      ReadReceiptsSummaryMapper readReceiptsSummaryMapper) {
    return new TimelineEventMapper(readReceiptsSummaryMapper);
  }
}
