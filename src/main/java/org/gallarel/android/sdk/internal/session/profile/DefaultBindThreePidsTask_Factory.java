/*
 * Creates DefaultBindThreePidsTask instances. The constructor records four providers: ProfileAPI,
 * IdentityStore, AccessTokenProvider and GlobalErrorReceiver. Each get() resolves all four at call
 * time and sends them through newInstance to the task constructor, so every call returns a new
 * task.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;
import org.gallarel.android.sdk.internal.network.token.AccessTokenProvider;
import org.gallarel.android.sdk.internal.session.identity.data.IdentityStore;

import provider.Provider2;

public final class DefaultBindThreePidsTask_Factory implements Factory<DefaultBindThreePidsTask> {
  private final Provider2<ProfileAPI> profileAPIProvider;

  private final Provider2<IdentityStore> identityStoreProvider;

  /**
   * Unlike its neighbours, this field is named after the wrapped type alone. It is a Provider2
   * that yields an AccessTokenProvider, not an AccessTokenProvider itself.
   */
  private final Provider2<AccessTokenProvider> accessTokenProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultBindThreePidsTask_Factory(Provider2<ProfileAPI> profileAPIProvider,
      Provider2<IdentityStore> identityStoreProvider,
      Provider2<AccessTokenProvider> accessTokenProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.profileAPIProvider = profileAPIProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultBindThreePidsTask get() {
    // The call accessTokenProvider.get() unwraps the Provider2 and returns the AccessTokenProvider
    // object. The task receives that object, not the provider wrapper.
    return newInstance(profileAPIProvider.get(), identityStoreProvider.get(), accessTokenProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultBindThreePidsTask_Factory create(
      Provider2<ProfileAPI> profileAPIProvider, Provider2<IdentityStore> identityStoreProvider,
      Provider2<AccessTokenProvider> accessTokenProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultBindThreePidsTask_Factory(profileAPIProvider, identityStoreProvider, accessTokenProvider, globalErrorReceiverProvider);
  }

  /**
   * The parameter here named accessTokenProvider is the unwrapped AccessTokenProvider, unlike the
   * field of the same name.
   */
  public static DefaultBindThreePidsTask newInstance(ProfileAPI profileAPI, IdentityStore identityStore,
      AccessTokenProvider accessTokenProvider, GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultBindThreePidsTask(profileAPI, identityStore, accessTokenProvider, globalErrorReceiver);
  }
}
