/*
 * Produces an OkHttpClient for downloads from a base client, a DownloadProgressInterceptor and the
 * MatrixConfiguration, which SessionModule.providesProgressOkHttpClient builds. The three
 * providers are resolved on every get(), and the resulting client passes through
 * ResourceUtils.checkNotNull. Because input and output are both OkHttpClient, the base-client
 * provider must point at another binding; pointing it at this factory would make get() call
 * itself.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.session.download.DownloadProgressInterceptor;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesProgressOkHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * Source of the interceptor handed to SessionModule alongside the base client; it is resolved
     * on each call like the other inputs.
     */
    private final Provider2<DownloadProgressInterceptor> downloadProgressInterceptorProvider;
    private final Provider2<MatrixConfiguration> matrixConfigurationProvider;
    private final Provider2<OkHttpClient> okHttpClientProvider;

    public SessionModule_ProvidesProgressOkHttpClientFactory(Provider2<OkHttpClient> okHttpClientProvider, Provider2<DownloadProgressInterceptor> downloadProgressInterceptorProvider, Provider2<MatrixConfiguration> matrixConfigurationProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.downloadProgressInterceptorProvider = downloadProgressInterceptorProvider;
        this.matrixConfigurationProvider = matrixConfigurationProvider;
    }

    public static SessionModule_ProvidesProgressOkHttpClientFactory create(Provider2<OkHttpClient> okHttpClientProvider, Provider2<DownloadProgressInterceptor> downloadProgressInterceptorProvider, Provider2<MatrixConfiguration> matrixConfigurationProvider) {
        return new SessionModule_ProvidesProgressOkHttpClientFactory(okHttpClientProvider, downloadProgressInterceptorProvider, matrixConfigurationProvider);
    }

    public static OkHttpClient providesProgressOkHttpClient(OkHttpClient okHttpClient, DownloadProgressInterceptor downloadProgressInterceptor, MatrixConfiguration matrixConfiguration) {
        OkHttpClient progressOkHttpClient = SessionModule.providesProgressOkHttpClient(okHttpClient, downloadProgressInterceptor, matrixConfiguration);
        ResourceUtils.checkNotNull(progressOkHttpClient);
        return progressOkHttpClient;
    }

    @Override
    public OkHttpClient get() {
        // Argument order is client, interceptor, configuration, matching the constructor rather
        // than the alphabetical field layout.
        return providesProgressOkHttpClient(this.okHttpClientProvider.get(), this.downloadProgressInterceptorProvider.get(), this.matrixConfigurationProvider.get());
    }
}
