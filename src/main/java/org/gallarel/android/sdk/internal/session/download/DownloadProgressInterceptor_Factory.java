/*
 * Builds DownloadProgressInterceptor objects around a DefaultContentDownloadStateTracker taken
 * from a provider. create stores the provider, and get reads it and passes the tracker to
 * newInstance.
 */
package org.gallarel.android.sdk.internal.session.download;

import app.inject.Factory;

import provider.Provider2;

public final class DownloadProgressInterceptor_Factory implements Factory<DownloadProgressInterceptor> {
  private final Provider2<DefaultContentDownloadStateTracker> downloadStateTrackerProvider;

  public DownloadProgressInterceptor_Factory(
      Provider2<DefaultContentDownloadStateTracker> downloadStateTrackerProvider) {
    this.downloadStateTrackerProvider = downloadStateTrackerProvider;
  }

  @Override
  public DownloadProgressInterceptor get() {
    return newInstance(downloadStateTrackerProvider.get());
  }

  public static DownloadProgressInterceptor_Factory create(
      Provider2<DefaultContentDownloadStateTracker> downloadStateTrackerProvider) {
    return new DownloadProgressInterceptor_Factory(downloadStateTrackerProvider);
  }

  /**
   * Takes the concrete tracker class rather than an interface, so the argument must be a
   * DefaultContentDownloadStateTracker; each call wraps it in a new interceptor.
   */
  public static DownloadProgressInterceptor newInstance(
      DefaultContentDownloadStateTracker downloadStateTracker) {
    return new DownloadProgressInterceptor(downloadStateTracker);
  }
}
