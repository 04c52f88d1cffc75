/*
 * Turns a RealmConfiguration into a DatabaseWriteScheduler by delegating to
 * SessionModule.Companion.providesMonarchy. get() resolves the configuration provider on every
 * call and builds nothing itself.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import provider.Provider2;

import io.realm.RealmConfiguration;

import app.realm.DatabaseWriteScheduler;

import util.ResourceUtils;

public final class SessionModule_Companion_ProvidesMonarchyFactory implements Factory<DatabaseWriteScheduler> {
    private final Provider2<RealmConfiguration> realmConfigurationProvider;

    public SessionModule_Companion_ProvidesMonarchyFactory(Provider2<RealmConfiguration> provider) {
        this.realmConfigurationProvider = provider;
    }

    @Override
    public DatabaseWriteScheduler get() {
        return providesMonarchy(this.realmConfigurationProvider.get());
    }

    public static SessionModule_Companion_ProvidesMonarchyFactory create(Provider2<RealmConfiguration> provider) {
        return new SessionModule_Companion_ProvidesMonarchyFactory(provider);
    }

    /**
     * Static form that needs no instance; the scheduler from the module goes through
     * ResourceUtils.checkNotNull. Every call asks the module again, so whether one scheduler is
     * shared depends on the module or a scope around this factory.
     */
    public static DatabaseWriteScheduler providesMonarchy(RealmConfiguration realmConfiguration) {
        DatabaseWriteScheduler providesMonarchy = SessionModule.Companion.providesMonarchy(realmConfiguration);
        ResourceUtils.checkNotNull(providesMonarchy);
        return providesMonarchy;
    }
}
