/*
 * Does the same job as RawModule_Companion_ProvidesMonarchyFactory, but delegates to the static
 * RawModule.providesMonarchy rather than RawModule.Companion. A RealmConfiguration from the
 * provider goes in, and a DatabaseWriteScheduler comes out after ResourceUtils.checkNotNull is
 * applied. get() fetches the configuration again on each call, so each call invokes the module
 * method again.
 */
package org.gallarel.android.sdk.internal.raw;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import app.realm.DatabaseWriteScheduler;

import util.ResourceUtils;

import provider.Provider2;

public final class RawModule_ProvidesMonarchyFactory implements Factory<DatabaseWriteScheduler> {
    private final Provider2<RealmConfiguration> realmConfigurationProvider;

    public RawModule_ProvidesMonarchyFactory(Provider2<RealmConfiguration> realmConfigurationProvider) {
        this.realmConfigurationProvider = realmConfigurationProvider;
    }

    public static RawModule_ProvidesMonarchyFactory create(
            Provider2<RealmConfiguration> realmConfigurationProvider) {
        return new RawModule_ProvidesMonarchyFactory(realmConfigurationProvider);
    }

    public static DatabaseWriteScheduler providesMonarchy(RealmConfiguration realmConfiguration) {
        DatabaseWriteScheduler monarchy = RawModule.providesMonarchy(realmConfiguration);
        ResourceUtils.checkNotNull(monarchy);
        return monarchy;
    }

    @Override
    public DatabaseWriteScheduler get() {
        return providesMonarchy(realmConfigurationProvider.get());
    }
}
