/*
 * Supplies MegolmSessionDataImporter instances, wiring an Olm device, the room decryptor provider,
 * the outgoing key request manager, the crypto store and a clock into each. The constructor and
 * create() only keep the five providers. get() resolves all of them in declaration order before
 * calling newInstance(), the sole caller of the importer's constructor. All five dependency types
 * differ, so a misordered argument in any parameter list is a compile error rather than a silent
 * swap.
 */
package org.gallarel.android.sdk.internal.crypto.actions;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.OutgoingKeyRequestManager;
import org.gallarel.android.sdk.internal.crypto.RoomDecryptorProvider;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.util.time.Clock;

public final class MegolmSessionDataImporter_Factory implements Factory<MegolmSessionDataImporter> {
    private final Provider<MXOlmDevice> olmDeviceProvider;

    /**
     * Holds a Provider<RoomDecryptorProvider>; calling get() on it yields a RoomDecryptorProvider,
     * which newInstance() receives as its second argument.
     */
    private final Provider<RoomDecryptorProvider> roomDecryptorProvider;

    private final Provider<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider;

    private final Provider<IMXCryptoStore> cryptoStoreProvider;

    private final Provider<Clock> clockProvider;

    public MegolmSessionDataImporter_Factory(Provider<MXOlmDevice> olmDeviceProvider,
            Provider<RoomDecryptorProvider> roomDecryptorProvider,
            Provider<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider,
            Provider<IMXCryptoStore> cryptoStoreProvider, Provider<Clock> clockProvider) {
        this.olmDeviceProvider = olmDeviceProvider;
        this.roomDecryptorProvider = roomDecryptorProvider;
        this.outgoingKeyRequestManagerProvider = outgoingKeyRequestManagerProvider;
        this.cryptoStoreProvider = cryptoStoreProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public MegolmSessionDataImporter get() {
        // Each call yields a new importer, while the store, clock and other collaborators are
        // whatever their providers return, possibly the same objects across calls.
        return newInstance(olmDeviceProvider.get(), roomDecryptorProvider.get(), outgoingKeyRequestManagerProvider.get(), cryptoStoreProvider.get(), clockProvider.get());
    }

    public static MegolmSessionDataImporter_Factory create(
            Provider<MXOlmDevice> olmDeviceProvider,
            Provider<RoomDecryptorProvider> roomDecryptorProvider,
            Provider<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider,
            Provider<IMXCryptoStore> cryptoStoreProvider, Provider<Clock> clockProvider) {
        return new MegolmSessionDataImporter_Factory(olmDeviceProvider, roomDecryptorProvider, outgoingKeyRequestManagerProvider, cryptoStoreProvider, clockProvider);
    }

    public static MegolmSessionDataImporter newInstance(MXOlmDevice olmDevice,
            RoomDecryptorProvider roomDecryptorProvider,
            OutgoingKeyRequestManager outgoingKeyRequestManager,
            IMXCryptoStore cryptoStore, Clock clock) {
        return new MegolmSessionDataImporter(olmDevice, roomDecryptorProvider, outgoingKeyRequestManager, cryptoStore, clock);
    }
}
