/*
 * Supplies Stetho's okhttp3 StethoInterceptor by calling NetworkModule.providesStethoInterceptor
 * on every get() and passing the result through Preconditions.checkNotNullFromProvides. create()
 * always returns the single stateless instance from InstanceHolder.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.Factory;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import check.Preconditions;

public final class NetworkModule_ProvidesStethoInterceptorFactory implements Factory<StethoInterceptor> {
  public static NetworkModule_ProvidesStethoInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  public static StethoInterceptor providesStethoInterceptor() {
    StethoInterceptor interceptor = NetworkModule.providesStethoInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public StethoInterceptor get() {
    return providesStethoInterceptor();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this once, when InstanceHolder first initializes, and every create() caller
     * shares it.
     */
    private static final NetworkModule_ProvidesStethoInterceptorFactory INSTANCE = new NetworkModule_ProvidesStethoInterceptorFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvidesStethoInterceptorFactory instance() {
      return INSTANCE;
    }
  }
}
