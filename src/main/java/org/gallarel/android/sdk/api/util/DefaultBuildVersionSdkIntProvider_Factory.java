/*
 * Builds DefaultBuildVersionSdkIntProvider objects through one shared factory instance: create()
 * returns the single INSTANCE kept in InstanceHolder, and every get() on it calls newInstance(),
 * so each call gives a new provider object.
 */
package org.gallarel.android.sdk.api.util;

import app.inject.c_2;

public final class DefaultBuildVersionSdkIntProvider_Factory implements c_2<DefaultBuildVersionSdkIntProvider> {
  @Override
  public DefaultBuildVersionSdkIntProvider get() {
    return newInstance();
  }

  public static DefaultBuildVersionSdkIntProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DefaultBuildVersionSdkIntProvider newInstance() {
    return new DefaultBuildVersionSdkIntProvider();
  }

  /**
   * INSTANCE sits in this nested class, so by JVM class-initialization rules it is created on the
   * first getInstance() call and not when the outer class loads.
   */
  public static final class InstanceHolder {
    private static final DefaultBuildVersionSdkIntProvider_Factory INSTANCE = new DefaultBuildVersionSdkIntProvider_Factory();

    private InstanceHolder() {
    }

    public static DefaultBuildVersionSdkIntProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
