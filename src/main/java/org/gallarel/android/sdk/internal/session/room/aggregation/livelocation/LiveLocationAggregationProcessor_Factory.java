/*
 * Builds LiveLocationAggregationProcessor objects for the injection graph from three providers:
 * the session ID string, the WorkManager provider and a Clock. get resolves each provider once per
 * call and passes the results on in the processor's constructor order. Each call to the static
 * create returns a new factory around the same providers, and newInstance lets code that already
 * holds the three values build a processor without providers.
 */
package org.gallarel.android.sdk.internal.session.room.aggregation.livelocation;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.di.WorkManagerProvider;
import org.gallarel.android.sdk.internal.util.time.Clock;

public final class LiveLocationAggregationProcessor_Factory implements Factory<LiveLocationAggregationProcessor> {
  /**
   * The session ID comes in as a plain String provider, so it relies on the graph binding the
   * right String here.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<Clock> clockProvider;

  public LiveLocationAggregationProcessor_Factory(Provider<String> sessionIdProvider,
      Provider<WorkManagerProvider> workManagerProvider, Provider<Clock> clockProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.workManagerProvider = workManagerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public LiveLocationAggregationProcessor get() {
    // A new processor is made on each call; any sharing comes from the scoping set up outside this
    // factory.
    return newInstance(sessionIdProvider.get(), workManagerProvider.get(), clockProvider.get());
  }

  public static LiveLocationAggregationProcessor_Factory create(
      Provider<String> sessionIdProvider, Provider<WorkManagerProvider> workManagerProvider,
      Provider<Clock> clockProvider) {
    return new LiveLocationAggregationProcessor_Factory(sessionIdProvider, workManagerProvider, clockProvider);
  }

  /**
   * The parameter order matches the processor's constructor.
   */
  public static LiveLocationAggregationProcessor newInstance(String sessionId,
      WorkManagerProvider workManagerProvider, Clock clock) {
    return new LiveLocationAggregationProcessor(sessionId, workManagerProvider, clock);
  }
}
