/*
 * Builds RealmPendingSessionStore objects from a PendingSessionMapper and a RealmConfiguration.
 * The constructor only stores both providers, and they are read inside get(), which asks each one
 * for a value and passes the values to newInstance. Every get() call therefore yields a new store,
 * while newInstance lets callers that already hold both values skip the providers.
 */
package org.gallarel.android.sdk.internal.auth.db;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import provider.Provider;

public final class RealmPendingSessionStore_Factory implements Factory<RealmPendingSessionStore> {
  private final Provider<PendingSessionMapper> mapperProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmPendingSessionStore_Factory(Provider<PendingSessionMapper> mapperProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.mapperProvider = mapperProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  public static RealmPendingSessionStore_Factory create(Provider<PendingSessionMapper> mapperProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RealmPendingSessionStore_Factory(mapperProvider, realmConfigurationProvider);
  }

  public static RealmPendingSessionStore newInstance(PendingSessionMapper mapper,
      RealmConfiguration realmConfiguration) {
    return new RealmPendingSessionStore(mapper, realmConfiguration);
  }

  @Override
  public RealmPendingSessionStore get() {
    return newInstance(mapperProvider.get(), realmConfigurationProvider.get());
  }
}
