/*
 * Supplies RoomFullyReadHandler objects, which take no dependencies; create() always returns the
 * one factory held in InstanceHolder, while get() and newInstance() make a new handler on each
 * call.
 */
package org.gallarel.android.sdk.internal.session.sync.handler.room;

import app.inject.Factory;

public final class RoomFullyReadHandler_Factory implements Factory<RoomFullyReadHandler> {
  @Override
  public RoomFullyReadHandler get() {
    return newInstance();
  }

  public static RoomFullyReadHandler_Factory create() {
    return InstanceHolder.instance();
  }

  public static RoomFullyReadHandler newInstance() {
    return new RoomFullyReadHandler();
  }

  public static final class InstanceHolder {
    /**
     * Set once, when InstanceHolder is first initialised.
     */
    private static final RoomFullyReadHandler_Factory INSTANCE = new RoomFullyReadHandler_Factory();

    private InstanceHolder() {}

    public static RoomFullyReadHandler_Factory instance() {
      return INSTANCE;
    }
  }
}
