/*
 * Builds LocalEchoRepository objects, each tied to an e_2 value, a task executor, a realm session
 * provider, a room summary updater, a timeline input, a timeline event mapper and a clock. The
 * constructor, or the static create that wraps it, stores seven sources. Every get() reads each
 * source once and hands the values to newInstance, which invokes the repository's constructor.
 * LocalEchoEventFactory_Factory and DefaultSendService_Factory in this package each take a
 * LocalEchoRepository source among their inputs.
 */
package org.gallarel.android.sdk.internal.session.room.send;

import app.inject.c_2;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.database.RealmSessionProvider;
import org.gallarel.android.sdk.internal.database.mapper.TimelineEventMapper;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryUpdater;
import org.gallarel.android.sdk.internal.session.room.timeline.TimelineInput;
import org.gallarel.android.sdk.internal.task.TaskExecutor;
import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class LocalEchoRepository_Factory implements c_2<LocalEchoRepository> {
  private final a_2<e_2> monarchyProvider;

  private final a_2<TaskExecutor> taskExecutorProvider;

  /**
   * This field has no Provider suffix in its name, but it is a source like the others and is read
   * in get().
   */
  private final a_2<RealmSessionProvider> realmSessionProvider;

  private final a_2<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  private final a_2<TimelineInput> timelineInputProvider;

  private final a_2<TimelineEventMapper> timelineEventMapperProvider;

  private final a_2<Clock> clockProvider;

  public LocalEchoRepository_Factory(a_2<e_2> monarchyProvider,
      a_2<TaskExecutor> taskExecutorProvider, a_2<RealmSessionProvider> realmSessionProvider,
      a_2<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      a_2<TimelineInput> timelineInputProvider,
      a_2<TimelineEventMapper> timelineEventMapperProvider,
      a_2<Clock> clockProvider) {
    this.monarchyProvider = monarchyProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.realmSessionProvider = realmSessionProvider;
    this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
    this.timelineInputProvider = timelineInputProvider;
    this.timelineEventMapperProvider = timelineEventMapperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public LocalEchoRepository get() {
    // All seven reads happen on each call, in constructor order, and each call yields a separate
    // repository object.
    return newInstance(monarchyProvider.get(), taskExecutorProvider.get(), realmSessionProvider.get(), roomSummaryUpdaterProvider.get(), timelineInputProvider.get(), timelineEventMapperProvider.get(), clockProvider.get());
  }

  public static LocalEchoRepository_Factory create(a_2<e_2> monarchyProvider,
      a_2<TaskExecutor> taskExecutorProvider, a_2<RealmSessionProvider> realmSessionProvider,
      a_2<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      a_2<TimelineInput> timelineInputProvider,
      a_2<TimelineEventMapper> timelineEventMapperProvider,
      a_2<Clock> clockProvider) {
    return new LocalEchoRepository_Factory(monarchyProvider, taskExecutorProvider, realmSessionProvider, roomSummaryUpdaterProvider, timelineInputProvider, timelineEventMapperProvider, clockProvider);
  }

  /**
   * Every parameter type here differs, so a reordering mistake between this signature and the
   * constructor call would be caught at compile time.
   */
  public static LocalEchoRepository newInstance(e_2 monarchy,
      TaskExecutor taskExecutor, RealmSessionProvider realmSessionProvider,
      RoomSummaryUpdater roomSummaryUpdater, TimelineInput timelineInput,
      TimelineEventMapper timelineEventMapper, Clock clock) {
    return new LocalEchoRepository(monarchy, taskExecutor, realmSessionProvider, roomSummaryUpdater, timelineInput, timelineEventMapper, clock);
  }
}
