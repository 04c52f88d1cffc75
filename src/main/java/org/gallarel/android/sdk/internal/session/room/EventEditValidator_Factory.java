/*
 * Builds EventEditValidator objects, each constructed from one IMXCryptoStore obtained from the
 * stored provider.
 */
package org.gallarel.android.sdk.internal.session.room;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;

import provider.Provider2;

public final class EventEditValidator_Factory implements Factory<EventEditValidator> {
  private final Provider2<IMXCryptoStore> cryptoStoreProvider;

  public EventEditValidator_Factory(Provider2<IMXCryptoStore> cryptoStoreProvider) {
    this.cryptoStoreProvider = cryptoStoreProvider;
  }

  public static EventEditValidator_Factory create(Provider2<IMXCryptoStore> cryptoStoreProvider) {
    return new EventEditValidator_Factory(cryptoStoreProvider);
  }

  public static EventEditValidator newInstance(IMXCryptoStore cryptoStore) {
    return new EventEditValidator(cryptoStore);
  }

  @Override
  public EventEditValidator get() {
    // Each call asks the provider for a crypto store and builds a new validator. This factory
    // keeps no validator between calls.
    return newInstance(cryptoStoreProvider.get());
  }
}
