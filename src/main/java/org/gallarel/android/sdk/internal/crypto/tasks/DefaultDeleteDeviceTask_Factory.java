/*
 * Builds DefaultDeleteDeviceTask objects from a CryptoApi and a GlobalErrorReceiver. create() or
 * the constructor stores the two providers. get() resolves both on each call and hands them to
 * newInstance, which calls the task constructor with the arguments in that order.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider;

public final class DefaultDeleteDeviceTask_Factory implements Factory<DefaultDeleteDeviceTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Stores the providers without calling them, so building the factory needs neither dependency to
   * be ready.
   */
  public DefaultDeleteDeviceTask_Factory(Provider<CryptoApi> cryptoApiProvider,
                                         Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultDeleteDeviceTask get() {
    // The argument order must match newInstance: CryptoApi first, then GlobalErrorReceiver.
    return newInstance(cryptoApiProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultDeleteDeviceTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
                                                       Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultDeleteDeviceTask_Factory(cryptoApiProvider, globalErrorReceiverProvider);
  }

  public static DefaultDeleteDeviceTask newInstance(CryptoApi cryptoApi,
                                                    GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultDeleteDeviceTask(cryptoApi, globalErrorReceiver);
  }
}
