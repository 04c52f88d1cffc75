/*
 * Supplies the RealmConfiguration for the identity database by delegating to
 * IdentityModule.Companion. get() resolves four inputs (the RealmKeysUtils, the migration, the
 * directory and a userMd5 string) and forwards them in that order to
 * providesIdentityRealmConfiguration. That method calls the companion and passes the result
 * through ResourceUtils.checkNotNull before returning it. A fresh configuration is requested on
 * every get(), with nothing held between calls.
 */
package org.gallarel.android.sdk.internal.session.identity;

import common.ResourceUtils;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.database.RealmKeysUtils;
import org.gallarel.android.sdk.internal.session.identity.db.RealmIdentityStoreMigration;

public final class IdentityModule_Companion_ProvidesIdentityRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  private final Provider<RealmIdentityStoreMigration> realmIdentityStoreMigrationProvider;

  private final Provider<File> directoryProvider;

  private final Provider<String> userMd5Provider;

  public IdentityModule_Companion_ProvidesIdentityRealmConfigurationFactory(
      Provider<RealmKeysUtils> realmKeysUtilsProvider,
      Provider<RealmIdentityStoreMigration> realmIdentityStoreMigrationProvider,
      Provider<File> directoryProvider, Provider<String> userMd5Provider) {
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.realmIdentityStoreMigrationProvider = realmIdentityStoreMigrationProvider;
    this.directoryProvider = directoryProvider;
    this.userMd5Provider = userMd5Provider;
  }

  @Override
  public RealmConfiguration get() {
    // Each of the four providers is read once per call, in the order the static method declares
    // its parameters. Because the four types all differ, a wrong order would fail to compile.
    return providesIdentityRealmConfiguration(realmKeysUtilsProvider.get(), realmIdentityStoreMigrationProvider.get(), directoryProvider.get(), userMd5Provider.get());
  }

  public static IdentityModule_Companion_ProvidesIdentityRealmConfigurationFactory create(
      Provider<RealmKeysUtils> realmKeysUtilsProvider,
      Provider<RealmIdentityStoreMigration> realmIdentityStoreMigrationProvider,
      Provider<File> directoryProvider, Provider<String> userMd5Provider) {
    return new IdentityModule_Companion_ProvidesIdentityRealmConfigurationFactory(realmKeysUtilsProvider, realmIdentityStoreMigrationProvider, directoryProvider, userMd5Provider);
  }

  /**
   * Static so that callers with concrete values can obtain the configuration without going through
   * providers.
   */
  public static RealmConfiguration providesIdentityRealmConfiguration(
      RealmKeysUtils realmKeysUtils, RealmIdentityStoreMigration realmIdentityStoreMigration,
      File directory, String userMd5) {
    // How the configuration is assembled is decided entirely in the companion. This method only
    // checks and returns the result, so changes to the database setup belong there.
    RealmConfiguration realmConfiguration = IdentityModule.Companion.providesIdentityRealmConfiguration(realmKeysUtils, realmIdentityStoreMigration, directory, userMd5);
    // The returned object is handed to ResourceUtils.checkNotNull and then returned unchanged, so
    // this is the only step between the companion's result and the caller.
    ResourceUtils.checkNotNull(realmConfiguration);
    return realmConfiguration;
  }
}
