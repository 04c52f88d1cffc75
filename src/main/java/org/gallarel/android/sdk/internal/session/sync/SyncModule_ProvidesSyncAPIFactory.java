/*
 * Has the same shape as the Companion variant but delegates to the static
 * SyncModule.providesSyncAPI. get reads the Retrofit provider on every call and returns whatever
 * that method builds, after NullChecks.checkNotNull has been given it.
 */
package org.gallarel.android.sdk.internal.session.sync;

import checks.NullChecks;

import app.inject.Factory;

import retrofit2.Retrofit;

import provider.Provider2;

public final class SyncModule_ProvidesSyncAPIFactory implements Factory<SyncAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public SyncModule_ProvidesSyncAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncAPI get() {
    return providesSyncAPI(retrofitProvider.get());
  }

  public static SyncModule_ProvidesSyncAPIFactory create(Provider2<Retrofit> retrofitProvider) {
    return new SyncModule_ProvidesSyncAPIFactory(retrofitProvider);
  }

  public static SyncAPI providesSyncAPI(Retrofit retrofit) {
    SyncAPI api = SyncModule.providesSyncAPI(retrofit);
    NullChecks.checkNotNull(api);
    return api;
  }
}
