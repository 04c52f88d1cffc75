/*
 * Builds DefaultGetUploadsTask objects from four injected providers: a RoomAPI, a SyncTokenStore,
 * a DatabaseWriteScheduler and a GlobalErrorReceiver. The static create method only stores the
 * providers in a new factory. get then asks each provider for a value and hands the four values to
 * newInstance, which calls the task constructor. Providers are read only inside get, so nothing is
 * resolved when the factory is built.
 */
package org.gallarel.android.sdk.internal.session.room.uploads;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.sync.SyncTokenStore;

import provider.Provider2;

public final class DefaultGetUploadsTask_Factory implements Factory<DefaultGetUploadsTask> {
  private final Provider2<RoomAPI> roomAPIProvider;

  private final Provider2<SyncTokenStore> tokenStoreProvider;

  /**
   * Held under the name monarchy; it supplies the DatabaseWriteScheduler passed as the task's
   * third constructor argument.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultGetUploadsTask_Factory(Provider2<RoomAPI> roomAPIProvider,
      Provider2<SyncTokenStore> tokenStoreProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.monarchyProvider = monarchyProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetUploadsTask get() {
    // Each call queries all four providers again, in the constructor's argument order. Whether two
    // calls share objects depends only on what the providers return.
    return newInstance(roomAPIProvider.get(), tokenStoreProvider.get(), monarchyProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetUploadsTask_Factory create(Provider2<RoomAPI> roomAPIProvider,
      Provider2<SyncTokenStore> tokenStoreProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetUploadsTask_Factory(roomAPIProvider, tokenStoreProvider, monarchyProvider, globalErrorReceiverProvider);
  }

  /**
   * Skips the providers and builds a task directly from dependencies the caller already holds.
   */
  public static DefaultGetUploadsTask newInstance(RoomAPI roomAPI, SyncTokenStore tokenStore,
      DatabaseWriteScheduler monarchy, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetUploadsTask(roomAPI, tokenStore, monarchy, globalErrorReceiver);
  }
}
