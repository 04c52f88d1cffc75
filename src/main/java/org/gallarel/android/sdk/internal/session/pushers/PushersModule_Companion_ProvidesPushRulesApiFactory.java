/*
 * Supplies a PushRulesApi by passing a provided Retrofit to
 * PushersModule.Companion.providesPushRulesApi; get() resolves the Retrofit and delegates to the
 * static providesPushRulesApi.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import checks.Preconditions;

import app.inject.Factory;

import retrofit2.Retrofit;

import inject.Provider;

public final class PushersModule_Companion_ProvidesPushRulesApiFactory implements Factory<PushRulesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_Companion_ProvidesPushRulesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushRulesApi get() {
    return providesPushRulesApi(retrofitProvider.get());
  }

  public static PushersModule_Companion_ProvidesPushRulesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_Companion_ProvidesPushRulesApiFactory(retrofitProvider);
  }

  public static PushRulesApi providesPushRulesApi(Retrofit retrofit) {
    PushRulesApi api = PushersModule.Companion.providesPushRulesApi(retrofit);
    // The module's result is checked with Preconditions.checkNotNull before it is returned, so
    // get() and direct callers of this static method go through the same check.
    Preconditions.checkNotNull(api);
    return api;
  }
}
