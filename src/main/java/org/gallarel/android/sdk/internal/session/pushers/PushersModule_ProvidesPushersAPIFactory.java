/*
 * Supplies a PushersAPI from a Retrofit provider by calling PushersModule.providesPushersAPI. It
 * is the non-Companion counterpart of the Companion-based PushersAPI factory.
 */
package org.gallarel.android.sdk.internal.session.pushers;

import checks.Preconditions;

import app.inject.Factory;

import retrofit2.Retrofit;

import inject.Provider;

public final class PushersModule_ProvidesPushersAPIFactory implements Factory<PushersAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_ProvidesPushersAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushersAPI get() {
    return providesPushersAPI(retrofitProvider.get());
  }

  public static PushersModule_ProvidesPushersAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_ProvidesPushersAPIFactory(retrofitProvider);
  }

  public static PushersAPI providesPushersAPI(Retrofit retrofit) {
    PushersAPI api = PushersModule.providesPushersAPI(retrofit);
    // The module's result is passed through Preconditions.checkNotNull before it is returned to
    // get() or to any direct caller.
    Preconditions.checkNotNull(api);
    return api;
  }
}
