/*
 * Builds TimelineEventDataSource objects from suppliers of a realm session provider, timeline
 * event mapper, task executor and e_2 value. Suppliers are stored at construction and only
 * resolved in get(), whose values newInstance() passes to the data source constructor.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import app.inject.c_2;
import app.realm.e_2;
import tg.a_2;

import org.gallarel.android.sdk.internal.database.RealmSessionProvider;
import org.gallarel.android.sdk.internal.database.mapper.TimelineEventMapper;
import org.gallarel.android.sdk.internal.task.TaskExecutor;

public final class TimelineEventDataSource_Factory implements c_2<TimelineEventDataSource> {
  private final a_2<RealmSessionProvider> realmSessionProvider;

  private final a_2<TimelineEventMapper> timelineEventMapperProvider;

  private final a_2<TaskExecutor> taskExecutorProvider;

  private final a_2<e_2> monarchyProvider;

  /**
   * The field holding the RealmSessionProvider supplier is named realmSessionProvider, without the
   * Provider suffix its siblings use. Its values still reach newInstance() as the first argument.
   */
  public TimelineEventDataSource_Factory(a_2<RealmSessionProvider> realmSessionProvider,
      a_2<TimelineEventMapper> timelineEventMapperProvider, a_2<TaskExecutor> taskExecutorProvider,
      a_2<e_2> monarchyProvider) {
    this.realmSessionProvider = realmSessionProvider;
    this.timelineEventMapperProvider = timelineEventMapperProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.monarchyProvider = monarchyProvider;
  }

  public static TimelineEventDataSource_Factory create(a_2<RealmSessionProvider> realmSessionProvider,
      a_2<TimelineEventMapper> timelineEventMapperProvider, a_2<TaskExecutor> taskExecutorProvider,
      a_2<e_2> monarchyProvider) {
    return new TimelineEventDataSource_Factory(realmSessionProvider, timelineEventMapperProvider, taskExecutorProvider, monarchyProvider);
  }

  /**
   * Arguments reach the TimelineEventDataSource constructor unchanged and in this order, with the
   * e_2 value last.
   */
  public static TimelineEventDataSource newInstance(RealmSessionProvider realmSessionProvider,
      TimelineEventMapper timelineEventMapper, TaskExecutor taskExecutor,
      e_2 monarchy) {
    return new TimelineEventDataSource(realmSessionProvider, timelineEventMapper, taskExecutor, monarchy);
  }

  @Override
  public TimelineEventDataSource get() {
    // Creates a new data source on each call, resolving the four suppliers left to right first.
    return newInstance(realmSessionProvider.get(), timelineEventMapperProvider.get(), taskExecutorProvider.get(), monarchyProvider.get());
  }
}
