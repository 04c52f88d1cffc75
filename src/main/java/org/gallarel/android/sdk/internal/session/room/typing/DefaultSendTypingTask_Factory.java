/*
 * Creates DefaultSendTypingTask objects for dependency injection. It keeps providers for the room
 * API, the user id and the global error receiver. Each call to get asks each provider for one
 * value, in that order, and newInstance builds a new task from them every time.
 */
package org.gallarel.android.sdk.internal.session.room.typing;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

import tg.a_2;

public final class DefaultSendTypingTask_Factory implements c_2<DefaultSendTypingTask> {
  private final a_2<RoomAPI> roomAPIProvider;

  private final a_2<String> userIdProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultSendTypingTask_Factory(a_2<RoomAPI> roomAPIProvider,
      a_2<String> userIdProvider, a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.userIdProvider = userIdProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  /**
   * Static equivalent of the constructor; the providers are stored, not called, until get runs.
   */
  public static DefaultSendTypingTask_Factory create(a_2<RoomAPI> roomAPIProvider,
      a_2<String> userIdProvider, a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultSendTypingTask_Factory(roomAPIProvider, userIdProvider, globalErrorReceiverProvider);
  }

  /**
   * Builds the task from values already resolved, without going through the providers.
   */
  public static DefaultSendTypingTask newInstance(RoomAPI roomAPI, String userId,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultSendTypingTask(roomAPI, userId, globalErrorReceiver);
  }

  @Override
  public DefaultSendTypingTask get() {
    return newInstance(roomAPIProvider.get(), userIdProvider.get(), globalErrorReceiverProvider.get());
  }
}
