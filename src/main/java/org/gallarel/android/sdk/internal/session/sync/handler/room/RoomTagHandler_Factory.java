/*
 * Supplies RoomTagHandler objects, which need no dependencies; every create() call returns the
 * same factory from InstanceHolder, and every get() builds a fresh handler through newInstance().
 */
package org.gallarel.android.sdk.internal.session.sync.handler.room;

import app.inject.Factory;

public final class RoomTagHandler_Factory implements Factory<RoomTagHandler> {
  @Override
  public RoomTagHandler get() {
    return newInstance();
  }

  public static RoomTagHandler_Factory create() {
    return InstanceHolder.instance();
  }

  public static RoomTagHandler newInstance() {
    return new RoomTagHandler();
  }

  public static final class InstanceHolder {
    private static final RoomTagHandler_Factory INSTANCE = new RoomTagHandler_Factory();

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private InstanceHolder() {}

    public static RoomTagHandler_Factory instance() {
      return INSTANCE;
    }
  }
}
