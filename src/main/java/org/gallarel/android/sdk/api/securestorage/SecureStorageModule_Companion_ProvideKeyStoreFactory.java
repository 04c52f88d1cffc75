/*
 * Supplies the KeyStore returned by SecureStorageModule.Companion.provideKeyStore. The factory
 * holds no state, so create always hands back the single shared instance kept in InstanceHolder.
 */
package org.gallarel.android.sdk.api.securestorage;

import app.inject.Factory;

import java.security.KeyStore;

import r7.ResourceUtils;

public final class SecureStorageModule_Companion_ProvideKeyStoreFactory implements Factory<KeyStore> {
  @Override
  public KeyStore get() {
    return provideKeyStore();
  }

  public static SecureStorageModule_Companion_ProvideKeyStoreFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Runs again on every get, so whether the same KeyStore is reused depends on
   * SecureStorageModule.Companion, not on this factory.
   */
  public static KeyStore provideKeyStore() {
    KeyStore keyStore = SecureStorageModule.Companion.provideKeyStore();
    ResourceUtils.checkNotNull(keyStore);
    return keyStore;
  }

  /**
   * The JVM initializes INSTANCE once, thread-safely, the first time the holder class is used.
   */
  public static final class InstanceHolder {
    private static final SecureStorageModule_Companion_ProvideKeyStoreFactory INSTANCE = new SecureStorageModule_Companion_ProvideKeyStoreFactory();

    private InstanceHolder() {}

    public static SecureStorageModule_Companion_ProvideKeyStoreFactory getInstance() {
      return INSTANCE;
    }
  }
}
