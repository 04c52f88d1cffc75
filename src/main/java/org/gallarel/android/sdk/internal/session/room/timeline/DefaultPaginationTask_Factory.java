/*
 * Builds DefaultPaginationTask objects from four stored suppliers: room API, filter repository,
 * token chunk event persistor and global error receiver. The same dependency set feeds
 * DefaultGetContextOfEventTask_Factory. get() pulls one value from each supplier and passes them
 * through newInstance() to the constructor.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import app.inject.c_2;
import tg.a_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.filter.FilterRepository;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

public final class DefaultPaginationTask_Factory implements c_2<DefaultPaginationTask> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<FilterRepository> filterRepositoryProvider;

  private final a_2<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Saves the suppliers for later, so building this factory triggers no dependency construction.
   */
  public DefaultPaginationTask_Factory(a_2<RoomAPI> roomAPIProvider,
      a_2<FilterRepository> filterRepositoryProvider, a_2<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.tokenChunkEventPersistorProvider = tokenChunkEventPersistorProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  /**
   * Static twin of the constructor with an identical parameter list; it returns a new factory on
   * every call.
   */
  public static DefaultPaginationTask_Factory create(a_2<RoomAPI> roomAPIProvider,
      a_2<FilterRepository> filterRepositoryProvider, a_2<TokenChunkEventPersistor> tokenChunkEventPersistorProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultPaginationTask_Factory(roomAPIProvider, filterRepositoryProvider, tokenChunkEventPersistorProvider, globalErrorReceiverProvider);
  }

  /**
   * Forwards its four arguments in order to the DefaultPaginationTask constructor. Adding a
   * dependency means changing this list, the fields, both constructors' parameters and get()
   * together.
   */
  public static DefaultPaginationTask newInstance(RoomAPI roomAPI,
      FilterRepository filterRepository, TokenChunkEventPersistor tokenChunkEventPersistor,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultPaginationTask(roomAPI, filterRepository, tokenChunkEventPersistor, globalErrorReceiver);
  }

  @Override
  public DefaultPaginationTask get() {
    // A new pagination task on every call. The four supplier calls are evaluated left to right
    // before newInstance() runs.
    return newInstance(roomAPIProvider.get(), filterRepositoryProvider.get(), tokenChunkEventPersistorProvider.get(), globalErrorReceiverProvider.get());
  }
}
