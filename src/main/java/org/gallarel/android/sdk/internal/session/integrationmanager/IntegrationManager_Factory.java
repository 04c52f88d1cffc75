/*
 * Assembles an IntegrationManager from five collaborators: the Matrix configuration, a Monarchy
 * handle, the task that updates user account data, the account data source and a widget factory.
 * The factory keeps one provider per collaborator, and get() pulls a value from each and passes
 * them to newInstance(), which calls the IntegrationManager constructor. No provider is called
 * while the factory itself is constructed.
 */
package org.gallarel.android.sdk.internal.session.integrationmanager;

import app.inject.Factory;

import monarchy.Monarchy;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.session.user.accountdata.UpdateUserAccountDataTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource;
import org.gallarel.android.sdk.internal.session.widgets.helper.WidgetFactory;

import provider.Provider;

public final class IntegrationManager_Factory implements Factory<IntegrationManager> {

    private final Provider<MatrixConfiguration> matrixConfigurationProvider;

    private final Provider<Monarchy> monarchyProvider;

    private final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

    private final Provider<UserAccountDataDataSource> accountDataDataSourceProvider;

    private final Provider<WidgetFactory> widgetFactoryProvider;

    /**
     * Stores the providers as given, with no null checks, so a null provider only fails when get()
     * calls it.
     */
    public IntegrationManager_Factory(
            Provider<MatrixConfiguration> matrixConfigurationProvider,
            Provider<Monarchy> monarchyProvider,
            Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
            Provider<UserAccountDataDataSource> accountDataDataSourceProvider,
            Provider<WidgetFactory> widgetFactoryProvider
    ) {
        this.matrixConfigurationProvider = matrixConfigurationProvider;
        this.monarchyProvider = monarchyProvider;
        this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
        this.accountDataDataSourceProvider = accountDataDataSourceProvider;
        this.widgetFactoryProvider = widgetFactoryProvider;
    }

    /**
     * Does no more than the constructor; it passes the five providers through unchanged as a
     * static entry point.
     */
    public static IntegrationManager_Factory create(
            Provider<MatrixConfiguration> matrixConfigurationProvider,
            Provider<Monarchy> monarchyProvider,
            Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
            Provider<UserAccountDataDataSource> accountDataDataSourceProvider,
            Provider<WidgetFactory> widgetFactoryProvider
    ) {
        return new IntegrationManager_Factory(
                matrixConfigurationProvider,
                monarchyProvider,
                updateUserAccountDataTaskProvider,
                accountDataDataSourceProvider,
                widgetFactoryProvider
        );
    }

    /**
     * Builds directly from ready values, skipping the providers; the argument order matches the
     * IntegrationManager constructor call below.
     */
    public static IntegrationManager newInstance(
            MatrixConfiguration matrixConfiguration,
            Monarchy monarchy,
            UpdateUserAccountDataTask updateUserAccountDataTask,
            UserAccountDataDataSource accountDataDataSource,
            WidgetFactory widgetFactory
    ) {
        return new IntegrationManager(
                matrixConfiguration,
                monarchy,
                updateUserAccountDataTask,
                accountDataDataSource,
                widgetFactory
        );
    }

    @Override
    public IntegrationManager get() {
        // Each provider is asked once per get() call, left to right as listed, so the values are
        // obtained in this order: configuration, Monarchy, update task, data source, widget
        // factory.
        return newInstance(
                matrixConfigurationProvider.get(),
                monarchyProvider.get(),
                updateUserAccountDataTaskProvider.get(),
                accountDataDataSourceProvider.get(),
                widgetFactoryProvider.get()
        );
    }
}
