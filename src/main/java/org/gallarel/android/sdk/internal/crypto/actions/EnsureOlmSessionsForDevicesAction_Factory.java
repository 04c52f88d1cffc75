/*
 * Builds EnsureOlmSessionsForDevicesAction instances from an Olm device, coroutine dispatchers and
 * a task for claiming one-time keys. The constructor and create() keep the three providers. get()
 * resolves them in that order and delegates to newInstance(), which calls the action's constructor
 * with the same argument order.
 */
package org.gallarel.android.sdk.internal.crypto.actions;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.tasks.ClaimOneTimeKeysForUsersDeviceTask;

public final class EnsureOlmSessionsForDevicesAction_Factory implements Factory<EnsureOlmSessionsForDevicesAction> {
    private final Provider<MXOlmDevice> olmDeviceProvider;

    private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

    private final Provider<ClaimOneTimeKeysForUsersDeviceTask> oneTimeKeysForUsersDeviceTaskProvider;

    public EnsureOlmSessionsForDevicesAction_Factory(Provider<MXOlmDevice> olmDeviceProvider,
            Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
            Provider<ClaimOneTimeKeysForUsersDeviceTask> oneTimeKeysForUsersDeviceTaskProvider) {
        this.olmDeviceProvider = olmDeviceProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.oneTimeKeysForUsersDeviceTaskProvider = oneTimeKeysForUsersDeviceTaskProvider;
    }

    @Override
    public EnsureOlmSessionsForDevicesAction get() {
        // Each call creates a new action; the Olm device, dispatchers and task it receives are
        // whatever the providers return at that moment.
        return newInstance(olmDeviceProvider.get(), coroutineDispatchersProvider.get(), oneTimeKeysForUsersDeviceTaskProvider.get());
    }

    /**
     * Static equivalent of the constructor; no provider is resolved until get() is called on the
     * returned factory.
     */
    public static EnsureOlmSessionsForDevicesAction_Factory create(
            Provider<MXOlmDevice> olmDeviceProvider,
            Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
            Provider<ClaimOneTimeKeysForUsersDeviceTask> oneTimeKeysForUsersDeviceTaskProvider) {
        return new EnsureOlmSessionsForDevicesAction_Factory(olmDeviceProvider, coroutineDispatchersProvider, oneTimeKeysForUsersDeviceTaskProvider);
    }

    /**
     * Direct constructor path used by get(); a caller holding resolved values can use it to skip
     * provider lookups.
     */
    public static EnsureOlmSessionsForDevicesAction newInstance(MXOlmDevice olmDevice,
            MatrixCoroutineDispatchers coroutineDispatchers,
            ClaimOneTimeKeysForUsersDeviceTask oneTimeKeysForUsersDeviceTask) {
        return new EnsureOlmSessionsForDevicesAction(olmDevice, coroutineDispatchers, oneTimeKeysForUsersDeviceTask);
    }
}
