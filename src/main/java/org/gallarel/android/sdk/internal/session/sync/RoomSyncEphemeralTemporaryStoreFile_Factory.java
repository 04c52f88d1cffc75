/*
 * Builds RoomSyncEphemeralTemporaryStoreFile instances from a File provider and a Moshi provider
 * captured at construction. get resolves the directory first and the Moshi instance second, then
 * passes both to newInstance, which calls the constructor; create only wraps this class's
 * constructor.
 */
package org.gallarel.android.sdk.internal.session.sync;

import app.inject.Factory;

import com.squareup.moshi.Moshi;

import java.io.File;

import provider.Provider2;

public final class RoomSyncEphemeralTemporaryStoreFile_Factory implements Factory<RoomSyncEphemeralTemporaryStoreFile> {
  private final Provider2<File> fileDirectoryProvider;

  private final Provider2<Moshi> moshiProvider;

  public RoomSyncEphemeralTemporaryStoreFile_Factory(Provider2<File> fileDirectoryProvider,
      Provider2<Moshi> moshiProvider) {
    this.fileDirectoryProvider = fileDirectoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RoomSyncEphemeralTemporaryStoreFile get() {
    // Each call yields a new store object, even when both providers return the same directory and
    // Moshi instance.
    return newInstance(fileDirectoryProvider.get(), moshiProvider.get());
  }

  public static RoomSyncEphemeralTemporaryStoreFile_Factory create(
      Provider2<File> fileDirectoryProvider, Provider2<Moshi> moshiProvider) {
    return new RoomSyncEphemeralTemporaryStoreFile_Factory(fileDirectoryProvider, moshiProvider);
  }

  public static RoomSyncEphemeralTemporaryStoreFile newInstance(File fileDirectory,
      Moshi moshi) {
    return new RoomSyncEphemeralTemporaryStoreFile(fileDirectory, moshi);
  }
}
