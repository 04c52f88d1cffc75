/*
 * Makes DefaultClock objects. The factory keeps no state, so create returns the single holder
 * instance, while each get() or newInstance call constructs a new clock.
 */
package org.gallarel.android.sdk.internal.util.time;

import app.inject.c_2;

public final class DefaultClock_Factory implements c_2<DefaultClock> {
  @Override
  public DefaultClock get() {
    return newInstance();
  }

  public static DefaultClock_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DefaultClock newInstance() {
    return new DefaultClock();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, when InstanceHolder is first used through getInstance, following the JVM's
     * class-initialization rules.
     */
    private static final DefaultClock_Factory INSTANCE = new DefaultClock_Factory();

    private InstanceHolder() {}

    public static DefaultClock_Factory getInstance() {
      return INSTANCE;
    }
  }
}
