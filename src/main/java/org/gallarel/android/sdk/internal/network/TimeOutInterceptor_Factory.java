/*
 * Supplies TimeOutInterceptor objects that need no dependencies: create() returns one shared
 * factory, and each get() call constructs a new interceptor through newInstance().
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

public final class TimeOutInterceptor_Factory implements Factory<TimeOutInterceptor> {
  @Override
  public TimeOutInterceptor get() {
    return newInstance();
  }

  public static TimeOutInterceptor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static TimeOutInterceptor newInstance() {
    return new TimeOutInterceptor();
  }

  /**
   * The holder defers building the shared factory until getInstance() first runs, and uses class
   * initialization so that setup happens only once.
   */
  public static final class InstanceHolder {
    private static final TimeOutInterceptor_Factory INSTANCE = new TimeOutInterceptor_Factory();

    private InstanceHolder() {}

    public static TimeOutInterceptor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
