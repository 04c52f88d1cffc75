/*
 * Supplies RoomAccountDataDataSource objects to the injection graph from three held providers: the
 * Monarchy store, the Realm session provider and the account data mapper. get resolves each
 * provider once per call and forwards the three values to newInstance in the order the data
 * source's constructor takes. Only the static create builds this factory, and each create call
 * yields a new factory, so sharing one data source depends on the scoping the graph applies above
 * it.
 */
package org.gallarel.android.sdk.internal.session.room.accountdata;

import com.zhuinden.monarchy.Monarchy;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.database.RealmSessionProvider;
import org.gallarel.android.sdk.internal.database.mapper.AccountDataMapper;

public final class RoomAccountDataDataSource_Factory implements Factory<RoomAccountDataDataSource> {
  private final Provider<Monarchy> monarchyProvider;

  /**
   * Holds a provider of RealmSessionProvider, not the session itself, so nothing is resolved until
   * get runs.
   */
  private final Provider<RealmSessionProvider> realmSessionProvider;

  private final Provider<AccountDataMapper> accountDataMapperProvider;

  public RoomAccountDataDataSource_Factory(Provider<Monarchy> monarchyProvider,
      Provider<RealmSessionProvider> realmSessionProvider,
      Provider<AccountDataMapper> accountDataMapperProvider) {
    this.monarchyProvider = monarchyProvider;
    this.realmSessionProvider = realmSessionProvider;
    this.accountDataMapperProvider = accountDataMapperProvider;
  }

  @Override
  public RoomAccountDataDataSource get() {
    // The arguments must keep this order, matching the constructor parameters of the same types.
    return newInstance(monarchyProvider.get(), realmSessionProvider.get(), accountDataMapperProvider.get());
  }

  public static RoomAccountDataDataSource_Factory create(
      Provider<Monarchy> monarchyProvider,
      Provider<RealmSessionProvider> realmSessionProvider,
      Provider<AccountDataMapper> accountDataMapperProvider) {
    return new RoomAccountDataDataSource_Factory(monarchyProvider, realmSessionProvider, accountDataMapperProvider);
  }

  /**
   * Calls the constructor directly with ready values and uses no provider.
   */
  public static RoomAccountDataDataSource newInstance(Monarchy monarchy,
      RealmSessionProvider realmSessionProvider, AccountDataMapper accountDataMapper) {
    return new RoomAccountDataDataSource(monarchy, realmSessionProvider, accountDataMapper);
  }
}
