/*
 * Supplies the SyncAPI through SyncModule.Companion.providesSyncAPI, using a Retrofit taken from
 * the stored provider on each get call. The static providesSyncAPI passes the result through
 * NullChecks.checkNotNull before returning it and can also be called directly with a Retrofit.
 */
package org.gallarel.android.sdk.internal.session.sync;

import checks.NullChecks;

import app.inject.Factory;

import retrofit2.Retrofit;

import provider.Provider2;

public final class SyncModule_Companion_ProvidesSyncAPIFactory implements Factory<SyncAPI> {
  private final Provider2<Retrofit> retrofitProvider;

  public SyncModule_Companion_ProvidesSyncAPIFactory(Provider2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncAPI get() {
    return providesSyncAPI(retrofitProvider.get());
  }

  public static SyncModule_Companion_ProvidesSyncAPIFactory create(
      Provider2<Retrofit> retrofitProvider) {
    return new SyncModule_Companion_ProvidesSyncAPIFactory(retrofitProvider);
  }

  public static SyncAPI providesSyncAPI(Retrofit retrofit) {
    SyncAPI api = SyncModule.Companion.providesSyncAPI(retrofit);
    NullChecks.checkNotNull(api);
    return api;
  }
}
