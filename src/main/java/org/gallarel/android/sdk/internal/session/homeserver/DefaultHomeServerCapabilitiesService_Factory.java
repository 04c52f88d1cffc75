/*
 * Builds DefaultHomeServerCapabilitiesService objects from two providers, one for the capabilities
 * data source and one for the task that fetches capabilities. create stores the providers. get
 * resolves both on each call, and newInstance passes them to the service constructor with the data
 * source first.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import app.inject.Factory;

import provider.Provider2;

public final class DefaultHomeServerCapabilitiesService_Factory implements Factory<DefaultHomeServerCapabilitiesService> {
  private final Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider;

  /**
   * Typed as GetHomeServerCapabilitiesTask, not the DefaultGetHomeServerCapabilitiesTask built by
   * its own factory, so the caller decides which implementation is supplied.
   */
  private final Provider2<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider;

  public DefaultHomeServerCapabilitiesService_Factory(
      Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider,
      Provider2<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider) {
    this.homeServerCapabilitiesDataSourceProvider = homeServerCapabilitiesDataSourceProvider;
    this.getHomeServerCapabilitiesTaskProvider = getHomeServerCapabilitiesTaskProvider;
  }

  @Override
  public DefaultHomeServerCapabilitiesService get() {
    // The data source is read before the task on every call, and each call creates a separate
    // service instance.
    return newInstance(homeServerCapabilitiesDataSourceProvider.get(), getHomeServerCapabilitiesTaskProvider.get());
  }

  public static DefaultHomeServerCapabilitiesService_Factory create(
      Provider2<HomeServerCapabilitiesDataSource> homeServerCapabilitiesDataSourceProvider,
      Provider2<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider) {
    return new DefaultHomeServerCapabilitiesService_Factory(homeServerCapabilitiesDataSourceProvider, getHomeServerCapabilitiesTaskProvider);
  }

  public static DefaultHomeServerCapabilitiesService newInstance(
      HomeServerCapabilitiesDataSource homeServerCapabilitiesDataSource,
      GetHomeServerCapabilitiesTask getHomeServerCapabilitiesTask) {
    return new DefaultHomeServerCapabilitiesService(homeServerCapabilitiesDataSource, getHomeServerCapabilitiesTask);
  }
}
