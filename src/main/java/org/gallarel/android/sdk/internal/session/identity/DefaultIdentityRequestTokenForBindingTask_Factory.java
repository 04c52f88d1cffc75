/*
 * Produces DefaultIdentityRequestTokenForBindingTask instances. It keeps three unresolved
 * dependency sources, an IdentityApiProvider, an IdentityStore and a String user id, and resolves
 * them only inside get. get then passes the values to newInstance in the order the task's
 * constructor expects.
 */
package org.gallarel.android.sdk.internal.session.identity;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.session.identity.data.IdentityStore;

public final class DefaultIdentityRequestTokenForBindingTask_Factory implements c_2<DefaultIdentityRequestTokenForBindingTask> {
  private final tg.a_2<IdentityApiProvider> identityApiProvider;

  private final tg.a_2<IdentityStore> identityStoreProvider;

  /**
   * The String type alone cannot tell a user id from other String bindings, so whoever calls the
   * constructor or create must supply the intended source.
   */
  private final tg.a_2<String> userIdProvider;

  public DefaultIdentityRequestTokenForBindingTask_Factory(
      tg.a_2<IdentityApiProvider> identityApiProvider,
      tg.a_2<IdentityStore> identityStoreProvider, tg.a_2<String> userIdProvider) {
    this.identityApiProvider = identityApiProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultIdentityRequestTokenForBindingTask get() {
    // Arguments are evaluated left to right, so the API source is consulted first and the user id
    // source last; each call yields a new task.
    return newInstance(identityApiProvider.get(), identityStoreProvider.get(), userIdProvider.get());
  }

  public static DefaultIdentityRequestTokenForBindingTask_Factory create(
      tg.a_2<IdentityApiProvider> identityApiProvider,
      tg.a_2<IdentityStore> identityStoreProvider, tg.a_2<String> userIdProvider) {
    return new DefaultIdentityRequestTokenForBindingTask_Factory(identityApiProvider, identityStoreProvider, userIdProvider);
  }

  public static DefaultIdentityRequestTokenForBindingTask newInstance(
      IdentityApiProvider identityApiProvider, IdentityStore identityStore, String userId) {
    // The argument order must follow the task's constructor; these three parameters have distinct
    // types, so a misordering here fails to compile instead of passing the wrong value.
    return new DefaultIdentityRequestTokenForBindingTask(identityApiProvider, identityStore, userId);
  }
}
