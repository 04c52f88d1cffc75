/*
 * Builds DefaultKeysBackupService instances from twenty-one a_2 providers, one for each
 * constructor argument. The constructor and create only store the providers, and nothing is
 * resolved until get(). get() calls every provider's get() and passes the results to newInstance,
 * which calls the service constructor. Each get() call reads the providers afresh and creates a
 * new service, so whether one instance is shared depends on how callers hold this factory.
 * newInstance can also be called directly with ready values, skipping the providers entirely.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup;

import app.inject.c_2;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.crypto.InboundGroupSessionStore;
import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.ObjectSigner;
import org.gallarel.android.sdk.internal.crypto.actions.MegolmSessionDataImporter;
import org.gallarel.android.sdk.internal.crypto.crosssigning.CrossSigningOlm;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.CreateKeysBackupVersionTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DeleteBackupTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.GetKeysBackupLastVersionTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.GetKeysBackupVersionTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.GetRoomSessionDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.GetRoomSessionsDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.GetSessionsDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.StoreSessionsDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.UpdateKeysBackupVersionTask;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.task.TaskExecutor;

import tg.a_2;

/**
 * Implements c_2 with DefaultKeysBackupService as its type argument, which is why the get()
 * override must return that type.
 */
public final class DefaultKeysBackupService_Factory implements c_2<DefaultKeysBackupService> {
  /**
   * The user id is supplied as a bare String, so no type tells it apart. Only its first position
   * in get() and newInstance keeps it bound to the service's userId parameter.
   */
  private final a_2<String> userIdProvider;

  private final a_2<Credentials> credentialsProvider;

  private final a_2<IMXCryptoStore> cryptoStoreProvider;

  private final a_2<MXOlmDevice> olmDeviceProvider;

  private final a_2<ObjectSigner> objectSignerProvider;

  private final a_2<CrossSigningOlm> crossSigningOlmProvider;

  private final a_2<MegolmSessionDataImporter> megolmSessionDataImporterProvider;

  /**
   * The nine task providers, from here through updateKeysBackupVersionTaskProvider, sit between
   * the megolm importer and the task executor. get() passes them in this same order.
   */
  private final a_2<CreateKeysBackupVersionTask> createKeysBackupVersionTaskProvider;

  private final a_2<DeleteBackupTask> deleteBackupTaskProvider;

  private final a_2<GetKeysBackupLastVersionTask> getKeysBackupLastVersionTaskProvider;

  private final a_2<GetKeysBackupVersionTask> getKeysBackupVersionTaskProvider;

  private final a_2<GetRoomSessionDataTask> getRoomSessionDataTaskProvider;

  private final a_2<GetRoomSessionsDataTask> getRoomSessionsDataTaskProvider;

  private final a_2<GetSessionsDataTask> getSessionsDataTaskProvider;

  /**
   * The field is named storeSessionDataTaskProvider, but its type is StoreSessionsDataTask, and
   * the type decides what get() supplies.
   */
  private final a_2<StoreSessionsDataTask> storeSessionDataTaskProvider;

  private final a_2<UpdateKeysBackupVersionTask> updateKeysBackupVersionTaskProvider;

  private final a_2<TaskExecutor> taskExecutorProvider;

  private final a_2<MatrixConfiguration> matrixConfigurationProvider;

  private final a_2<InboundGroupSessionStore> inboundGroupSessionStoreProvider;

  /**
   * This provider and cryptoCoroutineScopeProvider come last in every argument list. The values
   * they return go straight into the service constructor.
   */
  private final a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final a_2<CoroutineScope> cryptoCoroutineScopeProvider;

