/*
 * Produces a RealmConfiguration by passing RealmKeysUtils and GlobalRealmMigration to
 * RawModule.Companion.providesRealmConfiguration, with ResourceUtils.checkNotNull applied to the
 * result. get() resolves both providers on each call, keys utility first, then migration. The
 * output type matches the input that the ProvidesMonarchyFactory classes in this package ask for.
 */
package org.gallarel.android.sdk.internal.raw;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.database.RealmKeysUtils;

import util.ResourceUtils;

import provider.Provider2;

public final class RawModule_Companion_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
    private final Provider2<RealmKeysUtils> realmKeysUtilsProvider;

    private final Provider2<GlobalRealmMigration> globalRealmMigrationProvider;

    public RawModule_Companion_ProvidesRealmConfigurationFactory(Provider2<RealmKeysUtils> realmKeysUtilsProvider,
            Provider2<GlobalRealmMigration> globalRealmMigrationProvider) {
        this.realmKeysUtilsProvider = realmKeysUtilsProvider;
        this.globalRealmMigrationProvider = globalRealmMigrationProvider;
    }

    public static RawModule_Companion_ProvidesRealmConfigurationFactory create(
            Provider2<RealmKeysUtils> realmKeysUtilsProvider,
            Provider2<GlobalRealmMigration> globalRealmMigrationProvider) {
        return new RawModule_Companion_ProvidesRealmConfigurationFactory(realmKeysUtilsProvider,
                globalRealmMigrationProvider);
    }

    /**
     * Static entry for callers that already hold both dependencies; the argument order matches the
     * module method's.
     */
    public static RealmConfiguration providesRealmConfiguration(RealmKeysUtils realmKeysUtils,
            GlobalRealmMigration globalRealmMigration) {
        RealmConfiguration realmConfiguration = RawModule.Companion.providesRealmConfiguration(realmKeysUtils, globalRealmMigration);
        ResourceUtils.checkNotNull(realmConfiguration);
        return realmConfiguration;
    }

    @Override
    public RealmConfiguration get() {
        return providesRealmConfiguration(realmKeysUtilsProvider.get(), globalRealmMigrationProvider.get());
    }
}
