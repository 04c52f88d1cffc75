/*
 * Builds DefaultGetOpenIdTokenTask objects from three providers: a user ID string, an OpenIdAPI
 * and a GlobalErrorReceiver. The providers are stored at construction. Each get() call asks all
 * three for a value and hands the values to newInstance, which calls the task's constructor.
 */
package org.gallarel.android.sdk.internal.session.openid;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider2;

public final class DefaultGetOpenIdTokenTask_Factory implements Factory<DefaultGetOpenIdTokenTask> {
  /**
   * Typed only as a String provider, so the type system cannot tell a user ID from any other
   * String bound here; the wiring must supply the right one.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<OpenIdAPI> openIdAPIProvider;

  private final Provider2<GlobalErrorReceiver> globalErrorReceiverProvider;

  public DefaultGetOpenIdTokenTask_Factory(Provider2<String> userIdProvider,
      Provider2<OpenIdAPI> openIdAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.userIdProvider = userIdProvider;
    this.openIdAPIProvider = openIdAPIProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetOpenIdTokenTask get() {
    return newInstance(userIdProvider.get(), openIdAPIProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetOpenIdTokenTask_Factory create(Provider2<String> userIdProvider,
      Provider2<OpenIdAPI> openIdAPIProvider,
      Provider2<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetOpenIdTokenTask_Factory(userIdProvider, openIdAPIProvider, globalErrorReceiverProvider);
  }

  public static DefaultGetOpenIdTokenTask newInstance(String userId, OpenIdAPI openIdAPI,
      GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetOpenIdTokenTask(userId, openIdAPI, globalErrorReceiver);
  }
}
