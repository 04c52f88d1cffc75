/*
 * Builds DefaultGetRawPreviewUrlTask objects from a MediaAPI and a GlobalErrorReceiver, the same
 * pair the preview URL task uses but without a Monarchy handle. get() reads both providers at call
 * time and forwards them to newInstance(), which invokes the task constructor.
 */
package org.gallarel.android.sdk.internal.session.media;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider;

public final class DefaultGetRawPreviewUrlTask_Factory implements Factory<DefaultGetRawPreviewUrlTask> {

    private final Provider<MediaAPI> mediaAPIProvider;

    private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

    public DefaultGetRawPreviewUrlTask_Factory(
            Provider<MediaAPI> mediaAPIProvider,
            Provider<GlobalErrorReceiver> globalErrorReceiverProvider
    ) {
        this.mediaAPIProvider = mediaAPIProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    }

    /**
     * Does no more than the constructor; both keep the two providers unchanged.
     */
    public static DefaultGetRawPreviewUrlTask_Factory create(
            Provider<MediaAPI> mediaAPIProvider,
            Provider<GlobalErrorReceiver> globalErrorReceiverProvider
    ) {
        return new DefaultGetRawPreviewUrlTask_Factory(
                mediaAPIProvider,
                globalErrorReceiverProvider
        );
    }

    public static DefaultGetRawPreviewUrlTask newInstance(
            MediaAPI mediaAPI,
            GlobalErrorReceiver globalErrorReceiver
    ) {
        return new DefaultGetRawPreviewUrlTask(
                mediaAPI,
                globalErrorReceiver
        );
    }

    @Override
    public DefaultGetRawPreviewUrlTask get() {
        // The MediaAPI provider is called before the error receiver provider, following Java's
        // left-to-right evaluation of arguments.
        return newInstance(
                mediaAPIProvider.get(),
                globalErrorReceiverProvider.get()
        );
    }
}
