/*
 * Builds EventDecryptor objects from nine held provider fields, one per constructor argument. The
 * constructor or create() stores the providers, and each get() call asks every provider for a
 * value and hands the nine values to newInstance, which calls the EventDecryptor constructor.
 * Nothing is cached here, so every get() yields a new EventDecryptor. Whether its dependencies are
 * shared between instances depends only on what the providers return. newInstance can also be
 * called directly with ready values, skipping the providers.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.c_2;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import org.gallarel.android.sdk.internal.crypto.actions.MessageEncrypter;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.SendToDeviceTask;
import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class EventDecryptor_Factory implements c_2<EventDecryptor> {
  /**
   * Each of the nine provider fields is set once in the constructor and only read in get(), where
   * it is asked for a fresh value on every call of this factory.
   */
  private final a_2<CoroutineScope> cryptoCoroutineScopeProvider;

  private final a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final a_2<Clock> clockProvider;

  private final a_2<RoomDecryptorProvider> roomDecryptorProvider;

  private final a_2<MessageEncrypter> messageEncrypterProvider;

  private final a_2<SendToDeviceTask> sendToDeviceTaskProvider;

  private final a_2<DeviceListManager> deviceListManagerProvider;

  private final a_2<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

  private final a_2<IMXCryptoStore> cryptoStoreProvider;

  /**
   * Stores the nine arguments as given, with no null check, so a null provider fails with a
   * NullPointerException only when get() first calls it.
   */
  public EventDecryptor_Factory(a_2<CoroutineScope> cryptoCoroutineScopeProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<Clock> clockProvider, a_2<RoomDecryptorProvider> roomDecryptorProvider,
      a_2<MessageEncrypter> messageEncrypterProvider,
      a_2<SendToDeviceTask> sendToDeviceTaskProvider,
      a_2<DeviceListManager> deviceListManagerProvider,
      a_2<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      a_2<IMXCryptoStore> cryptoStoreProvider) {
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.clockProvider = clockProvider;
    this.roomDecryptorProvider = roomDecryptorProvider;
    this.messageEncrypterProvider = messageEncrypterProvider;
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
  }

  @Override
  public EventDecryptor get() {
    // Java evaluates the arguments left to right, so the providers are asked in newInstance's
    // parameter order. If one of them throws, the later ones are not asked and no EventDecryptor
    // is built.
    return newInstance(cryptoCoroutineScopeProvider.get(), coroutineDispatchersProvider.get(), clockProvider.get(), roomDecryptorProvider.get(), messageEncrypterProvider.get(), sendToDeviceTaskProvider.get(), deviceListManagerProvider.get(), ensureOlmSessionsForDevicesActionProvider.get(), cryptoStoreProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, taking the nine providers in the same order.
   */
  public static EventDecryptor_Factory create(
      a_2<CoroutineScope> cryptoCoroutineScopeProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<Clock> clockProvider, a_2<RoomDecryptorProvider> roomDecryptorProvider,
      a_2<MessageEncrypter> messageEncrypterProvider,
      a_2<SendToDeviceTask> sendToDeviceTaskProvider,
      a_2<DeviceListManager> deviceListManagerProvider,
      a_2<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      a_2<IMXCryptoStore> cryptoStoreProvider) {
    return new EventDecryptor_Factory(cryptoCoroutineScopeProvider, coroutineDispatchersProvider, clockProvider, roomDecryptorProvider, messageEncrypterProvider, sendToDeviceTaskProvider, deviceListManagerProvider, ensureOlmSessionsForDevicesActionProvider, cryptoStoreProvider);
  }

  /**
   * Builds one EventDecryptor from ready values, and get() also goes through here. A change to the
   * EventDecryptor constructor's parameters therefore needs this call, get(), create() and the
   * constructor kept in step.
   */
  public static EventDecryptor newInstance(CoroutineScope cryptoCoroutineScope,
      MatrixCoroutineDispatchers coroutineDispatchers, Clock clock,
      RoomDecryptorProvider roomDecryptorProvider, MessageEncrypter messageEncrypter,
      SendToDeviceTask sendToDeviceTask, DeviceListManager deviceListManager,
      EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction,
      IMXCryptoStore cryptoStore) {
    return new EventDecryptor(cryptoCoroutineScope, coroutineDispatchers, clock, roomDecryptorProvider, messageEncrypter, sendToDeviceTask, deviceListManager, ensureOlmSessionsForDevicesAction, cryptoStore);
  }
}
