/*
 * Supplies a j1_2 for the content scanner. get reads a RealmKeysUtils, a directory File and a
 * userMd5 string from its three stored suppliers and passes them to the static
 * ContentScannerModule builder rather than the Companion one. Nothing is cached, so each get call
 * rebuilds the configuration from freshly fetched inputs.
 */
package org.gallarel.android.sdk.internal.session.contentscanner;

import app.inject.c_2;

import io.realm.j1_2;

import java.io.File;

import org.gallarel.android.sdk.internal.database.RealmKeysUtils;

import tg.a_2;

public final class ContentScannerModule_ProvidesContentScannerRealmConfigurationFactory implements c_2<j1_2> {
  private final a_2<RealmKeysUtils> realmKeysUtilsProvider;

  private final a_2<File> directoryProvider;

  private final a_2<String> userMd5Provider;

  public ContentScannerModule_ProvidesContentScannerRealmConfigurationFactory(
      a_2<RealmKeysUtils> realmKeysUtilsProvider, a_2<File> directoryProvider,
      a_2<String> userMd5Provider) {
    this.realmKeysUtilsProvider = realmKeysUtilsProvider;
    this.directoryProvider = directoryProvider;
    this.userMd5Provider = userMd5Provider;
  }

  @Override
  public j1_2 get() {
    // The suppliers are read in the order of the static builder's parameters: keys, directory,
    // userMd5.
    return providesContentScannerRealmConfiguration(realmKeysUtilsProvider.get(), directoryProvider.get(), userMd5Provider.get());
  }

  public static ContentScannerModule_ProvidesContentScannerRealmConfigurationFactory create(
      a_2<RealmKeysUtils> realmKeysUtilsProvider, a_2<File> directoryProvider,
      a_2<String> userMd5Provider) {
    return new ContentScannerModule_ProvidesContentScannerRealmConfigurationFactory(realmKeysUtilsProvider, directoryProvider, userMd5Provider);
  }

  public static j1_2 providesContentScannerRealmConfiguration(
      RealmKeysUtils realmKeysUtils, File directory, String userMd5) {
    j1_2 realmConfiguration = ContentScannerModule.providesContentScannerRealmConfiguration(realmKeysUtils, directory, userMd5);
    // The result goes through r7.a_2.s and is then returned as the same reference.
    r7.a_2.s(realmConfiguration);
    return realmConfiguration;
  }
}
