/*
 * Builds CrossSigningOlm objects around a crypto store. get() asks the held provider for a store
 * and passes it to newInstance, so every get() call constructs a new CrossSigningOlm.
 */
package org.gallarel.android.sdk.internal.crypto.crosssigning;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;

import provider.Provider2;

public final class CrossSigningOlm_Factory implements Factory<CrossSigningOlm> {
  /**
   * Read only inside get(), never at construction time.
   */
  private final Provider2<IMXCryptoStore> cryptoStoreProvider;

  public CrossSigningOlm_Factory(Provider2<IMXCryptoStore> cryptoStoreProvider) {
    this.cryptoStoreProvider = cryptoStoreProvider;
  }

  @Override
  public CrossSigningOlm get() {
    return newInstance(cryptoStoreProvider.get());
  }

  public static CrossSigningOlm_Factory create(Provider2<IMXCryptoStore> cryptoStoreProvider) {
    return new CrossSigningOlm_Factory(cryptoStoreProvider);
  }

  public static CrossSigningOlm newInstance(IMXCryptoStore cryptoStore) {
    return new CrossSigningOlm(cryptoStore);
  }
}
