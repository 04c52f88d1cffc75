/*
 * Has the same shape as the companion factory but delegates to the static
 * CacheModule.providesClearCacheTask. Each get() takes a RealmConfiguration from the stored
 * provider and builds the ClearCacheTask from it. The result goes through
 * ResourceUtils.checkNotNull before it is handed back.
 */
package org.gallarel.android.sdk.internal.session.cache;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import provider.Provider2;

import util.ResourceUtils;

public final class CacheModule_ProvidesClearCacheTaskFactory implements Factory<ClearCacheTask> {
    private final Provider2<RealmConfiguration> realmConfigurationProvider;

    public CacheModule_ProvidesClearCacheTaskFactory(Provider2<RealmConfiguration> provider2) {
        this.realmConfigurationProvider = provider2;
    }

    public static CacheModule_ProvidesClearCacheTaskFactory create(Provider2<RealmConfiguration> provider2) {
        return new CacheModule_ProvidesClearCacheTaskFactory(provider2);
    }

    public static ClearCacheTask providesClearCacheTask(RealmConfiguration realmConfiguration) {
        ClearCacheTask providesClearCacheTask = CacheModule.providesClearCacheTask(realmConfiguration);
        ResourceUtils.checkNotNull(providesClearCacheTask);
        return providesClearCacheTask;
    }

    @Override
    public ClearCacheTask get() {
        // The configuration is looked up again on every call, and no task is cached.
        return providesClearCacheTask(this.realmConfigurationProvider.get());
    }
}
