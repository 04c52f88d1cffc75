/*
 * Hands out DefaultIdentityRegisterTask objects built with no arguments, through a single
 * stateless factory instance kept in a nested holder class.
 */
package org.gallarel.android.sdk.internal.session.identity;

import app.inject.c_2;

public final class DefaultIdentityRegisterTask_Factory implements c_2<DefaultIdentityRegisterTask> {
  @Override
  public DefaultIdentityRegisterTask get() {
    return newInstance();
  }

  public static DefaultIdentityRegisterTask_Factory create() {
    // Returns the same factory object on every call rather than allocating a new one.
    return InstanceHolder.instance();
  }

  public static DefaultIdentityRegisterTask newInstance() {
    // Constructs a new task each time, so callers never share a task through this factory.
    return new DefaultIdentityRegisterTask();
  }

  public static final class InstanceHolder {
    private static final DefaultIdentityRegisterTask_Factory INSTANCE = new DefaultIdentityRegisterTask_Factory();

    private InstanceHolder() {}

    public static DefaultIdentityRegisterTask_Factory instance() {
      return INSTANCE;
    }
  }
}
