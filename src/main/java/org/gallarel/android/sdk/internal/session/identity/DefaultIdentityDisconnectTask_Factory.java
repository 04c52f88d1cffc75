/*
 * Creates DefaultIdentityDisconnectTask instances from an IdentityApiProvider source and an
 * AccessTokenProvider source, and resolves both only when get is called.
 */
package org.gallarel.android.sdk.internal.session.identity;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.network.token.AccessTokenProvider;

public final class DefaultIdentityDisconnectTask_Factory implements c_2<DefaultIdentityDisconnectTask> {
  private final tg.a_2<IdentityApiProvider> identityApiProvider;

  private final tg.a_2<AccessTokenProvider> accessTokenProvider;

  public DefaultIdentityDisconnectTask_Factory(tg.a_2<IdentityApiProvider> identityApiProvider,
      tg.a_2<AccessTokenProvider> accessTokenProvider) {
    this.identityApiProvider = identityApiProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public DefaultIdentityDisconnectTask get() {
    // A new task is built on each call, and the two sources are consulted in declaration order.
    return newInstance(identityApiProvider.get(), accessTokenProvider.get());
  }

  public static DefaultIdentityDisconnectTask_Factory create(
      tg.a_2<IdentityApiProvider> identityApiProvider,
      tg.a_2<AccessTokenProvider> accessTokenProvider) {
    return new DefaultIdentityDisconnectTask_Factory(identityApiProvider, accessTokenProvider);
  }

  /**
   * Takes resolved values rather than sources, so it can build a task without a factory instance.
   */
  public static DefaultIdentityDisconnectTask newInstance(IdentityApiProvider identityApiProvider,
      AccessTokenProvider accessTokenProvider) {
    return new DefaultIdentityDisconnectTask(identityApiProvider, accessTokenProvider);
  }
}
