/*
 * Supplies AccountDataMapper instances built around a Moshi object, which get reads from the held
 * a_2 object on every call and passes to newInstance.
 */
package org.gallarel.android.sdk.internal.database.mapper;

import app.inject.c_2;

import com.squareup.moshi.Moshi;

import tg.a_2;

public final class AccountDataMapper_Factory implements c_2<AccountDataMapper> {
  private final a_2<Moshi> moshiProvider;

  public AccountDataMapper_Factory(a_2<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AccountDataMapper get() {
    return newInstance(moshiProvider.get());
  }

  public static AccountDataMapper_Factory create(a_2<Moshi> moshiProvider) {
    return new AccountDataMapper_Factory(moshiProvider);
  }

  /**
   * Calls the constructor directly; get and outside callers both construct through here.
   */
  public static AccountDataMapper newInstance(Moshi moshi) {
    return new AccountDataMapper(moshi);
  }
}
