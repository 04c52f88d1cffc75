/*
 * Supplies DefaultIdentityPingTask objects, which need no dependencies; the factory keeps no
 * state, so one shared instance serves every create call.
 */
package org.gallarel.android.sdk.internal.session.identity;

import app.inject.c_2;

public final class DefaultIdentityPingTask_Factory implements c_2<DefaultIdentityPingTask> {
  @Override
  public DefaultIdentityPingTask get() {
    // Returns a fresh task on each call; only the factory is shared.
    return newInstance();
  }

  public static DefaultIdentityPingTask_Factory create() {
    return InstanceHolder.instance();
  }

  public static DefaultIdentityPingTask newInstance() {
    return new DefaultIdentityPingTask();
  }

  /**
   * INSTANCE is not created until instance is first called, because the JVM initializes a nested
   * class only on first use and does so once, even when several threads reach it together.
   */
  public static final class InstanceHolder {
    private static final DefaultIdentityPingTask_Factory INSTANCE = new DefaultIdentityPingTask_Factory();

    private InstanceHolder() {}

    public static DefaultIdentityPingTask_Factory instance() {
      return INSTANCE;
    }
  }
}
