/*
 * Builds WidgetsAPIProvider objects from an OkHttpClient and a RetrofitFactory. The
 * RetrofitFactory is resolved immediately. The client is handed over as a Dagger Lazy, so creating
 * the WidgetsAPIProvider does not itself fetch an OkHttpClient.
 */
package org.gallarel.android.sdk.internal.session.widgets;

import dagger.internal.DoubleCheck;
import app.inject.Factory;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.internal.network.RetrofitFactory;

import dagger.Lazy;

import javax.inject.Provider;

public final class WidgetsAPIProvider_Factory implements Factory<WidgetsAPIProvider> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<RetrofitFactory> retrofitFactoryProvider;

    public WidgetsAPIProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
            Provider<RetrofitFactory> retrofitFactoryProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.retrofitFactoryProvider = retrofitFactoryProvider;
    }

    @Override
    public WidgetsAPIProvider get() {
        // DoubleCheck.lazy defers okHttpClientProvider.get() until the first Lazy.get() and
        // returns that same client afterwards. Each call here makes a new Lazy, so separate
        // WidgetsAPIProvider instances do not share its cached client.
        return newInstance(DoubleCheck.lazy(okHttpClientProvider), retrofitFactoryProvider.get());
    }

    public static WidgetsAPIProvider_Factory create(
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<RetrofitFactory> retrofitFactoryProvider) {
        return new WidgetsAPIProvider_Factory(okHttpClientProvider, retrofitFactoryProvider);
    }

    /**
     * Despite its name, the first parameter is a Lazy, not a Provider.
     */
    public static WidgetsAPIProvider newInstance(Lazy<OkHttpClient> okHttpClientProvider,
            RetrofitFactory retrofitFactory) {
        return new WidgetsAPIProvider(okHttpClientProvider, retrofitFactory);
    }
}
