/*
 * Builds ReadReceiptHandler objects for the injection framework from a single provider of
 * RoomSyncEphemeralTemporaryStore. get() pulls the store from that provider and hands it to
 * newInstance, so each call yields a new handler, while whether the store itself is shared depends
 * on what the provider returns.
 */
package org.gallarel.android.sdk.internal.session.sync.handler.room;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.session.sync.RoomSyncEphemeralTemporaryStore;

import provider.Provider2;

public final class ReadReceiptHandler_Factory implements Factory<ReadReceiptHandler> {
  private final Provider2<RoomSyncEphemeralTemporaryStore> roomSyncEphemeralTemporaryStoreProvider;

  public ReadReceiptHandler_Factory(
      Provider2<RoomSyncEphemeralTemporaryStore> roomSyncEphemeralTemporaryStoreProvider) {
    this.roomSyncEphemeralTemporaryStoreProvider = roomSyncEphemeralTemporaryStoreProvider;
  }

  @Override
  public ReadReceiptHandler get() {
    // The store is fetched each time get() runs, not when the factory is built.
    return newInstance(roomSyncEphemeralTemporaryStoreProvider.get());
  }

  public static ReadReceiptHandler_Factory create(
      Provider2<RoomSyncEphemeralTemporaryStore> roomSyncEphemeralTemporaryStoreProvider) {
    return new ReadReceiptHandler_Factory(roomSyncEphemeralTemporaryStoreProvider);
  }

  public static ReadReceiptHandler newInstance(
      RoomSyncEphemeralTemporaryStore roomSyncEphemeralTemporaryStore) {
    return new ReadReceiptHandler(roomSyncEphemeralTemporaryStore);
  }
}
