/*
 * Builds a DefaultThreadsService for a given room id from four a_2 holders: a thread timeline
 * fetch task, an e_2 value, a ThreadSummaryMapper and a thread summaries fetch task. get(roomId)
 * reads each holder once per call and hands the values, with the room id first, to newInstance,
 * which calls the service constructor in that same order. DefaultThreadsService_Factory_Impl wraps
 * this class to expose it through the DefaultThreadsService.Factory interface.
 */
package org.gallarel.android.sdk.internal.session.room.threads;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.database.mapper.ThreadSummaryMapper;
import org.gallarel.android.sdk.internal.session.room.relation.threads.FetchThreadSummariesTask;
import org.gallarel.android.sdk.internal.session.room.relation.threads.FetchThreadTimelineTask;

import tg.a_2;

public final class DefaultThreadsService_Factory {
  private final a_2<FetchThreadTimelineTask> fetchThreadTimelineTaskProvider;

  /**
   * Holds the e_2 value that newInstance passes to the service as its monarchy argument.
   */
  private final a_2<e_2> monarchyProvider;

  private final a_2<ThreadSummaryMapper> threadSummaryMapperProvider;

  private final a_2<FetchThreadSummariesTask> fetchThreadSummariesTaskProvider;

  public DefaultThreadsService_Factory(a_2<FetchThreadTimelineTask> fetchThreadTimelineTaskProvider,
      a_2<e_2> monarchyProvider,
      a_2<ThreadSummaryMapper> threadSummaryMapperProvider,
      a_2<FetchThreadSummariesTask> fetchThreadSummariesTaskProvider) {
    this.fetchThreadTimelineTaskProvider = fetchThreadTimelineTaskProvider;
    this.monarchyProvider = monarchyProvider;
    this.threadSummaryMapperProvider = threadSummaryMapperProvider;
    this.fetchThreadSummariesTaskProvider = fetchThreadSummariesTaskProvider;
  }

  public DefaultThreadsService get(String roomId) {
    // Every call reads all four holders anew, so two services made for the same room id do not
    // share instances unless the holders themselves return the same object. The order must stay
    // room id, timeline task, e_2 value, mapper, summaries task to line up with newInstance.
    return newInstance(roomId, fetchThreadTimelineTaskProvider.get(), monarchyProvider.get(), threadSummaryMapperProvider.get(), fetchThreadSummariesTaskProvider.get());
  }

  public static DefaultThreadsService_Factory create(a_2<FetchThreadTimelineTask> fetchThreadTimelineTaskProvider,
      a_2<e_2> monarchyProvider,
      a_2<ThreadSummaryMapper> threadSummaryMapperProvider,
      a_2<FetchThreadSummariesTask> fetchThreadSummariesTaskProvider) {
    return new DefaultThreadsService_Factory(fetchThreadTimelineTaskProvider, monarchyProvider, threadSummaryMapperProvider, fetchThreadSummariesTaskProvider);
  }

  /**
   * Builds a service straight from ready values. The room id must come first, since it is the only
   * argument that get() receives from its caller rather than from a holder.
   */
  public static DefaultThreadsService newInstance(String roomId,
      FetchThreadTimelineTask fetchThreadTimelineTask, e_2 monarchy,
      ThreadSummaryMapper threadSummaryMapper, FetchThreadSummariesTask fetchThreadSummariesTask) {
    return new DefaultThreadsService(roomId, fetchThreadTimelineTask, monarchy, threadSummaryMapper, fetchThreadSummariesTask);
  }
}
