/*
 * Builds an AccountDataAPI from a Retrofit instance. get() reads the Retrofit from
 * retrofitProvider and passes it to the static providesAccountDataAPI, which delegates to
 * AccountDataModule.Companion and passes the result to r7.a_2.s before returning that same
 * reference. create and the constructor both just store the holder.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata;

import app.inject.c_2;

import retrofit2.Retrofit;

import tg.a_2;

public final class AccountDataModule_Companion_ProvidesAccountDataAPIFactory implements c_2<AccountDataAPI> {
  private final a_2<Retrofit> retrofitProvider;

  public AccountDataModule_Companion_ProvidesAccountDataAPIFactory(
      a_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountDataAPI get() {
    return providesAccountDataAPI(retrofitProvider.get());
  }

  public static AccountDataModule_Companion_ProvidesAccountDataAPIFactory create(
      a_2<Retrofit> retrofitProvider) {
    return new AccountDataModule_Companion_ProvidesAccountDataAPIFactory(retrofitProvider);
  }

  public static AccountDataAPI providesAccountDataAPI(Retrofit retrofit) {
    AccountDataAPI api = AccountDataModule.Companion.providesAccountDataAPI(retrofit);
    r7.a_2.s(api);
    return api;
  }
}
