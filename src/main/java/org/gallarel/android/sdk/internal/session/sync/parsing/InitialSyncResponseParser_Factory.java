/*
 * Builds InitialSyncResponseParser objects from a Moshi instance and a
 * RoomSyncEphemeralTemporaryStore, each taken from a stored provider. create and the constructor
 * only record the two providers. On every call, get() asks both providers, Moshi first, and
 * forwards the results to the static newInstance, which calls the parser constructor.
 */
package org.gallarel.android.sdk.internal.session.sync.parsing;

import app.inject.Factory;

import com.squareup.moshi.Moshi;

import org.gallarel.android.sdk.internal.session.sync.RoomSyncEphemeralTemporaryStore;

import providers.Provider;

public final class InitialSyncResponseParser_Factory implements Factory<InitialSyncResponseParser> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<RoomSyncEphemeralTemporaryStore> roomSyncEphemeralTemporaryStoreProvider;

  public InitialSyncResponseParser_Factory(Provider<Moshi> moshiProvider,
      Provider<RoomSyncEphemeralTemporaryStore> roomSyncEphemeralTemporaryStoreProvider) {
    this.moshiProvider = moshiProvider;
    this.roomSyncEphemeralTemporaryStoreProvider = roomSyncEphemeralTemporaryStoreProvider;
  }

  @Override
  public InitialSyncResponseParser get() {
    // Nothing is cached between calls, so whether two parsers share a Moshi or a store depends
    // only on what the providers return. A failure in moshiProvider stops the call before the
    // store provider is queried.
    return newInstance(moshiProvider.get(),roomSyncEphemeralTemporaryStoreProvider.get());
  }

  public static InitialSyncResponseParser_Factory create(Provider<Moshi> moshiProvider,
      Provider<RoomSyncEphemeralTemporaryStore> roomSyncEphemeralTemporaryStoreProvider) {
    return new InitialSyncResponseParser_Factory(moshiProvider, roomSyncEphemeralTemporaryStoreProvider);
  }

  public static InitialSyncResponseParser newInstance(Moshi moshi,
      RoomSyncEphemeralTemporaryStore roomSyncEphemeralTemporaryStore) {
    return new InitialSyncResponseParser(moshi, roomSyncEphemeralTemporaryStore);
  }
}
