/*
 * Supplies an OkHttpClient for identity requests by forwarding a base client, an
 * AccessTokenProvider and the MatrixConfiguration to the static
 * IdentityModule.providesOkHttpClient. get() resolves the three providers each time it runs. The
 * static providesOkHttpClient wraps the module call with a ResourceUtils.checkNotNull step.
 */
package org.gallarel.android.sdk.internal.session.identity;

import common.ResourceUtils;

import app.inject.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.network.token.AccessTokenProvider;

public final class IdentityModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<MatrixConfiguration> matrixConfigurationProvider;

  public IdentityModule_ProvidesOkHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public OkHttpClient get() {
    // Input order here must match providesOkHttpClient: base client, then token provider, then
    // configuration.
    return providesOkHttpClient(okHttpClientProvider.get(), accessTokenProvider.get(), matrixConfigurationProvider.get());
  }

  public static IdentityModule_ProvidesOkHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    return new IdentityModule_ProvidesOkHttpClientFactory(okHttpClientProvider, accessTokenProvider, matrixConfigurationProvider);
  }

  /**
   * Callers with resolved objects can use this directly and skip the Provider layer.
   */
  public static OkHttpClient providesOkHttpClient(OkHttpClient okHttpClient,
      AccessTokenProvider accessTokenProvider, MatrixConfiguration matrixConfiguration) {
    // Any change to how the identity client is derived from the base client belongs in the module
    // method.
    OkHttpClient client = IdentityModule.providesOkHttpClient(okHttpClient, accessTokenProvider, matrixConfiguration);
    // The result goes through ResourceUtils.checkNotNull and is returned without further change.
    ResourceUtils.checkNotNull(client);
    return client;
  }
}
