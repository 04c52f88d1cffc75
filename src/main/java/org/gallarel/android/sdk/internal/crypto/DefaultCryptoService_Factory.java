/*
 * Builds DefaultCryptoService instances for an injection framework by holding one Provider per
 * dependency and resolving them when asked. The get() method calls get() on thirty-six of the
 * thirty-eight providers. It wraps the other two, the device-info holder and the stream-events
 * manager, with ScopedProvider.lazy. It then passes all thirty-eight values in a fixed order to
 * newInstance, which calls the service constructor. The static create method is another way to
 * build the factory, and newInstance can also be called directly with values already built. The
 * only state is the final provider fields, each set once in the constructor.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;
import app.inject.ScopedProvider;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.crypto.MXCryptoConfig;
import org.gallarel.android.sdk.internal.crypto.actions.MegolmSessionDataImporter;
import org.gallarel.android.sdk.internal.crypto.actions.SetDeviceVerificationAction;
import org.gallarel.android.sdk.internal.crypto.algorithms.megolm.MXMegolmEncryptionFactory;
import org.gallarel.android.sdk.internal.crypto.algorithms.megolm.UnRequestedForwardManager;
import org.gallarel.android.sdk.internal.crypto.algorithms.olm.MXOlmEncryptionFactory;
import org.gallarel.android.sdk.internal.crypto.crosssigning.DefaultCrossSigningService;
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService;
import org.gallarel.android.sdk.internal.crypto.repository.WarnOnUnknownDeviceRepository;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.DeleteDeviceTask;
import org.gallarel.android.sdk.internal.crypto.tasks.GetDeviceInfoTask;
import org.gallarel.android.sdk.internal.crypto.tasks.GetDevicesTask;
import org.gallarel.android.sdk.internal.crypto.tasks.SetDeviceNameTask;
import org.gallarel.android.sdk.internal.crypto.tasks.UploadKeysTask;
import org.gallarel.android.sdk.internal.crypto.verification.DefaultVerificationService;
import org.gallarel.android.sdk.internal.crypto.verification.VerificationMessageProcessor;
import org.gallarel.android.sdk.internal.session.StreamEventsManager;
import org.gallarel.android.sdk.internal.session.room.membership.LoadRoomMembersTask;
import org.gallarel.android.sdk.internal.task.TaskExecutor;
import org.gallarel.android.sdk.internal.util.time.Clock;
import org.gallarel.olm.OlmManager;

import provider.Provider;

/**
 * Each get() call returns a new DefaultCryptoService, because newInstance always constructs one
 * with new; whether the dependencies inside it are shared depends only on how each provider is
 * bound.
 */
public final class DefaultCryptoService_Factory implements Factory<DefaultCryptoService> {
  /**
   * Fields appear in the same order as the parameters of the constructor, create and newInstance,
   * and as the arguments in get(). When adding or removing a dependency, all five lists must be
   * changed together and kept in step.
   */
  private final Provider<OlmManager> olmManagerProvider;

  /**
   * Has the same type, Provider<String>, as deviceIdProvider, so the compiler cannot catch the two
   * being swapped in the constructor, create or get(). Only their position tells them apart.
   */
  private final Provider<String> userIdProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Never resolved directly by get(). It is wrapped by ScopedProvider.lazy and reaches newInstance
   * as a lazy.Lazy<MyDeviceInfoHolder> handle, so calling get() on this factory does not call this
   * provider's get().
   */
  private final Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider;

  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<MXCryptoConfig> mxCryptoConfigProvider;

  private final Provider<DeviceListManager> deviceListManagerProvider;

  private final Provider<DefaultKeysBackupService> keysBackupServiceProvider;

  private final Provider<ObjectSigner> objectSignerProvider;

  private final Provider<OneTimeKeysUploader> oneTimeKeysUploaderProvider;

  /**
   * Supplies a RoomDecryptorProvider object and is resolved immediately in get() like the ordinary
   * dependencies; cryptoSessionInfoProvider works the same way.
   */
  private final Provider<RoomDecryptorProvider> roomDecryptorProvider;

  private final Provider<DefaultVerificationService> verificationServiceProvider;

  private final Provider<DefaultCrossSigningService> crossSigningServiceProvider;

  private final Provider<IncomingKeyRequestManager> incomingKeyRequestManagerProvider;

  private final Provider<SecretShareManager> secretShareManagerProvider;

  private final Provider<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider;

  private final Provider<SetDeviceVerificationAction> setDeviceVerificationActionProvider;

  private final Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider;

  private final Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider;

  private final Provider<MXMegolmEncryptionFactory> megolmEncryptionFactoryProvider;

  private final Provider<MXOlmEncryptionFactory> olmEncryptionFactoryProvider;

