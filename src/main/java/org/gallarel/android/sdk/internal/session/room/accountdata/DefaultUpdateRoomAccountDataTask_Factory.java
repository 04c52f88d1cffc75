/*
 * Builds DefaultUpdateRoomAccountDataTask objects for the injection graph from three providers:
 * the room API, the user ID string and the global error receiver. get resolves each provider and
 * passes the results to newInstance in that order, and newInstance calls the task's constructor
 * with the same argument order. The static create is the entry point the graph uses; it builds a
 * new factory each time it is called.
 */
package org.gallarel.android.sdk.internal.session.room.accountdata;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

public final class DefaultUpdateRoomAccountDataTask_Factory implements Factory<DefaultUpdateRoomAccountDataTask> {
  private final Provider<RoomAPI> roomApiProvider;

  /**
   * The user ID comes in as a plain String provider, so this slot relies on the graph binding the
   * right String for it.
   */
  private final Provider<String> userIdProvider;

  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultUpdateRoomAccountDataTask_Factory(Provider<RoomAPI> roomApiProvider,
      Provider<String> userIdProvider,
      Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.roomApiProvider = roomApiProvider;
    this.userIdProvider = userIdProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultUpdateRoomAccountDataTask get() {
    // Each call resolves all three providers, so how many tasks exist depends on how often get is
    // called and on the providers' own scoping.
    return newInstance(roomApiProvider.get(), userIdProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultUpdateRoomAccountDataTask_Factory create(
      Provider<RoomAPI> roomApiProvider, Provider<String> userIdProvider,
      Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultUpdateRoomAccountDataTask_Factory(roomApiProvider, userIdProvider, globalErrorReceiverProvider);
  }

  /**
   * Takes ready values in the same order as the task's constructor, so tests or other code can
   * build a task without providers.
   */
  public static DefaultUpdateRoomAccountDataTask newInstance(RoomAPI roomApi, String userId,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultUpdateRoomAccountDataTask(roomApi, userId, globalErrorReceiver);
  }
}
