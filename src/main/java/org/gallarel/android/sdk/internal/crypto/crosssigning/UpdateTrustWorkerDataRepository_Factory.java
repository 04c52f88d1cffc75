/*
 * Builds UpdateTrustWorkerDataRepository objects rooted at a directory. get() asks the provider
 * for a File and passes it to newInstance, which constructs a new repository on every call.
 */
package org.gallarel.android.sdk.internal.crypto.crosssigning;

import app.inject.Factory;

import java.io.File;

import provider.Provider2;

public final class UpdateTrustWorkerDataRepository_Factory implements Factory<UpdateTrustWorkerDataRepository> {
  private final Provider2<File> parentDirProvider;

  public UpdateTrustWorkerDataRepository_Factory(Provider2<File> parentDirProvider) {
    this.parentDirProvider = parentDirProvider;
  }

  @Override
  public UpdateTrustWorkerDataRepository get() {
    return newInstance(parentDirProvider.get());
  }

  public static UpdateTrustWorkerDataRepository_Factory create(Provider2<File> parentDirProvider) {
    return new UpdateTrustWorkerDataRepository_Factory(parentDirProvider);
  }

  /**
   * Usable directly when the parent directory is already known, skipping the provider.
   */
  public static UpdateTrustWorkerDataRepository newInstance(File parentDir) {
    return new UpdateTrustWorkerDataRepository(parentDir);
  }
}
