/*
 * Builds DefaultCrossSigningService objects from thirteen providers: the user and session ids, the
 * crypto store, the device list and key-request managers, the cross-signing initialise and
 * signature-upload tasks, task and coroutine execution, work scheduling, CrossSigningOlm and the
 * trust-worker data repository. The constructor and create() only keep the providers. get() pulls
 * one value from each, in constructor order, and hands them all to newInstance.
 * UpdateTrustWorker_MembersInjector in this package takes a provider of this same service type.
 */
package org.gallarel.android.sdk.internal.crypto.crosssigning;

import app.inject.Factory;

import kotlinx.coroutines.CoroutineScope;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.crypto.OutgoingKeyRequestManager;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.InitializeCrossSigningTask;
import org.gallarel.android.sdk.internal.crypto.tasks.UploadSignaturesTask;
import org.gallarel.android.sdk.internal.di.WorkManagerProvider;
import org.gallarel.android.sdk.internal.task.TaskExecutor;

import provider.Provider2;

public final class DefaultCrossSigningService_Factory implements Factory<DefaultCrossSigningService> {
  /**
   * This and sessionIdProvider share the type Provider2<String>, so only argument position tells
   * them apart, and swapping them in a caller still compiles.
   */
  private final Provider2<String> myUserIdProvider;

  /**
   * Passed as the second constructor argument, directly after the user id.
   */
  private final Provider2<String> sessionIdProvider;

  private final Provider2<IMXCryptoStore> cryptoStoreProvider;

  private final Provider2<DeviceListManager> deviceListManagerProvider;

  private final Provider2<InitializeCrossSigningTask> initializeCrossSigningTaskProvider;

  private final Provider2<UploadSignaturesTask> uploadSignaturesTaskProvider;

  private final Provider2<TaskExecutor> taskExecutorProvider;

  private final Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * The coroutine scope is supplied as a ready value like the other dependencies; this factory
   * neither creates nor cancels it.
   */
  private final Provider2<CoroutineScope> cryptoCoroutineScopeProvider;

  /**
   * A provider of a WorkManagerProvider. get() unwraps one level, so the service receives the
   * WorkManagerProvider itself.
   */
  private final Provider2<WorkManagerProvider> workManagerProvider;

  private final Provider2<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider;

  /**
   * CrossSigningOlm_Factory.newInstance builds this kind of dependency from an IMXCryptoStore.
   */
  private final Provider2<CrossSigningOlm> crossSigningOlmProvider;

  /**
   * UpdateTrustWorkerDataRepository_Factory.newInstance builds this kind of dependency from a
   * parent directory.
   */
  private final Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider;

  /**
   * Only assigns the fields; no provider is called here, so nothing is resolved until get() runs.
   */
  public DefaultCrossSigningService_Factory(Provider2<String> myUserIdProvider,
      Provider2<String> sessionIdProvider, Provider2<IMXCryptoStore> cryptoStoreProvider,
      Provider2<DeviceListManager> deviceListManagerProvider,
      Provider2<InitializeCrossSigningTask> initializeCrossSigningTaskProvider,
      Provider2<UploadSignaturesTask> uploadSignaturesTaskProvider,
      Provider2<TaskExecutor> taskExecutorProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider2<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider2<WorkManagerProvider> workManagerProvider,
      Provider2<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider,
      Provider2<CrossSigningOlm> crossSigningOlmProvider,
      Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider) {
    this.myUserIdProvider = myUserIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.initializeCrossSigningTaskProvider = initializeCrossSigningTaskProvider;
    this.uploadSignaturesTaskProvider = uploadSignaturesTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
    this.workManagerProvider = workManagerProvider;
    this.outgoingKeyRequestManagerProvider = outgoingKeyRequestManagerProvider;
    this.crossSigningOlmProvider = crossSigningOlmProvider;
    this.updateTrustWorkerDataRepositoryProvider = updateTrustWorkerDataRepositoryProvider;
  }

  @Override
  public DefaultCrossSigningService get() {
    // The thirteen get() calls run left to right in Java argument order, once each per call of
    // this method. A provider that creates new objects therefore yields a fresh set for every
    // service built.
    return newInstance(myUserIdProvider.get(), sessionIdProvider.get(), cryptoStoreProvider.get(), deviceListManagerProvider.get(), initializeCrossSigningTaskProvider.get(), uploadSignaturesTaskProvider.get(), taskExecutorProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get(), workManagerProvider.get(), outgoingKeyRequestManagerProvider.get(), crossSigningOlmProvider.get(), updateTrustWorkerDataRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same thirteen providers.
   */
  public static DefaultCrossSigningService_Factory create(Provider2<String> myUserIdProvider,
      Provider2<String> sessionIdProvider, Provider2<IMXCryptoStore> cryptoStoreProvider,
      Provider2<DeviceListManager> deviceListManagerProvider,
      Provider2<InitializeCrossSigningTask> initializeCrossSigningTaskProvider,
      Provider2<UploadSignaturesTask> uploadSignaturesTaskProvider,
      Provider2<TaskExecutor> taskExecutorProvider,
      Provider2<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider2<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider2<WorkManagerProvider> workManagerProvider,
      Provider2<OutgoingKeyRequestManager> outgoingKeyRequestManagerProvider,
      Provider2<CrossSigningOlm> crossSigningOlmProvider,
      Provider2<UpdateTrustWorkerDataRepository> updateTrustWorkerDataRepositoryProvider) {
    return new DefaultCrossSigningService_Factory(myUserIdProvider, sessionIdProvider, cryptoStoreProvider, deviceListManagerProvider, initializeCrossSigningTaskProvider, uploadSignaturesTaskProvider, taskExecutorProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider, workManagerProvider, outgoingKeyRequestManagerProvider, crossSigningOlmProvider, updateTrustWorkerDataRepositoryProvider);
  }

  /**
   * Builds the service from already-resolved values and bypasses all providers. The arguments map
   * one to one, in the same order, onto the DefaultCrossSigningService constructor.
   */
  public static DefaultCrossSigningService newInstance(String myUserId, String sessionId,
      IMXCryptoStore cryptoStore, DeviceListManager deviceListManager,
      InitializeCrossSigningTask initializeCrossSigningTask,
      UploadSignaturesTask uploadSignaturesTask, TaskExecutor taskExecutor,
      MatrixCoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope,
      WorkManagerProvider workManagerProvider, OutgoingKeyRequestManager outgoingKeyRequestManager,
      CrossSigningOlm crossSigningOlm,
      UpdateTrustWorkerDataRepository updateTrustWorkerDataRepository) {
    // workManagerProvider here is the unwrapped WorkManagerProvider value, not a Provider2.
    return new DefaultCrossSigningService(myUserId, sessionId, cryptoStore, deviceListManager, initializeCrossSigningTask, uploadSignaturesTask, taskExecutor, coroutineDispatchers, cryptoCoroutineScope, workManagerProvider, outgoingKeyRequestManager, crossSigningOlm, updateTrustWorkerDataRepository);
  }
}
