/*
 * Builds DefaultFetchTokenAndPaginateTask objects from five stored dependency suppliers. The
 * constructor and create() only store the suppliers and fetch nothing. get() later calls get() on
 * each supplier and hands the results to newInstance(), which runs the task constructor.
 * newInstance() can also be called directly when the caller already holds the five dependencies.
 */
package org.gallarel.android.sdk.internal.session.room.timeline;

import app.inject.c_2;
import app.realm.e_2;
import tg.a_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.filter.FilterRepository;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

public final class DefaultFetchTokenAndPaginateTask_Factory implements c_2<DefaultFetchTokenAndPaginateTask> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<e_2> monarchyProvider;

  private final a_2<FilterRepository> filterRepositoryProvider;

  private final a_2<PaginationTask> paginationTaskProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Stores the suppliers without calling them, so wiring the factory builds no RoomAPI, repository
   * or pagination task yet.
   */
  public DefaultFetchTokenAndPaginateTask_Factory(a_2<RoomAPI> roomAPIProvider,
      a_2<e_2> monarchyProvider, a_2<FilterRepository> filterRepositoryProvider,
      a_2<PaginationTask> paginationTaskProvider, a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.paginationTaskProvider = paginationTaskProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  public static DefaultFetchTokenAndPaginateTask_Factory create(a_2<RoomAPI> roomAPIProvider,
      a_2<e_2> monarchyProvider, a_2<FilterRepository> filterRepositoryProvider,
      a_2<PaginationTask> paginationTaskProvider, a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultFetchTokenAndPaginateTask_Factory(roomAPIProvider, monarchyProvider, filterRepositoryProvider, paginationTaskProvider, globalErrorReceiverProvider);
  }

  /**
   * Arguments go to the DefaultFetchTokenAndPaginateTask constructor in exactly this order and
   * unchanged, so the parameter list must track that constructor.
   */
  public static DefaultFetchTokenAndPaginateTask newInstance(RoomAPI roomAPI,
      e_2 monarchy, FilterRepository filterRepository,
      PaginationTask paginationTask, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultFetchTokenAndPaginateTask(roomAPI, monarchy, filterRepository, paginationTask, globalErrorReceiver);
  }

  @Override
  public DefaultFetchTokenAndPaginateTask get() {
    // Each call constructs a new task, so two get() calls give two distinct objects. Java
    // evaluates the five supplier calls left to right, and if one throws, no task is created.
    return newInstance(roomAPIProvider.get(), monarchyProvider.get(), filterRepositoryProvider.get(), paginationTaskProvider.get(), globalErrorReceiverProvider.get());
  }
}
