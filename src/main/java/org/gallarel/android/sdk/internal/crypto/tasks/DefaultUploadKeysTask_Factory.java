/*
 * Produces DefaultUploadKeysTask objects from a crypto API provider and a global error receiver
 * provider. Resolution waits until get, which asks both providers and builds the task through
 * newInstance. create is a static shortcut for the constructor.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultUploadKeysTask_Factory implements Factory<DefaultUploadKeysTask> {
    private final Provider2<CryptoApi> cryptoApiProvider;

    private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

    public DefaultUploadKeysTask_Factory(
            Provider2<CryptoApi> cryptoApiProvider,
            Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        this.cryptoApiProvider = cryptoApiProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    }

    @Override
    public DefaultUploadKeysTask get() {
        // Nothing is cached here: two get calls yield two task objects, even if the providers
        // return the same dependencies.
        return newInstance(cryptoApiProvider.get(), globalErrorReceiverProvider.get());
    }

    public static DefaultUploadKeysTask_Factory create(
            Provider2<CryptoApi> cryptoApiProvider,
            Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        return new DefaultUploadKeysTask_Factory(cryptoApiProvider, globalErrorReceiverProvider);
    }

    public static DefaultUploadKeysTask newInstance(CryptoApi cryptoApi, GlobalErrorReceiver globalErrorReceiver) {
        return new DefaultUploadKeysTask(cryptoApi, globalErrorReceiver);
    }
}