  private final Provider<DeleteDeviceTask> deleteDeviceTaskProvider;

  private final Provider<GetDevicesTask> getDevicesTaskProvider;

  private final Provider<GetDeviceInfoTask> getDeviceInfoTaskProvider;

  private final Provider<SetDeviceNameTask> setDeviceNameTaskProvider;

  private final Provider<UploadKeysTask> uploadKeysTaskProvider;

  private final Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider;

  private final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Resolved on every get() call, so whether each service receives its own CoroutineScope or a
   * shared one is decided by how this provider is bound, not by this factory.
   */
  private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  private final Provider<EventDecryptor> eventDecryptorProvider;

  private final Provider<VerificationMessageProcessor> verificationMessageProcessorProvider;

  /**
   * The second of the two dependencies wrapped by ScopedProvider.lazy instead of resolved.
   * newInstance receives it as lazy.Lazy<StreamEventsManager> under the parameter name
   * liveEventManagerProvider.
   */
  private final Provider<StreamEventsManager> liveEventManagerProvider;

  private final Provider<UnRequestedForwardManager> unrequestedForwardManagerProvider;

  /**
   * Only stores the thirty-eight providers as given and calls none of them, so building the
   * factory creates no dependency; nothing is checked for null here.
   */
  public DefaultCryptoService_Factory(Provider<OlmManager> olmManagerProvider,
      Provider<String> userIdProvider, Provider<String> deviceIdProvider,
      Provider<Clock> clockProvider, Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<MXCryptoConfig> mxCryptoConfigProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<DefaultKeysBackupService> keysBackupServiceProvider,
      Provider<ObjectSigner> objectSignerProvider,
      Provider<OneTimeKeysUploader> oneTimeKeysUploaderProvider,
      Provider<RoomDecryptorProvider> roomDecryptorProvider,
      Provider<DefaultVerificationService> verificationServiceProvider,
      Provider<DefaultCrossSigningService> crossSigningServiceProvider,
      Provider<IncomingKeyRequestManager> incomingKeyRequestManagerProvider,
      Provider<SecretShareManager> secretShareManagerProvider,
      Provider<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider,
      Provider<SetDeviceVerificationAction> setDeviceVerificationActionProvider,
      Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
      Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider,
      Provider<MXMegolmEncryptionFactory> megolmEncryptionFactoryProvider,
      Provider<MXOlmEncryptionFactory> olmEncryptionFactoryProvider,
      Provider<DeleteDeviceTask> deleteDeviceTaskProvider,
      Provider<GetDevicesTask> getDevicesTaskProvider,
      Provider<GetDeviceInfoTask> getDeviceInfoTaskProvider,
      Provider<SetDeviceNameTask> setDeviceNameTaskProvider,
      Provider<UploadKeysTask> uploadKeysTaskProvider,
      Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider<EventDecryptor> eventDecryptorProvider,
      Provider<VerificationMessageProcessor> verificationMessageProcessorProvider,
      Provider<StreamEventsManager> liveEventManagerProvider,
      Provider<UnRequestedForwardManager> unrequestedForwardManagerProvider) {
    // Each field keeps exactly the provider passed in, and the factory never caches what those
    // providers return. Repeated get() calls therefore see whatever instances the providers hand
    // out each time.
    this.olmManagerProvider = olmManagerProvider;
    this.userIdProvider = userIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.clockProvider = clockProvider;
    this.myDeviceInfoHolderProvider = myDeviceInfoHolderProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.roomEncryptorsStoreProvider = roomEncryptorsStoreProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.mxCryptoConfigProvider = mxCryptoConfigProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.keysBackupServiceProvider = keysBackupServiceProvider;
    this.objectSignerProvider = objectSignerProvider;
    this.oneTimeKeysUploaderProvider = oneTimeKeysUploaderProvider;
    this.roomDecryptorProvider = roomDecryptorProvider;
    this.verificationServiceProvider = verificationServiceProvider;
    this.crossSigningServiceProvider = crossSigningServiceProvider;
    this.incomingKeyRequestManagerProvider = incomingKeyRequestManagerProvider;
    this.secretShareManagerProvider = secretShareManagerProvider;
    this.outgoingKeyRequestManagerProvider = outgoingKeyRequestManagerProvider;
    this.setDeviceVerificationActionProvider = setDeviceVerificationActionProvider;
    this.megolmSessionDataImporterProvider = megolmSessionDataImporterProvider;
    this.warnOnUnknownDevicesRepositoryProvider = warnOnUnknownDevicesRepositoryProvider;
    this.megolmEncryptionFactoryProvider = megolmEncryptionFactoryProvider;
    this.olmEncryptionFactoryProvider = olmEncryptionFactoryProvider;
    this.deleteDeviceTaskProvider = deleteDeviceTaskProvider;
    this.getDevicesTaskProvider = getDevicesTaskProvider;
    this.getDeviceInfoTaskProvider = getDeviceInfoTaskProvider;
    this.setDeviceNameTaskProvider = setDeviceNameTaskProvider;
    this.uploadKeysTaskProvider = uploadKeysTaskProvider;
    this.loadRoomMembersTaskProvider = loadRoomMembersTaskProvider;
    this.cryptoSessionInfoProvider = cryptoSessionInfoProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
    this.eventDecryptorProvider = eventDecryptorProvider;
    this.verificationMessageProcessorProvider = verificationMessageProcessorProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.unrequestedForwardManagerProvider = unrequestedForwardManagerProvider;
  }

