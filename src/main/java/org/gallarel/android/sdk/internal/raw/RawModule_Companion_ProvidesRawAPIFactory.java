/*
 * Produces the RawAPI by passing an OkHttpClient and a RetrofitFactory to
 * RawModule.Companion.providesRawAPI, then applying ResourceUtils.checkNotNull to the result. The
 * two dependencies are handled differently. The RetrofitFactory is fetched with get(), while the
 * OkHttpClient provider is wrapped as a Lazy and handed over unresolved, so this factory never
 * asks for the client itself.
 */
package org.gallarel.android.sdk.internal.raw;

import app.inject.Factory;
import app.inject.ScopedProvider;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import lazy.Lazy;

import util.ResourceUtils;

import provider.Provider2;

public final class RawModule_Companion_ProvidesRawAPIFactory implements Factory<RawAPI> {
    private final Provider2<OkHttpClient> okHttpClientProvider;

    private final Provider2<RetrofitFactory> retrofitFactoryProvider;

    public RawModule_Companion_ProvidesRawAPIFactory(Provider2<OkHttpClient> okHttpClientProvider, Provider2<RetrofitFactory> retrofitFactoryProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.retrofitFactoryProvider = retrofitFactoryProvider;
    }

    public static RawModule_Companion_ProvidesRawAPIFactory create(Provider2<OkHttpClient> okHttpClientProvider,
            Provider2<RetrofitFactory> retrofitFactoryProvider) {
        return new RawModule_Companion_ProvidesRawAPIFactory(okHttpClientProvider, retrofitFactoryProvider);
    }

    public static RawAPI providesRawAPI(Lazy<OkHttpClient> okHttpClient, RetrofitFactory retrofitFactory) {
        RawAPI rawAPI = RawModule.Companion.providesRawAPI(okHttpClient, retrofitFactory);
        ResourceUtils.checkNotNull(rawAPI);
        return rawAPI;
    }

    @Override
    public RawAPI get() {
        // ScopedProvider.fromProvider turns the provider into the Lazy that providesRawAPI
        // expects; when the client is actually obtained is up to the module.
        return providesRawAPI(ScopedProvider.fromProvider(okHttpClientProvider), retrofitFactoryProvider.get());
    }
}
