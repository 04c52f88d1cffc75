/*
 * Creates EnsureOlmSessionsForUsersAction objects from providers of an Olm device, the crypto
 * store and an EnsureOlmSessionsForDevicesAction, so the users-level action is built on top of the
 * devices-level action type. Providers are only stored at construction and are resolved together,
 * in that order, each time get() is called.
 */
package org.gallarel.android.sdk.internal.crypto.actions;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;

public final class EnsureOlmSessionsForUsersAction_Factory implements Factory<EnsureOlmSessionsForUsersAction> {
    private final Provider<MXOlmDevice> olmDeviceProvider;

    private final Provider<IMXCryptoStore> cryptoStoreProvider;

    /**
     * The devices-level action is taken from its provider only at get() time, so building this
     * factory does not construct one.
     */
    private final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

    public EnsureOlmSessionsForUsersAction_Factory(Provider<MXOlmDevice> olmDeviceProvider,
            Provider<IMXCryptoStore> cryptoStoreProvider,
            Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider) {
        this.olmDeviceProvider = olmDeviceProvider;
        this.cryptoStoreProvider = cryptoStoreProvider;
        this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
    }

    @Override
    public EnsureOlmSessionsForUsersAction get() {
        // Returns a new users-level action on every call; this class does no caching.
        return newInstance(olmDeviceProvider.get(), cryptoStoreProvider.get(), ensureOlmSessionsForDevicesActionProvider.get());
    }

    public static EnsureOlmSessionsForUsersAction_Factory create(
            Provider<MXOlmDevice> olmDeviceProvider,
            Provider<IMXCryptoStore> cryptoStoreProvider,
            Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider) {
        return new EnsureOlmSessionsForUsersAction_Factory(olmDeviceProvider, cryptoStoreProvider, ensureOlmSessionsForDevicesActionProvider);
    }

    public static EnsureOlmSessionsForUsersAction newInstance(MXOlmDevice olmDevice,
            IMXCryptoStore cryptoStore,
            EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction) {
        return new EnsureOlmSessionsForUsersAction(olmDevice, cryptoStore, ensureOlmSessionsForDevicesAction);
    }
}
