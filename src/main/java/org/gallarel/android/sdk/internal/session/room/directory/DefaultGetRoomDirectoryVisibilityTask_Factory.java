/*
 * Produces DefaultGetRoomDirectoryVisibilityTask objects that need a DirectoryAPI and a
 * GlobalErrorReceiver. get reads both a_2 fields, directoryAPI first, and hands the results to
 * newInstance. create and the constructor take the same a_2 pair, while newInstance skips the a_2
 * step for callers holding concrete objects.
 */
package org.gallarel.android.sdk.internal.session.room.directory;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.directory.DirectoryAPI;

import tg.a_2;

public final class DefaultGetRoomDirectoryVisibilityTask_Factory implements c_2<DefaultGetRoomDirectoryVisibilityTask> {
  private final a_2<DirectoryAPI> directoryAPIProvider;

  private final a_2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultGetRoomDirectoryVisibilityTask_Factory(
      a_2<DirectoryAPI> directoryAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.directoryAPIProvider = directoryAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetRoomDirectoryVisibilityTask get() {
    return newInstance(directoryAPIProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetRoomDirectoryVisibilityTask_Factory create(
      a_2<DirectoryAPI> directoryAPIProvider,
      a_2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetRoomDirectoryVisibilityTask_Factory(directoryAPIProvider, globalErrorReceiverProvider);
  }

  /**
   * The argument order matches the task constructor: the directory API first, then the error
   * receiver.
   */
  public static DefaultGetRoomDirectoryVisibilityTask newInstance(DirectoryAPI directoryAPI,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetRoomDirectoryVisibilityTask(directoryAPI, globalErrorReceiver);
  }
}
