/*
 * Supplies the RealmConfiguration from CryptoModule.providesRealmConfiguration, called on
 * CryptoModule itself rather than its Companion, using a directory File, a userMd5 String, a
 * RealmKeysUtils and a RealmCryptoStoreMigration. The constructor only stores the four providers.
 * Each get() reads them in the order directory, userMd5, keys utility, migration and gives the
 * values to the static providesRealmConfiguration, which checks the module's result with
 * ResourceUtils.checkNotNull before returning it.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import io.realm.RealmConfiguration;

import java.io.File;

import org.gallarel.android.sdk.internal.crypto.store.db.RealmCryptoStoreMigration;
import org.gallarel.android.sdk.internal.database.RealmKeysUtils;

import util.ResourceUtils;

import provider.Provider;

public final class CryptoModule_ProvidesRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final Provider<File> directoryProvider;

  /**
   * Only its place in the constructor marks this as the userMd5 source, since any other String
   * provider passed here would compile just the same.
   */
  private final Provider<String> userMd5Provider;

  private final Provider<RealmKeysUtils> realmKeysUtilsProvider;

  private final Provider<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider;

  public CryptoModule_ProvidesRealmConfigurationFactory(Provider<File> directoryProvider,
      Provider<String> userMd5Provider, Provider<RealmKeysUtils> realmKeysUtilsProvider,
      Provider<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider) {
    this.directoryProvider = directoryProvider;
    this.userMd5Provider = userMd5Provider;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.realmCryptoStoreMigrationProvider = realmCryptoStoreMigrationProvider;
  }

  public static CryptoModule_ProvidesRealmConfigurationFactory create(
      Provider<File> directoryProvider, Provider<String> userMd5Provider,
      Provider<RealmKeysUtils> realmKeysUtilsProvider,
      Provider<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider) {
    return new CryptoModule_ProvidesRealmConfigurationFactory(directoryProvider, userMd5Provider, realmKeysUtilsProvider, realmCryptoStoreMigrationProvider);
  }

  /**
   * Callable directly by code that already holds all four values.
   */
  public static RealmConfiguration providesRealmConfiguration(File directory, String userMd5,
      RealmKeysUtils realmKeysUtils, RealmCryptoStoreMigration realmCryptoStoreMigration) {
    RealmConfiguration configuration = CryptoModule.providesRealmConfiguration(directory, userMd5, realmKeysUtils, realmCryptoStoreMigration);
    ResourceUtils.checkNotNull(configuration);
    return configuration;
  }

  @Override
  public RealmConfiguration get() {
    return providesRealmConfiguration(directoryProvider.get(), userMd5Provider.get(), realmKeysUtilsProvider.get(), realmCryptoStoreMigrationProvider.get());
  }
}
