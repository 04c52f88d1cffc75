/*
 * Builds IncomingKeyRequestManager objects from nine held provider fields. These cover the user's
 * credentials, the crypto store, Olm session setup, the Olm device, crypto config, message
 * encryption, coroutine dispatchers, to-device sending and a clock. The constructor or create()
 * stores the providers. Each get() asks all nine for values in parameter order and passes them to
 * newInstance, which calls the IncomingKeyRequestManager constructor, so every get() returns a new
 * instance. The parameter order here differs from the EventDecryptor factory, which takes several
 * of the same dependency types, so the lists must not be copied between the two factories.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.c_2;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.api.crypto.MXCryptoConfig;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import org.gallarel.android.sdk.internal.crypto.actions.MessageEncrypter;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.SendToDeviceTask;
import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class IncomingKeyRequestManager_Factory implements c_2<IncomingKeyRequestManager> {
  /**
   * The nine provider fields are set only in the constructor and are asked for a value on every
   * get(), never cached.
   */
  private final a_2<Credentials> credentialsProvider;

  private final a_2<IMXCryptoStore> cryptoStoreProvider;

  private final a_2<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

  private final a_2<MXOlmDevice> olmDeviceProvider;

  private final a_2<MXCryptoConfig> cryptoConfigProvider;

  private final a_2<MessageEncrypter> messageEncrypterProvider;

  private final a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final a_2<SendToDeviceTask> sendToDeviceTaskProvider;

  private final a_2<Clock> clockProvider;

  /**
   * Stores each provider as given. A null one is not noticed until get() dereferences it.
   */
  public IncomingKeyRequestManager_Factory(a_2<Credentials> credentialsProvider,
      a_2<IMXCryptoStore> cryptoStoreProvider,
      a_2<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      a_2<MXOlmDevice> olmDeviceProvider,
      a_2<MXCryptoConfig> cryptoConfigProvider,
      a_2<MessageEncrypter> messageEncrypterProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<SendToDeviceTask> sendToDeviceTaskProvider, a_2<Clock> clockProvider) {
    this.credentialsProvider = credentialsProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.cryptoConfigProvider = cryptoConfigProvider;
    this.messageEncrypterProvider = messageEncrypterProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public IncomingKeyRequestManager get() {
    // Arguments are evaluated left to right: credentials first, clock last. An exception from any
    // provider's get() stops the remaining ones from being asked.
    return newInstance(credentialsProvider.get(), cryptoStoreProvider.get(), ensureOlmSessionsForDevicesActionProvider.get(), olmDeviceProvider.get(), cryptoConfigProvider.get(), messageEncrypterProvider.get(), coroutineDispatchersProvider.get(), sendToDeviceTaskProvider.get(), clockProvider.get());
  }

  /**
   * Wraps the constructor with an identical parameter list.
   */
  public static IncomingKeyRequestManager_Factory create(
      a_2<Credentials> credentialsProvider,
      a_2<IMXCryptoStore> cryptoStoreProvider,
      a_2<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      a_2<MXOlmDevice> olmDeviceProvider,
      a_2<MXCryptoConfig> cryptoConfigProvider,
      a_2<MessageEncrypter> messageEncrypterProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<SendToDeviceTask> sendToDeviceTaskProvider, a_2<Clock> clockProvider) {
    return new IncomingKeyRequestManager_Factory(credentialsProvider, cryptoStoreProvider, ensureOlmSessionsForDevicesActionProvider, olmDeviceProvider, cryptoConfigProvider, messageEncrypterProvider, coroutineDispatchersProvider, sendToDeviceTaskProvider, clockProvider);
  }

  /**
   * Builds one manager from ready values, which lets a caller supply dependencies without
   * providers. get() relies on this method, so the IncomingKeyRequestManager constructor, this
   * call and get() must keep the same argument order.
   */
  public static IncomingKeyRequestManager newInstance(Credentials credentials,
      IMXCryptoStore cryptoStore,
      EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction, MXOlmDevice olmDevice,
      MXCryptoConfig cryptoConfig, MessageEncrypter messageEncrypter,
      MatrixCoroutineDispatchers coroutineDispatchers, SendToDeviceTask sendToDeviceTask,
      Clock clock) {
    return new IncomingKeyRequestManager(credentials, cryptoStore, ensureOlmSessionsForDevicesAction, olmDevice, cryptoConfig, messageEncrypter, coroutineDispatchers, sendToDeviceTask, clock);
  }
}
