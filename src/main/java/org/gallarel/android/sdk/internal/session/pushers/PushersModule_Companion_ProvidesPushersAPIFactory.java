/*
 * Supplies a PushersAPI: get() resolves the Retrofit provider and hands the instance to the static
 * providesPushersAPI, which delegates to PushersModule.Companion.providesPushersAPI.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import checks.Preconditions;

import app.inject.Factory;

import retrofit2.Retrofit;

import inject.Provider;

public final class PushersModule_Companion_ProvidesPushersAPIFactory implements Factory<PushersAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_Companion_ProvidesPushersAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushersAPI get() {
    return providesPushersAPI(retrofitProvider.get());
  }

  public static PushersModule_Companion_ProvidesPushersAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_Companion_ProvidesPushersAPIFactory(retrofitProvider);
  }

  public static PushersAPI providesPushersAPI(Retrofit retrofit) {
    PushersAPI api = PushersModule.Companion.providesPushersAPI(retrofit);
    // The module method decides whether the returned API object is new or shared; this step only
    // runs the null check before returning it.
    Preconditions.checkNotNull(api);
    return api;
  }
}
