/*
 * Supplies MXMegolmEncryptionFactory instances to a dependency-injection graph from thirteen
 * stored providers. The constructor and create only store the providers. get then resolves all
 * thirteen, in parameter order, and forwards the values to newInstance, which makes the single
 * constructor call. newInstance can also be called on its own when the dependencies are already in
 * hand. Nothing is cached here, so each get call yields a new factory object.
 */
package org.gallarel.android.sdk.internal.crypto.algorithms.megolm;

import app.inject.Factory;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import org.gallarel.android.sdk.internal.crypto.actions.MessageEncrypter;
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService;
import org.gallarel.android.sdk.internal.crypto.repository.WarnOnUnknownDeviceRepository;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.SendToDeviceTask;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider;

public final class MXMegolmEncryptionFactory_Factory implements Factory<MXMegolmEncryptionFactory> {
  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<DeviceListManager> deviceListManagerProvider;

  private final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

  /**
   * userIdProvider and deviceIdProvider share the type Provider<String>, so the compiler cannot
   * catch them being swapped. Keep them in the same relative order in the constructor, create,
   * newInstance and get.
   */
  private final Provider<String> userIdProvider;

  /**
   * Must stay directly after the user id in every argument list. A swap would hand the product a
   * user id where it expects a device id, with no compile error.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<SendToDeviceTask> sendToDeviceTaskProvider;

  private final Provider<MessageEncrypter> messageEncrypterProvider;

  private final Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Resolved eagerly in get like every other dependency here, unlike the decryption factory's
   * events manager, which is passed on as a Lazy.
   */
  private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Only assigns fields; no provider is called here, so wiring this factory forces none of its
   * thirteen dependencies into existence.
   */
  public MXMegolmEncryptionFactory_Factory(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      Provider<String> userIdProvider, Provider<String> deviceIdProvider,
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider, Provider<Clock> clockProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.defaultKeysBackupServiceProvider = defaultKeysBackupServiceProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
    this.userIdProvider = userIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.messageEncrypterProvider = messageEncrypterProvider;
    this.warnOnUnknownDevicesRepositoryProvider = warnOnUnknownDevicesRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Static entry point that forwards its thirteen providers to the constructor unchanged and in
   * the same order.
   */
  public static MXMegolmEncryptionFactory_Factory create(
      Provider<MXOlmDevice> olmDeviceProvider,
      Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      Provider<String> userIdProvider, Provider<String> deviceIdProvider,
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider, Provider<Clock> clockProvider) {
    return new MXMegolmEncryptionFactory_Factory(olmDeviceProvider, defaultKeysBackupServiceProvider, cryptoStoreProvider, deviceListManagerProvider, ensureOlmSessionsForDevicesActionProvider, userIdProvider, deviceIdProvider, sendToDeviceTaskProvider, messageEncrypterProvider, warnOnUnknownDevicesRepositoryProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider, clockProvider);
  }

  /**
   * Takes resolved values rather than providers, so a caller holding real objects can build the
   * product without the provider layer. get relies on this method for the actual construction, so
   * its parameter order must match the constructor it calls.
   */
  public static MXMegolmEncryptionFactory newInstance(MXOlmDevice olmDevice,
      DefaultKeysBackupService defaultKeysBackupService, IMXCryptoStore cryptoStore,
      DeviceListManager deviceListManager,
      EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction, String userId,
      String deviceId, SendToDeviceTask sendToDeviceTask, MessageEncrypter messageEncrypter,
      WarnOnUnknownDeviceRepository warnOnUnknownDevicesRepository,
      MatrixCoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope,
      Clock clock) {
    return new MXMegolmEncryptionFactory(olmDevice, defaultKeysBackupService, cryptoStore, deviceListManager, ensureOlmSessionsForDevicesAction, userId, deviceId, sendToDeviceTask, messageEncrypter, warnOnUnknownDevicesRepository, coroutineDispatchers, cryptoCoroutineScope, clock);
  }

  @Override
  public MXMegolmEncryptionFactory get() {
    // Each call resolves every provider again, left to right, so the returned factory reflects
    // what each provider yields now. Whether two calls share a dependency depends only on those
    // providers.
    return newInstance(olmDeviceProvider.get(), defaultKeysBackupServiceProvider.get(), cryptoStoreProvider.get(), deviceListManagerProvider.get(), ensureOlmSessionsForDevicesActionProvider.get(), userIdProvider.get(), deviceIdProvider.get(), sendToDeviceTaskProvider.get(), messageEncrypterProvider.get(), warnOnUnknownDevicesRepositoryProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get(), clockProvider.get());
  }
}
