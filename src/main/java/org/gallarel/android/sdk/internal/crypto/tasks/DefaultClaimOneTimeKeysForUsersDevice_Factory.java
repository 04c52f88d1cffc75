/*
 * Builds DefaultClaimOneTimeKeysForUsersDevice tasks from a CryptoApi and a GlobalErrorReceiver.
 * The constructor and create() only store the two providers. Each get() resolves both and passes
 * them to newInstance, which calls the task constructor with the CryptoApi first.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider;

public final class DefaultClaimOneTimeKeysForUsersDevice_Factory implements Factory<DefaultClaimOneTimeKeysForUsersDevice> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Only the providers are kept here; neither dependency is resolved until get() runs.
   */
  public DefaultClaimOneTimeKeysForUsersDevice_Factory(Provider<CryptoApi> cryptoApiProvider,
                                                       Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultClaimOneTimeKeysForUsersDevice get() {
    // Both providers are queried on each call, and newInstance uses new, so every get() returns a
    // distinct task object.
    return newInstance(cryptoApiProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultClaimOneTimeKeysForUsersDevice_Factory create(
      Provider<CryptoApi> cryptoApiProvider,
      Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultClaimOneTimeKeysForUsersDevice_Factory(cryptoApiProvider, globalErrorReceiverProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a task without going through providers.
   */
  public static DefaultClaimOneTimeKeysForUsersDevice newInstance(CryptoApi cryptoApi,
                                                                  GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultClaimOneTimeKeysForUsersDevice(cryptoApi, globalErrorReceiver);
  }
}
