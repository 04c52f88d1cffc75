/*
 * Builds DefaultFinalizeAddingThreePidTask objects. It uses the same four dependency types, in the
 * same order, as the DefaultAddThreePidTask factory: ProfileAPI, DatabaseWriteScheduler,
 * PendingThreePidMapper and GlobalErrorReceiver. The constructor stores their providers. Each
 * get() resolves all four and hands them through newInstance to the task constructor.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultFinalizeAddingThreePidTask_Factory implements Factory<DefaultFinalizeAddingThreePidTask> {
  private final Provider2<ProfileAPI> profileAPIProvider;

  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<PendingThreePidMapper> pendingThreePidMapperProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultFinalizeAddingThreePidTask_Factory(Provider2<ProfileAPI> profileAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.pendingThreePidMapperProvider = pendingThreePidMapperProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultFinalizeAddingThreePidTask get() {
    // Each provider is read once per call, in parameter order. Two consecutive calls can therefore
    // receive different instances if a provider returns new objects.
    return newInstance(profileAPIProvider.get(), monarchyProvider.get(), pendingThreePidMapperProvider.get(), globalErrorReceiverProvider.get());
  }

  /**
   * Has the same signature as the public constructor. Injection wiring can build the factory
   * through this static method or through the constructor directly.
   */
  public static DefaultFinalizeAddingThreePidTask_Factory create(
      Provider2<ProfileAPI> profileAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<PendingThreePidMapper> pendingThreePidMapperProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultFinalizeAddingThreePidTask_Factory(profileAPIProvider, monarchyProvider, pendingThreePidMapperProvider, globalErrorReceiverProvider);
  }

  /**
   * Arguments are forwarded without checks or transformation. If the task constructor's parameter
   * list changes, this method and get() must change with it.
   */
  public static DefaultFinalizeAddingThreePidTask newInstance(ProfileAPI profileAPI,
      DatabaseWriteScheduler monarchy, PendingThreePidMapper pendingThreePidMapper,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultFinalizeAddingThreePidTask(profileAPI, monarchy, pendingThreePidMapper, globalErrorReceiver);
  }
}
