/*
 * Constructs DefaultGetRoomIdByAliasTask objects from three providers: a DatabaseWriteScheduler, a
 * DirectoryAPI and a GlobalErrorReceiver. get() resolves all three on each call and forwards them
 * to newInstance, which calls the task constructor. create() builds the factory from providers
 * alone.
 */
package org.gallarel.android.sdk.internal.session.room.alias;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.directory.DirectoryAPI;

import app.provider.Provider;

public final class DefaultGetRoomIdByAliasTask_Factory implements Factory<DefaultGetRoomIdByAliasTask> {
  /**
   * Holds the DatabaseWriteScheduler provider. Its value reaches the task through the parameter
   * named monarchy.
   */
  private final Provider<DatabaseWriteScheduler> monarchyProvider;

  private final Provider<DirectoryAPI> directoryAPIProvider;

  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultGetRoomIdByAliasTask_Factory(Provider<DatabaseWriteScheduler> monarchyProvider,
      Provider<DirectoryAPI> directoryAPIProvider,
      Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.monarchyProvider = monarchyProvider;
    this.directoryAPIProvider = directoryAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetRoomIdByAliasTask get() {
    // The providers are resolved in constructor-parameter order: scheduler, then directory API,
    // then error receiver.
    return newInstance(monarchyProvider.get(), directoryAPIProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetRoomIdByAliasTask_Factory create(
      Provider<DatabaseWriteScheduler> monarchyProvider,
      Provider<DirectoryAPI> directoryAPIProvider,
      Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetRoomIdByAliasTask_Factory(monarchyProvider, directoryAPIProvider, globalErrorReceiverProvider);
  }

  /**
   * Can also be used directly, bypassing the providers, when all three dependencies are already at
   * hand.
   */
  public static DefaultGetRoomIdByAliasTask newInstance(DatabaseWriteScheduler monarchy,
      DirectoryAPI directoryAPI, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetRoomIdByAliasTask(monarchy, directoryAPI, globalErrorReceiver);
  }
}
