/*
 * Creates RoomDecryptorProvider objects from providers of the Olm and Megolm decryption factories;
 * the constructor and create() only store the two providers, and both are resolved, Olm first,
 * each time get() runs.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.algorithms.megolm.MXMegolmDecryptionFactory;
import org.gallarel.android.sdk.internal.crypto.algorithms.olm.MXOlmDecryptionFactory;

public final class RoomDecryptorProvider_Factory implements Factory<RoomDecryptorProvider> {
    private final Provider<MXOlmDecryptionFactory> olmDecryptionFactoryProvider;

    private final Provider<MXMegolmDecryptionFactory> megolmDecryptionFactoryProvider;

    public RoomDecryptorProvider_Factory(
            Provider<MXOlmDecryptionFactory> olmDecryptionFactoryProvider,
            Provider<MXMegolmDecryptionFactory> megolmDecryptionFactoryProvider) {
        this.olmDecryptionFactoryProvider = olmDecryptionFactoryProvider;
        this.megolmDecryptionFactoryProvider = megolmDecryptionFactoryProvider;
    }

    @Override
    public RoomDecryptorProvider get() {
        // Nothing is cached here: every call resolves both providers again and constructs a new
        // RoomDecryptorProvider, so a single shared instance depends on the caller keeping it.
        return newInstance(olmDecryptionFactoryProvider.get(), megolmDecryptionFactoryProvider.get());
    }

    public static RoomDecryptorProvider_Factory create(
            Provider<MXOlmDecryptionFactory> olmDecryptionFactoryProvider,
            Provider<MXMegolmDecryptionFactory> megolmDecryptionFactoryProvider) {
        return new RoomDecryptorProvider_Factory(olmDecryptionFactoryProvider, megolmDecryptionFactoryProvider);
    }

    /**
     * Static path that skips the providers, for code that already holds both decryption factories.
     */
    public static RoomDecryptorProvider newInstance(MXOlmDecryptionFactory olmDecryptionFactory,
            MXMegolmDecryptionFactory megolmDecryptionFactory) {
        return new RoomDecryptorProvider(olmDecryptionFactory, megolmDecryptionFactory);
    }
}
