/*
 * Supplies PendingThreePidMapper objects, which need no dependencies. create() hands out one
 * shared factory, while get() and newInstance build a new mapper each time.
 */
package org.gallarel.android.sdk.internal.session.profile;

import app.inject.Factory;

public final class PendingThreePidMapper_Factory implements Factory<PendingThreePidMapper> {
  @Override
  public PendingThreePidMapper get() {
    return newInstance();
  }

  public static PendingThreePidMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingThreePidMapper newInstance() {
    return new PendingThreePidMapper();
  }

  /**
   * The JVM creates INSTANCE once, when this holder class is first initialized through create().
   */
  public static final class InstanceHolder {
    private static final PendingThreePidMapper_Factory INSTANCE = new PendingThreePidMapper_Factory();

    private InstanceHolder() {}
  }
}
