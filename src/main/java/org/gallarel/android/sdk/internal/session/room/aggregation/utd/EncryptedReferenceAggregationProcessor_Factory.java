/*
 * Supplies EncryptedReferenceAggregationProcessor objects, which need no dependencies. The factory
 * itself is one shared instance held in InstanceHolder, but get() and newInstance still construct
 * a new processor on each call.
 */
package org.gallarel.android.sdk.internal.session.room.aggregation.utd;

import app.inject.Factory;

public final class EncryptedReferenceAggregationProcessor_Factory implements Factory<EncryptedReferenceAggregationProcessor> {
  @Override
  public EncryptedReferenceAggregationProcessor get() {
    return newInstance();
  }

  public static EncryptedReferenceAggregationProcessor_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static EncryptedReferenceAggregationProcessor newInstance() {
    return new EncryptedReferenceAggregationProcessor();
  }

  /**
   * The JVM initializes this nested holder only on first access, so INSTANCE is created lazily and
   * only once per class loader.
   */
  public static final class InstanceHolder {
    private static final EncryptedReferenceAggregationProcessor_Factory INSTANCE = new EncryptedReferenceAggregationProcessor_Factory();

    private InstanceHolder() {}

    public static EncryptedReferenceAggregationProcessor_Factory getInstance() {
      return INSTANCE;
    }
  }
}
