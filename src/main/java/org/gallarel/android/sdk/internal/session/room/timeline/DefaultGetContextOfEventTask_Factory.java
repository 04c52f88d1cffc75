/*
 * Produces DefaultGetContextOfEventTask instances from four stored suppliers: room API, filter
 * repository, token chunk event persistor and global error receiver. Construction is deferred
 * until get(), which resolves each supplier in turn and passes the values through newInstance() to
 * the task constructor.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import app.inject.c_2;
import tg.a_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.filter.FilterRepository;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

public final class DefaultGetContextOfEventTask_Factory implements c_2<DefaultGetContextOfEventTask> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<FilterRepository> filterRepositoryProvider;

  private final a_2<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Keeps the suppliers as given and calls none of them here; the field and parameter order
   * matches the order newInstance() expects.
   */
  public DefaultGetContextOfEventTask_Factory(a_2<RoomAPI> roomAPIProvider,
      a_2<FilterRepository> filterRepositoryProvider, a_2<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.tokenChunkEventPersistorProvider = tokenChunkEventPersistorProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  public static DefaultGetContextOfEventTask_Factory create(a_2<RoomAPI> roomAPIProvider,
      a_2<FilterRepository> filterRepositoryProvider, a_2<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetContextOfEventTask_Factory(roomAPIProvider, filterRepositoryProvider, tokenChunkEventPersistorProvider, globalErrorReceiverProvider);
  }

  /**
   * Static path that skips the suppliers entirely. Callers that already hold the four dependencies
   * can build a task directly, with arguments forwarded unchanged and in the same order.
   */
  public static DefaultGetContextOfEventTask newInstance(RoomAPI roomAPI,
      FilterRepository filterRepository, TokenChunkEventPersistor tokenChunkEventPersistor,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetContextOfEventTask(roomAPI, filterRepository, tokenChunkEventPersistor, globalErrorReceiver);
  }

  @Override
  public DefaultGetContextOfEventTask get() {
    // Resolves all four suppliers on every call and returns a brand-new task. The supplier calls
    // run left to right, and a failure in any one aborts construction.
    return newInstance(roomAPIProvider.get(), filterRepositoryProvider.get(), tokenChunkEventPersistorProvider.get(), globalErrorReceiverProvider.get());
  }
}
