/*
 * Supplies a VoipApi by passing the provided Retrofit to the static CallModule.providesVoipApi,
 * then checking the result with NullChecks.checkNotNull before returning it.
 */
package org.gallarel.android.sdk.internal.session.call;

import checks.NullChecks;

import app.inject.Factory;

import retrofit2.Retrofit;

import provider.Provider2;

public final class CallModule_ProvidesVoipApiFactory implements Factory<VoipApi> {
  private final Provider2<Retrofit> retrofitProvider;

  public CallModule_ProvidesVoipApiFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoipApi get() {
    // A Retrofit is requested from the provider on each get(), and providesVoipApi runs again for
    // each call.
    return providesVoipApi(retrofitProvider.get());
  }

  public static CallModule_ProvidesVoipApiFactory create(Provider2<Retrofit> retrofitProvider) {
    return new CallModule_ProvidesVoipApiFactory(retrofitProvider);
  }

  public static VoipApi providesVoipApi(Retrofit retrofit) {
    VoipApi api = CallModule.providesVoipApi(retrofit);
    NullChecks.checkNotNull(api);
    return api;
  }
}
