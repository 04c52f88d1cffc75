/*
 * Creates DefaultUploadSigningKeysTask objects from a crypto API provider and a global error
 * receiver provider, following the Factory contract. create builds the factory from providers, get
 * resolves them on each call, and newInstance performs the constructor call for both paths.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultUploadSigningKeysTask_Factory implements Factory<DefaultUploadSigningKeysTask> {
    private final Provider2<CryptoApi> cryptoApiProvider;

    private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

    public DefaultUploadSigningKeysTask_Factory(
            Provider2<CryptoApi> cryptoApiProvider,
            Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        // The fields are final and assigned once, so the same pair of providers serves every later
        // get call for the life of the factory.
        this.cryptoApiProvider = cryptoApiProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    }

    @Override
    public DefaultUploadSigningKeysTask get() {
        return newInstance(cryptoApiProvider.get(), globalErrorReceiverProvider.get());
    }

    public static DefaultUploadSigningKeysTask_Factory create(
            Provider2<CryptoApi> cryptoApiProvider,
            Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        return new DefaultUploadSigningKeysTask_Factory(cryptoApiProvider, globalErrorReceiverProvider);
    }

    public static DefaultUploadSigningKeysTask newInstance(CryptoApi cryptoApi, GlobalErrorReceiver globalErrorReceiver) {
        return new DefaultUploadSigningKeysTask(cryptoApi, globalErrorReceiver);
    }
}
