/*
 * Builds DefaultScanEncryptedTask objects from a ContentScannerApiProvider and a
 * ContentScannerStore, both read from suppliers captured at construction. get resolves them in
 * that order and hands them to newInstance. newInstance can also be called directly with values
 * that are already resolved.
 */
package org.gallarel.android.sdk.internal.session.contentscanner.tasks;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.session.contentscanner.ContentScannerApiProvider;
import org.gallarel.android.sdk.internal.session.contentscanner.data.ContentScannerStore;

import tg.a_2;

public final class DefaultScanEncryptedTask_Factory implements c_2<DefaultScanEncryptedTask> {
  private final a_2<ContentScannerApiProvider> contentScannerApiProvider;

  private final a_2<ContentScannerStore> contentScannerStoreProvider;

  public DefaultScanEncryptedTask_Factory(
      a_2<ContentScannerApiProvider> contentScannerApiProvider,
      a_2<ContentScannerStore> contentScannerStoreProvider) {
    this.contentScannerApiProvider = contentScannerApiProvider;
    this.contentScannerStoreProvider = contentScannerStoreProvider;
  }

  @Override
  public DefaultScanEncryptedTask get() {
    // A new task is made on every call. The store and the API provider it receives are whatever
    // the suppliers yield on this call, so any sharing of store state between tasks depends on
    // those suppliers.
    return newInstance(contentScannerApiProvider.get(), contentScannerStoreProvider.get());
  }

  public static DefaultScanEncryptedTask_Factory create(
      a_2<ContentScannerApiProvider> contentScannerApiProvider,
      a_2<ContentScannerStore> contentScannerStoreProvider) {
    // Returns a new factory bound to the given suppliers.
    return new DefaultScanEncryptedTask_Factory(contentScannerApiProvider, contentScannerStoreProvider);
  }

  public static DefaultScanEncryptedTask newInstance(
      ContentScannerApiProvider contentScannerApiProvider,
      ContentScannerStore contentScannerStore) {
    return new DefaultScanEncryptedTask(contentScannerApiProvider, contentScannerStore);
  }
}
