/*
 * Supplies ApiInterceptor objects through the Factory interface: create() returns one shared,
 * stateless factory, and every get() call builds a new interceptor through newInstance().
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

public final class ApiInterceptor_Factory implements Factory<ApiInterceptor> {
  @Override
  public ApiInterceptor get() {
    return newInstance();
  }

  public static ApiInterceptor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiInterceptor newInstance() {
    return new ApiInterceptor();
  }

  /**
   * The holder defers building the shared factory until getInstance() first runs, and relies on
   * class initialization to set it up only once.
   */
  public static final class InstanceHolder {
    private static final ApiInterceptor_Factory INSTANCE = new ApiInterceptor_Factory();

    private InstanceHolder() {}

    public static ApiInterceptor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
