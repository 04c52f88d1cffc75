/*
 * Produces DefaultSetRoomDirectoryVisibilityTask objects with the same two dependencies as the
 * get-visibility factory beside it: a DirectoryAPI and a GlobalErrorReceiver. get reads both from
 * the a_2 fields, directoryAPI first, and passes them to newInstance, which calls the task
 * constructor directly. create wraps the constructor with the same pair of a_2 arguments.
 */
package org.gallarel.android.sdk.internal.session.room.directory;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.directory.DirectoryAPI;

import tg.a_2;

public final class DefaultSetRoomDirectoryVisibilityTask_Factory implements c_2<DefaultSetRoomDirectoryVisibilityTask> {
  private final a_2<DirectoryAPI> directoryAPIProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultSetRoomDirectoryVisibilityTask_Factory(
      a_2<DirectoryAPI> directoryAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.directoryAPIProvider = directoryAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultSetRoomDirectoryVisibilityTask get() {
    return newInstance(directoryAPIProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultSetRoomDirectoryVisibilityTask_Factory create(
      a_2<DirectoryAPI> directoryAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultSetRoomDirectoryVisibilityTask_Factory(directoryAPIProvider, globalErrorReceiverProvider);
  }

  /**
   * The parameters are in constructor order, the API client first and then the error receiver, for
   * use when both objects are already at hand.
   */
  public static DefaultSetRoomDirectoryVisibilityTask newInstance(DirectoryAPI directoryAPI,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultSetRoomDirectoryVisibilityTask(directoryAPI, globalErrorReceiver);
  }
}
