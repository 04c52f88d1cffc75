/*
 * Builds EventRelationsAggregationProcessor objects from nine providers. They supply the user id
 * and session id strings, a state event data source, the session manager, aggregation processors
 * for live locations, polls and encrypted references, an edit validator and a clock. The factory
 * holds the providers and resolves them only in get(). get() passes the nine values by position to
 * newInstance and so to the processor's constructor. Two of the providers share the type
 * Provider2<String>, so the compiler cannot check their order the way it does for the other
 * dependencies.
 */
package org.gallarel.android.sdk.internal.session.room;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.SessionManager;
import org.gallarel.android.sdk.internal.session.room.aggregation.livelocation.LiveLocationAggregationProcessor;
import org.gallarel.android.sdk.internal.session.room.aggregation.poll.PollAggregationProcessor;
import org.gallarel.android.sdk.internal.session.room.aggregation.utd.EncryptedReferenceAggregationProcessor;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class EventRelationsAggregationProcessor_Factory implements Factory<EventRelationsAggregationProcessor> {
  /**
   * User id string, first argument. It has the same type as sessionIdProvider, so the two must
   * keep their places in all four parameter lists.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<StateEventDataSource> stateEventDataSourceProvider;

  /**
   * Session id string, third argument. Swapping it with userIdProvider would still compile and
   * would give the processor the session id where it expects the user id.
   */
  private final Provider2<String> sessionIdProvider;

  private final Provider2<SessionManager> sessionManagerProvider;

  private final Provider2<LiveLocationAggregationProcessor> liveLocationAggregationProcessorProvider;

  private final Provider2<PollAggregationProcessor> pollAggregationProcessorProvider;

  private final Provider2<EncryptedReferenceAggregationProcessor> encryptedReferenceAggregationProcessorProvider;

  /**
   * Supplies the EventEditValidator, a type that EventEditValidator_Factory in this package builds
   * from an IMXCryptoStore.
   */
  private final Provider2<EventEditValidator> editValidatorProvider;

  /**
   * Supplies the Clock, which is last in every parameter list.
   */
  private final Provider2<Clock> clockProvider;

  /**
   * Stores the providers only; none of them is resolved until get().
   */
  public EventRelationsAggregationProcessor_Factory(
      Provider2<String> userIdProvider,
      Provider2<StateEventDataSource> stateEventDataSourceProvider,
      Provider2<String> sessionIdProvider,
      Provider2<SessionManager> sessionManagerProvider,
      Provider2<LiveLocationAggregationProcessor> liveLocationAggregationProcessorProvider,
      Provider2<PollAggregationProcessor> pollAggregationProcessorProvider,
      Provider2<EncryptedReferenceAggregationProcessor> encryptedReferenceAggregationProcessorProvider,
      Provider2<EventEditValidator> editValidatorProvider,
      Provider2<Clock> clockProvider) {
    this.userIdProvider = userIdProvider;
    this.stateEventDataSourceProvider = stateEventDataSourceProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.liveLocationAggregationProcessorProvider = liveLocationAggregationProcessorProvider;
    this.pollAggregationProcessorProvider = pollAggregationProcessorProvider;
    this.encryptedReferenceAggregationProcessorProvider = encryptedReferenceAggregationProcessorProvider;
    this.editValidatorProvider = editValidatorProvider;
    this.clockProvider = clockProvider;
  }

  public static EventRelationsAggregationProcessor_Factory create(
      Provider2<String> userIdProvider,
      Provider2<StateEventDataSource> stateEventDataSourceProvider,
      Provider2<String> sessionIdProvider,
      Provider2<SessionManager> sessionManagerProvider,
      Provider2<LiveLocationAggregationProcessor> liveLocationAggregationProcessorProvider,
      Provider2<PollAggregationProcessor> pollAggregationProcessorProvider,
      Provider2<EncryptedReferenceAggregationProcessor> encryptedReferenceAggregationProcessorProvider,
      Provider2<EventEditValidator> editValidatorProvider,
      Provider2<Clock> clockProvider) {
    return new EventRelationsAggregationProcessor_Factory(
        userIdProvider,
        stateEventDataSourceProvider,
        sessionIdProvider,
        sessionManagerProvider,
        liveLocationAggregationProcessorProvider,
        pollAggregationProcessorProvider,
        encryptedReferenceAggregationProcessorProvider,
        editValidatorProvider,
        clockProvider);
  }

  /**
   * Builds the processor from values that are already resolved. The positional order (user id,
   * then state data source, then session id) must match the processor's constructor.
   */
  public static EventRelationsAggregationProcessor newInstance(
      String userId,
      StateEventDataSource stateEventDataSource,
      String sessionId,
      SessionManager sessionManager,
      LiveLocationAggregationProcessor liveLocationAggregationProcessor,
      PollAggregationProcessor pollAggregationProcessor,
      EncryptedReferenceAggregationProcessor encryptedReferenceAggregationProcessor,
      EventEditValidator editValidator,
      Clock clock) {
    return new EventRelationsAggregationProcessor(
        userId,
        stateEventDataSource,
        sessionId,
        sessionManager,
        liveLocationAggregationProcessor,
        pollAggregationProcessor,
        encryptedReferenceAggregationProcessor,
        editValidator,
        clock);
  }

  @Override
  public EventRelationsAggregationProcessor get() {
    // Arguments are evaluated left to right, so userIdProvider is asked first and clockProvider
    // last. A provider that throws stops the sequence, and no processor is created. Every call
    // returns a new processor.
    return newInstance(
        userIdProvider.get(),
        stateEventDataSourceProvider.get(),
        sessionIdProvider.get(),
        sessionManagerProvider.get(),
        liveLocationAggregationProcessorProvider.get(),
        pollAggregationProcessorProvider.get(),
        encryptedReferenceAggregationProcessorProvider.get(),
        editValidatorProvider.get(),
        clockProvider.get());
  }
}
