/*
 * Builds DefaultPollAggregationProcessor instances for the injection graph. The constructor stores
 * two providers. On each call, get() pulls a TaskExecutor and a FetchPollResponseEventsTask from
 * them and hands both to newInstance, which calls the processor constructor directly. create() is
 * a static shortcut for the constructor, and newInstance can be called on its own when both
 * dependencies are already at hand.
 */
package org.gallarel.android.sdk.internal.session.room.aggregation.poll;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.room.relation.poll.FetchPollResponseEventsTask;
import org.gallarel.android.sdk.internal.task.TaskExecutor;

import app.provider.Provider;

public final class DefaultPollAggregationProcessor_Factory implements Factory<DefaultPollAggregationProcessor> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<FetchPollResponseEventsTask> fetchPollResponseEventsTaskProvider;

  public DefaultPollAggregationProcessor_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<FetchPollResponseEventsTask> fetchPollResponseEventsTaskProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.fetchPollResponseEventsTaskProvider = fetchPollResponseEventsTaskProvider;
  }

  @Override
  public DefaultPollAggregationProcessor get() {
    // Both providers are queried on every get(), so whether the processors share an executor or
    // task depends on how those providers are scoped, not on this factory.
    return newInstance(taskExecutorProvider.get(), fetchPollResponseEventsTaskProvider.get());
  }

  public static DefaultPollAggregationProcessor_Factory create(
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<FetchPollResponseEventsTask> fetchPollResponseEventsTaskProvider) {
    return new DefaultPollAggregationProcessor_Factory(taskExecutorProvider, fetchPollResponseEventsTaskProvider);
  }

  public static DefaultPollAggregationProcessor newInstance(TaskExecutor taskExecutor,
      FetchPollResponseEventsTask fetchPollResponseEventsTask) {
    return new DefaultPollAggregationProcessor(taskExecutor, fetchPollResponseEventsTask);
  }
}
