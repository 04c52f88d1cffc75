/*
 * Builds DefaultOpenIdService objects around a GetOpenIdTokenTask taken from a stored provider;
 * get() resolves that provider on each call and passes the result to newInstance.
 */
package org.gallarel.android.sdk.internal.session.openid;

import app.inject.Factory;

import provider.Provider2;

public final class DefaultOpenIdService_Factory implements Factory<DefaultOpenIdService> {
  private final Provider2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider;

  public DefaultOpenIdService_Factory(Provider2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider) {
    this.getOpenIdTokenTaskProvider = getOpenIdTokenTaskProvider;
  }

  @Override
  public DefaultOpenIdService get() {
    return newInstance(getOpenIdTokenTaskProvider.get());
  }

  public static DefaultOpenIdService_Factory create(Provider2<GetOpenIdTokenTask> getOpenIdTokenTaskProvider) {
    return new DefaultOpenIdService_Factory(getOpenIdTokenTaskProvider);
  }

  /**
   * Lets callers build the service directly from a task they already hold, without going through a
   * provider.
   */
  public static DefaultOpenIdService newInstance(GetOpenIdTokenTask getOpenIdTokenTask) {
    return new DefaultOpenIdService(getOpenIdTokenTask);
  }
}
