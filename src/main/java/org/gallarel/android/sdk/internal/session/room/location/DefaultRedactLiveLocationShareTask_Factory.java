/*
 * Builds DefaultRedactLiveLocationShareTask objects from three providers: a RealmConfiguration, a
 * LocalEchoEventFactory and an EventSenderProcessor. The constructor and create() only store the
 * providers; get() resolves all three in that order and passes them to newInstance, which calls
 * the task constructor with the same argument order.
 */
package org.gallarel.android.sdk.internal.session.room.location;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.session.room.send.LocalEchoEventFactory;
import org.gallarel.android.sdk.internal.session.room.send.queue.EventSenderProcessor;

import provider.Provider2;

public final class DefaultRedactLiveLocationShareTask_Factory implements Factory<DefaultRedactLiveLocationShareTask> {
    /**
     * Supplies the RealmConfiguration; it is called only inside get(), not when this factory is
     * built.
     */
    private final Provider2<RealmConfiguration> realmConfigurationProvider;

    private final Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider;

    private final Provider2<EventSenderProcessor> eventSenderProcessorProvider;

    /**
     * Stores the providers only, so a dependency that cannot yet be resolved does not stop this
     * factory being built.
     */
    public DefaultRedactLiveLocationShareTask_Factory(Provider2<RealmConfiguration> realmConfigurationProvider, Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider, Provider2<EventSenderProcessor> eventSenderProcessorProvider) {
        this.realmConfigurationProvider = realmConfigurationProvider;
        this.localEchoEventFactoryProvider = localEchoEventFactoryProvider;
        this.eventSenderProcessorProvider = eventSenderProcessorProvider;
    }

    public static DefaultRedactLiveLocationShareTask_Factory create(Provider2<RealmConfiguration> realmConfigurationProvider, Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider, Provider2<EventSenderProcessor> eventSenderProcessorProvider) {
        return new DefaultRedactLiveLocationShareTask_Factory(realmConfigurationProvider, localEchoEventFactoryProvider, eventSenderProcessorProvider);
    }

    /**
     * Despite its name, the first parameter holds the resolved RealmConfiguration value, not a
     * provider.
     */
    public static DefaultRedactLiveLocationShareTask newInstance(RealmConfiguration realmConfigurationProvider,
            LocalEchoEventFactory localEchoEventFactory, EventSenderProcessor eventSenderProcessor) {
        return new DefaultRedactLiveLocationShareTask(realmConfigurationProvider, localEchoEventFactory,
                eventSenderProcessor);
    }

    @Override
    public DefaultRedactLiveLocationShareTask get() {
        // Resolves the three providers left to right and builds a separate task on each call.
        return newInstance(realmConfigurationProvider.get(), localEchoEventFactoryProvider.get(), eventSenderProcessorProvider.get());
    }
}
