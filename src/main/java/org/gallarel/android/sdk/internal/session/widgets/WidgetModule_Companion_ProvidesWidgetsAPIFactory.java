/*
 * Supplies a WidgetsAPI by calling providesWidgetsAPI on WidgetModule's Companion object, using
 * the Retrofit instance resolved from the stored provider.
 */
package org.gallarel.android.sdk.internal.session.widgets;

import app.inject.Factory;

import retrofit2.Retrofit;

import util.ResourceUtils;

import javax.inject.Provider;

public final class WidgetModule_Companion_ProvidesWidgetsAPIFactory implements Factory<WidgetsAPI> {
    private final Provider<Retrofit> retrofitProvider;

    public WidgetModule_Companion_ProvidesWidgetsAPIFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WidgetsAPI get() {
        return providesWidgetsAPI(retrofitProvider.get());
    }

    public static WidgetModule_Companion_ProvidesWidgetsAPIFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new WidgetModule_Companion_ProvidesWidgetsAPIFactory(retrofitProvider);
    }

    public static WidgetsAPI providesWidgetsAPI(Retrofit retrofit) {
        // The module's result is passed through ResourceUtils.checkNotNull before it is returned.
        // Both get() and direct callers of this static method go through that check.
        WidgetsAPI api = WidgetModule.Companion.providesWidgetsAPI(retrofit);
        ResourceUtils.checkNotNull(api);
        return api;
    }
}
