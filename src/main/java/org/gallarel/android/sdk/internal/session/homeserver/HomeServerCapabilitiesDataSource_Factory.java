/*
 * Builds HomeServerCapabilitiesDataSource objects around a DatabaseWriteScheduler taken from a
 * provider. create stores the provider, and get reads it on every call and hands the scheduler to
 * newInstance for a new data source.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import provider.Provider2;

public final class HomeServerCapabilitiesDataSource_Factory implements Factory<HomeServerCapabilitiesDataSource> {
  /**
   * Same scheduler type and field name as in DefaultFilterRepository_Factory: the name says
   * monarchy, but the type is DatabaseWriteScheduler.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  public HomeServerCapabilitiesDataSource_Factory(
      Provider2<DatabaseWriteScheduler> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public HomeServerCapabilitiesDataSource get() {
    return newInstance(monarchyProvider.get());
  }

  public static HomeServerCapabilitiesDataSource_Factory create(
      Provider2<DatabaseWriteScheduler> monarchyProvider) {
    return new HomeServerCapabilitiesDataSource_Factory(monarchyProvider);
  }

  public static HomeServerCapabilitiesDataSource newInstance(
      DatabaseWriteScheduler databaseWriteScheduler) {
    return new HomeServerCapabilitiesDataSource(databaseWriteScheduler);
  }
}
