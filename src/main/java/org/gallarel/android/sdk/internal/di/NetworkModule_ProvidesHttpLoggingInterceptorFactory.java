/*
 * Supplies the okhttp HttpLoggingInterceptor by calling
 * NetworkModule.providesHttpLoggingInterceptor and checking the result with
 * Preconditions.checkNotNullFromProvides. There is no state to hold, so every create() call
 * returns the same InstanceHolder instance.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

import check.Preconditions;

public final class NetworkModule_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  public static NetworkModule_ProvidesHttpLoggingInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  public static HttpLoggingInterceptor providesHttpLoggingInterceptor() {
    // This factory adds no caching, so whether each call yields a new interceptor is up to
    // NetworkModule.
    HttpLoggingInterceptor interceptor = NetworkModule.providesHttpLoggingInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor();
  }

  public static final class InstanceHolder {
    /**
     * The only instance. It is shared by every caller of create(), which is workable because the
     * factory has no fields.
     */
    private static final NetworkModule_ProvidesHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvidesHttpLoggingInterceptorFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvidesHttpLoggingInterceptorFactory instance() {
      return INSTANCE;
    }
  }
}
