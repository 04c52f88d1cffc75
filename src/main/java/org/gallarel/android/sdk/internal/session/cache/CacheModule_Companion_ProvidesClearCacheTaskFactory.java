/*
 * Provides a ClearCacheTask built from a RealmConfiguration through CacheModule.Companion. get()
 * reads the configuration from its provider on each call and hands it to the static
 * providesClearCacheTask. That method passes the task through ResourceUtils.checkNotNull before
 * returning it.
 */
package org.gallarel.android.sdk.internal.session.cache;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import provider.Provider2;

import util.ResourceUtils;

public final class CacheModule_Companion_ProvidesClearCacheTaskFactory implements Factory<ClearCacheTask> {
    private final Provider2<RealmConfiguration> realmConfigurationProvider;

    public CacheModule_Companion_ProvidesClearCacheTaskFactory(Provider2<RealmConfiguration> provider2) {
        this.realmConfigurationProvider = provider2;
    }

    public static CacheModule_Companion_ProvidesClearCacheTaskFactory create(Provider2<RealmConfiguration> provider2) {
        return new CacheModule_Companion_ProvidesClearCacheTaskFactory(provider2);
    }

    /**
     * Callers that already have a RealmConfiguration can call this directly and bypass the
     * provider.
     */
    public static ClearCacheTask providesClearCacheTask(RealmConfiguration realmConfiguration) {
        ClearCacheTask providesClearCacheTask = CacheModule.Companion.providesClearCacheTask(realmConfiguration);
        ResourceUtils.checkNotNull(providesClearCacheTask);
        return providesClearCacheTask;
    }

    @Override
    public ClearCacheTask get() {
        return providesClearCacheTask(this.realmConfigurationProvider.get());
    }
}
