/*
 * Supplies the OkHttpClient used for identity calls. It passes a base OkHttpClient, an
 * AccessTokenProvider and the MatrixConfiguration to
 * IdentityModule.Companion.providesOkHttpClient. get() resolves all three providers on each call
 * and routes through the static providesOkHttpClient, which returns the companion's client after a
 * ResourceUtils.checkNotNull call.
 */
package org.gallarel.android.sdk.internal.session.identity;

import common.ResourceUtils;

import app.inject.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.network.token.AccessTokenProvider;

public final class IdentityModule_Companion_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<MatrixConfiguration> matrixConfigurationProvider;

  public IdentityModule_Companion_ProvidesOkHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public OkHttpClient get() {
    // okHttpClientProvider yields the input client, while the value returned is whatever the
    // companion builds from it. The same type therefore appears as both input and output here.
    return providesOkHttpClient(okHttpClientProvider.get(), accessTokenProvider.get(), matrixConfigurationProvider.get());
  }

  public static IdentityModule_Companion_ProvidesOkHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    return new IdentityModule_Companion_ProvidesOkHttpClientFactory(okHttpClientProvider, accessTokenProvider, matrixConfigurationProvider);
  }

  /**
   * Usable without providers, taking the three resolved values in the same order get() supplies
   * them.
   */
  public static OkHttpClient providesOkHttpClient(OkHttpClient okHttpClient,
      AccessTokenProvider accessTokenProvider, MatrixConfiguration matrixConfiguration) {
    // Whether the companion reuses or derives from the given client is decided there, not in this
    // factory.
    OkHttpClient client = IdentityModule.Companion.providesOkHttpClient(okHttpClient, accessTokenProvider, matrixConfiguration);
    // The client passes through ResourceUtils.checkNotNull and is otherwise returned unchanged.
    ResourceUtils.checkNotNull(client);
    return client;
  }
}
