/*
 * Supplies RoomTombstoneEventProcessor instances that need no dependencies; get and newInstance
 * build a new processor on each call.
 */
package org.gallarel.android.sdk.internal.session.room.tombstone;

import app.inject.c_2;

public final class RoomTombstoneEventProcessor_Factory implements c_2<RoomTombstoneEventProcessor> {
  @Override
  public RoomTombstoneEventProcessor get() {
    return newInstance();
  }

  public static RoomTombstoneEventProcessor_Factory create() {
    // Returns one shared factory instead of creating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static RoomTombstoneEventProcessor newInstance() {
    return new RoomTombstoneEventProcessor();
  }

  /**
   * JVM class initialization creates the shared factory once, the first time create reads
   * INSTANCE.
   */
  public static final class InstanceHolder {
    private static final RoomTombstoneEventProcessor_Factory INSTANCE = new RoomTombstoneEventProcessor_Factory();

    private InstanceHolder() {}
  }
}
