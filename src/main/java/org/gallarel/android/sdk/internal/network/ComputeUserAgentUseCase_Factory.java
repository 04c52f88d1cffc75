/*
 * Builds ComputeUserAgentUseCase objects from a Context taken from an injected provider. The
 * provider is stored at construction and read again on each get(), so each call yields a new use
 * case.
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

import android.content.Context;

import provider.Provider2;

public final class ComputeUserAgentUseCase_Factory implements Factory<ComputeUserAgentUseCase> {
  private final Provider2<Context> contextProvider;

  public ComputeUserAgentUseCase_Factory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ComputeUserAgentUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static ComputeUserAgentUseCase_Factory create(Provider2<Context> contextProvider) {
    return new ComputeUserAgentUseCase_Factory(contextProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a Context; get()
   * routes through here too.
   */
  public static ComputeUserAgentUseCase newInstance(Context context) {
    return new ComputeUserAgentUseCase(context);
  }
}
