/*
 * Builds PerSessionBackupQueryRateLimiter instances from four injected providers. get() resolves
 * the dispatchers, crypto store and clock eagerly on every call. The keys backup service is handed
 * over wrapped in DoubleCheck.lazy, so it is not requested from its provider until the limiter
 * first calls get() on the Lazy, and then only once for that Lazy. create() and the constructor
 * only store the providers. newInstance() is the direct path for callers that already hold
 * resolved values.
 */
package org.gallarel.android.sdk.internal.crypto;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.util.time.Clock;

public final class PerSessionBackupQueryRateLimiter_Factory implements Factory<PerSessionBackupQueryRateLimiter> {
    private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

    /**
     * Kept as a raw Provider rather than a resolved instance so that get() can wrap it in a new
     * Lazy for each limiter it builds.
     */
    private final Provider<DefaultKeysBackupService> keysBackupServiceProvider;

    private final Provider<IMXCryptoStore> cryptoStoreProvider;

    private final Provider<Clock> clockProvider;

    public PerSessionBackupQueryRateLimiter_Factory(
            Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
            Provider<DefaultKeysBackupService> keysBackupServiceProvider,
            Provider<IMXCryptoStore> cryptoStoreProvider, Provider<Clock> clockProvider) {
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.keysBackupServiceProvider = keysBackupServiceProvider;
        this.cryptoStoreProvider = cryptoStoreProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public PerSessionBackupQueryRateLimiter get() {
        // Each call builds a new limiter with its own Lazy, so two limiters from this factory each
        // make their own first request to the keys backup provider.
        return newInstance(coroutineDispatchersProvider.get(), DoubleCheck.lazy(keysBackupServiceProvider), cryptoStoreProvider.get(), clockProvider.get());
    }

    public static PerSessionBackupQueryRateLimiter_Factory create(
            Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
            Provider<DefaultKeysBackupService> keysBackupServiceProvider,
            Provider<IMXCryptoStore> cryptoStoreProvider, Provider<Clock> clockProvider) {
        return new PerSessionBackupQueryRateLimiter_Factory(coroutineDispatchersProvider, keysBackupServiceProvider, cryptoStoreProvider, clockProvider);
    }

    public static PerSessionBackupQueryRateLimiter newInstance(
            MatrixCoroutineDispatchers coroutineDispatchers, Lazy<DefaultKeysBackupService> keysBackupService,
            IMXCryptoStore cryptoStore, Clock clock) {
        return new PerSessionBackupQueryRateLimiter(coroutineDispatchers, keysBackupService, cryptoStore, clock);
    }
}
