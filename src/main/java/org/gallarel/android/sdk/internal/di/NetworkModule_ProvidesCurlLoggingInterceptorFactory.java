/*
 * Supplies a CurlLoggingInterceptor by calling NetworkModule.providesCurlLoggingInterceptor on
 * every get() and passing the result through Preconditions.checkNotNullFromProvides. The factory
 * has no fields, so create() always returns the single instance stored in InstanceHolder.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.network.interceptors.CurlLoggingInterceptor;

import check.Preconditions;

public final class NetworkModule_ProvidesCurlLoggingInterceptorFactory implements Factory<CurlLoggingInterceptor> {
  public static NetworkModule_ProvidesCurlLoggingInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Static, so callers can get the same checked result without a factory; get() only wraps this
   * method.
   */
  public static CurlLoggingInterceptor providesCurlLoggingInterceptor() {
    CurlLoggingInterceptor interceptor = NetworkModule.providesCurlLoggingInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public CurlLoggingInterceptor get() {
    return providesCurlLoggingInterceptor();
  }

  public static final class InstanceHolder {
    /**
     * The holder class keeps construction lazy. The JVM initializes it, and so builds INSTANCE, on
     * the first call to instance(), and does so only once even when threads call it at the same
     * time.
     */
    private static final NetworkModule_ProvidesCurlLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvidesCurlLoggingInterceptorFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvidesCurlLoggingInterceptorFactory instance() {
      return INSTANCE;
    }
  }
}
