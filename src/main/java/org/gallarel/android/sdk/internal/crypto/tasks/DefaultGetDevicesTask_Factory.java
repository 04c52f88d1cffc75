/*
 * Builds DefaultGetDevicesTask objects from a CryptoApi and a GlobalErrorReceiver. The factory
 * keeps the two providers. Each get() resolves both and passes them to newInstance, which
 * constructs a fresh task.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider;

public final class DefaultGetDevicesTask_Factory implements Factory<DefaultGetDevicesTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Holds the providers without resolving them, so the dependencies are looked up only when get()
   * runs.
   */
  public DefaultGetDevicesTask_Factory(Provider<CryptoApi> cryptoApiProvider,
                                       Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetDevicesTask get() {
    // A new task is built on every call, from whatever the two providers return at that moment.
    return newInstance(cryptoApiProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetDevicesTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
                                                     Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetDevicesTask_Factory(cryptoApiProvider, globalErrorReceiverProvider);
  }

  public static DefaultGetDevicesTask newInstance(CryptoApi cryptoApi,
                                                  GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetDevicesTask(cryptoApi, globalErrorReceiver);
  }
}
