/*
 * Builds OlmSessionStore objects from one held crypto-store provider. Each get() asks it for a
 * store and constructs a new OlmSessionStore around that store.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.c_2;

import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;

import tg.a_2;

public final class OlmSessionStore_Factory implements c_2<OlmSessionStore> {
  private final a_2<IMXCryptoStore> storeProvider;

  public OlmSessionStore_Factory(a_2<IMXCryptoStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public OlmSessionStore get() {
    // A fresh OlmSessionStore is built per call.
    return newInstance(storeProvider.get());
  }

  public static OlmSessionStore_Factory create(a_2<IMXCryptoStore> storeProvider) {
    return new OlmSessionStore_Factory(storeProvider);
  }

  public static OlmSessionStore newInstance(IMXCryptoStore store) {
    return new OlmSessionStore(store);
  }
}
