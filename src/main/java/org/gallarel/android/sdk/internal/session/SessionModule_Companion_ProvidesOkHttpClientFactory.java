/*
 * Builds the session's OkHttpClient from a base client, an AccessTokenProvider, the session id, a
 * TestInterceptor and the MatrixConfiguration, and hands all of them to
 * SessionModule.Companion.providesOkHttpClient. get() resolves each of the five providers in a
 * fixed order on every call and passes the values straight through. The factory adds only this
 * wiring and the null check.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.network.token.AccessTokenProvider;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider2<AccessTokenProvider> accessTokenProvider;
    private final Provider2<MatrixConfiguration> matrixConfigurationProvider;
    private final Provider2<OkHttpClient> okHttpClientProvider;
    private final Provider2<String> sessionIdProvider;
    private final Provider2<TestInterceptor> testInterceptorProvider;

    /**
     * The parameter order is base client, token provider, session id, test interceptor,
     * configuration, which is not the field order. Any Provider2<String> fits the third slot, so
     * the compiler will not catch a provider for some other string being passed as the session id.
     */
    public SessionModule_Companion_ProvidesOkHttpClientFactory(Provider2<OkHttpClient> provider, Provider2<AccessTokenProvider> provider2, Provider2<String> provider3, Provider2<TestInterceptor> provider4, Provider2<MatrixConfiguration> provider5) {
        this.okHttpClientProvider = provider;
        this.accessTokenProvider = provider2;
        this.sessionIdProvider = provider3;
        this.testInterceptorProvider = provider4;
        this.matrixConfigurationProvider = provider5;
    }

    @Override
    public OkHttpClient get() {
        return providesOkHttpClient(this.okHttpClientProvider.get(), this.accessTokenProvider.get(), this.sessionIdProvider.get(), this.testInterceptorProvider.get(), this.matrixConfigurationProvider.get());
    }

    public static SessionModule_Companion_ProvidesOkHttpClientFactory create(Provider2<OkHttpClient> provider, Provider2<AccessTokenProvider> provider2, Provider2<String> provider3, Provider2<TestInterceptor> provider4, Provider2<MatrixConfiguration> provider5) {
        return new SessionModule_Companion_ProvidesOkHttpClientFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The returned client is checked with ResourceUtils.checkNotNull.
     */
    public static OkHttpClient providesOkHttpClient(OkHttpClient okHttpClient, AccessTokenProvider accessTokenProvider, String str, TestInterceptor testInterceptor, MatrixConfiguration matrixConfiguration) {
        OkHttpClient providesOkHttpClient = SessionModule.Companion.providesOkHttpClient(okHttpClient, accessTokenProvider, str, testInterceptor, matrixConfiguration);
        ResourceUtils.checkNotNull(providesOkHttpClient);
        return providesOkHttpClient;
    }
}
