/*
 * Supplies a RealmConfiguration by calling AuthModule.providesRealmConfiguration on AuthModule
 * itself, while the factory above takes the same three inputs through AuthModule.Companion. get()
 * fetches the Context, RealmKeysUtils and AuthRealmMigration from its a_2 fields at call time and
 * hands them to the static method below, so a new call to the module happens on every get().
 */
package org.gallarel.android.sdk.internal.auth;

import app.inject.c_2;

import android.content.Context;

import io.realm.RealmConfiguration;

import org.gallarel.android.sdk.internal.auth.db.AuthRealmMigration;
import org.gallarel.android.sdk.internal.database.RealmKeysUtils;

import tg.a_2;

public final class AuthModule_ProvidesRealmConfigurationFactory implements c_2<RealmConfiguration> {
  private final a_2<Context> contextProvider;

  private final a_2<RealmKeysUtils> realmKeysUtilsProvider;

  private final a_2<AuthRealmMigration> authRealmMigrationProvider;

  public AuthModule_ProvidesRealmConfigurationFactory(a_2<Context> contextProvider,
      a_2<RealmKeysUtils> realmKeysUtilsProvider,
      a_2<AuthRealmMigration> authRealmMigrationProvider) {
    this.contextProvider = contextProvider;
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.authRealmMigrationProvider = authRealmMigrationProvider;
  }

  @Override
  public RealmConfiguration get() {
    // Arguments are fetched in the same order as the static method's parameters: context, keys
    // utility, migration.
    return providesRealmConfiguration(contextProvider.get(), realmKeysUtilsProvider.get(), authRealmMigrationProvider.get());
  }

  public static AuthModule_ProvidesRealmConfigurationFactory create(
      a_2<Context> contextProvider, a_2<RealmKeysUtils> realmKeysUtilsProvider,
      a_2<AuthRealmMigration> authRealmMigrationProvider) {
    return new AuthModule_ProvidesRealmConfigurationFactory(contextProvider, realmKeysUtilsProvider, authRealmMigrationProvider);
  }

  public static RealmConfiguration providesRealmConfiguration(Context context,
      RealmKeysUtils realmKeysUtils, AuthRealmMigration authRealmMigration) {
    // Unlike the companion variant, this calls AuthModule directly; changing which of the two
    // paths is used changes which module method builds the configuration.
    RealmConfiguration configuration = AuthModule.providesRealmConfiguration(context, realmKeysUtils, authRealmMigration);
    // The result goes through r7.a_2.s before return, and the same object is returned unchanged.
    r7.a_2.s(configuration);
    return configuration;
  }
}
