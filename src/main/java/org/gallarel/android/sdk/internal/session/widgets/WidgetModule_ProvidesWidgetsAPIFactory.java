/*
 * Supplies a WidgetsAPI from the Retrofit provider through the static
 * WidgetModule.providesWidgetsAPI. It has the same shape as the Companion-based factory but calls
 * the module class directly.
 */
package org.gallarel.android.sdk.internal.session.widgets;

import app.inject.Factory;

import retrofit2.Retrofit;

import util.ResourceUtils;

import javax.inject.Provider;

public final class WidgetModule_ProvidesWidgetsAPIFactory implements Factory<WidgetsAPI> {
    private final Provider<Retrofit> retrofitProvider;

    public WidgetModule_ProvidesWidgetsAPIFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WidgetsAPI get() {
        return providesWidgetsAPI(retrofitProvider.get());
    }

    public static WidgetModule_ProvidesWidgetsAPIFactory create(Provider<Retrofit> retrofitProvider) {
        return new WidgetModule_ProvidesWidgetsAPIFactory(retrofitProvider);
    }

    public static WidgetsAPI providesWidgetsAPI(Retrofit retrofit) {
        WidgetsAPI api = WidgetModule.providesWidgetsAPI(retrofit);
        // The returned api goes through ResourceUtils.checkNotNull on both paths: calls through
        // get() and direct static calls.
        ResourceUtils.checkNotNull(api);
        return api;
    }
}
