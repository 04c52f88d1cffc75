/*
 * Builds the session's Retrofit instance from an OkHttpClient, the SessionParams and a
 * RetrofitFactory via SessionModule.Companion.providesRetrofit. The SessionParams and
 * RetrofitFactory are resolved on each get(). The client is passed as a Lazy, so the module
 * controls when, or whether, the client is obtained.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;
import app.inject.ScopedProvider;

import lazy.Lazy;

import provider.Provider2;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.auth.data.SessionParams;
import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import util.ResourceUtils;

import retrofit2.Retrofit;

public final class SessionModule_Companion_ProvidesRetrofitFactory implements Factory<Retrofit> {
    private final Provider2<OkHttpClient> okHttpClientProvider;
    private final Provider2<RetrofitFactory> retrofitFactoryProvider;
    private final Provider2<SessionParams> sessionParamsProvider;

    public SessionModule_Companion_ProvidesRetrofitFactory(Provider2<OkHttpClient> provider, Provider2<SessionParams> provider2, Provider2<RetrofitFactory> provider3) {
        this.okHttpClientProvider = provider;
        this.sessionParamsProvider = provider2;
        this.retrofitFactoryProvider = provider3;
    }

    @Override
    public Retrofit get() {
        // ScopedProvider.fromProvider wraps the client provider as a Lazy instead of calling
        // get(), so no OkHttpClient is requested from the provider at this point.
        return providesRetrofit(ScopedProvider.fromProvider(this.okHttpClientProvider), this.sessionParamsProvider.get(), this.retrofitFactoryProvider.get());
    }

    public static SessionModule_Companion_ProvidesRetrofitFactory create(Provider2<OkHttpClient> provider, Provider2<SessionParams> provider2, Provider2<RetrofitFactory> provider3) {
        return new SessionModule_Companion_ProvidesRetrofitFactory(provider, provider2, provider3);
    }

    /**
     * The Retrofit returned by the module passes ResourceUtils.checkNotNull before it is returned.
     */
    public static Retrofit providesRetrofit(Lazy<OkHttpClient> lazy, SessionParams sessionParams, RetrofitFactory retrofitFactory) {
        Retrofit providesRetrofit = SessionModule.Companion.providesRetrofit(lazy, sessionParams, retrofitFactory);
        ResourceUtils.checkNotNull(providesRetrofit);
        return providesRetrofit;
    }
}
