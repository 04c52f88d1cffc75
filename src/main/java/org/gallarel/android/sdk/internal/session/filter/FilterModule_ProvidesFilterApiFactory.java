/*
 * Supplies the FilterApi in the same way as the companion-based factory but calls the static
 * FilterModule.providesFilterApi. get reads a Retrofit from the provider, and the module's result
 * passes through Preconditions.checkNotNullFromProvides before it is returned.
 */
package org.gallarel.android.sdk.internal.session.filter;

import app.inject.Factory;

import retrofit2.Retrofit;

import util.Preconditions;

import provider.Provider2;

public final class FilterModule_ProvidesFilterApiFactory implements Factory<FilterApi> {
  private final Provider2<Retrofit> retrofitProvider;

  public FilterModule_ProvidesFilterApiFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterApi get() {
    return providesFilterApi(retrofitProvider.get());
  }

  public static FilterModule_ProvidesFilterApiFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new FilterModule_ProvidesFilterApiFactory(retrofitProvider);
  }

  public static FilterApi providesFilterApi(Retrofit retrofit) {
    // Calls FilterModule directly, not FilterModule.Companion, which is the only difference from
    // FilterModule_Companion_ProvidesFilterApiFactory.
    FilterApi api = FilterModule.providesFilterApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
