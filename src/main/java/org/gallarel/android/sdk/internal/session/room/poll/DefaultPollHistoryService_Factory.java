/*
 * Creates DefaultPollHistoryService instances by combining two values the caller passes to get,
 * roomId and timelineService, with one value from each of six providers. The eight arguments go to
 * newInstance, which calls the constructor. Unlike the other factories here, it implements no
 * factory interface. DefaultPollHistoryService_Factory_Impl wraps it to expose the create method
 * of DefaultPollHistoryService.Factory.
 */
package org.gallarel.android.sdk.internal.session.room.poll;

import com.zhuinden.monarchy.Monarchy;

import org.gallarel.android.sdk.api.session.room.timeline.TimelineService;
import org.gallarel.android.sdk.internal.database.mapper.TimelineEventMapper;
import org.gallarel.android.sdk.internal.util.time.Clock;

import javax.inject.Provider;

public final class DefaultPollHistoryService_Factory {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<Clock> clockProvider;

  /**
   * The three task dependencies are typed as LoadMorePollsTask, GetLoadedPollsStatusTask and
   * SyncPollsTask rather than the Default classes in this package. Which concrete task is used
   * depends on the provider binding.
   */
  private final Provider<LoadMorePollsTask> loadMorePollsTaskProvider;

  private final Provider<GetLoadedPollsStatusTask> getLoadedPollsStatusTaskProvider;

  private final Provider<SyncPollsTask> syncPollsTaskProvider;

  private final Provider<TimelineEventMapper> timelineEventMapperProvider;

  public DefaultPollHistoryService_Factory(Provider<Monarchy> monarchyProvider,
      Provider<Clock> clockProvider, Provider<LoadMorePollsTask> loadMorePollsTaskProvider,
      Provider<GetLoadedPollsStatusTask> getLoadedPollsStatusTaskProvider,
      Provider<SyncPollsTask> syncPollsTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider) {
    this.monarchyProvider = monarchyProvider;
    this.clockProvider = clockProvider;
    this.loadMorePollsTaskProvider = loadMorePollsTaskProvider;
    this.getLoadedPollsStatusTaskProvider = getLoadedPollsStatusTaskProvider;
    this.syncPollsTaskProvider = syncPollsTaskProvider;
    this.timelineEventMapperProvider = timelineEventMapperProvider;
  }

  /**
   * For example, calling get("room1", timeline) twice resolves all six providers twice and returns
   * two separate service objects, because newInstance always uses new. roomId and timelineService
   * are not checked for null here.
   */
  public DefaultPollHistoryService get(String roomId, TimelineService timelineService) {
    return newInstance(roomId, timelineService, monarchyProvider.get(), clockProvider.get(), loadMorePollsTaskProvider.get(), getLoadedPollsStatusTaskProvider.get(), syncPollsTaskProvider.get(), timelineEventMapperProvider.get());
  }

  public static DefaultPollHistoryService_Factory create(
      Provider<Monarchy> monarchyProvider, Provider<Clock> clockProvider,
      Provider<LoadMorePollsTask> loadMorePollsTaskProvider,
      Provider<GetLoadedPollsStatusTask> getLoadedPollsStatusTaskProvider,
      Provider<SyncPollsTask> syncPollsTaskProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider) {
    return new DefaultPollHistoryService_Factory(monarchyProvider, clockProvider, loadMorePollsTaskProvider, getLoadedPollsStatusTaskProvider, syncPollsTaskProvider, timelineEventMapperProvider);
  }

  public static DefaultPollHistoryService newInstance(String roomId,
      TimelineService timelineService, Monarchy monarchy, Clock clock,
      LoadMorePollsTask loadMorePollsTask, GetLoadedPollsStatusTask getLoadedPollsStatusTask,
      SyncPollsTask syncPollsTask, TimelineEventMapper timelineEventMapper) {
    // Arguments come in this order: the two caller values first, then the injected values in field
    // order.
    return new DefaultPollHistoryService(roomId, timelineService, monarchy, clock, loadMorePollsTask, getLoadedPollsStatusTask, syncPollsTask, timelineEventMapper);
  }
}
