/*
 * Builds DefaultGetDeviceInfoTask objects from a CryptoApi and a GlobalErrorReceiver. The two
 * providers are stored at construction. get() resolves both on each call and forwards them to
 * newInstance, which calls the task constructor.
 */
package org.gallarel.android.sdk.internal.crypto.tasks;

import app.inject.Factory;

import org.gallarel.android.sdk.internal.crypto.api.CryptoApi;
import org.gallarel.android.sdk.internal.network.GlobalErrorReceiver;

import provider.Provider;

public final class DefaultGetDeviceInfoTask_Factory implements Factory<DefaultGetDeviceInfoTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<GlobalErrorReceiver> globalErrorReceiverProvider;

  /**
   * Only stores the providers; their get() is deferred until a task is requested.
   */
  public DefaultGetDeviceInfoTask_Factory(Provider<CryptoApi> cryptoApiProvider,
                                          Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.globalErrorReceiverProvider = globalErrorReceiverProvider;
  }

  @Override
  public DefaultGetDeviceInfoTask get() {
    // Arguments go to newInstance as CryptoApi then GlobalErrorReceiver, the order the task
    // constructor expects.
    return newInstance(cryptoApiProvider.get(), globalErrorReceiverProvider.get());
  }

  public static DefaultGetDeviceInfoTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
                                                        Provider<GlobalErrorReceiver> globalErrorReceiverProvider) {
    return new DefaultGetDeviceInfoTask_Factory(cryptoApiProvider, globalErrorReceiverProvider);
  }

  public static DefaultGetDeviceInfoTask newInstance(CryptoApi cryptoApi,
                                                     GlobalErrorReceiver globalErrorReceiver) {
    return new DefaultGetDeviceInfoTask(cryptoApi, globalErrorReceiver);
  }
}
