/*
 * Builds DefaultIntegrationManagerService objects, each wrapping the IntegrationManager that the
 * stored provider returns when get() is called. The static create() and the public constructor do
 * the same thing, and newInstance() builds directly from a manager without any provider.
 */
package org.gallarel.android.sdk.internal.session.integrationmanager;

import app.inject.Factory;

import provider.Provider;

public final class DefaultIntegrationManagerService_Factory implements Factory<DefaultIntegrationManagerService> {

    private final Provider<IntegrationManager> integrationManagerProvider;

    public DefaultIntegrationManagerService_Factory(Provider<IntegrationManager> integrationManagerProvider) {
        this.integrationManagerProvider = integrationManagerProvider;
    }

    public static DefaultIntegrationManagerService_Factory create(Provider<IntegrationManager> integrationManagerProvider) {
        return new DefaultIntegrationManagerService_Factory(integrationManagerProvider);
    }

    public static DefaultIntegrationManagerService newInstance(IntegrationManager integrationManager) {
        return new DefaultIntegrationManagerService(integrationManager);
    }

    @Override
    public DefaultIntegrationManagerService get() {
        // The provider is read here, not in the constructor, so creating the factory never asks
        // for a manager.
        return newInstance(integrationManagerProvider.get());
    }
}
