/*
 * Builds DefaultLegacySessionImporter objects from four dependencies: an Android Context, the
 * SessionParamsStore, RealmKeysUtils and a RealmCryptoStoreMigration. create and the constructor
 * only store the four providers. get resolves each one in turn and passes the values to
 * newInstance, which calls the importer's constructor directly. No instance is kept, so every get
 * returns a fresh importer.
 */
package org.gallarel.android.sdk.internal.legacy;

import app.inject.c_2;

import android.content.Context;

import org.gallarel.android.sdk.internal.auth.SessionParamsStore;
import org.gallarel.android.sdk.internal.crypto.store.db.RealmCryptoStoreMigration;
import org.gallarel.android.sdk.internal.database.RealmKeysUtils;

import tg.a_2;

public final class DefaultLegacySessionImporter_Factory implements c_2<DefaultLegacySessionImporter> {
  private final a_2<Context> contextProvider;

  private final a_2<SessionParamsStore> sessionParamsStoreProvider;

  private final a_2<RealmKeysUtils> realmKeysUtilsProvider;

  private final a_2<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider;

  /**
   * Every field is final and set once here; a null provider is not caught here and fails only
   * later, when get calls it.
   */
  public DefaultLegacySessionImporter_Factory(a_2<Context> contextProvider, a_2<SessionParamsStore> sessionParamsStoreProvider, a_2<RealmKeysUtils> realmKeysUtilsProvider, a_2<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider) {
    this.contextProvider = contextProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.realmCryptoStoreMigrationProvider = realmCryptoStoreMigrationProvider;
  }

  @Override
  public DefaultLegacySessionImporter get() {
    // Providers are resolved in argument order, so any work they do runs context first and
    // migration last.
    return newInstance(contextProvider.get(), sessionParamsStoreProvider.get(), realmKeysUtilsProvider.get(), realmCryptoStoreMigrationProvider.get());
  }

  public static DefaultLegacySessionImporter_Factory create(a_2<Context> contextProvider, a_2<SessionParamsStore> sessionParamsStoreProvider, a_2<RealmKeysUtils> realmKeysUtilsProvider, a_2<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider) {
    return new DefaultLegacySessionImporter_Factory(contextProvider, sessionParamsStoreProvider, realmKeysUtilsProvider, realmCryptoStoreMigrationProvider);
  }

  /**
   * Public and static so code that already holds the four values can build an importer without
   * creating a factory or providers.
   */
  public static DefaultLegacySessionImporter newInstance(Context context, SessionParamsStore sessionParamsStore, RealmKeysUtils realmKeysUtils, RealmCryptoStoreMigration realmCryptoStoreMigration) {
    return new DefaultLegacySessionImporter(context, sessionParamsStore, realmKeysUtils, realmCryptoStoreMigration);
  }
}
