/*
 * Supplies ActiveCallHandler objects: get() and newInstance() each call the handler constructor
 * anew, while create() returns one shared factory held in InstanceHolder.
 */
package org.gallarel.android.sdk.internal.session.call;

import app.inject.Factory;

public final class ActiveCallHandler_Factory implements Factory<ActiveCallHandler> {
  @Override
  public ActiveCallHandler get() {
    return newInstance();
  }

  public static ActiveCallHandler_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ActiveCallHandler newInstance() {
    return new ActiveCallHandler();
  }

  /**
   * INSTANCE is built when this class is first initialized, which happens on the first
   * getInstance() call.
   */
  public static final class InstanceHolder {
    private static final ActiveCallHandler_Factory INSTANCE = new ActiveCallHandler_Factory();

    private InstanceHolder() {}

    public static ActiveCallHandler_Factory getInstance() {
      return INSTANCE;
    }
  }
}
