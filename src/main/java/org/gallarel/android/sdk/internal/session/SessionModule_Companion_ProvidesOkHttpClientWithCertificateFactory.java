/*
 * Produces an OkHttpClient adapted to a HomeServerConnectionConfig by giving a base client and
 * that config to SessionModule.Companion.providesOkHttpClientWithCertificate. Both inputs are
 * fetched from their providers on every get() call. Each call may return a different client object
 * unless the providers or the module share one.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesOkHttpClientWithCertificateFactory implements Factory<OkHttpClient> {
    private final Provider2<HomeServerConnectionConfig> homeServerConnectionConfigProvider;
    private final Provider2<OkHttpClient> okHttpClientProvider;

    public SessionModule_Companion_ProvidesOkHttpClientWithCertificateFactory(Provider2<OkHttpClient> provider, Provider2<HomeServerConnectionConfig> provider2) {
        this.okHttpClientProvider = provider;
        this.homeServerConnectionConfigProvider = provider2;
    }

    @Override
    public OkHttpClient get() {
        return providesOkHttpClientWithCertificate(this.okHttpClientProvider.get(), this.homeServerConnectionConfigProvider.get());
    }

    public static SessionModule_Companion_ProvidesOkHttpClientWithCertificateFactory create(Provider2<OkHttpClient> provider, Provider2<HomeServerConnectionConfig> provider2) {
        return new SessionModule_Companion_ProvidesOkHttpClientWithCertificateFactory(provider, provider2);
    }

    /**
     * Static form for callers that already hold both inputs, with the base client first and the
     * config second. The client from the module passes ResourceUtils.checkNotNull before it is
     * returned.
     */
    public static OkHttpClient providesOkHttpClientWithCertificate(OkHttpClient okHttpClient, HomeServerConnectionConfig homeServerConnectionConfig) {
        OkHttpClient providesOkHttpClientWithCertificate = SessionModule.Companion.providesOkHttpClientWithCertificate(okHttpClient, homeServerConnectionConfig);
        ResourceUtils.checkNotNull(providesOkHttpClientWithCertificate);
        return providesOkHttpClientWithCertificate;
    }
}
