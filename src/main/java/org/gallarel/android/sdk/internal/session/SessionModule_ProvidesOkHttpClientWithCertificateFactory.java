/*
 * Derives an OkHttpClient configured from a HomeServerConnectionConfig by taking a base client and
 * the config and delegating to SessionModule.providesOkHttpClientWithCertificate. get() resolves
 * both providers on each call. The result passes through ResourceUtils.checkNotNull and is
 * returned.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesOkHttpClientWithCertificateFactory implements Factory<OkHttpClient> {
    private final Provider2<HomeServerConnectionConfig> homeServerConnectionConfigProvider;
    /**
     * Supplies the base client. Like the other OkHttpClient inputs, it must be bound to something
     * other than this factory, because get() resolves it before delegating.
     */
    private final Provider2<OkHttpClient> okHttpClientProvider;

    public SessionModule_ProvidesOkHttpClientWithCertificateFactory(Provider2<OkHttpClient> okHttpClientProvider, Provider2<HomeServerConnectionConfig> homeServerConnectionConfigProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.homeServerConnectionConfigProvider = homeServerConnectionConfigProvider;
    }

    public static SessionModule_ProvidesOkHttpClientWithCertificateFactory create(Provider2<OkHttpClient> okHttpClientProvider, Provider2<HomeServerConnectionConfig> homeServerConnectionConfigProvider) {
        return new SessionModule_ProvidesOkHttpClientWithCertificateFactory(okHttpClientProvider, homeServerConnectionConfigProvider);
    }

    public static OkHttpClient providesOkHttpClientWithCertificate(OkHttpClient okHttpClient, HomeServerConnectionConfig homeServerConnectionConfig) {
        OkHttpClient certificateOkHttpClient = SessionModule.providesOkHttpClientWithCertificate(okHttpClient, homeServerConnectionConfig);
        ResourceUtils.checkNotNull(certificateOkHttpClient);
        return certificateOkHttpClient;
    }

    @Override
    public OkHttpClient get() {
        // The base client is fetched before the config, and both are fetched anew on each call, so
        // this class keeps no client.
        return providesOkHttpClientWithCertificate(this.okHttpClientProvider.get(), this.homeServerConnectionConfigProvider.get());
    }
}
