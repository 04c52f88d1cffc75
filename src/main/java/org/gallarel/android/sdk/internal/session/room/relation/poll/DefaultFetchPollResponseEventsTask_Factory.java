/*
 * Builds DefaultFetchPollResponseEventsTask objects from three stored dependency sources. The
 * constructor keeps the sources, and the static create simply calls it. Each get() call pulls one
 * value from every source and hands them to newInstance, which runs the task's constructor.
 * Callers that already hold the three dependencies can call newInstance directly and skip the
 * sources.
 */
package org.gallarel.android.sdk.internal.session.room.relation.poll;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;
import org.gallarel.android.sdk.internal.session.room.event.FilterAndStoreEventsTask;

import tg.a_2;

public final class DefaultFetchPollResponseEventsTask_Factory implements c_2<DefaultFetchPollResponseEventsTask> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  private final a_2<FilterAndStoreEventsTask> filterAndStoreEventsTaskProvider;

  public DefaultFetchPollResponseEventsTask_Factory(a_2<RoomAPI> roomAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider,
      a_2<FilterAndStoreEventsTask> filterAndStoreEventsTaskProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.filterAndStoreEventsTaskProvider = filterAndStoreEventsTaskProvider;
  }

  @Override
  public DefaultFetchPollResponseEventsTask get() {
    // The sources are read in the order room API, error receiver, filter-and-store task, which
    // matches newInstance's parameter order. A new task object is made on every call.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get(), filterAndStoreEventsTaskProvider.get());
  }

  public static DefaultFetchPollResponseEventsTask_Factory create(
      a_2<RoomAPI> roomAPIProvider, a_2<GlobalErrorReceiver> globalErrorReceiverProvider,
      a_2<FilterAndStoreEventsTask> filterAndStoreEventsTaskProvider) {
    return new DefaultFetchPollResponseEventsTask_Factory(roomAPIProvider, globalErrorReceiverProvider, filterAndStoreEventsTaskProvider);
  }

  public static DefaultFetchPollResponseEventsTask newInstance(RoomAPI roomAPI,
      GlobalErrorReceiver globalErrorReceiver, FilterAndStoreEventsTask filterAndStoreEventsTask) {
    return new DefaultFetchPollResponseEventsTask(roomAPI, globalErrorReceiver, filterAndStoreEventsTask);
  }
}
