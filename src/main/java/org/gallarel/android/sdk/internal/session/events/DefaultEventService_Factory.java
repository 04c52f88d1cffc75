/*
 * Assembles DefaultEventService objects from three providers: one for an event-fetch task, one for
 * a call event processor and one for a database session source. create captures the providers
 * without reading them. Each get reads all three in constructor order and forwards them to
 * newInstance, which constructs a new service.
 */
package org.gallarel.android.sdk.internal.session.events;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.database.RealmSessionProvider;
import org.gallarel.android.sdk.internal.session.call.CallEventProcessor;
import org.gallarel.android.sdk.internal.session.room.timeline.GetEventTask;

import provider.Provider2;

public final class DefaultEventService_Factory implements Factory<DefaultEventService> {
  private final Provider2<GetEventTask> getEventTaskProvider;

  private final Provider2<CallEventProcessor> callEventProcessorProvider;

  /**
   * Holds a provider of RealmSessionProvider, so get calls get() on it to obtain the session
   * provider object itself, not a session.
   */
  private final Provider2<RealmSessionProvider> realmSessionProvider;

  public DefaultEventService_Factory(Provider2<GetEventTask> getEventTaskProvider,
      Provider2<CallEventProcessor> callEventProcessorProvider,
      Provider2<RealmSessionProvider> realmSessionProvider) {
    this.getEventTaskProvider = getEventTaskProvider;
    this.callEventProcessorProvider = callEventProcessorProvider;
    this.realmSessionProvider = realmSessionProvider;
  }

  @Override
  public DefaultEventService get() {
    // The three get calls run in this left-to-right order on every request. Their types differ, so
    // passing them in a different order would not compile.
    return newInstance(getEventTaskProvider.get(), callEventProcessorProvider.get(), realmSessionProvider.get());
  }

  public static DefaultEventService_Factory create(Provider2<GetEventTask> getEventTaskProvider,
      Provider2<CallEventProcessor> callEventProcessorProvider,
      Provider2<RealmSessionProvider> realmSessionProvider) {
    return new DefaultEventService_Factory(getEventTaskProvider, callEventProcessorProvider, realmSessionProvider);
  }

  public static DefaultEventService newInstance(GetEventTask getEventTask,
      CallEventProcessor callEventProcessor, RealmSessionProvider realmSessionProvider) {
    return new DefaultEventService(getEventTask, callEventProcessor, realmSessionProvider);
  }
}
