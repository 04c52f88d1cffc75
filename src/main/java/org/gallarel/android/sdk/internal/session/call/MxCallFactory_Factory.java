/*
 * Builds MxCallFactory objects from seven dependencies: device and user id strings, a
 * LocalEchoEventFactory, an EventSenderProcessor, a MatrixConfiguration, a GetProfileInfoTask and
 * a Clock. The constructor and create() only keep the providers. get() resolves each of them per
 * call and passes the results to newInstance, which forwards them unchanged to the MxCallFactory
 * constructor. The argument order is fixed across the fields, get(), create(), newInstance and the
 * constructor, so adding or removing a dependency means editing all of them in step.
 */
package org.gallarel.android.sdk.internal.session.call;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.session.profile.GetProfileInfoTask;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoEventFactory;
import org.gallarel.android.sdk.internal.session.room.send.queue.EventSenderProcessor;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class MxCallFactory_Factory implements Factory<MxCallFactory> {
    /**
     * This and userIdProvider both have type Provider2<String>, so only their position tells them
     * apart. Passing them swapped to create() compiles, but gives MxCallFactory the user id as its
     * device id and the device id as its user id.
     */
    private final Provider2<String> deviceIdProvider;

    private final Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider;

    private final Provider2<EventSenderProcessor> eventSenderProcessorProvider;

    private final Provider2<MatrixConfiguration> matrixConfigurationProvider;

    private final Provider2<GetProfileInfoTask> getProfileInfoTaskProvider;

    private final Provider2<String> userIdProvider;

    private final Provider2<Clock> clockProvider;

    public MxCallFactory_Factory(Provider2<String> deviceIdProvider,
            Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider,
            Provider2<EventSenderProcessor> eventSenderProcessorProvider,
            Provider2<MatrixConfiguration> matrixConfigurationProvider,
            Provider2<GetProfileInfoTask> getProfileInfoTaskProvider,
            Provider2<String> userIdProvider, Provider2<Clock> clockProvider) {
        this.deviceIdProvider = deviceIdProvider;
        this.localEchoEventFactoryProvider = localEchoEventFactoryProvider;
        this.eventSenderProcessorProvider = eventSenderProcessorProvider;
        this.matrixConfigurationProvider = matrixConfigurationProvider;
        this.getProfileInfoTaskProvider = getProfileInfoTaskProvider;
        this.userIdProvider = userIdProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public MxCallFactory get() {
        // The seven provider calls run in argument order, deviceIdProvider first and clockProvider
        // last. If, say, the fourth one, matrixConfigurationProvider, throws, the last three
        // providers are never asked.
        return newInstance(deviceIdProvider.get(), localEchoEventFactoryProvider.get(),
                eventSenderProcessorProvider.get(), matrixConfigurationProvider.get(),
                getProfileInfoTaskProvider.get(), userIdProvider.get(), clockProvider.get());
    }

    public static MxCallFactory_Factory create(Provider2<String> deviceIdProvider,
            Provider2<LocalEchoEventFactory> localEchoEventFactoryProvider,
            Provider2<EventSenderProcessor> eventSenderProcessorProvider,
            Provider2<MatrixConfiguration> matrixConfigurationProvider,
            Provider2<GetProfileInfoTask> getProfileInfoTaskProvider,
            Provider2<String> userIdProvider, Provider2<Clock> clockProvider) {
        return new MxCallFactory_Factory(deviceIdProvider, localEchoEventFactoryProvider,
                eventSenderProcessorProvider, matrixConfigurationProvider, getProfileInfoTaskProvider, userIdProvider, clockProvider);
    }

    public static MxCallFactory newInstance(String deviceId,
            LocalEchoEventFactory localEchoEventFactory,
            EventSenderProcessor eventSenderProcessor,
            MatrixConfiguration matrixConfiguration, GetProfileInfoTask getProfileInfoTask,
            String userId, Clock clock) {
        return new MxCallFactory(deviceId, localEchoEventFactory, eventSenderProcessor, matrixConfiguration, getProfileInfoTask, userId, clock);
    }
}
