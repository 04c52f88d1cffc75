/*
 * Supplies RedactionEventProcessor instances, which need no dependencies. create returns the one
 * factory held by InstanceHolder, while get and newInstance build a new processor on every call.
 */
package org.gallarel.android.sdk.internal.session.room.prune;

import app.inject.Factory;

public final class RedactionEventProcessor_Factory implements
    Factory<RedactionEventProcessor> {
  @Override
  public RedactionEventProcessor get() {
    return newInstance();
  }

  public static RedactionEventProcessor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RedactionEventProcessor newInstance() {
    return new RedactionEventProcessor();
  }

  public static final class InstanceHolder {
    /**
     * Java class initialization creates this once, when InstanceHolder is first used.
     */
    private static final RedactionEventProcessor_Factory INSTANCE = new RedactionEventProcessor_Factory();

    private InstanceHolder() {}

    public static RedactionEventProcessor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
