/*
 * Builds MXOlmDevice objects from four held providers: the crypto store, an OlmSessionStore, an
 * InboundGroupSessionStore and a clock. Each get() asks the four providers in that order and
 * passes the values to newInstance, which constructs a new device on every call. The two session
 * stores are themselves built from an IMXCryptoStore by their own factories in this package.
 * Several other factories here (MyDeviceInfoHolder, ObjectSigner, IncomingKeyRequestManager,
 * OneTimeKeysUploader) take an MXOlmDevice provider.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class MXOlmDevice_Factory implements c_2<MXOlmDevice> {
  private final a_2<IMXCryptoStore> storeProvider;

  private final a_2<OlmSessionStore> olmSessionStoreProvider;

  private final a_2<InboundGroupSessionStore> inboundGroupSessionStoreProvider;

  private final a_2<Clock> clockProvider;

  public MXOlmDevice_Factory(a_2<IMXCryptoStore> storeProvider,
      a_2<OlmSessionStore> olmSessionStoreProvider,
      a_2<InboundGroupSessionStore> inboundGroupSessionStoreProvider,
      a_2<Clock> clockProvider) {
    this.storeProvider = storeProvider;
    this.olmSessionStoreProvider = olmSessionStoreProvider;
    this.inboundGroupSessionStoreProvider = inboundGroupSessionStoreProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public MXOlmDevice get() {
    // If a provider's get() throws, the later providers are not asked and no MXOlmDevice is
    // returned.
    return newInstance(storeProvider.get(), olmSessionStoreProvider.get(), inboundGroupSessionStoreProvider.get(), clockProvider.get());
  }

  public static MXOlmDevice_Factory create(a_2<IMXCryptoStore> storeProvider,
      a_2<OlmSessionStore> olmSessionStoreProvider,
      a_2<InboundGroupSessionStore> inboundGroupSessionStoreProvider,
      a_2<Clock> clockProvider) {
    return new MXOlmDevice_Factory(storeProvider, olmSessionStoreProvider, inboundGroupSessionStoreProvider, clockProvider);
  }

  /**
   * The argument order (store, Olm session store, inbound group session store, clock) must match
   * the MXOlmDevice constructor.
   */
  public static MXOlmDevice newInstance(IMXCryptoStore store,
      OlmSessionStore olmSessionStore, InboundGroupSessionStore inboundGroupSessionStore,
      Clock clock) {
    return new MXOlmDevice(store, olmSessionStore, inboundGroupSessionStore, clock);
  }
}
