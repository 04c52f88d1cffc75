/*
 * Creates UserAgentInterceptor objects around a UserAgentHolder obtained from a stored provider;
 * this is the same holder type that UserAgentHolder_Factory builds.
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

import provider.Provider2;

public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private final Provider2<UserAgentHolder> userAgentHolderProvider;

  public UserAgentInterceptor_Factory(Provider2<UserAgentHolder> userAgentHolderProvider) {
    this.userAgentHolderProvider = userAgentHolderProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    // Reads the provider on each call, so whether interceptors share one holder depends on what
    // that provider returns.
    return newInstance(userAgentHolderProvider.get());
  }

  public static UserAgentInterceptor_Factory create(
      Provider2<UserAgentHolder> userAgentHolderProvider) {
    return new UserAgentInterceptor_Factory(userAgentHolderProvider);
  }

  public static UserAgentInterceptor newInstance(UserAgentHolder userAgentHolder) {
    return new UserAgentInterceptor(userAgentHolder);
  }
}
