/*
 * Builds a download-oriented OkHttpClient from a base client, a DownloadProgressInterceptor and
 * the MatrixConfiguration, delegating to SessionModule.Companion.providesProgressOkHttpClient. It
 * follows the same pattern as the other client factories: get() pulls every input on each call,
 * and the static method can be used directly when the inputs are already resolved.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.session.download.DownloadProgressInterceptor;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesProgressOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider2<DownloadProgressInterceptor> downloadProgressInterceptorProvider;
    private final Provider2<MatrixConfiguration> matrixConfigurationProvider;
    private final Provider2<OkHttpClient> okHttpClientProvider;

    /**
     * The parameter order is base client, interceptor, configuration; the three types all differ,
     * so a call in the wrong order would not compile.
     */
    public SessionModule_Companion_ProvidesProgressOkHttpClientFactory(Provider2<OkHttpClient> provider, Provider2<DownloadProgressInterceptor> provider2, Provider2<MatrixConfiguration> provider3) {
        this.okHttpClientProvider = provider;
        this.downloadProgressInterceptorProvider = provider2;
        this.matrixConfigurationProvider = provider3;
    }

    @Override
    public OkHttpClient get() {
        return providesProgressOkHttpClient(this.okHttpClientProvider.get(), this.downloadProgressInterceptorProvider.get(), this.matrixConfigurationProvider.get());
    }

    public static SessionModule_Companion_ProvidesProgressOkHttpClientFactory create(Provider2<OkHttpClient> provider, Provider2<DownloadProgressInterceptor> provider2, Provider2<MatrixConfiguration> provider3) {
        return new SessionModule_Companion_ProvidesProgressOkHttpClientFactory(provider, provider2, provider3);
    }

    /**
     * Returns the client the module builds after a ResourceUtils.checkNotNull call; this factory
     * stores neither the interceptor nor the client.
     */
    public static OkHttpClient providesProgressOkHttpClient(OkHttpClient okHttpClient, DownloadProgressInterceptor downloadProgressInterceptor, MatrixConfiguration matrixConfiguration) {
        OkHttpClient providesProgressOkHttpClient = SessionModule.Companion.providesProgressOkHttpClient(okHttpClient, downloadProgressInterceptor, matrixConfiguration);
        ResourceUtils.checkNotNull(providesProgressOkHttpClient);
        return providesProgressOkHttpClient;
    }
}
