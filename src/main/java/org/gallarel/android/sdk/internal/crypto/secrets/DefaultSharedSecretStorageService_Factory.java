/*
 * Builds DefaultSharedSecretStorageService from five injected dependencies. The constructor and
 * create() only store the five Provider objects, and nothing is resolved until get() runs. get()
 * then asks each provider for a value and passes the results to newInstance() in constructor
 * order. Callers that already hold the five values can call newInstance() directly and skip the
 * providers.
 */
package org.gallarel.android.sdk.internal.crypto.secrets;

import app.inject.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService;
import org.gallarel.android.sdk.internal.crypto.SecretShareManager;

public final class DefaultSharedSecretStorageService_Factory implements Factory<DefaultSharedSecretStorageService> {
    /**
     * Each get() call reads every provider again, so the service receives whatever each provider
     * returns at that moment.
     */
    private final Provider<String> userIdProvider;

    private final Provider<SessionAccountDataService> accountDataServiceProvider;

    private final Provider<SecretShareManager> secretShareManagerProvider;

    private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

    private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

    public DefaultSharedSecretStorageService_Factory(Provider<String> userIdProvider,
            Provider<SessionAccountDataService> accountDataServiceProvider,
            Provider<SecretShareManager> secretShareManagerProvider,
            Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
            Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
        this.userIdProvider = userIdProvider;
        this.accountDataServiceProvider = accountDataServiceProvider;
        this.secretShareManagerProvider = secretShareManagerProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
    }

    @Override
    public DefaultSharedSecretStorageService get() {
        // Java evaluates these five provider calls left to right, so a provider that throws stops
        // the later ones from being called and no service is built.
        return newInstance(userIdProvider.get(), accountDataServiceProvider.get(), secretShareManagerProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get());
    }

    /**
     * Returns a fresh factory on every call; unlike the holder-based factories, no instance is
     * shared.
     */
    public static DefaultSharedSecretStorageService_Factory create(Provider<String> userIdProvider,
            Provider<SessionAccountDataService> accountDataServiceProvider,
            Provider<SecretShareManager> secretShareManagerProvider,
            Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
            Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
        return new DefaultSharedSecretStorageService_Factory(userIdProvider, accountDataServiceProvider, secretShareManagerProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider);
    }

    /**
     * get() builds through this method, and callers that already hold the five values can use it
     * without any providers.
     */
    public static DefaultSharedSecretStorageService newInstance(String userId,
            SessionAccountDataService accountDataService, SecretShareManager secretShareManager,
            MatrixCoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope) {
        return new DefaultSharedSecretStorageService(userId, accountDataService, secretShareManager, coroutineDispatchers, cryptoCoroutineScope);
    }
}
