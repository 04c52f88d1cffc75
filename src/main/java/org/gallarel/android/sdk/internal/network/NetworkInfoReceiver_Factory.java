/*
 * Hands out new NetworkInfoReceiver objects through one shared factory: create() returns the same
 * factory each time, while get() and newInstance() build a separate receiver on each call.
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

public final class NetworkInfoReceiver_Factory implements Factory<NetworkInfoReceiver> {
  @Override
  public NetworkInfoReceiver get() {
    return newInstance();
  }

  public static NetworkInfoReceiver_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NetworkInfoReceiver newInstance() {
    return new NetworkInfoReceiver();
  }

  /**
   * The nested holder keeps the single factory instance, which is created when the holder class is
   * first used.
   */
  public static final class InstanceHolder {
    private static final NetworkInfoReceiver_Factory INSTANCE = new NetworkInfoReceiver_Factory();

    private InstanceHolder() {}

    public static NetworkInfoReceiver_Factory getInstance() {
      return INSTANCE;
    }
  }
}
