/*
 * Supplies SessionCoroutineScopeHolder objects, which need no dependencies, creating a new one on
 * each get().
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

public final class SessionCoroutineScopeHolder_Factory implements Factory<SessionCoroutineScopeHolder> {
  @Override
  public SessionCoroutineScopeHolder get() {
    return newInstance();
  }

  public static SessionCoroutineScopeHolder_Factory create() {
    // Always returns the one shared factory in InstanceHolder, which the JVM creates the first
    // time InstanceHolder is used.
    return InstanceHolder.getInstance();
  }

  public static SessionCoroutineScopeHolder newInstance() {
    return new SessionCoroutineScopeHolder();
  }

  public static final class InstanceHolder {
    private static final SessionCoroutineScopeHolder_Factory INSTANCE = new SessionCoroutineScopeHolder_Factory();

    private InstanceHolder() {}

    public static SessionCoroutineScopeHolder_Factory getInstance() {
      return INSTANCE;
    }
  }
}