  /**
   * Only assigns fields and calls no provider's get(). A provider that fails, or one passed as
   * null, therefore surfaces as an error in get() rather than at construction.
   */
  public DefaultKeysBackupService_Factory(a_2<String> userIdProvider,
      a_2<Credentials> credentialsProvider,
      a_2<IMXCryptoStore> cryptoStoreProvider,
      a_2<MXOlmDevice> olmDeviceProvider,
      a_2<ObjectSigner> objectSignerProvider,
      a_2<CrossSigningOlm> crossSigningOlmProvider,
      a_2<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
      a_2<CreateKeysBackupVersionTask> createKeysBackupVersionTaskProvider,
      a_2<DeleteBackupTask> deleteBackupTaskProvider,
      a_2<GetKeysBackupLastVersionTask> getKeysBackupLastVersionTaskProvider,
      a_2<GetKeysBackupVersionTask> getKeysBackupVersionTaskProvider,
      a_2<GetRoomSessionDataTask> getRoomSessionDataTaskProvider,
      a_2<GetRoomSessionsDataTask> getRoomSessionsDataTaskProvider,
      a_2<GetSessionsDataTask> getSessionsDataTaskProvider,
      a_2<StoreSessionsDataTask> storeSessionDataTaskProvider,
      a_2<UpdateKeysBackupVersionTask> updateKeysBackupVersionTaskProvider,
      a_2<TaskExecutor> taskExecutorProvider,
      a_2<MatrixConfiguration> matrixConfigurationProvider,
      a_2<InboundGroupSessionStore> inboundGroupSessionStoreProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<CoroutineScope> cryptoCoroutineScopeProvider) {
    this.userIdProvider = userIdProvider;
    this.credentialsProvider = credentialsProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.objectSignerProvider = objectSignerProvider;
    this.crossSigningOlmProvider = crossSigningOlmProvider;
    this.megolmSessionDataImporterProvider = megolmSessionDataImporterProvider;
    this.createKeysBackupVersionTaskProvider = createKeysBackupVersionTaskProvider;
    this.deleteBackupTaskProvider = deleteBackupTaskProvider;
    this.getKeysBackupLastVersionTaskProvider = getKeysBackupLastVersionTaskProvider;
    this.getKeysBackupVersionTaskProvider = getKeysBackupVersionTaskProvider;
    this.getRoomSessionDataTaskProvider = getRoomSessionDataTaskProvider;
    this.getRoomSessionsDataTaskProvider = getRoomSessionsDataTaskProvider;
    this.getSessionsDataTaskProvider = getSessionsDataTaskProvider;
    this.storeSessionDataTaskProvider = storeSessionDataTaskProvider;
    this.updateKeysBackupVersionTaskProvider = updateKeysBackupVersionTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
    this.inboundGroupSessionStoreProvider = inboundGroupSessionStoreProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
  }

