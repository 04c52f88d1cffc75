/*
 * Supplies DefaultContentDownloadStateTracker objects through a factory that needs no inputs.
 * create hands out one shared factory held in InstanceHolder, while get and newInstance build a
 * new tracker on each call.
 */
package org.gallarel.android.sdk.internal.session.download;

import app.inject.Factory;

public final class DefaultContentDownloadStateTracker_Factory implements Factory<DefaultContentDownloadStateTracker> {
  @Override
  public DefaultContentDownloadStateTracker get() {
    return newInstance();
  }

  public static DefaultContentDownloadStateTracker_Factory create() {
    return InstanceHolder.instance();
  }

  public static DefaultContentDownloadStateTracker newInstance() {
    return new DefaultContentDownloadStateTracker();
  }

  public static final class InstanceHolder {
    /**
     * The JVM sets this once, when InstanceHolder is first touched, so every create call returns
     * the same factory object.
     */
    private static final DefaultContentDownloadStateTracker_Factory INSTANCE = new DefaultContentDownloadStateTracker_Factory();

    private InstanceHolder() {}

    public static DefaultContentDownloadStateTracker_Factory instance() {
      return INSTANCE;
    }
  }
}
