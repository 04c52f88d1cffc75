/*
 * Assembles a SessionRealmConfigurationFactory from six inputs: a RealmKeysUtils, a
 * RealmSessionStoreMigration, a File directory, two Strings (session id and user md5) and an
 * Android Context. Each input sits behind its own a_2 field. get reads all six in constructor
 * order and passes them to newInstance, so every get builds a new object. create mirrors the
 * constructor as a static call.
 */
package org.gallarel.android.sdk.internal.database;

import app.inject.c_2;

import android.content.Context;

import java.io.File;

import tg.a_2;

public final class SessionRealmConfigurationFactory_Factory implements c_2<SessionRealmConfigurationFactory> {
  private final a_2<RealmKeysUtils> realmKeysUtilsProvider;

  private final a_2<RealmSessionStoreMigration> realmSessionStoreMigrationProvider;

  private final a_2<File> directoryProvider;

  /**
   * The two String inputs share one type, so sessionId and userMd5 are told apart only by
   * position. Swapping them in create or in the constructor would still compile but would pass
   * each value into the other's slot.
   */
  private final a_2<String> sessionIdProvider;

  private final a_2<String> userMd5Provider;

  private final a_2<Context> contextProvider;

  public SessionRealmConfigurationFactory_Factory(a_2<RealmKeysUtils> realmKeysUtilsProvider,
      a_2<RealmSessionStoreMigration> realmSessionStoreMigrationProvider,
      a_2<File> directoryProvider, a_2<String> sessionIdProvider,
      a_2<String> userMd5Provider, a_2<Context> contextProvider) {
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.realmSessionStoreMigrationProvider = realmSessionStoreMigrationProvider;
    this.directoryProvider = directoryProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.userMd5Provider = userMd5Provider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionRealmConfigurationFactory get() {
    // The argument order here must match newInstance: keys, migration, directory, session id, user
    // md5, context.
    return newInstance(realmKeysUtilsProvider.get(), realmSessionStoreMigrationProvider.get(), directoryProvider.get(), sessionIdProvider.get(), userMd5Provider.get(), contextProvider.get());
  }

  public static SessionRealmConfigurationFactory_Factory create(
      a_2<RealmKeysUtils> realmKeysUtilsProvider,
      a_2<RealmSessionStoreMigration> realmSessionStoreMigrationProvider,
      a_2<File> directoryProvider, a_2<String> sessionIdProvider,
      a_2<String> userMd5Provider, a_2<Context> contextProvider) {
    return new SessionRealmConfigurationFactory_Factory(realmKeysUtilsProvider, realmSessionStoreMigrationProvider, directoryProvider, sessionIdProvider, userMd5Provider, contextProvider);
  }

  /**
   * Calls the constructor with the same six values in the same order; get and outside callers both
   * construct through here.
   */
  public static SessionRealmConfigurationFactory newInstance(RealmKeysUtils realmKeysUtils,
      RealmSessionStoreMigration realmSessionStoreMigration, File directory, String sessionId,
      String userMd5, Context context) {
    return new SessionRealmConfigurationFactory(realmKeysUtils, realmSessionStoreMigration, directory, sessionId, userMd5, context);
  }
}