  /**
   * Java evaluates method arguments left to right, so the providers are resolved in parameter
   * order and any side effects of resolving them happen in that order. An exception thrown by any
   * provider leaves get() before a service is built.
   */
  @Override
  public DefaultCryptoService get() {
    // The fifth argument and the thirty-seventh are Lazy wrappers, not resolved values. Every
    // other position must match newInstance's parameter types, and the two String values at
    // positions two and three rely on order alone.
    return newInstance(olmManagerProvider.get(), userIdProvider.get(), deviceIdProvider.get(), clockProvider.get(), ScopedProvider.lazy(myDeviceInfoHolderProvider), cryptoStoreProvider.get(), roomEncryptorsStoreProvider.get(), olmDeviceProvider.get(), mxCryptoConfigProvider.get(), deviceListManagerProvider.get(), keysBackupServiceProvider.get(), objectSignerProvider.get(), oneTimeKeysUploaderProvider.get(), roomDecryptorProvider.get(), verificationServiceProvider.get(), crossSigningServiceProvider.get(), incomingKeyRequestManagerProvider.get(), secretShareManagerProvider.get(), outgoingKeyRequestManagerProvider.get(), setDeviceVerificationActionProvider.get(), megolmSessionDataImporterProvider.get(), warnOnUnknownDevicesRepositoryProvider.get(), megolmEncryptionFactoryProvider.get(), olmEncryptionFactoryProvider.get(), deleteDeviceTaskProvider.get(), getDevicesTaskProvider.get(), getDeviceInfoTaskProvider.get(), setDeviceNameTaskProvider.get(), uploadKeysTaskProvider.get(), loadRoomMembersTaskProvider.get(), cryptoSessionInfoProvider.get(), coroutineDispatchersProvider.get(), taskExecutorProvider.get(), cryptoCoroutineScopeProvider.get(), eventDecryptorProvider.get(), verificationMessageProcessorProvider.get(), ScopedProvider.lazy(liveEventManagerProvider), unrequestedForwardManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter list. It returns a new factory
   * on each call and resolves none of the providers.
   */
  public static DefaultCryptoService_Factory create(Provider<OlmManager> olmManagerProvider,
      Provider<String> userIdProvider, Provider<String> deviceIdProvider,
      Provider<Clock> clockProvider, Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<MXCryptoConfig> mxCryptoConfigProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<DefaultKeysBackupService> keysBackupServiceProvider,
      Provider<ObjectSigner> objectSignerProvider,
      Provider<OneTimeKeysUploader> oneTimeKeysUploaderProvider,
      Provider<RoomDecryptorProvider> roomDecryptorProvider,
      Provider<DefaultVerificationService> verificationServiceProvider,
      Provider<DefaultCrossSigningService> crossSigningServiceProvider,
      Provider<IncomingKeyRequestManager> incomingKeyRequestManagerProvider,
      Provider<SecretShareManager> secretShareManagerProvider,
      Provider<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider,
      Provider<SetDeviceVerificationAction> setDeviceVerificationActionProvider,
      Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
      Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider,
      Provider<MXMegolmEncryptionFactory> megolmEncryptionFactoryProvider,
      Provider<MXOlmEncryptionFactory> olmEncryptionFactoryProvider,
      Provider<DeleteDeviceTask> deleteDeviceTaskProvider,
      Provider<GetDevicesTask> getDevicesTaskProvider,
      Provider<GetDeviceInfoTask> getDeviceInfoTaskProvider,
      Provider<SetDeviceNameTask> setDeviceNameTaskProvider,
      Provider<UploadKeysTask> uploadKeysTaskProvider,
      Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider,
      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider<EventDecryptor> eventDecryptorProvider,
      Provider<VerificationMessageProcessor> verificationMessageProcessorProvider,
      Provider<StreamEventsManager> liveEventManagerProvider,
      Provider<UnRequestedForwardManager> unrequestedForwardManagerProvider) {
    // Forwards its arguments by position, so a reordering between this list and the constructor's
    // would compile unnoticed wherever neighbouring parameters share a type, as userIdProvider and
    // deviceIdProvider do.
    return new DefaultCryptoService_Factory(olmManagerProvider, userIdProvider, deviceIdProvider, clockProvider, myDeviceInfoHolderProvider, cryptoStoreProvider, roomEncryptorsStoreProvider, olmDeviceProvider, mxCryptoConfigProvider, deviceListManagerProvider, keysBackupServiceProvider, objectSignerProvider, oneTimeKeysUploaderProvider, roomDecryptorProvider, verificationServiceProvider, crossSigningServiceProvider, incomingKeyRequestManagerProvider, secretShareManagerProvider, outgoingKeyRequestManagerProvider, setDeviceVerificationActionProvider, megolmSessionDataImporterProvider, warnOnUnknownDevicesRepositoryProvider, megolmEncryptionFactoryProvider, olmEncryptionFactoryProvider, deleteDeviceTaskProvider, getDevicesTaskProvider, getDeviceInfoTaskProvider, setDeviceNameTaskProvider, uploadKeysTaskProvider, loadRoomMembersTaskProvider, cryptoSessionInfoProvider, coroutineDispatchersProvider, taskExecutorProvider, cryptoCoroutineScopeProvider, eventDecryptorProvider, verificationMessageProcessorProvider, liveEventManagerProvider, unrequestedForwardManagerProvider);
  }

  /**
   * Builds the service from values already in hand, without any providers. get() goes through here
   * too, so both paths reach the DefaultCryptoService constructor with the same thirty-eight
   * arguments in the same order. The parameters named myDeviceInfoHolderProvider and
   * liveEventManagerProvider are Lazy handles, not providers.
   */
  public static DefaultCryptoService newInstance(OlmManager olmManager, String userId,
      String deviceId, Clock clock, lazy.Lazy<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
      IMXCryptoStore cryptoStore, RoomEncryptorsStore roomEncryptorsStore, MXOlmDevice olmDevice,
      MXCryptoConfig mxCryptoConfig, DeviceListManager deviceListManager,
      DefaultKeysBackupService keysBackupService, ObjectSigner objectSigner,
      OneTimeKeysUploader oneTimeKeysUploader, RoomDecryptorProvider roomDecryptorProvider,
      DefaultVerificationService verificationService,
      DefaultCrossSigningService crossSigningService,
      IncomingKeyRequestManager incomingKeyRequestManager,
      SecretShareManager secretShareManager, OutgoingKeyRequestManager outgoingKeyRequestManager,
      SetDeviceVerificationAction setDeviceVerificationAction,
      MegolmSessionDataImporter megolmSessionDataImporter,
      WarnOnUnknownDeviceRepository warnOnUnknownDevicesRepository,
      MXMegolmEncryptionFactory megolmEncryptionFactory,
      MXOlmEncryptionFactory olmEncryptionFactory, DeleteDeviceTask deleteDeviceTask,
      GetDevicesTask getDevicesTask, GetDeviceInfoTask getDeviceInfoTask,
      SetDeviceNameTask setDeviceNameTask, UploadKeysTask uploadKeysTask,
      LoadRoomMembersTask loadRoomMembersTask,
      CryptoSessionInfoProvider cryptoSessionInfoProvider,
      MatrixCoroutineDispatchers coroutineDispatchers, TaskExecutor taskExecutor,
      CoroutineScope cryptoCoroutineScope, EventDecryptor eventDecryptor,
      VerificationMessageProcessor verificationMessageProcessor,
      lazy.Lazy<StreamEventsManager> liveEventManagerProvider,
      UnRequestedForwardManager unrequestedForwardManager) {
    // Argument order must match the DefaultCryptoService constructor exactly; userId and deviceId,
    // both String, would swap without any compile error.
    return new DefaultCryptoService(olmManager, userId, deviceId, clock, myDeviceInfoHolderProvider, cryptoStore, roomEncryptorsStore, olmDevice, mxCryptoConfig, deviceListManager, keysBackupService, objectSigner, oneTimeKeysUploader, roomDecryptorProvider, verificationService, crossSigningService, incomingKeyRequestManager, secretShareManager, outgoingKeyRequestManager, setDeviceVerificationAction, megolmSessionDataImporter, warnOnUnknownDevicesRepository, megolmEncryptionFactory, olmEncryptionFactory, deleteDeviceTask, getDevicesTask, getDeviceInfoTask, setDeviceNameTask, uploadKeysTask, loadRoomMembersTask, cryptoSessionInfoProvider, coroutineDispatchers, taskExecutor, cryptoCoroutineScope, eventDecryptor, verificationMessageProcessor, liveEventManagerProvider, unrequestedForwardManager);
  }
}
