/*
 * Builds RealmSessionParamsStore objects from a SessionParamsMapper and a RealmConfiguration. The
 * constructor only keeps the two providers; get() reads both, mapper first, and passes them to
 * newInstance, so each get() call returns a new store. Code that already holds the mapper and the
 * configuration can call newInstance directly.
 */
package org.gallarel.android.sdk.internal.auth.db;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import provider.Provider;

public final class RealmSessionParamsStore_Factory implements Factory<RealmSessionParamsStore> {
  private final Provider<SessionParamsMapper> mapperProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmSessionParamsStore_Factory(Provider<SessionParamsMapper> mapperProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.mapperProvider = mapperProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  public static RealmSessionParamsStore_Factory create(Provider<SessionParamsMapper> mapperProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RealmSessionParamsStore_Factory(mapperProvider, realmConfigurationProvider);
  }

  public static RealmSessionParamsStore newInstance(SessionParamsMapper mapper,
      RealmConfiguration realmConfiguration) {
    return new RealmSessionParamsStore(mapper, realmConfiguration);
  }

  @Override
  public RealmSessionParamsStore get() {
    return newInstance(mapperProvider.get(), realmConfigurationProvider.get());
  }
}
