/*
 * Builds DefaultSearchService objects, each from a SearchTask taken from the single stored
 * provider at the moment get is called. create gives the provider-based way of building, and
 * newInstance gives the direct way.
 */
package org.gallarel.android.sdk.internal.session.search;

import app.inject.Factory;

import provider.Provider2;

public final class DefaultSearchService_Factory implements Factory<DefaultSearchService> {
  private final Provider2<SearchTask> searchTaskProvider;

  public DefaultSearchService_Factory(Provider2<SearchTask> searchTaskProvider) {
    this.searchTaskProvider = searchTaskProvider;
  }

  @Override
  public DefaultSearchService get() {
    return newInstance(searchTaskProvider.get());
  }

  public static DefaultSearchService_Factory create(Provider2<SearchTask> searchTaskProvider) {
    return new DefaultSearchService_Factory(searchTaskProvider);
  }

  /**
   * Builds a service directly from a task the caller already holds, bypassing the provider.
   */
  public static DefaultSearchService newInstance(SearchTask searchTask) {
    return new DefaultSearchService(searchTask);
  }
}
