/*
 * Builds UserAgentHolder objects from a MatrixConfiguration and a ComputeUserAgentUseCase, each
 * fetched from its own stored provider. The use case is the type that
 * ComputeUserAgentUseCase_Factory builds, and the holder produced here is the type that
 * UserAgentInterceptor_Factory takes, so this factory sits between those two.
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixConfiguration;

import provider.Provider2;

public final class UserAgentHolder_Factory implements Factory<UserAgentHolder> {
  private final Provider2<MatrixConfiguration> matrixConfigurationProvider;

  private final Provider2<ComputeUserAgentUseCase> computeUserAgentUseCaseProvider;

  public UserAgentHolder_Factory(Provider2<MatrixConfiguration> matrixConfigurationProvider,
      Provider2<ComputeUserAgentUseCase> computeUserAgentUseCaseProvider) {
    this.matrixConfigurationProvider = matrixConfigurationProvider;
    this.computeUserAgentUseCaseProvider = computeUserAgentUseCaseProvider;
  }

  @Override
  public UserAgentHolder get() {
    // The configuration is read before the use case, and a new holder is built on every call from
    // whatever each provider returns.
    return newInstance(matrixConfigurationProvider.get(), computeUserAgentUseCaseProvider.get());
  }

  public static UserAgentHolder_Factory create(
      Provider2<MatrixConfiguration> matrixConfigurationProvider,
      Provider2<ComputeUserAgentUseCase> computeUserAgentUseCaseProvider) {
    return new UserAgentHolder_Factory(matrixConfigurationProvider, computeUserAgentUseCaseProvider);
  }

  public static UserAgentHolder newInstance(MatrixConfiguration matrixConfiguration,
      ComputeUserAgentUseCase computeUserAgentUseCase) {
    return new UserAgentHolder(matrixConfiguration, computeUserAgentUseCase);
  }
}
