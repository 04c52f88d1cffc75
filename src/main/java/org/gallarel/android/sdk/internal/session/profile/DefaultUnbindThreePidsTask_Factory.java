/*
 * Builds DefaultUnbindThreePidsTask objects for the injection framework from three providers that
 * are stored at construction. Each get() pulls a ProfileAPI, an IdentityStore and a
 * GlobalErrorReceiver from its providers and hands them to newInstance, which calls the task's
 * constructor. create() is the static entry point that wraps the providers.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.session.identity.data.IdentityStore;

import provider.Provider2;

public final class DefaultUnbindThreePidsTask_Factory
    implements Factory<DefaultUnbindThreePidsTask> {
  private final Provider2<ProfileAPI> profileAPIProvider;

  private final Provider2<IdentityStore> identityStoreProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultUnbindThreePidsTask_Factory(Provider2<ProfileAPI> profileAPIProvider,
      Provider2<IdentityStore> identityStoreProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultUnbindThreePidsTask get() {
    // The providers are queried on every call, in argument order, so each get() returns a new task
    // object even when the providers return shared dependencies.
    return newInstance(profileAPIProvider.get(), identityStoreProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultUnbindThreePidsTask_Factory create(Provider2<ProfileAPI> profileAPIProvider,
      Provider2<IdentityStore> identityStoreProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultUnbindThreePidsTask_Factory(profileAPIProvider, identityStoreProvider, globalErrorReceiverProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a task directly, without going
   * through the providers.
   */
  public static DefaultUnbindThreePidsTask newInstance(ProfileAPI profileAPI,
      IdentityStore identityStore, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultUnbindThreePidsTask(profileAPI, identityStore, globalErrorReceiver);
  }
}
