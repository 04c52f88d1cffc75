/*
 * Builds PreferredNetworkCallbackStrategy objects from a Context supplied by a stored provider,
 * reading the provider anew on every get().
 */
package org.gallarel.android.sdk.internal.network;

import app.inject.Factory;

import android.content.Context;

import provider.Provider2;

public final class PreferredNetworkCallbackStrategy_Factory implements Factory<PreferredNetworkCallbackStrategy> {
  private final Provider2<Context> contextProvider;

  public PreferredNetworkCallbackStrategy_Factory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferredNetworkCallbackStrategy get() {
    return newInstance(contextProvider.get());
  }

  public static PreferredNetworkCallbackStrategy_Factory create(
      Provider2<Context> contextProvider) {
    return new PreferredNetworkCallbackStrategy_Factory(contextProvider);
  }

  /**
   * Skips the provider and constructs the strategy straight from a Context; get() delegates here,
   * so both paths build the object the same way.
   */
  public static PreferredNetworkCallbackStrategy newInstance(Context context) {
    return new PreferredNetworkCallbackStrategy(context);
  }
}
