/*
 * Supplies DefaultContentUploadStateTracker objects, which take no dependencies. create always
 * returns the single factory held by InstanceHolder, while every get() builds a new tracker.
 */
package org.gallarel.android.sdk.internal.session.content;

import app.inject.Factory;

public final class DefaultContentUploadStateTracker_Factory implements Factory<DefaultContentUploadStateTracker> {
  @Override
  public DefaultContentUploadStateTracker get() {
    return newInstance();
  }

  public static DefaultContentUploadStateTracker_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DefaultContentUploadStateTracker newInstance() {
    return new DefaultContentUploadStateTracker();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this once, safely across threads, when InstanceHolder is first initialised
     * by a getInstance call.
     */
    private static final DefaultContentUploadStateTracker_Factory INSTANCE = new DefaultContentUploadStateTracker_Factory();

    private InstanceHolder() {
    }

    public static DefaultContentUploadStateTracker_Factory getInstance() {
      return INSTANCE;
    }
  }
}
