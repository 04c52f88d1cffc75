/*
 * Produces the RawAPI through the static RawModule.providesRawAPI, the counterpart of
 * RawModule_Companion_ProvidesRawAPIFactory, which goes through RawModule.Companion instead. The
 * RetrofitFactory is resolved on each get() call, whereas the OkHttpClient provider is only
 * wrapped as a Lazy, so this class never requests the client itself. ResourceUtils.checkNotNull is
 * applied to the module's result before it is returned.
 */
package org.gallarel.android.sdk.internal.raw;

import app.inject.Factory;
import app.inject.ScopedProvider;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import lazy.Lazy;

import util.ResourceUtils;

import provider.Provider2;

public final class RawModule_ProvidesRawAPIFactory implements Factory<RawAPI> {
    private final Provider2<OkHttpClient> okHttpClientProvider;

    private final Provider2<RetrofitFactory> retrofitFactoryProvider;

    public RawModule_ProvidesRawAPIFactory(Provider2<OkHttpClient> okHttpClientProvider,
            Provider2<RetrofitFactory> retrofitFactoryProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.retrofitFactoryProvider = retrofitFactoryProvider;
    }

    public static RawModule_ProvidesRawAPIFactory create(Provider2<OkHttpClient> okHttpClientProvider,
            Provider2<RetrofitFactory> retrofitFactoryProvider) {
        return new RawModule_ProvidesRawAPIFactory(okHttpClientProvider, retrofitFactoryProvider);
    }

    /**
     * Takes a Lazy rather than a client, so callers can pass a supplier that has not been resolved
     * yet.
     */
    public static RawAPI providesRawAPI(Lazy<OkHttpClient> okHttpClient, RetrofitFactory retrofitFactory) {
        RawAPI rawAPI = RawModule.providesRawAPI(okHttpClient, retrofitFactory);
        ResourceUtils.checkNotNull(rawAPI);
        return rawAPI;
    }

    @Override
    public RawAPI get() {
        return providesRawAPI(ScopedProvider.fromProvider(okHttpClientProvider), retrofitFactoryProvider.get());
    }
}
