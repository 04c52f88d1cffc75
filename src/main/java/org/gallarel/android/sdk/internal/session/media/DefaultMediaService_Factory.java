/*
 * Assembles a DefaultMediaService from four parts: tasks that clear the preview URL cache, fetch a
 * preview URL and fetch a raw preview URL, plus a UrlsExtractor. The fields are typed
 * ClearPreviewUrlCacheTask, GetPreviewUrlTask and GetRawPreviewUrlTask rather than the Default
 * task classes, so the service gets whichever implementation each provider returns. get() draws
 * one value from every provider and hands the four to newInstance(), which calls the service
 * constructor.
 */
package org.gallarel.android.sdk.internal.session.media;

import app.inject.Factory;

import provider.Provider;

public final class DefaultMediaService_Factory implements Factory<DefaultMediaService> {

    private final Provider<ClearPreviewUrlCacheTask> clearPreviewUrlCacheTaskProvider;

    private final Provider<GetPreviewUrlTask> getPreviewUrlTaskProvider;

    private final Provider<GetRawPreviewUrlTask> getRawPreviewUrlTaskProvider;

    private final Provider<UrlsExtractor> urlsExtractorProvider;

    /**
     * Saves the four providers without calling them; a null provider only fails later, when get()
     * dereferences it.
     */
    public DefaultMediaService_Factory(
            Provider<ClearPreviewUrlCacheTask> clearPreviewUrlCacheTaskProvider,
            Provider<GetPreviewUrlTask> getPreviewUrlTaskProvider,
            Provider<GetRawPreviewUrlTask> getRawPreviewUrlTaskProvider,
            Provider<UrlsExtractor> urlsExtractorProvider
    ) {
        this.clearPreviewUrlCacheTaskProvider = clearPreviewUrlCacheTaskProvider;
        this.getPreviewUrlTaskProvider = getPreviewUrlTaskProvider;
        this.getRawPreviewUrlTaskProvider = getRawPreviewUrlTaskProvider;
        this.urlsExtractorProvider = urlsExtractorProvider;
    }

    public static DefaultMediaService_Factory create(
            Provider<ClearPreviewUrlCacheTask> clearPreviewUrlCacheTaskProvider,
            Provider<GetPreviewUrlTask> getPreviewUrlTaskProvider,
            Provider<GetRawPreviewUrlTask> getRawPreviewUrlTaskProvider,
            Provider<UrlsExtractor> urlsExtractorProvider
    ) {
        return new DefaultMediaService_Factory(
                clearPreviewUrlCacheTaskProvider,
                getPreviewUrlTaskProvider,
                getRawPreviewUrlTaskProvider,
                urlsExtractorProvider
        );
    }

    /**
     * Use when the four parts are already built; the parameter order matches the service
     * constructor.
     */
    public static DefaultMediaService newInstance(
            ClearPreviewUrlCacheTask clearPreviewUrlCacheTask,
            GetPreviewUrlTask getPreviewUrlTask,
            GetRawPreviewUrlTask getRawPreviewUrlTask,
            UrlsExtractor urlsExtractor
    ) {
        return new DefaultMediaService(
                clearPreviewUrlCacheTask,
                getPreviewUrlTask,
                getRawPreviewUrlTask,
                urlsExtractor
        );
    }

    @Override
    public DefaultMediaService get() {
        // Each provider is called once, in field order, every time a service is requested.
        return newInstance(
                clearPreviewUrlCacheTaskProvider.get(),
                getPreviewUrlTaskProvider.get(),
                getRawPreviewUrlTaskProvider.get(),
                urlsExtractorProvider.get()
        );
    }
}
