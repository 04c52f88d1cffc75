/*
 * Turns a Retrofit provider into a ProfileAPI for the injection framework. Each get() takes a
 * Retrofit from the provider and calls ProfileModule.providesProfileAPI directly on the module
 * class rather than on a companion. It returns that result after ResourceUtils.checkNotNull has
 * been applied to it.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

import util.ResourceUtils;

import retrofit2.Retrofit;

import provider.Provider2;

public final class ProfileModule_ProvidesProfileAPIFactory implements Factory<ProfileAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public ProfileModule_ProvidesProfileAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileAPI get() {
    return providesProfileAPI(retrofitProvider.get());
  }

  public static ProfileModule_ProvidesProfileAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new ProfileModule_ProvidesProfileAPIFactory(retrofitProvider);
  }

  public static ProfileAPI providesProfileAPI(Retrofit retrofit) {
    ProfileAPI api = ProfileModule.providesProfileAPI(retrofit);
    ResourceUtils.checkNotNull(api);
    return api;
  }
}
