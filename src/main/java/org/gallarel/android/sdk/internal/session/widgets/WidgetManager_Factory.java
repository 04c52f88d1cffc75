/*
 * Builds WidgetManager objects from six injected providers: integration manager, user account data
 * source, state event data source, widget creation task, widget factory and user id string. The
 * constructor stores each provider unchanged. get() resolves all six and passes the values, in
 * constructor order, to newInstance, which calls the WidgetManager constructor. create is the
 * static entry that wraps the same providers, and newInstance serves callers that already hold the
 * resolved objects.
 */
package org.gallarel.android.sdk.internal.session.widgets;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.integrationmanager.IntegrationManager;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource;
import org.gallarel.android.sdk.internal.session.widgets.helper.WidgetFactory;

import javax.inject.Provider;

public final class WidgetManager_Factory implements Factory<WidgetManager> {
    private final Provider<IntegrationManager> integrationManagerProvider;

    private final Provider<UserAccountDataDataSource> userAccountDataDataSourceProvider;

    private final Provider<StateEventDataSource> stateEventDataSourceProvider;

    /**
     * The field is typed by CreateWidgetTask rather than a concrete task class, so the manager
     * receives whichever implementation the graph binds for that type.
     */
    private final Provider<CreateWidgetTask> createWidgetTaskProvider;

    private final Provider<WidgetFactory> widgetFactoryProvider;

    /**
     * This is a bare String provider, so the id passed to the manager is whatever string the graph
     * binds.
     */
    private final Provider<String> userIdProvider;

    public WidgetManager_Factory(Provider<IntegrationManager> integrationManagerProvider,
            Provider<UserAccountDataDataSource> userAccountDataDataSourceProvider,
            Provider<StateEventDataSource> stateEventDataSourceProvider,
            Provider<CreateWidgetTask> createWidgetTaskProvider,
            Provider<WidgetFactory> widgetFactoryProvider, Provider<String> userIdProvider) {
        this.integrationManagerProvider = integrationManagerProvider;
        this.userAccountDataDataSourceProvider = userAccountDataDataSourceProvider;
        this.stateEventDataSourceProvider = stateEventDataSourceProvider;
        this.createWidgetTaskProvider = createWidgetTaskProvider;
        this.widgetFactoryProvider = widgetFactoryProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public WidgetManager get() {
        // Every provider is resolved on each call, and each call constructs a new WidgetManager.
        return newInstance(integrationManagerProvider.get(), userAccountDataDataSourceProvider.get(), stateEventDataSourceProvider.get(), createWidgetTaskProvider.get(), widgetFactoryProvider.get(), userIdProvider.get());
    }

    public static WidgetManager_Factory create(
            Provider<IntegrationManager> integrationManagerProvider,
            Provider<UserAccountDataDataSource> userAccountDataDataSourceProvider,
            Provider<StateEventDataSource> stateEventDataSourceProvider,
            Provider<CreateWidgetTask> createWidgetTaskProvider,
            Provider<WidgetFactory> widgetFactoryProvider,
            Provider<String> userIdProvider) {
        return new WidgetManager_Factory(integrationManagerProvider, userAccountDataDataSourceProvider, stateEventDataSourceProvider, createWidgetTaskProvider, widgetFactoryProvider, userIdProvider);
    }

    public static WidgetManager newInstance(IntegrationManager integrationManager,
            UserAccountDataDataSource userAccountDataDataSource,
            StateEventDataSource stateEventDataSource, CreateWidgetTask createWidgetTask,
            WidgetFactory widgetFactory, String userId) {
        // The argument order follows the WidgetManager constructor, and get() and create pass
        // their values in that same order. userId is the only String parameter, so it is the only
        // one identified by position alone.
        return new WidgetManager(integrationManager, userAccountDataDataSource, stateEventDataSource, createWidgetTask, widgetFactory, userId);
    }
}
