/*
 * Builds DefaultGetKeyChangesTask objects from a CryptoApi and a GlobalErrorReceiver. The two
 * providers are stored when the factory is made. On each get() both are resolved and forwarded to
 * newInstance, which calls the task constructor in the same argument order.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider;

public final class DefaultGetKeyChangesTask_Factory implements Factory<DefaultGetKeyChangesTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Stores the providers only; resolving either one waits until get().
   */
  public DefaultGetKeyChangesTask_Factory(Provider<CryptoApi> cryptoApiProvider,
                                          Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetKeyChangesTask get() {
    // Both dependencies are fetched again for each task, and newInstance always calls new, so no
    // task object is reused between calls.
    return newInstance(cryptoApiProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetKeyChangesTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
                                                        Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetKeyChangesTask_Factory(cryptoApiProvider, globalErrorReceiverProvider);
  }

  public static DefaultGetKeyChangesTask newInstance(CryptoApi cryptoApi,
                                                     GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetKeyChangesTask(cryptoApi, globalErrorReceiver);
  }
}
