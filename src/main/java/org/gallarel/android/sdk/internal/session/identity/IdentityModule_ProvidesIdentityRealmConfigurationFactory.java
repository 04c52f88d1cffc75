/*
 * Supplies a RealmConfiguration for the identity database, delegating to the static
 * IdentityModule.providesIdentityRealmConfiguration rather than to its companion. It takes the
 * same four inputs: RealmKeysUtils, the store migration, a directory File and a userMd5 string.
 * get() resolves all four on each call and routes them through the static method of the same name,
 * which checks and returns the module's result.
 */
package org.gallarel.android.sdk.internal.session.identity;

import common.ResourceUtils;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.database.RealmKeysUtils;
import org.gallarel.android.sdk.internal.session.identity.db.RealmIdentityStoreMigration;

public final class IdentityModule_ProvidesIdentityRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  private final Provider<RealmIdentityStoreMigration> realmIdentityStoreMigrationProvider;

  private final Provider<File> directoryProvider;

  private final Provider<String> userMd5Provider;

  public IdentityModule_ProvidesIdentityRealmConfigurationFactory(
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
    // All four providers are queried on every call, so no configuration is kept between calls.
    return providesIdentityRealmConfiguration(realmKeysUtilsProvider.get(), realmIdentityStoreMigrationProvider.get(), directoryProvider.get(), userMd5Provider.get());
  }

  public static IdentityModule_ProvidesIdentityRealmConfigurationFactory create(
      Provider<RealmKeysUtils> realmKeysUtilsProvider,
      Provider<RealmIdentityStoreMigration> realmIdentityStoreMigrationProvider,
      Provider<File> directoryProvider, Provider<String> userMd5Provider) {
    return new IdentityModule_ProvidesIdentityRealmConfigurationFactory(realmKeysUtilsProvider, realmIdentityStoreMigrationProvider, directoryProvider, userMd5Provider);
  }

  /**
   * Mirrors get() for callers that already hold the four values. The parameter order is the one
   * the module method expects.
   */
  public static RealmConfiguration providesIdentityRealmConfiguration(
      RealmKeysUtils realmKeysUtils, RealmIdentityStoreMigration realmIdentityStoreMigration,
      File directory, String userMd5) {
    // The module alone decides how keys, migration, directory and userMd5 combine into the
    // configuration. Changes to that setup belong in the module, not here.
    RealmConfiguration realmConfiguration = IdentityModule.providesIdentityRealmConfiguration(realmKeysUtils, realmIdentityStoreMigration, directory, userMd5);
    // ResourceUtils.checkNotNull is applied to the returned object, which is then passed back
    // unmodified.
    ResourceUtils.checkNotNull(realmConfiguration);
    return realmConfiguration;
  }
}
