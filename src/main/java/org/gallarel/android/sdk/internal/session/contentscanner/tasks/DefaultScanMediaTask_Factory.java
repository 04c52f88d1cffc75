/*
 * Builds DefaultScanMediaTask objects from a ContentScannerApiProvider and a ContentScannerStore
 * supplied at construction. Each get fetches both and creates a new task through newInstance. No
 * factory instance is shared, unlike the no-argument task factory.
 */
package org.gallarel.android.sdk.internal.session.contentscanner.tasks;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.session.contentscanner.ContentScannerApiProvider;
import org.gallarel.android.sdk.internal.session.contentscanner.data.ContentScannerStore;

import tg.a_2;

public final class DefaultScanMediaTask_Factory implements c_2<DefaultScanMediaTask> {
  /**
   * Supplier for the API provider; it is read once per get call.
   */
  private final a_2<ContentScannerApiProvider> contentScannerApiProvider;

  private final a_2<ContentScannerStore> contentScannerStoreProvider;

  public DefaultScanMediaTask_Factory(
      a_2<ContentScannerApiProvider> contentScannerApiProvider,
      a_2<ContentScannerStore> contentScannerStoreProvider) {
    this.contentScannerApiProvider = contentScannerApiProvider;
    this.contentScannerStoreProvider = contentScannerStoreProvider;
  }

  @Override
  public DefaultScanMediaTask get() {
    // Arguments follow newInstance's signature: the API provider first, then the store.
    return newInstance(contentScannerApiProvider.get(), contentScannerStoreProvider.get());
  }

  public static DefaultScanMediaTask_Factory create(
      a_2<ContentScannerApiProvider> contentScannerApiProvider,
      a_2<ContentScannerStore> contentScannerStoreProvider) {
    return new DefaultScanMediaTask_Factory(contentScannerApiProvider, contentScannerStoreProvider);
  }

  /**
   * Direct construction path for callers that already hold the resolved dependencies.
   */
  public static DefaultScanMediaTask newInstance(
      ContentScannerApiProvider contentScannerApiProvider,
      ContentScannerStore contentScannerStore) {
    return new DefaultScanMediaTask(contentScannerApiProvider, contentScannerStore);
  }
}
