/*
 * Builds EventEditor objects from four providers: an event sender processor, a local echo event
 * factory, a local echo repository and a clock. get resolves each provider once per call and
 * passes the results to newInstance, the only code here that invokes the EventEditor constructor;
 * create is the static twin of the constructor.
 */
package org.gallarel.android.sdk.internal.session.room.relation;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.room.send.LocalEchoEventFactory;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;
import org.gallarel.android.sdk.internal.session.room.send.queue.EventSenderProcessor;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class EventEditor_Factory implements Factory<EventEditor> {
  private final Provider2<EventSenderProcessor> eventSenderProcessorProvider;

  /**
   * Named eventFactoryProvider although it supplies a LocalEchoEventFactory; the same name is used
   * for the constructor and create parameters.
   */
  private final Provider2<LocalEchoEventFactory> eventFactoryProvider;

  private final Provider2<LocalEchoRepository> localEchoRepositoryProvider;

  private final Provider2<Clock> clockProvider;

  public EventEditor_Factory(Provider2<EventSenderProcessor> eventSenderProcessorProvider,
      Provider2<LocalEchoEventFactory> eventFactoryProvider,
      Provider2<LocalEchoRepository> localEchoRepositoryProvider, Provider2<Clock> clockProvider) {
    this.eventSenderProcessorProvider = eventSenderProcessorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public EventEditor get() {
    // Dependencies are fetched in constructor order, and a new EventEditor is made on every call.
    return newInstance(eventSenderProcessorProvider.get(), eventFactoryProvider.get(), localEchoRepositoryProvider.get(), clockProvider.get());
  }

  public static EventEditor_Factory create(
      Provider2<EventSenderProcessor> eventSenderProcessorProvider,
      Provider2<LocalEchoEventFactory> eventFactoryProvider,
      Provider2<LocalEchoRepository> localEchoRepositoryProvider, Provider2<Clock> clockProvider) {
    return new EventEditor_Factory(eventSenderProcessorProvider, eventFactoryProvider, localEchoRepositoryProvider, clockProvider);
  }

  /**
   * Direct construction from ready values; all four parameter types differ, so a reordering here
   * fails to compile rather than misrouting values.
   */
  public static EventEditor newInstance(EventSenderProcessor eventSenderProcessor,
      LocalEchoEventFactory eventFactory, LocalEchoRepository localEchoRepository, Clock clock) {
    return new EventEditor(eventSenderProcessor, eventFactory, localEchoRepository, clock);
  }
}
