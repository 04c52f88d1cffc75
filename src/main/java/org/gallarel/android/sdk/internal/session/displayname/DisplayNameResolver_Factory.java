/*
 * Builds DisplayNameResolver objects from a stored provider of MatrixConfiguration. create wraps
 * the provider in a factory, get pulls a configuration from it and hands it to newInstance, and
 * newInstance calls the constructor.
 */
package org.gallarel.android.sdk.internal.session.displayname;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixConfiguration;

import provider.Provider2;

public final class DisplayNameResolver_Factory implements Factory<DisplayNameResolver> {
  private final Provider2<MatrixConfiguration> matrixConfigurationProvider;

  public DisplayNameResolver_Factory(Provider2<MatrixConfiguration> matrixConfigurationProvider) {
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public DisplayNameResolver get() {
    // The provider is read on every call, not when the factory is built. newInstance always uses
    // new, so each call yields a separate resolver.
    return newInstance(matrixConfigurationProvider.get());
  }

  public static DisplayNameResolver_Factory create(
      Provider2<MatrixConfiguration> matrixConfigurationProvider) {
    return new DisplayNameResolver_Factory(matrixConfigurationProvider);
  }

  public static DisplayNameResolver newInstance(MatrixConfiguration matrixConfiguration) {
    return new DisplayNameResolver(matrixConfiguration);
  }
}
