/*
 * Creates FallbackNetworkCallbackStrategy objects by combining a Context with a
 * NetworkInfoReceiver, both fetched from providers stored when the factory is built. Each get()
 * reads both providers, the context first, and forwards the values to newInstance().
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

import android.content.Context;

import provider.Provider2;

public final class FallbackNetworkCallbackStrategy_Factory implements Factory<FallbackNetworkCallbackStrategy> {
  private final Provider2<Context> contextProvider;

  private final Provider2<NetworkInfoReceiver> networkInfoReceiverProvider;

  public FallbackNetworkCallbackStrategy_Factory(Provider2<Context> contextProvider,
      Provider2<NetworkInfoReceiver> networkInfoReceiverProvider) {
    this.contextProvider = contextProvider;
    this.networkInfoReceiverProvider = networkInfoReceiverProvider;
  }

  @Override
  public FallbackNetworkCallbackStrategy get() {
    return newInstance(contextProvider.get(), networkInfoReceiverProvider.get());
  }

  public static FallbackNetworkCallbackStrategy_Factory create(
      Provider2<Context> contextProvider, Provider2<NetworkInfoReceiver> networkInfoReceiverProvider) {
    return new FallbackNetworkCallbackStrategy_Factory(contextProvider, networkInfoReceiverProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; its argument order
   * matches the strategy's constructor.
   */
  public static FallbackNetworkCallbackStrategy newInstance(
      Context context, NetworkInfoReceiver networkInfoReceiver) {
    return new FallbackNetworkCallbackStrategy(context, networkInfoReceiver);
  }
}
