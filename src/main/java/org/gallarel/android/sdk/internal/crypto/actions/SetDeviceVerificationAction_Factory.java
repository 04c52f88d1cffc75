/*
 * Constructs SetDeviceVerificationAction instances from the crypto store, the user ID string and
 * the keys backup service. The providers are stored unresolved and are all resolved on each get(),
 * in declaration order.
 */
package org.gallarel.android.sdk.internal.crypto.actions;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;

public final class SetDeviceVerificationAction_Factory implements Factory<SetDeviceVerificationAction> {
    private final Provider<IMXCryptoStore> cryptoStoreProvider;

    private final Provider<String> userIdProvider;

    /**
     * Unlike the rate limiter factory, which wraps the same service type in DoubleCheck.lazy, this
     * one resolves DefaultKeysBackupService eagerly. Building the action therefore requests the
     * backup service from its provider right away.
     */
    private final Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider;

    public SetDeviceVerificationAction_Factory(Provider<IMXCryptoStore> cryptoStoreProvider,
            Provider<String> userIdProvider,
            Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider) {
        this.cryptoStoreProvider = cryptoStoreProvider;
        this.userIdProvider = userIdProvider;
        this.defaultKeysBackupServiceProvider = defaultKeysBackupServiceProvider;
    }

    @Override
    public SetDeviceVerificationAction get() {
        // Produces a new action per call; the user ID is an immutable String read at this moment,
        // so later values from its provider do not reach actions already built.
        return newInstance(cryptoStoreProvider.get(), userIdProvider.get(), defaultKeysBackupServiceProvider.get());
    }

    public static SetDeviceVerificationAction_Factory create(
            Provider<IMXCryptoStore> cryptoStoreProvider, Provider<String> userIdProvider,
            Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider) {
        return new SetDeviceVerificationAction_Factory(cryptoStoreProvider, userIdProvider, defaultKeysBackupServiceProvider);
    }

    public static SetDeviceVerificationAction newInstance(IMXCryptoStore cryptoStore,
            String userId, DefaultKeysBackupService defaultKeysBackupService) {
        return new SetDeviceVerificationAction(cryptoStore, userId, defaultKeysBackupService);
    }
}
