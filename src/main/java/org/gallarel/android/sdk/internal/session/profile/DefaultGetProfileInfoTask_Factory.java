/*
 * Creates DefaultGetProfileInfoTask instances from three stored providers. Each get() fetches a
 * ProfileAPI, a GlobalErrorReceiver and a DatabaseWriteScheduler and passes them through
 * newInstance to the task constructor.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultGetProfileInfoTask_Factory implements Factory<DefaultGetProfileInfoTask> {
  private final Provider2<ProfileAPI> profileAPIProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Declared after the error receiver, which differs from the other profile task factories. Here
   * the scheduler comes last in the fields and in every parameter list.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  public DefaultGetProfileInfoTask_Factory(Provider2<ProfileAPI> profileAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultGetProfileInfoTask get() {
    // The order here is ProfileAPI, error receiver, scheduler, which matches the task constructor.
    // All three types differ, so a swap would be a compile error.
    return newInstance(profileAPIProvider.get(), globalErrorReceiverProvider.get(), monarchyProvider.get());
  }

  public static DefaultGetProfileInfoTask_Factory create(
      Provider2<ProfileAPI> profileAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider,
      Provider2<DatabaseWriteScheduler> monarchyProvider) {
    return new DefaultGetProfileInfoTask_Factory(profileAPIProvider, globalErrorReceiverProvider, monarchyProvider);
  }

  /**
   * Keeps the same parameter order as get(): the scheduler comes last.
   */
  public static DefaultGetProfileInfoTask newInstance(ProfileAPI profileAPI,
      GlobalErrorReceiver globalErrorReceiver, DatabaseWriteScheduler monarchy) {
    return new DefaultGetProfileInfoTask(profileAPI, globalErrorReceiver, monarchy);
  }
}
