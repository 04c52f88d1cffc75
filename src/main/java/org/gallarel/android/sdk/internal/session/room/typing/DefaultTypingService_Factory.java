/*
 * Builds a DefaultTypingService for each room id. The send-typing task comes from an injected
 * provider, while the caller of get supplies the room id, so every call yields a new service with
 * a freshly requested task.
 */
package org.gallarel.android.sdk.internal.session.room.typing;

import tg.a_2;

public final class DefaultTypingService_Factory {
  private final a_2<SendTypingTask> sendTypingTaskProvider;

  public DefaultTypingService_Factory(a_2<SendTypingTask> sendTypingTaskProvider) {
    this.sendTypingTaskProvider = sendTypingTaskProvider;
  }

  public static DefaultTypingService_Factory create(
      a_2<SendTypingTask> sendTypingTaskProvider) {
    return new DefaultTypingService_Factory(sendTypingTaskProvider);
  }

  public static DefaultTypingService newInstance(String roomId, SendTypingTask sendTypingTask) {
    return new DefaultTypingService(roomId, sendTypingTask);
  }

  public DefaultTypingService get(String roomId) {
    return newInstance(roomId, sendTypingTaskProvider.get());
  }
}
