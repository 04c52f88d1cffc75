/*
 * Builds a RealmClearCacheTask from a RealmConfiguration. The configuration provider is stored at
 * construction, and each get() reads it and passes the value to newInstance. Every call therefore
 * yields a new task over the configuration the provider currently gives.
 */
package org.gallarel.android.sdk.internal.session.cache;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import provider.Provider2;

public final class RealmClearCacheTask_Factory implements Factory<RealmClearCacheTask> {
    private final Provider2<RealmConfiguration> realmConfigurationProvider;

    public RealmClearCacheTask_Factory(Provider2<RealmConfiguration> provider2) {
        this.realmConfigurationProvider = provider2;
    }

    public static RealmClearCacheTask_Factory create(Provider2<RealmConfiguration> provider2) {
        return new RealmClearCacheTask_Factory(provider2);
    }

    public static RealmClearCacheTask newInstance(RealmConfiguration realmConfiguration) {
        return new RealmClearCacheTask(realmConfiguration);
    }

    @Override
    public RealmClearCacheTask get() {
        return newInstance(this.realmConfigurationProvider.get());
    }
}
