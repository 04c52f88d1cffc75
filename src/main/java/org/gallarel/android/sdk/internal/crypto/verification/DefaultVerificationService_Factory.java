/*
 * Assembles DefaultVerificationService from fifteen providers: the identity strings, the crypto
 * store, the key request and secret sharing managers, device tracking, the verification action,
 * dispatchers, the two transport factories, cross-signing, a coroutine scope, a task executor and
 * a clock. The factory stores every provider at construction. get resolves fourteen of them
 * immediately, wraps the MyDeviceInfoHolder provider in a Lazy instead, and hands everything to
 * newInstance, which calls the service constructor. The argument order is the same in the
 * constructor, create, get and newInstance, and must stay aligned across all four.
 */
package org.gallarel.android.sdk.internal.crypto.verification;

import inject.DoubleCheck;
import app.inject.Factory;

import kotlinx.coroutines.CoroutineScope;

import lazy.Lazy;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.session.crypto.crosssigning.CrossSigningService;
import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.crypto.MyDeviceInfoHolder;
import org.gallarel.android.sdk.internal.crypto.OutgoingKeyRequestManager;
import org.gallarel.android.sdk.internal.crypto.SecretShareManager;
import org.gallarel.android.sdk.internal.crypto.actions.SetDeviceVerificationAction;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.task.TaskExecutor;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider2;

public final class DefaultVerificationService_Factory implements Factory<DefaultVerificationService> {
    /**
     * userId and deviceId share the type Provider2<String>, so the compiler cannot catch them
     * being swapped. Keep the user ID first and the device ID second in every parameter list.
     */
    private final Provider2<String> userIdProvider;

    private final Provider2<String> deviceIdProvider;

    private final Provider2<IMXCryptoStore> cryptoStoreProvider;

    private final Provider2<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider;

    private final Provider2<SecretShareManager> secretShareManagerProvider;

    /**
     * Unlike the other providers, this one is never called through get in this class. It reaches
     * the service only inside a Lazy wrapper.
     */
    private final Provider2<MyDeviceInfoHolder> myDeviceInfoHolderProvider;

    private final Provider2<DeviceListManager> deviceListManagerProvider;

    private final Provider2<SetDeviceVerificationAction> setDeviceVerificationActionProvider;

    private final Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

    /**
     * Both transport factories are passed to the service together. This package also holds factory
     * classes that construct these two types from their own dependencies.
     */
    private final Provider2<VerificationTransportRoomMessageFactory> verificationTransportRoomMessageFactoryProvider;

    private final Provider2<VerificationTransportToDeviceFactory> verificationTransportToDeviceFactoryProvider;

    private final Provider2<CrossSigningService> crossSigningServiceProvider;

    /**
     * The coroutine scope and the task executor are only forwarded. This factory starts no work on
     * either one.
     */
    private final Provider2<CoroutineScope> cryptoCoroutineScopeProvider;

    private final Provider2<TaskExecutor> taskExecutorProvider;

    private final Provider2<Clock> clockProvider;