  @Override
  public DefaultKeysBackupService get() {
    // Resolves the providers left to right, from userId to the coroutine scope, and then builds a
    // fresh service. Calling get() twice gives two distinct DefaultKeysBackupService objects, each
    // holding whatever the providers returned at that moment.
    return newInstance(userIdProvider.get(), credentialsProvider.get(), cryptoStoreProvider.get(), olmDeviceProvider.get(), objectSignerProvider.get(), crossSigningOlmProvider.get(), megolmSessionDataImporterProvider.get(), createKeysBackupVersionTaskProvider.get(), deleteBackupTaskProvider.get(), getKeysBackupLastVersionTaskProvider.get(), getKeysBackupVersionTaskProvider.get(), getRoomSessionDataTaskProvider.get(), getRoomSessionsDataTaskProvider.get(), getSessionsDataTaskProvider.get(), storeSessionDataTaskProvider.get(), updateKeysBackupVersionTaskProvider.get(), taskExecutorProvider.get(), matrixConfigurationProvider.get(), inboundGroupSessionStoreProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with no checks of its own. A null provider
   * is accepted here and only throws NullPointerException when get() dereferences it.
   */
  public static DefaultKeysBackupService_Factory create(a_2<String> userIdProvider,
      a_2<Credentials> credentialsProvider,
      a_2<IMXCryptoStore> cryptoStoreProvider,
      a_2<MXOlmDevice> olmDeviceProvider,
      a_2<ObjectSigner> objectSignerProvider,
      a_2<CrossSigningOlm> crossSigningOlmProvider,
      a_2<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
      a_2<CreateKeysBackupVersionTask> createKeysBackupVersionTaskProvider,
      a_2<DeleteBackupTask> deleteBackupTaskProvider,
      a_2<GetKeysBackupLastVersionTask> getKeysBackupLastVersionTaskProvider,
      a_2<GetKeysBackupVersionTask> getKeysBackupVersionTaskProvider,
      a_2<GetRoomSessionDataTask> getRoomSessionDataTaskProvider,
      a_2<GetRoomSessionsDataTask> getRoomSessionsDataTaskProvider,
      a_2<GetSessionsDataTask> getSessionsDataTaskProvider,
      a_2<StoreSessionsDataTask> storeSessionDataTaskProvider,
      a_2<UpdateKeysBackupVersionTask> updateKeysBackupVersionTaskProvider,
      a_2<TaskExecutor> taskExecutorProvider,
      a_2<MatrixConfiguration> matrixConfigurationProvider,
      a_2<InboundGroupSessionStore> inboundGroupSessionStoreProvider,
      a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      a_2<CoroutineScope> cryptoCoroutineScopeProvider) {
    return new DefaultKeysBackupService_Factory(userIdProvider, credentialsProvider, cryptoStoreProvider, olmDeviceProvider, objectSignerProvider, crossSigningOlmProvider, megolmSessionDataImporterProvider, createKeysBackupVersionTaskProvider, deleteBackupTaskProvider, getKeysBackupLastVersionTaskProvider, getKeysBackupVersionTaskProvider, getRoomSessionDataTaskProvider, getRoomSessionsDataTaskProvider, getSessionsDataTaskProvider, storeSessionDataTaskProvider, updateKeysBackupVersionTaskProvider, taskExecutorProvider, matrixConfigurationProvider, inboundGroupSessionStoreProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider);
  }

  /**
   * Passes its arguments to the DefaultKeysBackupService constructor in the same order, with no
   * null checks. This lets a caller that already holds the objects build a service without any a_2
   * providers.
   */
  public static DefaultKeysBackupService newInstance(String userId, Credentials credentials,
      IMXCryptoStore cryptoStore, MXOlmDevice olmDevice, ObjectSigner objectSigner,
      CrossSigningOlm crossSigningOlm, MegolmSessionDataImporter megolmSessionDataImporter,
      CreateKeysBackupVersionTask createKeysBackupVersionTask,
      DeleteBackupTask deleteBackupTask, GetKeysBackupLastVersionTask getKeysBackupLastVersionTask,
      GetKeysBackupVersionTask getKeysBackupVersionTask,
      GetRoomSessionDataTask getRoomSessionDataTask,
      GetRoomSessionsDataTask getRoomSessionsDataTask,
      GetSessionsDataTask getSessionsDataTask, StoreSessionsDataTask storeSessionDataTask,
      UpdateKeysBackupVersionTask updateKeysBackupVersionTask, TaskExecutor taskExecutor,
      MatrixConfiguration matrixConfiguration,
      InboundGroupSessionStore inboundGroupSessionStore,
      MatrixCoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope) {
    return new DefaultKeysBackupService(userId, credentials, cryptoStore, olmDevice, objectSigner, crossSigningOlm, megolmSessionDataImporter, createKeysBackupVersionTask, deleteBackupTask, getKeysBackupLastVersionTask, getKeysBackupVersionTask, getRoomSessionDataTask, getRoomSessionsDataTask, getSessionsDataTask, storeSessionDataTask, updateKeysBackupVersionTask, taskExecutor, matrixConfiguration, inboundGroupSessionStore, coroutineDispatchers, cryptoCoroutineScope);
  }
}
