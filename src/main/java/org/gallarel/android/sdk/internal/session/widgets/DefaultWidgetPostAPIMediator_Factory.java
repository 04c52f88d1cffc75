/*
 * Builds DefaultWidgetPostAPIMediator objects from a Moshi instance and a
 * WidgetPostMessageAPIProvider. get() resolves both providers and passes the values to
 * newInstance, which calls the mediator constructor. create builds the factory from the same two
 * providers.
 */
package org.gallarel.android.sdk.internal.session.widgets;

import app.inject.Factory;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class DefaultWidgetPostAPIMediator_Factory implements Factory<DefaultWidgetPostAPIMediator> {
    private final Provider<Moshi> moshiProvider;

    /**
     * The field's name matches the dependency's type name, WidgetPostMessageAPIProvider, but the
     * field itself is a javax.inject Provider that yields one.
     */
    private final Provider<WidgetPostMessageAPIProvider> widgetPostMessageAPIProvider;

    public DefaultWidgetPostAPIMediator_Factory(Provider<Moshi> moshiProvider,
            Provider<WidgetPostMessageAPIProvider> widgetPostMessageAPIProvider) {
        this.moshiProvider = moshiProvider;
        this.widgetPostMessageAPIProvider = widgetPostMessageAPIProvider;
    }

    @Override
    public DefaultWidgetPostAPIMediator get() {
        // Each call yields a new mediator.
        return newInstance(moshiProvider.get(), widgetPostMessageAPIProvider.get());
    }

    public static DefaultWidgetPostAPIMediator_Factory create(Provider<Moshi> moshiProvider,
            Provider<WidgetPostMessageAPIProvider> widgetPostMessageAPIProvider) {
        return new DefaultWidgetPostAPIMediator_Factory(moshiProvider, widgetPostMessageAPIProvider);
    }

    public static DefaultWidgetPostAPIMediator newInstance(Moshi moshi,
            WidgetPostMessageAPIProvider widgetPostMessageAPIProvider) {
        return new DefaultWidgetPostAPIMediator(moshi, widgetPostMessageAPIProvider);
    }
}