    public DefaultVerificationService_Factory(
            Provider2<String> userIdProvider,
            Provider2<String> deviceIdProvider,
            Provider2<IMXCryptoStore> cryptoStoreProvider,
            Provider2<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider,
            Provider2<SecretShareManager> secretShareManagerProvider,
            Provider2<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
            Provider2<DeviceListManager> deviceListManagerProvider,
            Provider2<SetDeviceVerificationAction> setDeviceVerificationActionProvider,
            Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
            Provider2<VerificationTransportRoomMessageFactory> verificationTransportRoomMessageFactoryProvider,
            Provider2<VerificationTransportToDeviceFactory> verificationTransportToDeviceFactoryProvider,
            Provider2<CrossSigningService> crossSigningServiceProvider,
            Provider2<CoroutineScope> cryptoCoroutineScopeProvider,
            Provider2<TaskExecutor> taskExecutorProvider,
            Provider2<Clock> clockProvider) {
        // The constructor only stores providers and resolves none of them, so creating the factory
        // does not touch any dependency.
        this.userIdProvider = userIdProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.cryptoStoreProvider = cryptoStoreProvider;
        this.outgoingKeyRequestManagerProvider = outgoingKeyRequestManagerProvider;
        this.secretShareManagerProvider = secretShareManagerProvider;
        this.myDeviceInfoHolderProvider = myDeviceInfoHolderProvider;
        this.deviceListManagerProvider = deviceListManagerProvider;
        this.setDeviceVerificationActionProvider = setDeviceVerificationActionProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.verificationTransportRoomMessageFactoryProvider = verificationTransportRoomMessageFactoryProvider;
        this.verificationTransportToDeviceFactoryProvider = verificationTransportToDeviceFactoryProvider;
        this.crossSigningServiceProvider = crossSigningServiceProvider;
        this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public DefaultVerificationService get() {
        // Providers are asked in parameter order. The sixth argument is the exception:
        // DoubleCheck.lazy wraps myDeviceInfoHolderProvider instead of calling get here.
        // newInstance's sixth parameter is Lazy<MyDeviceInfoHolder>, so this slot takes the
        // wrapper, not a resolved value.
        return newInstance(userIdProvider.get(), deviceIdProvider.get(), cryptoStoreProvider.get(), outgoingKeyRequestManagerProvider.get(), secretShareManagerProvider.get(), DoubleCheck.lazy(myDeviceInfoHolderProvider), deviceListManagerProvider.get(), setDeviceVerificationActionProvider.get(), coroutineDispatchersProvider.get(), verificationTransportRoomMessageFactoryProvider.get(), verificationTransportToDeviceFactoryProvider.get(), crossSigningServiceProvider.get(), cryptoCoroutineScopeProvider.get(), taskExecutorProvider.get(), clockProvider.get());
    }

    /**
     * Static counterpart of the constructor. It takes the providers in the same fifteen-slot order
     * and returns a new factory without resolving any of them.
     */
    public static DefaultVerificationService_Factory create(
            Provider2<String> userIdProvider,
            Provider2<String> deviceIdProvider,
            Provider2<IMXCryptoStore> cryptoStoreProvider,
            Provider2<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider,
            Provider2<SecretShareManager> secretShareManagerProvider,
            Provider2<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
            Provider2<DeviceListManager> deviceListManagerProvider,
            Provider2<SetDeviceVerificationAction> setDeviceVerificationActionProvider,
            Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
            Provider2<VerificationTransportRoomMessageFactory> verificationTransportRoomMessageFactoryProvider,
            Provider2<VerificationTransportToDeviceFactory> verificationTransportToDeviceFactoryProvider,
            Provider2<CrossSigningService> crossSigningServiceProvider,
            Provider2<CoroutineScope> cryptoCoroutineScopeProvider,
            Provider2<TaskExecutor> taskExecutorProvider,
            Provider2<Clock> clockProvider) {
        return new DefaultVerificationService_Factory(userIdProvider, deviceIdProvider, cryptoStoreProvider, outgoingKeyRequestManagerProvider, secretShareManagerProvider, myDeviceInfoHolderProvider, deviceListManagerProvider, setDeviceVerificationActionProvider, coroutineDispatchersProvider, verificationTransportRoomMessageFactoryProvider, verificationTransportToDeviceFactoryProvider, crossSigningServiceProvider, cryptoCoroutineScopeProvider, taskExecutorProvider, clockProvider);
    }

    /**
     * Builds the service directly from values that are already resolved. A caller using this
     * outside the factory must supply the MyDeviceInfoHolder already wrapped as a Lazy.
     */
    public static DefaultVerificationService newInstance(String userId, String deviceId, IMXCryptoStore cryptoStore, OutgoingKeyRequestManager outgoingKeyRequestManager, SecretShareManager secretShareManager, Lazy<MyDeviceInfoHolder> myDeviceInfoHolder, DeviceListManager deviceListManager, SetDeviceVerificationAction setDeviceVerificationAction, MatrixCoroutineDispatchers coroutineDispatchers, VerificationTransportRoomMessageFactory verificationTransportRoomMessageFactory, VerificationTransportToDeviceFactory verificationTransportToDeviceFactory, CrossSigningService crossSigningService, CoroutineScope cryptoCoroutineScope, TaskExecutor taskExecutor, Clock clock) {
        return new DefaultVerificationService(userId, deviceId, cryptoStore, outgoingKeyRequestManager, secretShareManager, myDeviceInfoHolder, deviceListManager, setDeviceVerificationAction, coroutineDispatchers, verificationTransportRoomMessageFactory, verificationTransportToDeviceFactory, crossSigningService, cryptoCoroutineScope, taskExecutor, clock);
    }
}
