/*
 * Creates CancelSendTracker objects, which need no dependencies; both get() and newInstance build
 * a new tracker on every call.
 */
package org.gallarel.android.sdk.internal.session.room.send;

import app.inject.c_2;

public final class CancelSendTracker_Factory implements c_2<CancelSendTracker> {
  @Override
  public CancelSendTracker get() {
    return newInstance();
  }

  public static CancelSendTracker_Factory create() {
    return InstanceHolder.instance();
  }

  public static CancelSendTracker newInstance() {
    return new CancelSendTracker();
  }

  /**
   * Holds a single factory instance that is initialised when this holder class is first used.
   * Because the factory carries no state, create always returns this same object.
   */
  public static final class InstanceHolder {
    private static final CancelSendTracker_Factory INSTANCE = new CancelSendTracker_Factory();

    private InstanceHolder() {}

    public static CancelSendTracker_Factory instance() {
      return INSTANCE;
    }
  }
}
