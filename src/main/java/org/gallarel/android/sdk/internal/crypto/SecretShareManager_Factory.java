/*
 * Assembles SecretShareManager objects from eight providers: credentials, the crypto store, a
 * coroutine scope, message encryption, Olm session setup, to-device sending, dispatchers and a
 * clock. Construction has two stages. create() or the constructor stores the providers without
 * touching them, and get() later resolves all eight in declaration order and forwards them by
 * position to newInstance(). The eight types all differ, so reordering one parameter list without
 * the others fails to compile instead of silently swapping values.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import org.gallarel.android.sdk.internal.crypto.actions.MessageEncrypter;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.SendToDeviceTask;
import org.gallarel.android.sdk.internal.util.time.Clock;

public final class SecretShareManager_Factory implements Factory<SecretShareManager> {
    /**
     * Resolved again on every get(); whether the same Credentials object comes back each time is
     * up to the provider, not this class.
     */
    private final Provider<Credentials> credentialsProvider;

    private final Provider<IMXCryptoStore> cryptoStoreProvider;

    /**
     * The scope is resolved once per get() call and handed to the manager as is; this class
     * neither creates nor cancels it.
     */
    private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

    private final Provider<MessageEncrypter> messageEncrypterProvider;

    private final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

    private final Provider<SendToDeviceTask> sendToDeviceTaskProvider;

    private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

    private final Provider<Clock> clockProvider;

    public SecretShareManager_Factory(Provider<Credentials> credentialsProvider,
            Provider<IMXCryptoStore> cryptoStoreProvider,
            Provider<CoroutineScope> cryptoCoroutineScopeProvider,
            Provider<MessageEncrypter> messageEncrypterProvider,
            Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
            Provider<SendToDeviceTask> sendToDeviceTaskProvider,
            Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
            Provider<Clock> clockProvider) {
        this.credentialsProvider = credentialsProvider;
        this.cryptoStoreProvider = cryptoStoreProvider;
        this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
        this.messageEncrypterProvider = messageEncrypterProvider;
        this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
        this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public SecretShareManager get() {
        // A null provider given to the constructor surfaces here as a NullPointerException rather
        // than at construction, because nothing is checked earlier.
        return newInstance(credentialsProvider.get(), cryptoStoreProvider.get(), cryptoCoroutineScopeProvider.get(), messageEncrypterProvider.get(), ensureOlmSessionsForDevicesActionProvider.get(), sendToDeviceTaskProvider.get(), coroutineDispatchersProvider.get(), clockProvider.get());
    }

    /**
     * Static equivalent of the constructor; it returns a factory whose get() can be called
     * repeatedly to make independent managers.
     */
    public static SecretShareManager_Factory create(Provider<Credentials> credentialsProvider,
            Provider<IMXCryptoStore> cryptoStoreProvider,
            Provider<CoroutineScope> cryptoCoroutineScopeProvider,
            Provider<MessageEncrypter> messageEncrypterProvider,
            Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
            Provider<SendToDeviceTask> sendToDeviceTaskProvider,
            Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
            Provider<Clock> clockProvider) {
        return new SecretShareManager_Factory(credentialsProvider, cryptoStoreProvider, cryptoCoroutineScopeProvider, messageEncrypterProvider, ensureOlmSessionsForDevicesActionProvider, sendToDeviceTaskProvider, coroutineDispatchersProvider, clockProvider);
    }

    /**
     * Takes already resolved values, so a caller holding all eight can build a manager without any
     * Provider.
     */
    public static SecretShareManager newInstance(Credentials credentials,
            IMXCryptoStore cryptoStore, CoroutineScope cryptoCoroutineScope,
            MessageEncrypter messageEncrypter,
            EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction,
            SendToDeviceTask sendToDeviceTask,
            MatrixCoroutineDispatchers coroutineDispatchers, Clock clock) {
        return new SecretShareManager(credentials, cryptoStore, cryptoCoroutineScope, messageEncrypter, ensureOlmSessionsForDevicesAction, sendToDeviceTask, coroutineDispatchers, clock);
    }
}
