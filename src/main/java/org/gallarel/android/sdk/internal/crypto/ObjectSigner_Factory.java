/*
 * Builds ObjectSigner objects from two held providers, credentials and an MXOlmDevice. Each get()
 * asks both for values and constructs a new signer through newInstance. The OneTimeKeysUploader
 * factory in this package takes an ObjectSigner provider.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.c_2;

import org.gallarel.android.sdk.api.auth.data.Credentials;

import tg.a_2;

public final class ObjectSigner_Factory implements c_2<ObjectSigner> {
  private final a_2<Credentials> credentialsProvider;

  private final a_2<MXOlmDevice> olmDeviceProvider;

  public ObjectSigner_Factory(a_2<Credentials> credentialsProvider,
      a_2<MXOlmDevice> olmDeviceProvider) {
    this.credentialsProvider = credentialsProvider;
    this.olmDeviceProvider = olmDeviceProvider;
  }

  @Override
  public ObjectSigner get() {
    // Credentials are requested before the Olm device. Nothing is cached, so every call yields a
    // new ObjectSigner.
    return newInstance(credentialsProvider.get(), olmDeviceProvider.get());
  }

  public static ObjectSigner_Factory create(a_2<Credentials> credentialsProvider,
      a_2<MXOlmDevice> olmDeviceProvider) {
    return new ObjectSigner_Factory(credentialsProvider, olmDeviceProvider);
  }

  public static ObjectSigner newInstance(Credentials credentials, MXOlmDevice olmDevice) {
    return new ObjectSigner(credentials, olmDevice);
  }
}
