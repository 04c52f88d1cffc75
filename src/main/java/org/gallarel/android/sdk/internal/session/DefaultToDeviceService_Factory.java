/*
 * Builds DefaultToDeviceService from three providers: a send-to-device task, a message encrypter
 * and a crypto store. get() calls each provider once, in that order, and passes the results to
 * newInstance, which hands them by position to the constructor. create and the constructor only
 * store the providers.
 */
package org.gallarel.android.sdk.internal.session;

import app.inject.Factory;

import javax.inject.Provider;

import org.gallarel.android.sdk.internal.crypto.actions.MessageEncrypter;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.SendToDeviceTask;

public final class DefaultToDeviceService_Factory implements Factory<DefaultToDeviceService> {
  private final Provider<SendToDeviceTask> sendToDeviceTaskProvider;

  private final Provider<MessageEncrypter> messageEncrypterProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  public DefaultToDeviceService_Factory(
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider) {
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.messageEncrypterProvider = messageEncrypterProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
  }

  @Override
  public DefaultToDeviceService get() {
    // Every call fetches fresh values from all three providers and returns a new service; whether
    // those values are shared depends on their bindings.
    return newInstance(sendToDeviceTaskProvider.get(), messageEncrypterProvider.get(), cryptoStoreProvider.get());
  }

  public static DefaultToDeviceService_Factory create(
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider) {
    return new DefaultToDeviceService_Factory(sendToDeviceTaskProvider, messageEncrypterProvider, cryptoStoreProvider);
  }

  /**
   * Lets a caller that already holds instances skip the providers.
   */
  public static DefaultToDeviceService newInstance(SendToDeviceTask sendToDeviceTask,
      MessageEncrypter messageEncrypter, IMXCryptoStore cryptoStore) {
    return new DefaultToDeviceService(sendToDeviceTask, messageEncrypter, cryptoStore);
  }
}
