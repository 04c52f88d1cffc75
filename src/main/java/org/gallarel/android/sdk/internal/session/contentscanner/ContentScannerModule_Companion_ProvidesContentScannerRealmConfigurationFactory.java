/*
 * Produces a j1_2 value for the content scanner by taking a RealmKeysUtils, a directory File and a
 * userMd5 string from three suppliers and handing them to ContentScannerModule.Companion. The
 * suppliers are stored at construction and read only when get runs. Nothing is cached, so each get
 * call repeats the lookups and builds a new configuration from whatever the suppliers return at
 * that moment.
 */
package org.gallarel.android.sdk.internal.session.contentscanner;

import app.inject.c_2;

import io.realm.j1_2;

import java.io.File;

import org.gallarel.android.sdk.internal.database.RealmKeysUtils;

import tg.a_2;

public final class ContentScannerModule_Companion_ProvidesContentScannerRealmConfigurationFactory implements c_2<j1_2> {
  private final a_2<RealmKeysUtils> realmKeysUtilsProvider;

  private final a_2<File> directoryProvider;

  private final a_2<String> userMd5Provider;

  public ContentScannerModule_Companion_ProvidesContentScannerRealmConfigurationFactory(
      a_2<RealmKeysUtils> realmKeysUtilsProvider, a_2<File> directoryProvider,
      a_2<String> userMd5Provider) {
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.directoryProvider = directoryProvider;
    this.userMd5Provider = userMd5Provider;
  }

  @Override
  public j1_2 get() {
    // Arguments are fetched in constructor order: the keys utility, then the directory, then
    // userMd5.
    return providesContentScannerRealmConfiguration(realmKeysUtilsProvider.get(), directoryProvider.get(), userMd5Provider.get());
  }

  public static ContentScannerModule_Companion_ProvidesContentScannerRealmConfigurationFactory create(
      a_2<RealmKeysUtils> realmKeysUtilsProvider, a_2<File> directoryProvider,
      a_2<String> userMd5Provider) {
    return new ContentScannerModule_Companion_ProvidesContentScannerRealmConfigurationFactory(realmKeysUtilsProvider, directoryProvider, userMd5Provider);
  }

  public static j1_2 providesContentScannerRealmConfiguration(
      RealmKeysUtils realmKeysUtils, File directory, String userMd5) {
    j1_2 realmConfiguration = ContentScannerModule.Companion.providesContentScannerRealmConfiguration(realmKeysUtils, directory, userMd5);
    // The result is passed to r7.a_2.s before it is returned. The reference returned is the same
    // object the companion built.
    r7.a_2.s(realmConfiguration);
    return realmConfiguration;
  }
}
