/*
 * Supplies DefaultSetDeviceNameTask objects from two providers, one for the crypto API and one for
 * the global error receiver. get resolves both providers and hands the values to newInstance,
 * which calls the task constructor, while create only bundles the providers into a new factory.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultSetDeviceNameTask_Factory implements Factory<DefaultSetDeviceNameTask> {
    private final Provider2<CryptoApi> cryptoApiProvider;

    private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

    public DefaultSetDeviceNameTask_Factory(
            Provider2<CryptoApi> cryptoApiProvider,
            Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        this.cryptoApiProvider = cryptoApiProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    }

    @Override
    public DefaultSetDeviceNameTask get() {
        // Each call constructs a new task. The crypto API provider is asked before the error
        // receiver provider.
        return newInstance(cryptoApiProvider.get(), globalErrorReceiverProvider.get());
    }

    public static DefaultSetDeviceNameTask_Factory create(
            Provider2<CryptoApi> cryptoApiProvider,
            Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        return new DefaultSetDeviceNameTask_Factory(cryptoApiProvider, globalErrorReceiverProvider);
    }

    public static DefaultSetDeviceNameTask newInstance(CryptoApi cryptoApi, GlobalErrorReceiver globalErrorReceiver) {
        return new DefaultSetDeviceNameTask(cryptoApi, globalErrorReceiver);
    }
}
