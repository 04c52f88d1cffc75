/*
 * Creates DefaultGetFederationVersionTask instances by pulling a FederationAPI from
 * federationAPIProvider and passing it to newInstance, which only calls the task constructor.
 */
package org.gallarel.android.sdk.internal.federation;

import app.inject.c_2;

import tg.a_2;

public final class DefaultGetFederationVersionTask_Factory implements c_2<DefaultGetFederationVersionTask> {
  private final a_2<FederationAPI> federationAPIProvider;

  public DefaultGetFederationVersionTask_Factory(a_2<FederationAPI> federationAPIProvider) {
    this.federationAPIProvider = federationAPIProvider;
  }

  @Override
  public DefaultGetFederationVersionTask get() {
    // Nothing is cached here; each call wraps whatever API object the provider returns at that
    // moment in a new task.
    return newInstance(federationAPIProvider.get());
  }

  public static DefaultGetFederationVersionTask_Factory create(
      a_2<FederationAPI> federationAPIProvider) {
    return new DefaultGetFederationVersionTask_Factory(federationAPIProvider);
  }

  public static DefaultGetFederationVersionTask newInstance(FederationAPI federationAPI) {
    return new DefaultGetFederationVersionTask(federationAPI);
  }
}
