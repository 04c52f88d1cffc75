/*
 * Provides DefaultRefreshUserThreePidsTask objects. The constructor keeps providers for
 * ProfileAPI, DatabaseWriteScheduler and GlobalErrorReceiver. Each get() resolves all three and
 * sends them through newInstance to the task constructor, so every call yields a new task.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultRefreshUserThreePidsTask_Factory implements Factory<DefaultRefreshUserThreePidsTask> {
  private final Provider2<ProfileAPI> profileAPIProvider;

  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultRefreshUserThreePidsTask_Factory(Provider2<ProfileAPI> profileAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultRefreshUserThreePidsTask get() {
    // Providers are read once per call, in the order ProfileAPI, scheduler, error receiver. This
    // matches newInstance and the task constructor.
    return newInstance(profileAPIProvider.get(), monarchyProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultRefreshUserThreePidsTask_Factory create(
      Provider2<ProfileAPI> profileAPIProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultRefreshUserThreePidsTask_Factory(profileAPIProvider, monarchyProvider, globalErrorReceiverProvider);
  }

  /**
   * The scheduler sits in the middle here, as in the add and finalize task factories. This differs
   * from DefaultGetProfileInfoTask, which takes it last.
   */
  public static DefaultRefreshUserThreePidsTask newInstance(ProfileAPI profileAPI,
      DatabaseWriteScheduler monarchy, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultRefreshUserThreePidsTask(profileAPI, monarchy, globalErrorReceiver);
  }
}
