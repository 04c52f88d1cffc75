/*
 * Supplies UnRequestedForwardManager instances for a dependency-injection graph. It holds one
 * provider for the device list manager and resolves it each time get is called.
 */
package org.gallarel.android.sdk.internal.crypto.algorithms.megolm;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.DeviceListManager;

import provider.Provider;

public final class UnRequestedForwardManager_Factory implements Factory<UnRequestedForwardManager> {
  private final Provider<DeviceListManager> deviceListManagerProvider;

  public UnRequestedForwardManager_Factory(Provider<DeviceListManager> deviceListManagerProvider) {
    this.deviceListManagerProvider = deviceListManagerProvider;
  }

  public static UnRequestedForwardManager_Factory create(
      Provider<DeviceListManager> deviceListManagerProvider) {
    return new UnRequestedForwardManager_Factory(deviceListManagerProvider);
  }

  public static UnRequestedForwardManager newInstance(DeviceListManager deviceListManager) {
    return new UnRequestedForwardManager(deviceListManager);
  }

  @Override
  public UnRequestedForwardManager get() {
    // No caching: every call constructs a new manager around whatever DeviceListManager the
    // provider returns at that moment.
    return newInstance(deviceListManagerProvider.get());
  }
}
