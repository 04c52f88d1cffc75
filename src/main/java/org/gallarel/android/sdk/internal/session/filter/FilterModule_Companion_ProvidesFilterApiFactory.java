/*
 * Supplies the FilterApi by passing a Retrofit instance from a provider to
 * FilterModule.Companion.providesFilterApi. The result then goes through
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
package org.gallarel.android.sdk.internal.session.filter;

import app.inject.Factory;

import retrofit2.Retrofit;

import util.Preconditions;

import provider.Provider2;

public final class FilterModule_Companion_ProvidesFilterApiFactory implements Factory<FilterApi> {
  private final Provider2<Retrofit> retrofitProvider;

  public FilterModule_Companion_ProvidesFilterApiFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterApi get() {
    return providesFilterApi(retrofitProvider.get());
  }

  public static FilterModule_Companion_ProvidesFilterApiFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new FilterModule_Companion_ProvidesFilterApiFactory(retrofitProvider);
  }

  public static FilterApi providesFilterApi(Retrofit retrofit) {
    FilterApi api = FilterModule.Companion.providesFilterApi(retrofit);
    // The check sits between the module call and the return, so any rejection of the module's
    // result happens here, before the API reaches whoever asked for it.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
