/*
 * Builds DefaultGetPreviewUrlTask objects from three collaborators: the MediaAPI used for
 * requests, the GlobalErrorReceiver and a Monarchy handle. Providers for all three are kept in
 * fields, and get() reads each provider and forwards the values to newInstance(), which calls the
 * task constructor in the same argument order.
 */
package org.gallarel.android.sdk.internal.session.media;

import app.inject.Factory;

import monarchy.Monarchy;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider;

public final class DefaultGetPreviewUrlTask_Factory implements Factory<DefaultGetPreviewUrlTask> {

    private final Provider<MediaAPI> mediaAPIProvider;

    private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

    private final Provider<Monarchy> monarchyProvider;

    /**
     * Only stores the providers; none of them is called until get().
     */
    public DefaultGetPreviewUrlTask_Factory(
            Provider<MediaAPI> mediaAPIProvider,
            Provider<GlobalErrorReceiver> globalErrorReceiverProvider,
            Provider<Monarchy> monarchyProvider
    ) {
        this.mediaAPIProvider = mediaAPIProvider;
        this.globalErrorReceiverProvider = globalErrorReceiverProvider;
        this.monarchyProvider = monarchyProvider;
    }

    public static DefaultGetPreviewUrlTask_Factory create(
            Provider<MediaAPI> mediaAPIProvider,
            Provider<GlobalErrorReceiver> globalErrorReceiverProvider,
            Provider<Monarchy> monarchyProvider
    ) {
        return new DefaultGetPreviewUrlTask_Factory(
                mediaAPIProvider,
                globalErrorReceiverProvider,
                monarchyProvider
        );
    }

    /**
     * The argument order MediaAPI, GlobalErrorReceiver, Monarchy must stay in step with the task
     * constructor; since the three types differ, a mismatch fails to compile rather than silently
     * swapping values.
     */
    public static DefaultGetPreviewUrlTask newInstance(
            MediaAPI mediaAPI,
            GlobalErrorReceiver globalErrorReceiver,
            Monarchy monarchy
    ) {
        return new DefaultGetPreviewUrlTask(
                mediaAPI,
                globalErrorReceiver,
                monarchy
        );
    }

    @Override
    public DefaultGetPreviewUrlTask get() {
        return newInstance(
                mediaAPIProvider.get(),
                globalErrorReceiverProvider.get(),
                monarchyProvider.get()
        );
    }
}
