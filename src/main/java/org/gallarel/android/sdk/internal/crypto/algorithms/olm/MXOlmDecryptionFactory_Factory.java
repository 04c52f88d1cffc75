/*
 * Builds MXOlmDecryptionFactory instances for a dependency-injection graph from an olm-device
 * provider and a user-id provider. Both are resolved on every get call, and each call creates a
 * new object.
 */
package org.gallarel.android.sdk.internal.crypto.algorithms.olm;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;

import provider.Provider;

public final class MXOlmDecryptionFactory_Factory implements Factory<MXOlmDecryptionFactory> {
  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<String> userIdProvider;

  public MXOlmDecryptionFactory_Factory(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<String> userIdProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.userIdProvider = userIdProvider;
  }

  public static MXOlmDecryptionFactory_Factory create(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<String> userIdProvider) {
    return new MXOlmDecryptionFactory_Factory(olmDeviceProvider, userIdProvider);
  }

  public static MXOlmDecryptionFactory newInstance(MXOlmDevice olmDevice, String userId) {
    return new MXOlmDecryptionFactory(olmDevice, userId);
  }

  @Override
  public MXOlmDecryptionFactory get() {
    // The olm device is resolved before the user id because Java evaluates arguments left to
    // right. The two providers differ in type, so swapping them would not compile.
    return newInstance(olmDeviceProvider.get(), userIdProvider.get());
  }
}
