/*
 * Turns a base OkHttpClient into the client used for session requests, which
 * SessionModule.providesOkHttpClient builds from that base, an AccessTokenProvider, the session
 * ID, a TestInterceptor and the MatrixConfiguration. get() resolves all five providers on each
 * call and passes the values in constructor order. The result is checked with
 * ResourceUtils.checkNotNull before it is returned. Input and output share the type OkHttpClient,
 * so okHttpClientProvider must be bound to something other than this factory; if it were this
 * factory, get() would call itself without end.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.network.token.AccessTokenProvider;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider2<AccessTokenProvider> accessTokenProvider;
    private final Provider2<MatrixConfiguration> matrixConfigurationProvider;
    private final Provider2<OkHttpClient> okHttpClientProvider;
    private final Provider2<String> sessionIdProvider;
    private final Provider2<TestInterceptor> testInterceptorProvider;

    /**
     * Constructor, create, static helper and get() all keep the order client, token provider,
     * session ID, test interceptor, configuration, which differs from the field declaration order.
     */
    public SessionModule_ProvidesOkHttpClientFactory(Provider2<OkHttpClient> okHttpClientProvider, Provider2<AccessTokenProvider> accessTokenProvider, Provider2<String> sessionIdProvider, Provider2<TestInterceptor> testInterceptorProvider, Provider2<MatrixConfiguration> matrixConfigurationProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.accessTokenProvider = accessTokenProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.testInterceptorProvider = testInterceptorProvider;
        this.matrixConfigurationProvider = matrixConfigurationProvider;
    }

    public static SessionModule_ProvidesOkHttpClientFactory create(Provider2<OkHttpClient> okHttpClientProvider, Provider2<AccessTokenProvider> accessTokenProvider, Provider2<String> sessionIdProvider, Provider2<TestInterceptor> testInterceptorProvider, Provider2<MatrixConfiguration> matrixConfigurationProvider) {
        return new SessionModule_ProvidesOkHttpClientFactory(okHttpClientProvider, accessTokenProvider, sessionIdProvider, testInterceptorProvider, matrixConfigurationProvider);
    }

    public static OkHttpClient providesOkHttpClient(OkHttpClient okHttpClient, AccessTokenProvider accessTokenProvider, String sessionId, TestInterceptor testInterceptor, MatrixConfiguration matrixConfiguration) {
        OkHttpClient sessionOkHttpClient = SessionModule.providesOkHttpClient(okHttpClient, accessTokenProvider, sessionId, testInterceptor, matrixConfiguration);
        ResourceUtils.checkNotNull(sessionOkHttpClient);
        return sessionOkHttpClient;
    }

    @Override
    public OkHttpClient get() {
        // All five providers are resolved before SessionModule runs, so a failure in any one of
        // them stops the call before a client is built.
        return providesOkHttpClient(this.okHttpClientProvider.get(), this.accessTokenProvider.get(), this.sessionIdProvider.get(), this.testInterceptorProvider.get(), this.matrixConfigurationProvider.get());
    }
}
