/*
 * Supplies IdentityAccessTokenProvider objects, each built around the IdentityStore that
 * identityStoreProvider returns at the moment get() is called.
 */
package org.gallarel.android.sdk.internal.session.identity;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.session.identity.data.IdentityStore;

public final class IdentityAccessTokenProvider_Factory implements Factory<IdentityAccessTokenProvider> {
  private final Provider<IdentityStore> identityStoreProvider;

  public IdentityAccessTokenProvider_Factory(Provider<IdentityStore> identityStoreProvider) {
    this.identityStoreProvider = identityStoreProvider;
  }

  @Override
  public IdentityAccessTokenProvider get() {
    // Creates a new token provider on every call. Whether those providers share one store depends
    // on what identityStoreProvider returns.
    return newInstance(identityStoreProvider.get());
  }

  public static IdentityAccessTokenProvider_Factory create(
      Provider<IdentityStore> identityStoreProvider) {
    return new IdentityAccessTokenProvider_Factory(identityStoreProvider);
  }

  public static IdentityAccessTokenProvider newInstance(IdentityStore identityStore) {
    return new IdentityAccessTokenProvider(identityStore);
  }
}
