/*
 * Builds the session's Retrofit instance from an OkHttpClient, the SessionParams and a
 * RetrofitFactory through SessionModule.providesRetrofit. SessionParams and RetrofitFactory are
 * resolved eagerly on each get(), while the client is handed over as a Lazy. The result passes
 * through ResourceUtils.checkNotNull.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.ScopedProvider;
import app.inject.Factory;

import lazy.Lazy;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.auth.data.SessionParams;
import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import provider.Provider2;

import retrofit2.Retrofit;

import util.ResourceUtils;

public final class SessionModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
    private final Provider2<OkHttpClient> okHttpClientProvider;
    private final Provider2<RetrofitFactory> retrofitFactoryProvider;
    private final Provider2<SessionParams> sessionParamsProvider;

    public SessionModule_ProvidesRetrofitFactory(Provider2<OkHttpClient> okHttpClientProvider, Provider2<SessionParams> sessionParamsProvider, Provider2<RetrofitFactory> retrofitFactoryProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.sessionParamsProvider = sessionParamsProvider;
        this.retrofitFactoryProvider = retrofitFactoryProvider;
    }

    public static SessionModule_ProvidesRetrofitFactory create(Provider2<OkHttpClient> okHttpClientProvider, Provider2<SessionParams> sessionParamsProvider, Provider2<RetrofitFactory> retrofitFactoryProvider) {
        return new SessionModule_ProvidesRetrofitFactory(okHttpClientProvider, sessionParamsProvider, retrofitFactoryProvider);
    }

    /**
     * Takes Lazy<OkHttpClient> rather than a client, so obtaining the client is left to
     * SessionModule.providesRetrofit instead of happening before the call.
     */
    public static Retrofit providesRetrofit(Lazy<OkHttpClient> lazy, SessionParams sessionParams, RetrofitFactory retrofitFactory) {
        Retrofit retrofit = SessionModule.providesRetrofit(lazy, sessionParams, retrofitFactory);
        ResourceUtils.checkNotNull(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // okHttpClientProvider.get() is not called on this line; ScopedProvider.fromProvider wraps
        // the provider into a Lazy, while the other two inputs are fetched immediately.
        return providesRetrofit(ScopedProvider.fromProvider(this.okHttpClientProvider), this.sessionParamsProvider.get(), this.retrofitFactoryProvider.get());
    }
}
