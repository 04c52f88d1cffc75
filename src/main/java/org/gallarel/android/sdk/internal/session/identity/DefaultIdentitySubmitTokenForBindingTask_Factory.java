/*
 * Builds DefaultIdentitySubmitTokenForBindingTask objects for the injection graph from three
 * inputs: the identity API provider, the identity store and the user id string. Each get() reads
 * one value from each provider and passes them to newInstance, which creates a new task on every
 * call.
 */
package org.gallarel.android.sdk.internal.session.identity;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.session.identity.data.IdentityStore;

public final class DefaultIdentitySubmitTokenForBindingTask_Factory implements Factory<DefaultIdentitySubmitTokenForBindingTask> {
  private final Provider<IdentityApiProvider> identityApiProvider;

  private final Provider<IdentityStore> identityStoreProvider;

  private final Provider<String> userIdProvider;

  public DefaultIdentitySubmitTokenForBindingTask_Factory(
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<String> userIdProvider) {
    this.identityApiProvider = identityApiProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultIdentitySubmitTokenForBindingTask get() {
    // Providers are read in the constructor's parameter order. No task is cached, so two calls
    // give two separate objects.
    return newInstance(identityApiProvider.get(), identityStoreProvider.get(), userIdProvider.get());
  }

  public static DefaultIdentitySubmitTokenForBindingTask_Factory create(
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<String> userIdProvider) {
    return new DefaultIdentitySubmitTokenForBindingTask_Factory(identityApiProvider, identityStoreProvider, userIdProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding concrete objects can build the
   * task without any Provider.
   */
  public static DefaultIdentitySubmitTokenForBindingTask newInstance(
      IdentityApiProvider identityApiProvider, IdentityStore identityStore, String userId) {
    return new DefaultIdentitySubmitTokenForBindingTask(identityApiProvider, identityStore, userId);
  }
}
