/*
 * Builds MyDeviceInfoHolder objects from three held providers: credentials, the crypto store and
 * an MXOlmDevice. Each get() asks them for values in that order and passes the values to
 * newInstance, which constructs a new holder every time. The MXOlmDevice provider may in turn
 * build a new device through its own factory, depending on what it returns.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.c_2;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;

import tg.a_2;

public final class MyDeviceInfoHolder_Factory implements c_2<MyDeviceInfoHolder> {
  private final a_2<Credentials> credentialsProvider;

  private final a_2<IMXCryptoStore> cryptoStoreProvider;

  private final a_2<MXOlmDevice> olmDeviceProvider;

  public MyDeviceInfoHolder_Factory(a_2<Credentials> credentialsProvider,
      a_2<IMXCryptoStore> cryptoStoreProvider, a_2<MXOlmDevice> olmDeviceProvider) {
    this.credentialsProvider = credentialsProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.olmDeviceProvider = olmDeviceProvider;
  }

  @Override
  public MyDeviceInfoHolder get() {
    // Evaluated left to right, so the credentials provider is asked before the store and the Olm
    // device.
    return newInstance(credentialsProvider.get(), cryptoStoreProvider.get(), olmDeviceProvider.get());
  }

  public static MyDeviceInfoHolder_Factory create(a_2<Credentials> credentialsProvider,
      a_2<IMXCryptoStore> cryptoStoreProvider, a_2<MXOlmDevice> olmDeviceProvider) {
    return new MyDeviceInfoHolder_Factory(credentialsProvider, cryptoStoreProvider, olmDeviceProvider);
  }

  /**
   * The argument order must match the MyDeviceInfoHolder constructor.
   */
  public static MyDeviceInfoHolder newInstance(Credentials credentials, IMXCryptoStore cryptoStore,
      MXOlmDevice olmDevice) {
    return new MyDeviceInfoHolder(credentials, cryptoStore, olmDevice);
  }
}
