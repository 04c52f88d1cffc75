/*
 * Builds DefaultFilterRepository objects from a provider of DatabaseWriteScheduler. create stores
 * the provider, and get reads it once per call and hands the scheduler to newInstance.
 */
package org.gallarel.android.sdk.internal.session.filter;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import provider.Provider2;

public final class DefaultFilterRepository_Factory implements Factory<DefaultFilterRepository> {
  /**
   * Named monarchyProvider but typed as a DatabaseWriteScheduler provider; newInstance receives
   * the same value under the name databaseWriteScheduler.
   */
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  public DefaultFilterRepository_Factory(
      Provider2<DatabaseWriteScheduler> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultFilterRepository get() {
    return newInstance(monarchyProvider.get());
  }

  public static DefaultFilterRepository_Factory create(
      Provider2<DatabaseWriteScheduler> monarchyProvider) {
    return new DefaultFilterRepository_Factory(monarchyProvider);
  }

  public static DefaultFilterRepository newInstance(
      DatabaseWriteScheduler databaseWriteScheduler) {
    return new DefaultFilterRepository(databaseWriteScheduler);
  }
}
