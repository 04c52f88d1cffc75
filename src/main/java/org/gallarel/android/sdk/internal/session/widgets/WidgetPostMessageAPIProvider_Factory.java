/*
 * Builds WidgetPostMessageAPIProvider objects from an Android Context. get() resolves the stored
 * Context provider, and newInstance passes that Context to the constructor. create wraps a Context
 * provider in a new factory.
 */
package org.gallarel.android.sdk.internal.session.widgets;

import app.inject.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class WidgetPostMessageAPIProvider_Factory implements Factory<WidgetPostMessageAPIProvider> {
    private final Provider<Context> contextProvider;

    public WidgetPostMessageAPIProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WidgetPostMessageAPIProvider get() {
        // A new WidgetPostMessageAPIProvider is built on every call, each given the Context the
        // provider returns at that moment.
        return newInstance(contextProvider.get());
    }

    public static WidgetPostMessageAPIProvider_Factory create(Provider<Context> contextProvider) {
        return new WidgetPostMessageAPIProvider_Factory(contextProvider);
    }

    public static WidgetPostMessageAPIProvider newInstance(Context context) {
        return new WidgetPostMessageAPIProvider(context);
    }
}
