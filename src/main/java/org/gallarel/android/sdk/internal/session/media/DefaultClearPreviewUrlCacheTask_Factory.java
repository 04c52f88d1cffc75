/*
 * Builds DefaultClearPreviewUrlCacheTask objects around a Monarchy handle that the stored provider
 * yields when get() runs; newInstance() takes a handle directly for callers that already have one.
 */
package org.gallarel.android.sdk.internal.session.media;

import app.inject.Factory;

import monarchy.Monarchy;

import provider.Provider;

public final class DefaultClearPreviewUrlCacheTask_Factory implements Factory<DefaultClearPreviewUrlCacheTask> {

    private final Provider<Monarchy> monarchyProvider;

    public DefaultClearPreviewUrlCacheTask_Factory(Provider<Monarchy> monarchyProvider) {
        this.monarchyProvider = monarchyProvider;
    }

    public static DefaultClearPreviewUrlCacheTask_Factory create(Provider<Monarchy> monarchyProvider) {
        return new DefaultClearPreviewUrlCacheTask_Factory(monarchyProvider);
    }

    public static DefaultClearPreviewUrlCacheTask newInstance(Monarchy monarchy) {
        return new DefaultClearPreviewUrlCacheTask(monarchy);
    }

    @Override
    public DefaultClearPreviewUrlCacheTask get() {
        // A new task object is constructed on every call, even if the provider returns the same
        // Monarchy each time.
        return newInstance(monarchyProvider.get());
    }
}
