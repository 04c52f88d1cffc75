/*
 * Builds VerificationTransportToDeviceFactory objects from a send-to-device task, a device ID, a
 * task executor and a clock. The constructor and create store the providers. get asks each
 * provider for a value on every call and hands the set to newInstance, which invokes the
 * constructor. Unlike the room message factory, no user ID is taken, only the device ID.
 */
package org.gallarel.android.sdk.internal.crypto.verification;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.tasks.SendToDeviceTask;
import org.gallarel.android.sdk.internal.task.TaskExecutor;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class VerificationTransportToDeviceFactory_Factory implements Factory<VerificationTransportToDeviceFactory> {
    private final Provider2<SendToDeviceTask> sendToDeviceTaskProvider;

    /**
     * This is the only String dependency here, so this factory has no same-type ordering hazard,
     * unlike the sibling factories that take both IDs.
     */
    private final Provider2<String> myDeviceIdProvider;

    private final Provider2<TaskExecutor> taskExecutorProvider;

    private final Provider2<Clock> clockProvider;

    public VerificationTransportToDeviceFactory_Factory(
            Provider2<SendToDeviceTask> sendToDeviceTaskProvider,
            Provider2<String> myDeviceIdProvider,
            Provider2<TaskExecutor> taskExecutorProvider,
            Provider2<Clock> clockProvider) {
        this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
        this.myDeviceIdProvider = myDeviceIdProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public VerificationTransportToDeviceFactory get() {
        // Providers are queried in declaration order, the send task first and the clock last.
        return newInstance(sendToDeviceTaskProvider.get(), myDeviceIdProvider.get(), taskExecutorProvider.get(), clockProvider.get());
    }

    public static VerificationTransportToDeviceFactory_Factory create(
            Provider2<SendToDeviceTask> sendToDeviceTaskProvider,
            Provider2<String> myDeviceIdProvider,
            Provider2<TaskExecutor> taskExecutorProvider,
            Provider2<Clock> clockProvider) {
        return new VerificationTransportToDeviceFactory_Factory(sendToDeviceTaskProvider, myDeviceIdProvider, taskExecutorProvider, clockProvider);
    }

    public static VerificationTransportToDeviceFactory newInstance(SendToDeviceTask sendToDeviceTask, String myDeviceId, TaskExecutor taskExecutor, Clock clock) {
        return new VerificationTransportToDeviceFactory(sendToDeviceTask, myDeviceId, taskExecutor, clock);
    }
}
