/*
 * Supplies a RealmConfiguration by delegating to AuthModule.Companion.providesRealmConfiguration.
 * It keeps three a_2 fields for the Android Context, the RealmKeysUtils and the
 * AuthRealmMigration. get() fetches a value from each at call time and feeds them to the static
 * providesRealmConfiguration(), so every get() asks the module again and does not reuse an earlier
 * configuration.
 */
package org.gallarel.android.sdk.internal.auth;

import app.inject.c_2;

import android.content.Context;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.auth.db.AuthRealmMigration;
import org.gallarel.android.sdk.internal.database.RealmKeysUtils;

import tg.a_2;

public final class AuthModule_Companion_ProvidesRealmConfigurationFactory implements c_2<RealmConfiguration> {
  private final a_2<Context> contextProvider;

  private final a_2<RealmKeysUtils> realmKeysUtilsProvider;

  private final a_2<AuthRealmMigration> authRealmMigrationProvider;

  public AuthModule_Companion_ProvidesRealmConfigurationFactory(
      a_2<Context> contextProvider, a_2<RealmKeysUtils> realmKeysUtilsProvider,
      a_2<AuthRealmMigration> authRealmMigrationProvider) {
    this.contextProvider = contextProvider;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.authRealmMigrationProvider = authRealmMigrationProvider;
  }

  @Override
  public RealmConfiguration get() {
    // Values are fetched in the order context, keys utility, migration, which matches the
    // parameter order of the static method.
    return providesRealmConfiguration(contextProvider.get(), realmKeysUtilsProvider.get(), authRealmMigrationProvider.get());
  }

  public static AuthModule_Companion_ProvidesRealmConfigurationFactory create(
      a_2<Context> contextProvider, a_2<RealmKeysUtils> realmKeysUtilsProvider,
      a_2<AuthRealmMigration> authRealmMigrationProvider) {
    return new AuthModule_Companion_ProvidesRealmConfigurationFactory(contextProvider, realmKeysUtilsProvider, authRealmMigrationProvider);
  }

  /**
   * Direct entry for callers that already hold the three values; it forwards them unchanged to the
   * companion object of AuthModule.
   */
  public static RealmConfiguration providesRealmConfiguration(Context context,
      RealmKeysUtils realmKeysUtils, AuthRealmMigration authRealmMigration) {
    RealmConfiguration configuration = AuthModule.Companion.providesRealmConfiguration(context, realmKeysUtils, authRealmMigration);
    // The configuration is passed to r7.a_2.s before return; the object returned is the same one
    // the module built.
    r7.a_2.s(configuration);
    return configuration;
  }
}
