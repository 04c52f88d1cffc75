/*
 * Builds MyDeviceLastSeenInfoEntityMapper objects, which take no dependencies. create() hands out
 * one shared factory kept in InstanceHolder, while get() and newInstance() construct a new mapper
 * on each call.
 */
package org.gallarel.android.sdk.internal.crypto.store.db.mapper;

import app.inject.Factory;

public final class MyDeviceLastSeenInfoEntityMapper_Factory implements Factory<MyDeviceLastSeenInfoEntityMapper> {
  @Override
  public MyDeviceLastSeenInfoEntityMapper get() {
    return newInstance();
  }

  public static MyDeviceLastSeenInfoEntityMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static MyDeviceLastSeenInfoEntityMapper newInstance() {
    return new MyDeviceLastSeenInfoEntityMapper();
  }

  public static final class InstanceHolder {
    /**
     * Java initializes this field once, when InstanceHolder is first used, so the single factory
     * comes into being on the first create() call without any explicit locking.
     */
    private static final MyDeviceLastSeenInfoEntityMapper_Factory INSTANCE = new MyDeviceLastSeenInfoEntityMapper_Factory();

    private InstanceHolder() {}

    public static MyDeviceLastSeenInfoEntityMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
