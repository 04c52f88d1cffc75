/*
 * Exposes the ProfileAPI binding from ProfileModule's companion object to the injection framework.
 * get() fetches a Retrofit from the stored provider and delegates to the static
 * providesProfileAPI. That method calls the companion method and passes its result through
 * ResourceUtils.checkNotNull before returning it.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

import util.ResourceUtils;

import retrofit2.Retrofit;

import provider.Provider2;

public final class ProfileModule_Companion_ProvidesProfileAPIFactory
    implements Factory<ProfileAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public ProfileModule_Companion_ProvidesProfileAPIFactory(
      Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileAPI get() {
    return providesProfileAPI(retrofitProvider.get());
  }

  public static ProfileModule_Companion_ProvidesProfileAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new ProfileModule_Companion_ProvidesProfileAPIFactory(retrofitProvider);
  }

  public static ProfileAPI providesProfileAPI(Retrofit retrofit) {
    ProfileAPI api = ProfileModule.Companion.providesProfileAPI(retrofit);
    ResourceUtils.checkNotNull(api);
    return api;
  }
}
