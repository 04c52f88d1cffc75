/*
 * Produces SecretStoringUtils through SecureStorageModule.Companion.provideSecretStoringUtils,
 * using three providers for Context, KeyStore and BuildVersionSdkIntProvider. The constructor or
 * create stores the providers. get pulls one value from each, in that order, and forwards them to
 * the static provideSecretStoringUtils, which runs the module method and passes its result through
 * ResourceUtils.checkNotNull before returning it.
 */
package org.gallarel.android.sdk.api.securestorage;

import app.inject.Factory;

import android.content.Context;

import java.security.KeyStore;

import org.gallarel.android.sdk.api.util.BuildVersionSdkIntProvider;

import r7.ResourceUtils;

import tg.Provider2;

public final class SecureStorageModule_Companion_ProvideSecretStoringUtilsFactory implements Factory<SecretStoringUtils> {
  private final Provider2<Context> contextProvider;

  private final Provider2<KeyStore> keyStoreProvider;

  private final Provider2<BuildVersionSdkIntProvider> buildVersionSdkIntProvider;

  public SecureStorageModule_Companion_ProvideSecretStoringUtilsFactory(
      Provider2<Context> contextProvider, Provider2<KeyStore> keyStoreProvider,
      Provider2<BuildVersionSdkIntProvider> buildVersionSdkIntProvider) {
    this.contextProvider = contextProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.buildVersionSdkIntProvider = buildVersionSdkIntProvider;
  }

  public static SecureStorageModule_Companion_ProvideSecretStoringUtilsFactory create(
      Provider2<Context> contextProvider, Provider2<KeyStore> keyStoreProvider,
      Provider2<BuildVersionSdkIntProvider> buildVersionSdkIntProvider) {
    return new SecureStorageModule_Companion_ProvideSecretStoringUtilsFactory(contextProvider, keyStoreProvider, buildVersionSdkIntProvider);
  }

  /**
   * Takes no user-authentication flag, unlike SecretStoringUtils_Factory.newInstance, so any
   * choice about that flag on this path is made inside SecureStorageModule.Companion.
   */
  public static SecretStoringUtils provideSecretStoringUtils(Context context, KeyStore keyStore,
      BuildVersionSdkIntProvider buildVersionSdkIntProvider) {
    SecretStoringUtils secretStoringUtils = SecureStorageModule.Companion.provideSecretStoringUtils(context, keyStore, buildVersionSdkIntProvider);
    ResourceUtils.checkNotNull(secretStoringUtils);
    return secretStoringUtils;
  }

  /**
   * Each call asks every provider again, so a KeyStore provider that returns fresh objects gives
   * each SecretStoringUtils its own store.
   */
  @Override
  public SecretStoringUtils get() {
    return provideSecretStoringUtils(contextProvider.get(), keyStoreProvider.get(), buildVersionSdkIntProvider.get());
  }
}
