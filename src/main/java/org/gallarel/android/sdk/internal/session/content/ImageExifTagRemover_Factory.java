/*
 * Builds ImageExifTagRemover objects from the same two dependencies as the image compressor
 * factory: a temporary file creator and the coroutine dispatchers. get() reads both providers on
 * every call and passes them to newInstance, so each call returns a new remover.
 */
package org.gallarel.android.sdk.internal.session.content;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.util.TemporaryFileCreator;

import provider.Provider2;

public final class ImageExifTagRemover_Factory implements Factory<ImageExifTagRemover> {
  private final Provider2<TemporaryFileCreator> temporaryFileCreatorProvider;

  private final Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  public ImageExifTagRemover_Factory(Provider2<TemporaryFileCreator> temporaryFileCreatorProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    this.temporaryFileCreatorProvider = temporaryFileCreatorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public ImageExifTagRemover get() {
    // The file creator is requested before the dispatchers. If the first provider throws, the
    // second is not asked.
    return newInstance(temporaryFileCreatorProvider.get(), coroutineDispatchersProvider.get());
  }

  public static ImageExifTagRemover_Factory create(
      Provider2<TemporaryFileCreator> temporaryFileCreatorProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    // Each call makes a new factory. No null check is done on either provider here.
    return new ImageExifTagRemover_Factory(temporaryFileCreatorProvider, coroutineDispatchersProvider);
  }

  public static ImageExifTagRemover newInstance(TemporaryFileCreator temporaryFileCreator,
      MatrixCoroutineDispatchers coroutineDispatchers) {
    // Values are passed straight through. Because their types differ, a swapped order would fail
    // to compile.
    return new ImageExifTagRemover(temporaryFileCreator, coroutineDispatchers);
  }
}
