/*
 * Builds RealmIdentityStore objects from a RealmConfiguration supplied by a provider. The provider
 * is stored at construction and only asked for a configuration when get() runs, so each store
 * receives whatever the provider returns at that moment.
 */
package org.gallarel.android.sdk.internal.session.identity.db;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import provider.Provider;

public final class RealmIdentityStore_Factory implements Factory<RealmIdentityStore> {

    private final Provider<RealmConfiguration> realmConfigurationProvider;

    public RealmIdentityStore_Factory(Provider<RealmConfiguration> realmConfigurationProvider) {
        this.realmConfigurationProvider = realmConfigurationProvider;
    }

    public static RealmIdentityStore_Factory create(Provider<RealmConfiguration> realmConfigurationProvider) {
        return new RealmIdentityStore_Factory(realmConfigurationProvider);
    }

    /**
     * Lets a caller that already holds a configuration build a store without going through the
     * provider.
     */
    public static RealmIdentityStore newInstance(RealmConfiguration realmConfiguration) {
        return new RealmIdentityStore(realmConfiguration);
    }

    @Override
    public RealmIdentityStore get() {
        return newInstance(realmConfigurationProvider.get());
    }
}
