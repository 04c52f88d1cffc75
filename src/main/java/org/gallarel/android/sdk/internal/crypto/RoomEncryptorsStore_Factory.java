/*
 * Produces RoomEncryptorsStore instances from three providers: the crypto store and the Megolm and
 * Olm encryption factories. The constructor and create() just keep the providers. get() resolves
 * all three in declaration order and passes the results to newInstance(), the one place the target
 * constructor is called. A change to that constructor's parameters therefore needs matching edits
 * to the fields, the constructor, create(), get() and newInstance().
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.algorithms.megolm.MXMegolmEncryptionFactory;
import org.gallarel.android.sdk.internal.crypto.algorithms.olm.MXOlmEncryptionFactory;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;

public final class RoomEncryptorsStore_Factory implements Factory<RoomEncryptorsStore> {
    private final Provider<IMXCryptoStore> cryptoStoreProvider;

    private final Provider<MXMegolmEncryptionFactory> megolmEncryptionFactoryProvider;

    private final Provider<MXOlmEncryptionFactory> olmEncryptionFactoryProvider;

    public RoomEncryptorsStore_Factory(Provider<IMXCryptoStore> cryptoStoreProvider,
            Provider<MXMegolmEncryptionFactory> megolmEncryptionFactoryProvider,
            Provider<MXOlmEncryptionFactory> olmEncryptionFactoryProvider) {
        this.cryptoStoreProvider = cryptoStoreProvider;
        this.megolmEncryptionFactoryProvider = megolmEncryptionFactoryProvider;
        this.olmEncryptionFactoryProvider = olmEncryptionFactoryProvider;
    }

    @Override
    public RoomEncryptorsStore get() {
        // Resolution order is store, then Megolm, then Olm, which matters only if a provider has
        // side effects; each call returns a new RoomEncryptorsStore.
        return newInstance(cryptoStoreProvider.get(), megolmEncryptionFactoryProvider.get(), olmEncryptionFactoryProvider.get());
    }

    public static RoomEncryptorsStore_Factory create(Provider<IMXCryptoStore> cryptoStoreProvider,
            Provider<MXMegolmEncryptionFactory> megolmEncryptionFactoryProvider,
            Provider<MXOlmEncryptionFactory> olmEncryptionFactoryProvider) {
        return new RoomEncryptorsStore_Factory(cryptoStoreProvider, megolmEncryptionFactoryProvider, olmEncryptionFactoryProvider);
    }

    public static RoomEncryptorsStore newInstance(IMXCryptoStore cryptoStore,
            MXMegolmEncryptionFactory megolmEncryptionFactory, MXOlmEncryptionFactory olmEncryptionFactory) {
        return new RoomEncryptorsStore(cryptoStore, megolmEncryptionFactory, olmEncryptionFactory);
    }
}
