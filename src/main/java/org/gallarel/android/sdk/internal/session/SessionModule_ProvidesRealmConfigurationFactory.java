/*
 * Obtains the session's RealmConfiguration from a SessionRealmConfigurationFactory via
 * SessionModule.providesRealmConfiguration. Its output type, RealmConfiguration, is the input type
 * that SessionModule_ProvidesMonarchyFactory takes in the same package. get() resolves the single
 * provider on each call and returns the checked result.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.database.SessionRealmConfigurationFactory;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
    /**
     * Holds a provider of the configuration factory, not a configuration; a configuration is
     * derived only when get() runs.
     */
    private final Provider2<SessionRealmConfigurationFactory> realmConfigurationFactoryProvider;

    public SessionModule_ProvidesRealmConfigurationFactory(Provider2<SessionRealmConfigurationFactory> realmConfigurationFactoryProvider) {
        this.realmConfigurationFactoryProvider = realmConfigurationFactoryProvider;
    }

    public static SessionModule_ProvidesRealmConfigurationFactory create(Provider2<SessionRealmConfigurationFactory> realmConfigurationFactoryProvider) {
        return new SessionModule_ProvidesRealmConfigurationFactory(realmConfigurationFactoryProvider);
    }

    /**
     * ResourceUtils.checkNotNull checks the result before it is returned, the same as on the route
     * through get().
     */
    public static RealmConfiguration providesRealmConfiguration(SessionRealmConfigurationFactory sessionRealmConfigurationFactory) {
        RealmConfiguration realmConfiguration = SessionModule.providesRealmConfiguration(sessionRealmConfigurationFactory);
        ResourceUtils.checkNotNull(realmConfiguration);
        return realmConfiguration;
    }

    @Override
    public RealmConfiguration get() {
        return providesRealmConfiguration(this.realmConfigurationFactoryProvider.get());
    }
}
