/*
 * Yields DefaultDeleteThreePidTask objects. Two providers are stored at construction, one for
 * ProfileAPI and one for GlobalErrorReceiver. get() resolves both and passes them through
 * newInstance to the task constructor.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultDeleteThreePidTask_Factory implements Factory<DefaultDeleteThreePidTask> {
  private final Provider2<ProfileAPI> profileAPIProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultDeleteThreePidTask_Factory(Provider2<ProfileAPI> profileAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultDeleteThreePidTask get() {
    // A new task is built on every call. Both dependencies are fetched fresh from their providers
    // each time.
    return newInstance(profileAPIProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultDeleteThreePidTask_Factory create(
      Provider2<ProfileAPI> profileAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultDeleteThreePidTask_Factory(profileAPIProvider, globalErrorReceiverProvider);
  }

  /**
   * Direct construction path. It does no validation, so nulls pass straight to the task.
   */
  public static DefaultDeleteThreePidTask newInstance(ProfileAPI profileAPI,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultDeleteThreePidTask(profileAPI, globalErrorReceiver);
  }
}
