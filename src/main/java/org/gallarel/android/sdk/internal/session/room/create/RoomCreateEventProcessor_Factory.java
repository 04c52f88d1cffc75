/*
 * Supplies RoomCreateEventProcessor objects, which need no dependencies. get always builds a new
 * processor through newInstance. create returns one shared factory object held by the nested
 * holder class, so repeated create calls do not allocate new factories.
 */
package org.gallarel.android.sdk.internal.session.room.create;

import app.inject.Factory;

public final class RoomCreateEventProcessor_Factory implements Factory<RoomCreateEventProcessor> {
  @Override
  public RoomCreateEventProcessor get() {
    return newInstance();
  }

  public static RoomCreateEventProcessor_Factory create() {
    return InstanceHolder.instance();
  }

  public static RoomCreateEventProcessor newInstance() {
    return new RoomCreateEventProcessor();
  }

  /**
   * Holds the single factory instance. The JVM initializes this nested class, and with it
   * INSTANCE, only on first access, which happens through create, and class initialization runs
   * once even under concurrent first calls.
   */
  public static final class InstanceHolder {
    private static final RoomCreateEventProcessor_Factory INSTANCE =
        new RoomCreateEventProcessor_Factory();

    private InstanceHolder() {}

    public static RoomCreateEventProcessor_Factory instance() {
      return INSTANCE;
    }
  }
}
