/*
 * Produces an AccountDataAPI the same way as the Companion variant, but it calls
 * AccountDataModule.providesAccountDataAPI directly rather than going through
 * AccountDataModule.Companion.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata;

import app.inject.c_2;

import retrofit2.Retrofit;

import tg.a_2;

public final class AccountDataModule_ProvidesAccountDataAPIFactory implements c_2<AccountDataAPI> {
  private final a_2<Retrofit> retrofitProvider;

  public AccountDataModule_ProvidesAccountDataAPIFactory(a_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountDataAPI get() {
    return providesAccountDataAPI(retrofitProvider.get());
  }

  public static AccountDataModule_ProvidesAccountDataAPIFactory create(
      a_2<Retrofit> retrofitProvider) {
    return new AccountDataModule_ProvidesAccountDataAPIFactory(retrofitProvider);
  }

  public static AccountDataAPI providesAccountDataAPI(Retrofit retrofit) {
    // The API is handed to r7.a_2.s and then returned unchanged, so callers of get() and of this
    // static method see the same object.
    AccountDataAPI api = AccountDataModule.providesAccountDataAPI(retrofit);
    r7.a_2.s(api);
    return api;
  }
}
