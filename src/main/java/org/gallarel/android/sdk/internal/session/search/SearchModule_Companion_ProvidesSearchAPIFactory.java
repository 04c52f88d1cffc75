/*
 * Supplies a SearchAPI by taking a Retrofit instance from its provider and passing it to
 * SearchModule.Companion.providesSearchAPI. The static providesSearchAPI holds the module call and
 * the null check, and get just feeds it the provider's current Retrofit. Callers that already hold
 * a Retrofit can call the static method directly.
 */
package org.gallarel.android.sdk.internal.session.search;

import app.inject.Factory;

import util.ResourceUtils;

import retrofit2.Retrofit;

import provider.Provider2;

public final class SearchModule_Companion_ProvidesSearchAPIFactory implements Factory<SearchAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public SearchModule_Companion_ProvidesSearchAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchAPI get() {
    return providesSearchAPI(retrofitProvider.get());
  }

  public static SearchModule_Companion_ProvidesSearchAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new SearchModule_Companion_ProvidesSearchAPIFactory(retrofitProvider);
  }

  /**
   * Delegates to the companion object's method, unlike SearchModule_ProvidesSearchAPIFactory,
   * which calls the module's static method.
   */
  public static SearchAPI providesSearchAPI(Retrofit retrofit) {
    SearchAPI api = SearchModule.Companion.providesSearchAPI(retrofit);
    // Rejects a null result from the module
    ResourceUtils.checkNotNull(api);
    return api;
  }
}
