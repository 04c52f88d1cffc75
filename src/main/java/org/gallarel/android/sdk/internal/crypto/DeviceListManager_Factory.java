/*
 * Builds DeviceListManager instances for an injection framework. The constructor stores ten
 * providers, and get() resolves every one of them in declaration order. It passes the results to
 * newInstance, which calls the DeviceListManager constructor. No dependency is wrapped lazily
 * here, so each get() call resolves all ten providers at once.
 */
package org.gallarel.android.sdk.internal.crypto;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.crypto.store.IMXCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.DownloadKeysForUsersTask;
import org.gallarel.android.sdk.internal.session.sync.SyncTokenStore;
import org.gallarel.android.sdk.internal.task.TaskExecutor;
import org.gallarel.android.sdk.internal.util.time.Clock;

import provider.Provider;

/**
 * Each get() returns a new DeviceListManager, since newInstance always constructs one; sharing of
 * the store, olm device or other parts depends on their providers.
 */
public final class DeviceListManager_Factory implements Factory<DeviceListManager> {
  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<SyncTokenStore> syncTokenStoreProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<DownloadKeysForUsersTask> downloadKeysForUsersTaskProvider;

  private final Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<MatrixConfiguration> matrixConfigurationProvider;

  /**
   * Stores the providers as given; none is called until get(), so creating the factory has no side
   * effects on its dependencies.
   */
  public DeviceListManager_Factory(Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<Credentials> credentialsProvider,
      Provider<DownloadKeysForUsersTask> downloadKeysForUsersTaskProvider,
      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<Clock> clockProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.syncTokenStoreProvider = syncTokenStoreProvider;
    this.credentialsProvider = credentialsProvider;
    this.downloadKeysForUsersTaskProvider = downloadKeysForUsersTaskProvider;
    this.cryptoSessionInfoProvider = cryptoSessionInfoProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.clockProvider = clockProvider;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are resolved in field order, and an
   * exception from any of them propagates before the manager is constructed.
   */
  @Override
  public DeviceListManager get() {
    return newInstance(cryptoStoreProvider.get(), olmDeviceProvider.get(), syncTokenStoreProvider.get(), credentialsProvider.get(), downloadKeysForUsersTaskProvider.get(), cryptoSessionInfoProvider.get(), coroutineDispatchersProvider.get(), taskExecutorProvider.get(), clockProvider.get(), matrixConfigurationProvider.get());
  }

  /**
   * Static counterpart of the constructor, with an identical parameter list, returning a fresh
   * factory each time.
   */
  public static DeviceListManager_Factory create(Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<Credentials> credentialsProvider,
      Provider<DownloadKeysForUsersTask> downloadKeysForUsersTaskProvider,
      Provider<CryptoSessionInfoProvider> cryptoSessionInfoProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider, Provider<Clock> clockProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    return new DeviceListManager_Factory(cryptoStoreProvider, olmDeviceProvider, syncTokenStoreProvider, credentialsProvider, downloadKeysForUsersTaskProvider, cryptoSessionInfoProvider, coroutineDispatchersProvider, taskExecutorProvider, clockProvider, matrixConfigurationProvider);
  }

  /**
   * Lets callers build the manager from ready values without providers; get() also ends here, so
   * both routes share one constructor call.
   */
  public static DeviceListManager newInstance(IMXCryptoStore cryptoStore, MXOlmDevice olmDevice,
      SyncTokenStore syncTokenStore, Credentials credentials,
      DownloadKeysForUsersTask downloadKeysForUsersTask,
      CryptoSessionInfoProvider cryptoSessionInfoProvider,
      MatrixCoroutineDispatchers coroutineDispatchers, TaskExecutor taskExecutor, Clock clock,
      MatrixConfiguration matrixConfiguration) {
    // The argument order must match the DeviceListManager constructor, and each position here has
    // a distinct type.
    return new DeviceListManager(cryptoStore, olmDevice, syncTokenStore, credentials, downloadKeysForUsersTask, cryptoSessionInfoProvider, coroutineDispatchers, taskExecutor, clock, matrixConfiguration);
  }
}
