/*
 * Builds DefaultWidgetURLFormatter objects from an IntegrationManager, a GetScalarTokenTask and a
 * MatrixConfiguration. The three providers are stored at construction. get() resolves all three in
 * that order and hands them to newInstance, which calls the formatter constructor. create offers
 * the same construction as a static method, and newInstance lets code that already holds the three
 * objects build a formatter without providers.
 */
package org.gallarel.android.sdk.internal.session.widgets;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.session.integrationmanager.IntegrationManager;
import org.gallarel.android.sdk.internal.session.widgets.token.GetScalarTokenTask;

import javax.inject.Provider;

public final class DefaultWidgetURLFormatter_Factory implements Factory<DefaultWidgetURLFormatter> {
    private final Provider<IntegrationManager> integrationManagerProvider;

    private final Provider<GetScalarTokenTask> getScalarTokenTaskProvider;

    private final Provider<MatrixConfiguration> matrixConfigurationProvider;

    public DefaultWidgetURLFormatter_Factory(Provider<IntegrationManager> integrationManagerProvider,
            Provider<GetScalarTokenTask> getScalarTokenTaskProvider,
            Provider<MatrixConfiguration> matrixConfigurationProvider) {
        this.integrationManagerProvider = integrationManagerProvider;
        this.getScalarTokenTaskProvider = getScalarTokenTaskProvider;
        this.matrixConfigurationProvider = matrixConfigurationProvider;
    }

    @Override
    public DefaultWidgetURLFormatter get() {
        // All three dependencies are fetched on every call, so each call creates a new formatter
        // holding whatever instances the providers return at that moment.
        return newInstance(integrationManagerProvider.get(), getScalarTokenTaskProvider.get(), matrixConfigurationProvider.get());
    }

    public static DefaultWidgetURLFormatter_Factory create(
            Provider<IntegrationManager> integrationManagerProvider,
            Provider<GetScalarTokenTask> getScalarTokenTaskProvider,
            Provider<MatrixConfiguration> matrixConfigurationProvider) {
        return new DefaultWidgetURLFormatter_Factory(integrationManagerProvider, getScalarTokenTaskProvider, matrixConfigurationProvider);
    }

    public static DefaultWidgetURLFormatter newInstance(IntegrationManager integrationManager,
            GetScalarTokenTask getScalarTokenTask, MatrixConfiguration matrixConfiguration) {
        // The argument order must match the constructor: integration manager, then token task,
        // then configuration.
        return new DefaultWidgetURLFormatter(integrationManager, getScalarTokenTask, matrixConfiguration);
    }
}
