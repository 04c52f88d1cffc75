/*
 * Builds a DefaultThreadsLocalService for a room id from a_2 holders for a user id string, an e_2
 * value and a TimelineEventMapper. get(roomId) reads each holder on every call and passes the room
 * id and the three values to newInstance, which calls the service constructor.
 */
package org.gallarel.android.sdk.internal.session.room.threads.local;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.database.mapper.TimelineEventMapper;

import tg.a_2;

public final class DefaultThreadsLocalService_Factory {
  /**
   * Holds the user id, which is passed as the second constructor argument, right after the room
   * id.
   */
  private final a_2<String> userIdProvider;

  private final a_2<e_2> monarchyProvider;

  private final a_2<TimelineEventMapper> timelineEventMapperProvider;

  public DefaultThreadsLocalService_Factory(a_2<String> userIdProvider,
      a_2<e_2> monarchyProvider,
      a_2<TimelineEventMapper> timelineEventMapperProvider) {
    this.userIdProvider = userIdProvider;
    this.monarchyProvider = monarchyProvider;
    this.timelineEventMapperProvider = timelineEventMapperProvider;
  }

  public DefaultThreadsLocalService get(String roomId) {
    // Both the room id and the user id are strings, so swapping them would still compile. The
    // order must stay room id, user id, e_2 value, mapper.
    return newInstance(roomId, userIdProvider.get(), monarchyProvider.get(), timelineEventMapperProvider.get());
  }

  public static DefaultThreadsLocalService_Factory create(a_2<String> userIdProvider,
      a_2<e_2> monarchyProvider,
      a_2<TimelineEventMapper> timelineEventMapperProvider) {
    return new DefaultThreadsLocalService_Factory(userIdProvider, monarchyProvider, timelineEventMapperProvider);
  }

  public static DefaultThreadsLocalService newInstance(String roomId, String userId,
      e_2 monarchy, TimelineEventMapper timelineEventMapper) {
    return new DefaultThreadsLocalService(roomId, userId, monarchy, timelineEventMapper);
  }
}
