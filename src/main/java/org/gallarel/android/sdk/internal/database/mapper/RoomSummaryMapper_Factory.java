/*
 * Constructs RoomSummaryMapper from a TimelineEventMapper and a TypingUsersTracker, each read from
 * its own held a_2 object when get runs. get passes them to newInstance, timeline mapper first,
 * and newInstance calls the constructor, so each get returns a new mapper. create wraps the
 * factory's constructor as a static call.
 */
package org.gallarel.android.sdk.internal.database.mapper;

import app.inject.c_2;

import org.gallarel.android.sdk.api.session.typing.TypingUsersTracker;

import tg.a_2;

public final class RoomSummaryMapper_Factory implements c_2<RoomSummaryMapper> {
  private final a_2<TimelineEventMapper> timelineEventMapperProvider;

  private final a_2<TypingUsersTracker> typingUsersTrackerProvider;

  public RoomSummaryMapper_Factory(a_2<TimelineEventMapper> timelineEventMapperProvider,
      a_2<TypingUsersTracker> typingUsersTrackerProvider) {
    this.timelineEventMapperProvider = timelineEventMapperProvider;
    this.typingUsersTrackerProvider = typingUsersTrackerProvider;
  }

  @Override
  public RoomSummaryMapper get() {
    // Both values are fetched on every call; this class caches nothing between get calls.
    return newInstance(timelineEventMapperProvider.get(), typingUsersTrackerProvider.get());
  }

  public static RoomSummaryMapper_Factory create(
      a_2<TimelineEventMapper> timelineEventMapperProvider,
      a_2<TypingUsersTracker> typingUsersTrackerProvider) {
    return new RoomSummaryMapper_Factory(timelineEventMapperProvider, typingUsersTrackerProvider);
  }

  public static RoomSummaryMapper newInstance(TimelineEventMapper timelineEventMapper,
      TypingUsersTracker typingUsersTracker) {
    return new RoomSummaryMapper(timelineEventMapper, typingUsersTracker);
  }
}
