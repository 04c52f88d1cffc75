/*
 * Obtains the session's RealmConfiguration by handing a SessionRealmConfigurationFactory to
 * SessionModule.Companion.providesRealmConfiguration. This configuration is the input type of the
 * DatabaseWriteScheduler factory in this package. get() fetches a fresh factory from its provider
 * each time.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.database.SessionRealmConfigurationFactory;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
    private final Provider2<SessionRealmConfigurationFactory> realmConfigurationFactoryProvider;

    public SessionModule_Companion_ProvidesRealmConfigurationFactory(Provider2<SessionRealmConfigurationFactory> provider) {
        this.realmConfigurationFactoryProvider = provider;
    }

    @Override
    public RealmConfiguration get() {
        return providesRealmConfiguration(this.realmConfigurationFactoryProvider.get());
    }

    public static SessionModule_Companion_ProvidesRealmConfigurationFactory create(Provider2<SessionRealmConfigurationFactory> provider) {
        return new SessionModule_Companion_ProvidesRealmConfigurationFactory(provider);
    }

    /**
     * Static entry point usable without a factory instance; the configuration is passed through
     * ResourceUtils.checkNotNull before it is returned.
     */
    public static RealmConfiguration providesRealmConfiguration(SessionRealmConfigurationFactory sessionRealmConfigurationFactory) {
        RealmConfiguration providesRealmConfiguration = SessionModule.Companion.providesRealmConfiguration(sessionRealmConfigurationFactory);
        ResourceUtils.checkNotNull(providesRealmConfiguration);
        return providesRealmConfiguration;
    }
}
