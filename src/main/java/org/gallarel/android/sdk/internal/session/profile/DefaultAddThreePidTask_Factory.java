/*
 * Produces DefaultAddThreePidTask objects from four providers that are kept from construction.
 * Each get() draws one value from each provider and passes them to newInstance, which forwards
 * them unchanged to the task constructor. The static create mirrors the constructor. newInstance
 * lets callers that already hold the four dependencies skip providers entirely.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultAddThreePidTask_Factory implements Factory<DefaultAddThreePidTask> {
  private final Provider2<ProfileAPI> profileAPIProvider;

  /**
   * Holds the DatabaseWriteScheduler provider. Its name is monarchyProvider, and the same name is
   * used in the other profile task factories, so search by this name when tracing it.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<PendingThreePidMapper> pendingThreePidMapperProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultAddThreePidTask_Factory(Provider2<ProfileAPI> profileAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.pendingThreePidMapperProvider = pendingThreePidMapperProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultAddThreePidTask get() {
    // Reads the providers in the order of newInstance's parameters: ProfileAPI, scheduler, mapper,
    // error receiver. The four types all differ, so reordering them here fails to compile instead
    // of silently miswiring.
    return newInstance(profileAPIProvider.get(), monarchyProvider.get(), pendingThreePidMapperProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultAddThreePidTask_Factory create(
      Provider2<ProfileAPI> profileAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultAddThreePidTask_Factory(profileAPIProvider, monarchyProvider, pendingThreePidMapperProvider, globalErrorReceiverProvider);
  }

  /**
   * No null checks or copying happen here. The arguments reach the DefaultAddThreePidTask
   * constructor exactly as given.
   */
  public static DefaultAddThreePidTask newInstance(ProfileAPI profileAPI,
      DatabaseWriteScheduler monarchy, PendingThreePidMapper pendingThreePidMapper,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultAddThreePidTask(profileAPI, monarchy, pendingThreePidMapper, globalErrorReceiver);
  }
}
