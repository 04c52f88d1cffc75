/*
 * Produces a RealmConfiguration through the static RawModule.providesRealmConfiguration, taking
 * RealmKeysUtils and GlobalRealmMigration from two injected providers. get() resolves both on
 * every call, keys utility first, and passes them on. The module's result goes through
 * ResourceUtils.checkNotNull before it is returned. The output is the RealmConfiguration that
 * RawModule_ProvidesMonarchyFactory takes as its input.
 */
package org.gallarel.android.sdk.internal.raw;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.database.RealmKeysUtils;

import util.ResourceUtils;

import provider.Provider2;

public final class RawModule_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
    private final Provider2<RealmKeysUtils> realmKeysUtilsProvider;

    private final Provider2<GlobalRealmMigration> globalRealmMigrationProvider;

    public RawModule_ProvidesRealmConfigurationFactory(Provider2<RealmKeysUtils> realmKeysUtilsProvider,
            Provider2<GlobalRealmMigration> globalRealmMigrationProvider) {
        this.realmKeysUtilsProvider = realmKeysUtilsProvider;
        this.globalRealmMigrationProvider = globalRealmMigrationProvider;
    }

    /**
     * Stores the providers only; neither is queried until get().
     */
    public static RawModule_ProvidesRealmConfigurationFactory create(Provider2<RealmKeysUtils> realmKeysUtilsProvider,
            Provider2<GlobalRealmMigration> globalRealmMigrationProvider) {
        return new RawModule_ProvidesRealmConfigurationFactory(realmKeysUtilsProvider, globalRealmMigrationProvider);
    }

    public static RealmConfiguration providesRealmConfiguration(RealmKeysUtils realmKeysUtils,
            GlobalRealmMigration globalRealmMigration) {
        // How the keys and the migration shape the configuration is decided inside the module, not
        // here.
        RealmConfiguration realmConfiguration = RawModule.providesRealmConfiguration(realmKeysUtils, globalRealmMigration);
        ResourceUtils.checkNotNull(realmConfiguration);
        return realmConfiguration;
    }

    @Override
    public RealmConfiguration get() {
        return providesRealmConfiguration(realmKeysUtilsProvider.get(), globalRealmMigrationProvider.get());
    }
}
