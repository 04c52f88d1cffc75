/*
 * Builds DefaultDownloadEncryptedTask objects that depend only on a ContentScannerApiProvider,
 * read from one stored supplier whenever get runs.
 */
package org.gallarel.android.sdk.internal.session.contentscanner.tasks;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.session.contentscanner.ContentScannerApiProvider;

import tg.a_2;

public final class DefaultDownloadEncryptedTask_Factory implements c_2<DefaultDownloadEncryptedTask> {
  private final a_2<ContentScannerApiProvider> contentScannerApiProvider;

  public DefaultDownloadEncryptedTask_Factory(
      a_2<ContentScannerApiProvider> contentScannerApiProvider) {
    this.contentScannerApiProvider = contentScannerApiProvider;
  }

  @Override
  public DefaultDownloadEncryptedTask get() {
    // Nothing is cached here: each call constructs a new task. Whether tasks share an API provider
    // depends on what the supplier returns.
    return newInstance(contentScannerApiProvider.get());
  }

  public static DefaultDownloadEncryptedTask_Factory create(
      a_2<ContentScannerApiProvider> contentScannerApiProvider) {
    // Returns a new factory that wraps the given supplier.
    return new DefaultDownloadEncryptedTask_Factory(contentScannerApiProvider);
  }

  public static DefaultDownloadEncryptedTask newInstance(
      ContentScannerApiProvider contentScannerApiProvider) {
    return new DefaultDownloadEncryptedTask(contentScannerApiProvider);
  }
}
