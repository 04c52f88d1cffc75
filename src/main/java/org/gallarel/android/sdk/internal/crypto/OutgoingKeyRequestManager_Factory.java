/*
 * Builds OutgoingKeyRequestManager objects from nine held provider fields. These are two strings
 * named session id and user id, the crypto store, coroutine dispatchers, crypto config, the
 * inbound group session store, to-device sending, the device list manager and a per-session backup
 * rate limiter. The constructor or create() stores the providers, and each get() asks all nine for
 * values and passes them to newInstance, which constructs a new manager on every call. Both string
 * providers have the type a_2<String>, so the compiler cannot catch them being swapped.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.c_2;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.crypto.MXCryptoConfig;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.SendToDeviceTask;

import tg.a_2;

public final class OutgoingKeyRequestManager_Factory implements c_2<OutgoingKeyRequestManager> {
  /**
   * Comes first in every parameter list here. Exchanging it with myUserIdProvider would still
   * compile but would hand the manager the two strings in swapped roles.
   */
  private final a_2<String> sessionIdProvider;

  private final a_2<String> myUserIdProvider;

  private final a_2<IMXCryptoStore> cryptoStoreProvider;

  private final a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final a_2<MXCryptoConfig> cryptoConfigProvider;

  private final a_2<InboundGroupSessionStore> inboundGroupSessionStoreProvider;

  private final a_2<SendToDeviceTask> sendToDeviceTaskProvider;

  private final a_2<DeviceListManager> deviceListManagerProvider;

  private final a_2<PerSessionBackupQueryRateLimiter> perSessionBackupQueryRateLimiterProvider;

  /**
   * Stores each provider as given, with no checks. Callers must pass the session id provider
   * before the user id provider.
   */
  public OutgoingKeyRequestManager_Factory(a_2<String> sessionIdProvider,
      a_2<String> myUserIdProvider, a_2<IMXCryptoStore> cryptoStoreProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<MXCryptoConfig> cryptoConfigProvider,
      a_2<InboundGroupSessionStore> inboundGroupSessionStoreProvider,
      a_2<SendToDeviceTask> sendToDeviceTaskProvider,
      a_2<DeviceListManager> deviceListManagerProvider,
      a_2<PerSessionBackupQueryRateLimiter> perSessionBackupQueryRateLimiterProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.myUserIdProvider = myUserIdProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoConfigProvider = cryptoConfigProvider;
    this.inboundGroupSessionStoreProvider = inboundGroupSessionStoreProvider;
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.perSessionBackupQueryRateLimiterProvider = perSessionBackupQueryRateLimiterProvider;
  }

  @Override
  public OutgoingKeyRequestManager get() {
    // Argument order must match newInstance exactly, most of all for the two String values.
    // Evaluation runs left to right, so a throwing provider stops the later ones from being asked.
    return newInstance(sessionIdProvider.get(), myUserIdProvider.get(), cryptoStoreProvider.get(), coroutineDispatchersProvider.get(), cryptoConfigProvider.get(), inboundGroupSessionStoreProvider.get(), sendToDeviceTaskProvider.get(), deviceListManagerProvider.get(), perSessionBackupQueryRateLimiterProvider.get());
  }

  /**
   * Wraps the constructor with an identical parameter list, including the same String order.
   */
  public static OutgoingKeyRequestManager_Factory create(a_2<String> sessionIdProvider,
      a_2<String> myUserIdProvider, a_2<IMXCryptoStore> cryptoStoreProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<MXCryptoConfig> cryptoConfigProvider,
      a_2<InboundGroupSessionStore> inboundGroupSessionStoreProvider,
      a_2<SendToDeviceTask> sendToDeviceTaskProvider,
      a_2<DeviceListManager> deviceListManagerProvider,
      a_2<PerSessionBackupQueryRateLimiter> perSessionBackupQueryRateLimiterProvider) {
    return new OutgoingKeyRequestManager_Factory(sessionIdProvider, myUserIdProvider, cryptoStoreProvider, coroutineDispatchersProvider, cryptoConfigProvider, inboundGroupSessionStoreProvider, sendToDeviceTaskProvider, deviceListManagerProvider, perSessionBackupQueryRateLimiterProvider);
  }

  /**
   * Builds one manager from ready values, with sessionId first and myUserId second. A caller that
   * mixes up the two strings gets no compile error, only a manager holding the wrong identifiers.
   */
  public static OutgoingKeyRequestManager newInstance(String sessionId, String myUserId,
      IMXCryptoStore cryptoStore, MatrixCoroutineDispatchers coroutineDispatchers,
      MXCryptoConfig cryptoConfig, InboundGroupSessionStore inboundGroupSessionStore,
      SendToDeviceTask sendToDeviceTask, DeviceListManager deviceListManager,
      PerSessionBackupQueryRateLimiter perSessionBackupQueryRateLimiter) {
    return new OutgoingKeyRequestManager(sessionId, myUserId, cryptoStore, coroutineDispatchers, cryptoConfig, inboundGroupSessionStore, sendToDeviceTask, deviceListManager, perSessionBackupQueryRateLimiter);
  }
}
