/*
 * Builds VideoCompressor objects that depend only on a temporary file creator. get() reads the
 * single provider on each call and passes its value to newInstance, so every call yields a new
 * compressor.
 */
package org.gallarel.android.sdk.internal.session.content;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.util.TemporaryFileCreator;

import provider.Provider2;

public final class VideoCompressor_Factory implements Factory<VideoCompressor> {
  private final Provider2<TemporaryFileCreator> temporaryFileCreatorProvider;

  public VideoCompressor_Factory(
      Provider2<TemporaryFileCreator> temporaryFileCreatorProvider) {
    this.temporaryFileCreatorProvider = temporaryFileCreatorProvider;
  }

  @Override
  public VideoCompressor get() {
    // A provider that throws aborts the call before the VideoCompressor constructor runs.
    return newInstance(temporaryFileCreatorProvider.get());
  }

  public static VideoCompressor_Factory create(
      Provider2<TemporaryFileCreator> temporaryFileCreatorProvider) {
    // Each call returns a new factory; the provider is stored without a null check.
    return new VideoCompressor_Factory(temporaryFileCreatorProvider);
  }

  public static VideoCompressor newInstance(TemporaryFileCreator temporaryFileCreator) {
    return new VideoCompressor(temporaryFileCreator);
  }
}
