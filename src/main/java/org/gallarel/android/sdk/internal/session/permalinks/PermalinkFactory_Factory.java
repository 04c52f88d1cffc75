/*
 * Builds PermalinkFactory objects from a user ID string, a ViaParameterFinder and the
 * MatrixConfiguration. Each get() resolves all three providers and passes the values to
 * newInstance in the order the constructor takes them.
 */
package org.gallarel.android.sdk.internal.session.permalinks;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixConfiguration;

import provider.Provider2;

public final class PermalinkFactory_Factory implements Factory<PermalinkFactory> {
  /**
   * Typed only as String, so the wiring must bind the user ID here; a mix-up with another String
   * would not be caught at compile time.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<ViaParameterFinder> viaParameterFinderProvider;

  private final Provider2<MatrixConfiguration> matrixConfigurationProvider;

  public PermalinkFactory_Factory(Provider2<String> userIdProvider,
      Provider2<ViaParameterFinder> viaParameterFinderProvider,
      Provider2<MatrixConfiguration> matrixConfigurationProvider) {
    this.userIdProvider = userIdProvider;
    this.viaParameterFinderProvider = viaParameterFinderProvider;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public PermalinkFactory get() {
    return newInstance(userIdProvider.get(), viaParameterFinderProvider.get(), matrixConfigurationProvider.get());
  }

  public static PermalinkFactory_Factory create(Provider2<String> userIdProvider,
      Provider2<ViaParameterFinder> viaParameterFinderProvider,
      Provider2<MatrixConfiguration> matrixConfigurationProvider) {
    return new PermalinkFactory_Factory(userIdProvider, viaParameterFinderProvider, matrixConfigurationProvider);
  }

  /**
   * Arguments mirror the PermalinkFactory constructor one for one, so reordering them here needs
   * the same change there.
   */
  public static PermalinkFactory newInstance(String userId, ViaParameterFinder viaParameterFinder,
      MatrixConfiguration matrixConfiguration) {
    return new PermalinkFactory(userId, viaParameterFinder, matrixConfiguration);
  }
}
