/*
 * Assembles per-room DefaultRelationService objects from a caller-supplied room id and seven
 * provider-backed dependencies: an event editor, an event sender processor, a local echo event
 * factory, tasks for finding reactions to undo and fetching edit history, a timeline event data
 * source and a database write scheduler. get(roomId) resolves every provider on each call and
 * forwards the results with the room id to newInstance, the one place that calls the constructor.
 * Like the read service factory, it implements no interface itself;
 * DefaultRelationService_Factory_Impl exposes it as DefaultRelationService.Factory.
 */
package org.gallarel.android.sdk.internal.session.room.relation;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.session.room.send.LocalEchoEventFactory;
import org.gallarel.android.sdk.internal.session.room.send.queue.EventSenderProcessor;
import org.gallarel.android.sdk.internal.session.room.timeline.TimelineEventDataSource;

import provider.Provider2;

public final class DefaultRelationService_Factory {
  private final Provider2<EventEditor> eventEditorProvider;

  private final Provider2<EventSenderProcessor> eventSenderProcessorProvider;

  private final Provider2<LocalEchoEventFactory> eventFactoryProvider;

  /**
   * Typed by FindReactionEventForUndoTask rather than a concrete class, so the binding behind this
   * provider sets which implementation arrives.
   */
  private final Provider2<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider;

  private final Provider2<FetchEditHistoryTask> fetchEditHistoryTaskProvider;

  private final Provider2<TimelineEventDataSource> timelineEventDataSourceProvider;

  private final Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider;

  public DefaultRelationService_Factory(Provider2<EventEditor> eventEditorProvider,
      Provider2<EventSenderProcessor> eventSenderProcessorProvider,
      Provider2<LocalEchoEventFactory> eventFactoryProvider,
      Provider2<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider,
      Provider2<FetchEditHistoryTask> fetchEditHistoryTaskProvider,
      Provider2<TimelineEventDataSource> timelineEventDataSourceProvider,
      Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider) {
    this.eventEditorProvider = eventEditorProvider;
    this.eventSenderProcessorProvider = eventSenderProcessorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.findReactionEventForUndoTaskProvider = findReactionEventForUndoTaskProvider;
    this.fetchEditHistoryTaskProvider = fetchEditHistoryTaskProvider;
    this.timelineEventDataSourceProvider = timelineEventDataSourceProvider;
    this.databaseWriteSchedulerProvider = databaseWriteSchedulerProvider;
  }

  public DefaultRelationService get(String roomId) {
    // The room id is the only value not taken from a provider; it goes first, and the other seven
    // follow in field order, matching newInstance.
    return newInstance(roomId, eventEditorProvider.get(), eventSenderProcessorProvider.get(), eventFactoryProvider.get(), findReactionEventForUndoTaskProvider.get(), fetchEditHistoryTaskProvider.get(), timelineEventDataSourceProvider.get(), databaseWriteSchedulerProvider.get());
  }

  public static DefaultRelationService_Factory create(
      Provider2<EventEditor> eventEditorProvider,
      Provider2<EventSenderProcessor> eventSenderProcessorProvider,
      Provider2<LocalEchoEventFactory> eventFactoryProvider,
      Provider2<FindReactionEventForUndoTask> findReactionEventForUndoTaskProvider,
      Provider2<FetchEditHistoryTask> fetchEditHistoryTaskProvider,
      Provider2<TimelineEventDataSource> timelineEventDataSourceProvider,
      Provider2<DatabaseWriteScheduler> databaseWriteSchedulerProvider) {
    return new DefaultRelationService_Factory(eventEditorProvider, eventSenderProcessorProvider, eventFactoryProvider, findReactionEventForUndoTaskProvider, fetchEditHistoryTaskProvider, timelineEventDataSourceProvider, databaseWriteSchedulerProvider);
  }

  /**
   * Builds the service from ready values without providers; the room id must be the first
   * argument, and parameter order must track the DefaultRelationService constructor.
   */
  public static DefaultRelationService newInstance(String roomId, EventEditor eventEditor,
      EventSenderProcessor eventSenderProcessor, LocalEchoEventFactory eventFactory,
      FindReactionEventForUndoTask findReactionEventForUndoTask,
      FetchEditHistoryTask fetchEditHistoryTask, TimelineEventDataSource timelineEventDataSource,
      DatabaseWriteScheduler databaseWriteScheduler) {
    return new DefaultRelationService(roomId, eventEditor, eventSenderProcessor, eventFactory, findReactionEventForUndoTask, fetchEditHistoryTask, timelineEventDataSource, databaseWriteScheduler);
  }
}
