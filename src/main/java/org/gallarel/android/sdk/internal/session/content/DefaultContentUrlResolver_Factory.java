/*
 * Builds DefaultContentUrlResolver objects from a homeserver connection config and a content
 * scanner service. The constructor stores the two providers. Each get() reads both of them, config
 * first, and passes the results to newInstance, which calls the resolver constructor. Nothing is
 * cached, so each get() returns a new resolver.
 */
package org.gallarel.android.sdk.internal.session.content;

import app.inject.Factory;

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.gallarel.android.sdk.api.session.contentscanner.ContentScannerService;

import provider.Provider2;

public final class DefaultContentUrlResolver_Factory implements Factory<DefaultContentUrlResolver> {
  private final Provider2<HomeServerConnectionConfig> homeServerConnectionConfigProvider;

  private final Provider2<ContentScannerService> scannerServiceProvider;

  public DefaultContentUrlResolver_Factory(
      Provider2<HomeServerConnectionConfig> homeServerConnectionConfigProvider,
      Provider2<ContentScannerService> scannerServiceProvider) {
    this.homeServerConnectionConfigProvider = homeServerConnectionConfigProvider;
    this.scannerServiceProvider = scannerServiceProvider;
  }

  @Override
  public DefaultContentUrlResolver get() {
    // Both providers are read on every call. If the config provider throws, the scanner provider
    // is never reached.
    return newInstance(homeServerConnectionConfigProvider.get(), scannerServiceProvider.get());
  }

  public static DefaultContentUrlResolver_Factory create(
      Provider2<HomeServerConnectionConfig> homeServerConnectionConfigProvider,
      Provider2<ContentScannerService> scannerServiceProvider) {
    // Each call creates a new factory; no factory instance is shared.
    return new DefaultContentUrlResolver_Factory(homeServerConnectionConfigProvider, scannerServiceProvider);
  }

  public static DefaultContentUrlResolver newInstance(HomeServerConnectionConfig homeServerConnectionConfig,
      ContentScannerService scannerService) {
    // The two parameters have different types, so putting them in the wrong order fails to compile
    // instead of mixing them up.
    return new DefaultContentUrlResolver(homeServerConnectionConfig, scannerService);
  }
}
