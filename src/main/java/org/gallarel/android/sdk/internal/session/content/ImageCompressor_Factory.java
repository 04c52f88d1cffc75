/*
 * Builds ImageCompressor objects from a temporary file creator and the coroutine dispatchers.
 * get() reads both providers, file creator first, and passes them to newInstance, so every call
 * yields a new compressor and the factory caches nothing.
 */
package org.gallarel.android.sdk.internal.session.content;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.util.TemporaryFileCreator;

import provider.Provider2;

public final class ImageCompressor_Factory implements Factory<ImageCompressor> {
  private final Provider2<TemporaryFileCreator> temporaryFileCreatorProvider;

  private final Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  public ImageCompressor_Factory(Provider2<TemporaryFileCreator> temporaryFileCreatorProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    this.temporaryFileCreatorProvider = temporaryFileCreatorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public ImageCompressor get() {
    // If the file creator provider throws, the dispatcher provider is never read and no compressor
    // is built.
    return newInstance(temporaryFileCreatorProvider.get(), coroutineDispatchersProvider.get());
  }

  public static ImageCompressor_Factory create(
      Provider2<TemporaryFileCreator> temporaryFileCreatorProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    // Creates a new factory on every call; the providers are stored unchecked, so a null one fails
    // only at get().
    return new ImageCompressor_Factory(temporaryFileCreatorProvider, coroutineDispatchersProvider);
  }

  public static ImageCompressor newInstance(TemporaryFileCreator temporaryFileCreator,
      MatrixCoroutineDispatchers coroutineDispatchers) {
    // The parameter types differ, so the compiler enforces this argument order.
    return new ImageCompressor(temporaryFileCreator, coroutineDispatchers);
  }
}
