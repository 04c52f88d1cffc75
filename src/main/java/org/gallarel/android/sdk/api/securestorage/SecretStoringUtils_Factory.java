/*
 * Builds SecretStoringUtils objects from four providers: an Android Context, a KeyStore, a
 * BuildVersionSdkIntProvider and a Boolean flag saying whether the key needs user authentication.
 * The constructor or create stores the providers. get pulls one value from each and passes them to
 * newInstance, which calls the SecretStoringUtils constructor directly.
 */
package org.gallarel.android.sdk.api.securestorage;

import app.inject.Factory;

import android.content.Context;

import java.security.KeyStore;

import org.gallarel.android.sdk.api.util.BuildVersionSdkIntProvider;

import tg.Provider2;

public final class SecretStoringUtils_Factory implements Factory<SecretStoringUtils> {
  private final Provider2<Context> contextProvider;

  private final Provider2<KeyStore> keyStoreProvider;

  private final Provider2<BuildVersionSdkIntProvider> buildVersionSdkIntProvider;

  private final Provider2<Boolean> keyNeedsUserAuthenticationProvider;

  public SecretStoringUtils_Factory(Provider2<Context> contextProvider,
      Provider2<KeyStore> keyStoreProvider,
      Provider2<BuildVersionSdkIntProvider> buildVersionSdkIntProvider,
      Provider2<Boolean> keyNeedsUserAuthenticationProvider) {
    this.contextProvider = contextProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.buildVersionSdkIntProvider = buildVersionSdkIntProvider;
    this.keyNeedsUserAuthenticationProvider = keyNeedsUserAuthenticationProvider;
  }

  public static SecretStoringUtils_Factory create(Provider2<Context> contextProvider,
      Provider2<KeyStore> keyStoreProvider,
      Provider2<BuildVersionSdkIntProvider> buildVersionSdkIntProvider,
      Provider2<Boolean> keyNeedsUserAuthenticationProvider) {
    return new SecretStoringUtils_Factory(contextProvider, keyStoreProvider, buildVersionSdkIntProvider, keyNeedsUserAuthenticationProvider);
  }

  /**
   * Takes a primitive boolean, so callers that already hold all four values can skip the
   * providers. Unlike the module factory for the same type, this path passes the
   * user-authentication flag through.
   */
  public static SecretStoringUtils newInstance(Context context, KeyStore keyStore,
      BuildVersionSdkIntProvider buildVersionSdkIntProvider,
      boolean keyNeedsUserAuthentication) {
    return new SecretStoringUtils(context, keyStore, buildVersionSdkIntProvider, keyNeedsUserAuthentication);
  }

  /**
   * Each call asks all four providers again and builds a new SecretStoringUtils. A null Boolean
   * from the last provider makes the booleanValue unboxing throw NullPointerException.
   */
  @Override
  public SecretStoringUtils get() {
    return newInstance(contextProvider.get(), keyStoreProvider.get(), buildVersionSdkIntProvider.get(), keyNeedsUserAuthenticationProvider.get().booleanValue());
  }
}
