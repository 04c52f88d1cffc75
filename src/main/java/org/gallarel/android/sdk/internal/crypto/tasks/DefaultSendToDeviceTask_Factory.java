/*
 * Builds DefaultSendToDeviceTask objects from a CryptoApi and a GlobalErrorReceiver. The two
 * providers are kept by the factory. Each get() resolves both and passes them to newInstance,
 * which calls the task constructor with the CryptoApi first.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider;

public final class DefaultSendToDeviceTask_Factory implements Factory<DefaultSendToDeviceTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Only stores the providers; neither dependency is requested until get() is called.
   */
  public DefaultSendToDeviceTask_Factory(Provider<CryptoApi> cryptoApiProvider,
                                         Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultSendToDeviceTask get() {
    // Every call resolves both providers again and builds a new task, so two get() calls yield two
    // distinct tasks.
    return newInstance(cryptoApiProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultSendToDeviceTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
                                                       Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultSendToDeviceTask_Factory(cryptoApiProvider, globalErrorReceiverProvider);
  }

  public static DefaultSendToDeviceTask newInstance(CryptoApi cryptoApi,
                                                    GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultSendToDeviceTask(cryptoApi, globalErrorReceiver);
  }
}
