/*
 * Supplies a PushRulesApi in the same way as the Companion-based factory, except that the static
 * providesPushRulesApi calls PushersModule.providesPushRulesApi directly instead of going through
 * PushersModule.Companion.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import checks.Preconditions;

import app.inject.Factory;

import retrofit2.Retrofit;

import inject.Provider;

public final class PushersModule_ProvidesPushRulesApiFactory implements Factory<PushRulesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_ProvidesPushRulesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushRulesApi get() {
    // The Retrofit provider is resolved on each call, and the result goes through the same checked
    // path as direct calls to providesPushRulesApi.
    return providesPushRulesApi(retrofitProvider.get());
  }

  public static PushersModule_ProvidesPushRulesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_ProvidesPushRulesApiFactory(retrofitProvider);
  }

  public static PushRulesApi providesPushRulesApi(Retrofit retrofit) {
    PushRulesApi api = PushersModule.providesPushRulesApi(retrofit);
    Preconditions.checkNotNull(api);
    return api;
  }
}
