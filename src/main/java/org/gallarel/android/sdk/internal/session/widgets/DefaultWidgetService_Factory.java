/*
 * Builds DefaultWidgetService objects from a WidgetManager, a WidgetURLFormatter and a provider of
 * WidgetPostAPIMediator. The first two dependencies are resolved here, but the mediator is not.
 * get() passes the provider object itself through newInstance into the service constructor, so the
 * service decides when, and how often, to obtain a mediator.
 */
package org.gallarel.android.sdk.internal.session.widgets;

import app.inject.Factory;

import org.gallarel.android.sdk.api.session.widgets.WidgetPostAPIMediator;
import org.gallarel.android.sdk.api.session.widgets.WidgetURLFormatter;

import javax.inject.Provider;

public final class DefaultWidgetService_Factory implements Factory<DefaultWidgetService> {
    private final Provider<WidgetManager> widgetManagerProvider;

    private final Provider<WidgetURLFormatter> widgetURLFormatterProvider;

    private final Provider<WidgetPostAPIMediator> widgetPostAPIMediatorProvider;

    public DefaultWidgetService_Factory(Provider<WidgetManager> widgetManagerProvider,
            Provider<WidgetURLFormatter> widgetURLFormatterProvider,
            Provider<WidgetPostAPIMediator> widgetPostAPIMediatorProvider) {
        this.widgetManagerProvider = widgetManagerProvider;
        this.widgetURLFormatterProvider = widgetURLFormatterProvider;
        this.widgetPostAPIMediatorProvider = widgetPostAPIMediatorProvider;
    }

    @Override
    public DefaultWidgetService get() {
        // Only the first two providers are called. widgetPostAPIMediatorProvider goes in
        // unresolved, because newInstance and the constructor take a Provider for that argument,
        // not a mediator instance.
        return newInstance(widgetManagerProvider.get(), widgetURLFormatterProvider.get(), widgetPostAPIMediatorProvider);
    }

    public static DefaultWidgetService_Factory create(Provider<WidgetManager> widgetManagerProvider,
            Provider<WidgetURLFormatter> widgetURLFormatterProvider,
            Provider<WidgetPostAPIMediator> widgetPostAPIMediatorProvider) {
        return new DefaultWidgetService_Factory(widgetManagerProvider, widgetURLFormatterProvider, widgetPostAPIMediatorProvider);
    }

    /**
     * Callers outside the injection graph must supply a Provider for the mediator, not a mediator
     * instance.
     */
    public static DefaultWidgetService newInstance(WidgetManager widgetManager,
            WidgetURLFormatter widgetURLFormatter, Provider<WidgetPostAPIMediator> widgetPostAPIMediatorProvider) {
        return new DefaultWidgetService(widgetManager, widgetURLFormatter, widgetPostAPIMediatorProvider);
    }
}
