/*
 * Builds a UserAccountDataDataSource from the e_2 held in monarchyProvider, a RealmSessionProvider
 * and an AccountDataMapper. get() reads the three holders in that order and hands them to
 * newInstance, so each call produces a new data source object. create and the constructor just
 * store the holders.
 */
package org.gallarel.android.sdk.internal.session.user.accountdata;

import app.inject.c_2;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.database.RealmSessionProvider;
import org.gallarel.android.sdk.internal.database.mapper.AccountDataMapper;

import tg.a_2;

public final class UserAccountDataDataSource_Factory implements c_2<UserAccountDataDataSource> {
  private final a_2<e_2> monarchyProvider;

  /**
   * This field holds a RealmSessionProvider object, so calling get() on it returns a
   * RealmSessionProvider, which becomes the data source's second constructor argument.
   */
  private final a_2<RealmSessionProvider> realmSessionProvider;

  private final a_2<AccountDataMapper> accountDataMapperProvider;

  public UserAccountDataDataSource_Factory(a_2<e_2> monarchyProvider,
      a_2<RealmSessionProvider> realmSessionProvider,
      a_2<AccountDataMapper> accountDataMapperProvider) {
    this.monarchyProvider = monarchyProvider;
    this.realmSessionProvider = realmSessionProvider;
    this.accountDataMapperProvider = accountDataMapperProvider;
  }

  @Override
  public UserAccountDataDataSource get() {
    return newInstance(monarchyProvider.get(), realmSessionProvider.get(), accountDataMapperProvider.get());
  }

  public static UserAccountDataDataSource_Factory create(
      a_2<e_2> monarchyProvider,
      a_2<RealmSessionProvider> realmSessionProvider,
      a_2<AccountDataMapper> accountDataMapperProvider) {
    return new UserAccountDataDataSource_Factory(monarchyProvider, realmSessionProvider, accountDataMapperProvider);
  }

  /**
   * The parameter order of e_2, RealmSessionProvider, then AccountDataMapper follows the
   * UserAccountDataDataSource constructor and the order in which get() reads the holders.
   */
  public static UserAccountDataDataSource newInstance(e_2 monarchy,
      RealmSessionProvider realmSessionProvider, AccountDataMapper accountDataMapper) {
    return new UserAccountDataDataSource(monarchy, realmSessionProvider, accountDataMapper);
  }
}
