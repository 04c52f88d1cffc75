/*
 * Builds DefaultSendLiveLocationTask objects from two providers, a LocalEchoEventFactory and an
 * EventSenderProcessor. The constructor and create() only keep the providers; get() resolves them
 * in that order and passes the values through newInstance to the task constructor.
 */
package org.gallarel.android.sdk.internal.session.room.location;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.room.send.LocalEchoEventFactory;
import org.gallarel.android.sdk.internal.session.room.send.queue.EventSenderProcessor;

import provider.Provider2;

public final class DefaultSendLiveLocationTask_Factory implements Factory<DefaultSendLiveLocationTask> {
    /**
     * Consulted on each get() call, so a provider that returns different objects yields tasks with
     * different echo factories.
     */
    private final Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider;

    private final Provider2<EventSenderProcessor> eventSenderProcessorProvider;

    public DefaultSendLiveLocationTask_Factory(Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider, Provider2<EventSenderProcessor> eventSenderProcessorProvider) {
        this.localEchoEventFactoryProvider = localEchoEventFactoryProvider;
        this.eventSenderProcessorProvider = eventSenderProcessorProvider;
    }

    public static DefaultSendLiveLocationTask_Factory create(Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider, Provider2<EventSenderProcessor> eventSenderProcessorProvider) {
        return new DefaultSendLiveLocationTask_Factory(localEchoEventFactoryProvider, eventSenderProcessorProvider);
    }

    /**
     * Static so callers that already hold both dependencies can build the task without any
     * providers.
     */
    public static DefaultSendLiveLocationTask newInstance(LocalEchoEventFactory localEchoEventFactory,
            EventSenderProcessor eventSenderProcessor) {
        return new DefaultSendLiveLocationTask(localEchoEventFactory, eventSenderProcessor);
    }

    @Override
    public DefaultSendLiveLocationTask get() {
        // Resolves the echo factory before the sender processor and returns a new task each time.
        return newInstance(localEchoEventFactoryProvider.get(), eventSenderProcessorProvider.get());
    }
}
