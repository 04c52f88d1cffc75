/*
 * Produces the DatabaseWriteScheduler that SessionModule.providesMonarchy builds from a
 * RealmConfiguration. The factory stores only the configuration provider and resolves it on each
 * get(). How many schedulers exist therefore depends on how callers scope this factory.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import io.realm.RealmConfiguration;

import provider.Provider2;

import util.ResourceUtils;

public final class SessionModule_ProvidesMonarchyFactory implements Factory<DatabaseWriteScheduler> {
    private final Provider2<RealmConfiguration> realmConfigurationProvider;

    public SessionModule_ProvidesMonarchyFactory(Provider2<RealmConfiguration> realmConfigurationProvider) {
        this.realmConfigurationProvider = realmConfigurationProvider;
    }

    public static SessionModule_ProvidesMonarchyFactory create(Provider2<RealmConfiguration> realmConfigurationProvider) {
        return new SessionModule_ProvidesMonarchyFactory(realmConfigurationProvider);
    }

    /**
     * The local variable keeps the monarchy naming of the module method although its type is
     * DatabaseWriteScheduler; ResourceUtils.checkNotNull sees it before it is returned.
     */
    public static DatabaseWriteScheduler providesMonarchy(RealmConfiguration realmConfiguration) {
        DatabaseWriteScheduler monarchy = SessionModule.providesMonarchy(realmConfiguration);
        ResourceUtils.checkNotNull(monarchy);
        return monarchy;
    }

    @Override
    public DatabaseWriteScheduler get() {
        return providesMonarchy(this.realmConfigurationProvider.get());
    }
}
