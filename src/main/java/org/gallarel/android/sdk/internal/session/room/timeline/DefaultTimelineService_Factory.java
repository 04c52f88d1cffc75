/*
 * Builds per-room DefaultTimelineService objects from seventeen stored dependency suppliers plus a
 * room ID given at call time. Unlike its sibling factories it implements no interface, and its
 * get() takes a roomId; DefaultTimelineService_Factory_Impl wraps it to offer create(roomId). The
 * constructor only stores suppliers. Each get(roomId) call fetches every dependency and forwards
 * them, with the room ID, to newInstance(), which calls the DefaultTimelineService constructor.
 * The roomId is never stored, so one factory instance serves any number of rooms.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import app.realm.e_2;
import tg.a_2;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.settings.LightweightSettingsStorage;
import org.gallarel.android.sdk.internal.database.mapper.TimelineEventMapper;
import org.gallarel.android.sdk.internal.session.room.membership.LoadRoomMembersTask;
import org.gallarel.android.sdk.internal.session.room.relation.threads.FetchThreadTimelineTask;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoEventFactory;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;
import org.gallarel.android.sdk.internal.session.sync.handler.room.ReadReceiptHandler;
import org.gallarel.android.sdk.internal.session.sync.handler.room.ThreadsAwarenessHandler;
import org.gallarel.android.sdk.internal.util.time.Clock;

public final class DefaultTimelineService_Factory {
  /**
   * Supplier fields follow the constructor parameter order, and get(String) reads them in that
   * same order. Adding a dependency means updating the fields, both parameter lists, the
   * assignments and the forwarding calls together.
   */
  private final a_2<e_2> monarchyProvider;

  private final a_2<TimelineInput> timelineInputProvider;

  private final a_2<GetContextOfEventTask> contextOfEventTaskProvider;

  private final a_2<TimelineEventDecryptor> eventDecryptorProvider;

  private final a_2<PaginationTask> paginationTaskProvider;

  private final a_2<FetchTokenAndPaginateTask> fetchTokenAndPaginateTaskProvider;

  private final a_2<FetchThreadTimelineTask> fetchThreadTimelineTaskProvider;

  private final a_2<TimelineEventMapper> timelineEventMapperProvider;

  private final a_2<LoadRoomMembersTask> loadRoomMembersTaskProvider;

  private final a_2<ThreadsAwarenessHandler> threadsAwarenessHandlerProvider;

  private final a_2<LightweightSettingsStorage> lightweightSettingsStorageProvider;

  private final a_2<ReadReceiptHandler> readReceiptHandlerProvider;

  private final a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final a_2<TimelineEventDataSource> timelineEventDataSourceProvider;

  private final a_2<Clock> clockProvider;

  private final a_2<StateEventDataSource> stateEventDataSourceProvider;

  private final a_2<LocalEchoEventFactory> localEchoEventFactoryProvider;

  /**
   * Takes seventeen suppliers and stores them without calling get(), so no dependency is built
   * during wiring. The room ID is absent because it is only known per call.
   */
  public DefaultTimelineService_Factory(a_2<e_2> monarchyProvider,
      a_2<TimelineInput> timelineInputProvider, a_2<GetContextOfEventTask> contextOfEventTaskProvider,
      a_2<TimelineEventDecryptor> eventDecryptorProvider, a_2<PaginationTask> paginationTaskProvider,
      a_2<FetchTokenAndPaginateTask> fetchTokenAndPaginateTaskProvider, a_2<FetchThreadTimelineTask> fetchThreadTimelineTaskProvider,
      a_2<TimelineEventMapper> timelineEventMapperProvider, a_2<LoadRoomMembersTask> loadRoomMembersTaskProvider,
      a_2<ThreadsAwarenessHandler> threadsAwarenessHandlerProvider, a_2<LightweightSettingsStorage> lightweightSettingsStorageProvider,
      a_2<ReadReceiptHandler> readReceiptHandlerProvider, a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<TimelineEventDataSource> timelineEventDataSourceProvider, a_2<Clock> clockProvider,
      a_2<StateEventDataSource> stateEventDataSourceProvider, a_2<LocalEchoEventFactory> localEchoEventFactoryProvider) {
    this.monarchyProvider = monarchyProvider;
    this.timelineInputProvider = timelineInputProvider;
    this.contextOfEventTaskProvider = contextOfEventTaskProvider;
    this.eventDecryptorProvider = eventDecryptorProvider;
    this.paginationTaskProvider = paginationTaskProvider;
    this.fetchTokenAndPaginateTaskProvider = fetchTokenAndPaginateTaskProvider;
    this.fetchThreadTimelineTaskProvider = fetchThreadTimelineTaskProvider;
    this.timelineEventMapperProvider = timelineEventMapperProvider;
    this.loadRoomMembersTaskProvider = loadRoomMembersTaskProvider;
    this.threadsAwarenessHandlerProvider = threadsAwarenessHandlerProvider;
    this.lightweightSettingsStorageProvider = lightweightSettingsStorageProvider;
    this.readReceiptHandlerProvider = readReceiptHandlerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.timelineEventDataSourceProvider = timelineEventDataSourceProvider;
    this.clockProvider = clockProvider;
    this.stateEventDataSourceProvider = stateEventDataSourceProvider;
    this.localEchoEventFactoryProvider = localEchoEventFactoryProvider;
  }

  /**
   * Static counterpart of the constructor with the same seventeen parameters; it adds no checks
   * and returns a new factory each time.
   */
  public static DefaultTimelineService_Factory create(a_2<e_2> monarchyProvider,
      a_2<TimelineInput> timelineInputProvider, a_2<GetContextOfEventTask> contextOfEventTaskProvider,
      a_2<TimelineEventDecryptor> eventDecryptorProvider, a_2<PaginationTask> paginationTaskProvider,
      a_2<FetchTokenAndPaginateTask> fetchTokenAndPaginateTaskProvider, a_2<FetchThreadTimelineTask> fetchThreadTimelineTaskProvider,
      a_2<TimelineEventMapper> timelineEventMapperProvider, a_2<LoadRoomMembersTask> loadRoomMembersTaskProvider,
      a_2<ThreadsAwarenessHandler> threadsAwarenessHandlerProvider, a_2<LightweightSettingsStorage> lightweightSettingsStorageProvider,
      a_2<ReadReceiptHandler> readReceiptHandlerProvider, a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<TimelineEventDataSource> timelineEventDataSourceProvider, a_2<Clock> clockProvider,
      a_2<StateEventDataSource> stateEventDataSourceProvider, a_2<LocalEchoEventFactory> localEchoEventFactoryProvider) {
    return new DefaultTimelineService_Factory(monarchyProvider, timelineInputProvider, contextOfEventTaskProvider, eventDecryptorProvider, paginationTaskProvider, fetchTokenAndPaginateTaskProvider, fetchThreadTimelineTaskProvider, timelineEventMapperProvider, loadRoomMembersTaskProvider, threadsAwarenessHandlerProvider, lightweightSettingsStorageProvider, readReceiptHandlerProvider, coroutineDispatchersProvider, timelineEventDataSourceProvider, clockProvider, stateEventDataSourceProvider, localEchoEventFactoryProvider);
  }

  /**
   * Takes eighteen arguments, the room ID first and then the seventeen dependencies, and passes
   * them to the DefaultTimelineService constructor in that exact order. Callers that already hold
   * resolved dependencies can use it without any factory.
   */
  public static DefaultTimelineService newInstance(String roomId, e_2 monarchy,
      TimelineInput timelineInput, GetContextOfEventTask contextOfEventTask,
      TimelineEventDecryptor eventDecryptor, PaginationTask paginationTask,
      FetchTokenAndPaginateTask fetchTokenAndPaginateTask,
      FetchThreadTimelineTask fetchThreadTimelineTask, TimelineEventMapper timelineEventMapper,
      LoadRoomMembersTask loadRoomMembersTask, ThreadsAwarenessHandler threadsAwarenessHandler,
      LightweightSettingsStorage lightweightSettingsStorage,
      ReadReceiptHandler readReceiptHandler, MatrixCoroutineDispatchers coroutineDispatchers,
      TimelineEventDataSource timelineEventDataSource, Clock clock,
      StateEventDataSource stateEventDataSource, LocalEchoEventFactory localEchoEventFactory) {
    return new DefaultTimelineService(roomId, monarchy, timelineInput, contextOfEventTask, eventDecryptor, paginationTask, fetchTokenAndPaginateTask, fetchThreadTimelineTask, timelineEventMapper, loadRoomMembersTask, threadsAwarenessHandler, lightweightSettingsStorage, readReceiptHandler, coroutineDispatchers, timelineEventDataSource, clock, stateEventDataSource, localEchoEventFactory);
  }

  /**
   * Each call builds a separate service. For example, get("r1") followed by get("r2") yields two
   * distinct DefaultTimelineService objects that differ in room ID, each given whatever the
   * suppliers return at that time.
   */
  public DefaultTimelineService get(String roomId) {
    // Java evaluates the supplier get() calls left to right in argument order, so one dependency
    // is built before the next is requested. A supplier that throws ends the whole call, and no
    // service is created.
    return newInstance(roomId, monarchyProvider.get(), timelineInputProvider.get(), contextOfEventTaskProvider.get(), eventDecryptorProvider.get(), paginationTaskProvider.get(), fetchTokenAndPaginateTaskProvider.get(), fetchThreadTimelineTaskProvider.get(), timelineEventMapperProvider.get(), loadRoomMembersTaskProvider.get(), threadsAwarenessHandlerProvider.get(), lightweightSettingsStorageProvider.get(), readReceiptHandlerProvider.get(), coroutineDispatchersProvider.get(), timelineEventDataSourceProvider.get(), clockProvider.get(), stateEventDataSourceProvider.get(), localEchoEventFactoryProvider.get());
  }
}
