/*
 * Supplies DefaultInviteTask instances from two providers, one for RoomAPI and one for
 * GlobalErrorReceiver; get reads both on each call and forwards them to newInstance, which passes
 * them straight to the task's constructor.
 */
package org.gallarel.android.sdk.internal.session.room.membership.joining;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.room.RoomAPI;

import provider.Provider2;

public final class DefaultInviteTask_Factory implements Factory<DefaultInviteTask> {
  private final Provider2<RoomAPI> roomAPIProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultInviteTask_Factory(Provider2<RoomAPI> roomAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultInviteTask get() {
    // Java evaluates the arguments left to right, so the RoomAPI provider is queried before the
    // error receiver provider; a null provider field fails here with a NullPointerException, not
    // when the factory is built.
    return newInstance(roomAPIProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultInviteTask_Factory create(Provider2<RoomAPI> roomAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultInviteTask_Factory(roomAPIProvider, globalErrorReceiverProvider);
  }

  public static DefaultInviteTask newInstance(RoomAPI roomAPI,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultInviteTask(roomAPI, globalErrorReceiver);
  }
}
