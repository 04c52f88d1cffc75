/*
 * Supplies a SearchAPI by taking a Retrofit from its provider and passing it to the static
 * SearchModule.providesSearchAPI. The result is checked with ResourceUtils.checkNotNull before it
 * is returned. It mirrors SearchModule_Companion_ProvidesSearchAPIFactory and differs only in
 * calling the module method rather than the companion's.
 */
package org.gallarel.android.sdk.internal.session.search;

import app.inject.Factory;

import util.ResourceUtils;

import retrofit2.Retrofit;

import provider.Provider2;

public final class SearchModule_ProvidesSearchAPIFactory implements Factory<SearchAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public SearchModule_ProvidesSearchAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchAPI get() {
    return providesSearchAPI(retrofitProvider.get());
  }

  public static SearchModule_ProvidesSearchAPIFactory create(Provider2<Retrofit> retrofitProvider) {
    return new SearchModule_ProvidesSearchAPIFactory(retrofitProvider);
  }

  /**
   * Returns the module's object unchanged once the check passes. Nothing is cached here, so each
   * get call invokes the module again.
   */
  public static SearchAPI providesSearchAPI(Retrofit retrofit) {
    SearchAPI api = SearchModule.providesSearchAPI(retrofit);
    // Rejects a null result from the module
    ResourceUtils.checkNotNull(api);
    return api;
  }
}
