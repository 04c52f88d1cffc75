/*
 * Builds DefaultUploadSignaturesTask objects from a crypto API provider and a global error
 * receiver provider. The two providers are stored at construction and are only asked for values
 * when get runs, which routes them through newInstance to the task constructor.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultUploadSignaturesTask_Factory implements Factory<DefaultUploadSignaturesTask> {
    private final Provider2<CryptoApi> cryptoApiProvider;

    private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

    public DefaultUploadSignaturesTask_Factory(
            Provider2<CryptoApi> cryptoApiProvider,
            Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        this.cryptoApiProvider = cryptoApiProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    }

    @Override
    public DefaultUploadSignaturesTask get() {
        return newInstance(cryptoApiProvider.get(), globalErrorReceiverProvider.get());
    }

    public static DefaultUploadSignaturesTask_Factory create(
            Provider2<CryptoApi> cryptoApiProvider,
            Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
        return new DefaultUploadSignaturesTask_Factory(cryptoApiProvider, globalErrorReceiverProvider);
    }

    /**
     * Lets callers that already hold both dependencies build the task without a factory. get also
     * ends here, so a change to the constructor call needs to be made in this one place only.
     */
    public static DefaultUploadSignaturesTask newInstance(CryptoApi cryptoApi, GlobalErrorReceiver globalErrorReceiver) {
        return new DefaultUploadSignaturesTask(cryptoApi, globalErrorReceiver);
    }
}
