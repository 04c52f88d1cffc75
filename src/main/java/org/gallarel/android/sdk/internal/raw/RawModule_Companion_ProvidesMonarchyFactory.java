/*
 * Produces the DatabaseWriteScheduler by handing a RealmConfiguration from the injected provider
 * to RawModule.Companion.providesMonarchy. get() fetches the configuration on every call and
 * routes it through the static providesMonarchy here. That method applies
 * ResourceUtils.checkNotNull to the module's result before returning it, so every value it returns
 * has gone through that check.
 */
package org.gallarel.android.sdk.internal.raw;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import app.realm.DatabaseWriteScheduler;

import util.ResourceUtils;

import provider.Provider2;

public final class RawModule_Companion_ProvidesMonarchyFactory implements Factory<DatabaseWriteScheduler> {
    private final Provider2<RealmConfiguration> realmConfigurationProvider;

    public RawModule_Companion_ProvidesMonarchyFactory(Provider2<RealmConfiguration> realmConfigurationProvider) {
        this.realmConfigurationProvider = realmConfigurationProvider;
    }

    public static RawModule_Companion_ProvidesMonarchyFactory create(
            Provider2<RealmConfiguration> realmConfigurationProvider) {
        return new RawModule_Companion_ProvidesMonarchyFactory(realmConfigurationProvider);
    }

    public static DatabaseWriteScheduler providesMonarchy(RealmConfiguration realmConfiguration) {
        // Construction itself is left to the module; this class adds only the provider lookup and
        // the check.
        DatabaseWriteScheduler monarchy = RawModule.Companion.providesMonarchy(realmConfiguration);
        ResourceUtils.checkNotNull(monarchy);
        return monarchy;
    }

    @Override
    public DatabaseWriteScheduler get() {
        return providesMonarchy(realmConfigurationProvider.get());
    }
}
