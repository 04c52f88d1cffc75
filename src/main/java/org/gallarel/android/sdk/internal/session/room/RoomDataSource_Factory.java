/*
 * Builds RoomDataSource objects, each bound to the DatabaseWriteScheduler returned by the stored
 * provider.
 */
package org.gallarel.android.sdk.internal.session.room;

import app.inject.Factory;

import app.realm.DatabaseWriteScheduler;

import provider.Provider2;

public final class RoomDataSource_Factory implements Factory<RoomDataSource> {
  private final Provider2<DatabaseWriteScheduler> monarchyProvider;

  public RoomDataSource_Factory(Provider2<DatabaseWriteScheduler> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  public static RoomDataSource_Factory create(Provider2<DatabaseWriteScheduler> monarchyProvider) {
    return new RoomDataSource_Factory(monarchyProvider);
  }

  public static RoomDataSource newInstance(DatabaseWriteScheduler monarchy) {
    return new RoomDataSource(monarchy);
  }

  @Override
  public RoomDataSource get() {
    // Every call resolves the scheduler provider and constructs a new RoomDataSource. The factory
    // keeps no instance of its own.
    return newInstance(monarchyProvider.get());
  }
}
