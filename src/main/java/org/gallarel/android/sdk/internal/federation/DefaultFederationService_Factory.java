/*
 * Builds DefaultFederationService objects on demand: get reads a GetFederationVersionTask from the
 * stored getFederationVersionTaskProvider and hands it to newInstance, which only calls the
 * service constructor, so no state is kept between calls.
 */
package org.gallarel.android.sdk.internal.federation;

import app.inject.c_2;

import tg.a_2;

public final class DefaultFederationService_Factory implements c_2<DefaultFederationService> {
  private final a_2<GetFederationVersionTask> getFederationVersionTaskProvider;

  public DefaultFederationService_Factory(
      a_2<GetFederationVersionTask> getFederationVersionTaskProvider) {
    this.getFederationVersionTaskProvider = getFederationVersionTaskProvider;
  }

  @Override
  public DefaultFederationService get() {
    // The task is fetched again on every call instead of being cached, so whether two services
    // share one task depends only on what the provider returns.
    return newInstance(getFederationVersionTaskProvider.get());
  }

  public static DefaultFederationService_Factory create(
      a_2<GetFederationVersionTask> getFederationVersionTaskProvider) {
    return new DefaultFederationService_Factory(getFederationVersionTaskProvider);
  }

  public static DefaultFederationService newInstance(
      GetFederationVersionTask getFederationVersionTask) {
    return new DefaultFederationService(getFederationVersionTask);
  }
}
