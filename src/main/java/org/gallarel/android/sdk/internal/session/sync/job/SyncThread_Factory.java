/*
 * Builds SyncThread objects from six dependencies held as providers. A factory comes from create
 * or the constructor, and either one only stores the providers. Each later get() call asks every
 * provider for a value and passes the six results to newInstance, which calls the SyncThread
 * constructor. Because newInstance is public and static, a caller that already holds the
 * dependencies can build a SyncThread without any provider.
 */
package org.gallarel.android.sdk.internal.session.sync.job;

import app.inject.Factory;

import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.internal.network.NetworkConnectivityChecker;
import org.gallarel.android.sdk.internal.session.call.ActiveCallHandler;
import org.gallarel.android.sdk.internal.session.sync.SyncTask;
import org.gallarel.android.sdk.internal.settings.DefaultLightweightSettingsStorage;
import org.gallarel.android.sdk.internal.util.BackgroundDetectionObserver;

import providers.Provider;

public final class SyncThread_Factory implements Factory<SyncThread> {
  /**
   * All six provider fields are final and are set once in the constructor; get() reads them but
   * never replaces them.
   */
  private final Provider<SyncTask> syncTaskProvider;

  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  private final Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider;

  private final Provider<ActiveCallHandler> activeCallHandlerProvider;

  private final Provider<DefaultLightweightSettingsStorage> lightweightSettingsStorageProvider;

  private final Provider<MatrixConfiguration> matrixConfigurationProvider;

  public SyncThread_Factory(Provider<SyncTask> syncTaskProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider,
      Provider<ActiveCallHandler> activeCallHandlerProvider,
      Provider<DefaultLightweightSettingsStorage> lightweightSettingsStorageProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    // The constructor neither calls a provider nor checks for null, so a null or failing provider
    // only shows up when get() runs.
    this.syncTaskProvider = syncTaskProvider;
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
    this.backgroundDetectionObserverProvider = backgroundDetectionObserverProvider;
    this.activeCallHandlerProvider = activeCallHandlerProvider;
    this.lightweightSettingsStorageProvider = lightweightSettingsStorageProvider;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public SyncThread get() {
    // Java evaluates arguments left to right, so syncTaskProvider is queried first and
    // matrixConfigurationProvider last. If one provider throws, the later ones are not queried and
    // no SyncThread is built. Nothing is cached here, so whether two threads share a dependency
    // object depends only on what each provider returns.
    return newInstance(syncTaskProvider.get(),networkConnectivityCheckerProvider.get(),backgroundDetectionObserverProvider.get(),activeCallHandlerProvider.get(),lightweightSettingsStorageProvider.get(),matrixConfigurationProvider.get());
  }

  /**
   * Hands all six providers to the constructor unchanged, so it behaves exactly like calling the
   * constructor.
   */
  public static SyncThread_Factory create(Provider<SyncTask> syncTaskProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider,
      Provider<ActiveCallHandler> activeCallHandlerProvider,
      Provider<DefaultLightweightSettingsStorage> lightweightSettingsStorageProvider,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    return new SyncThread_Factory(syncTaskProvider, networkConnectivityCheckerProvider, backgroundDetectionObserverProvider, activeCallHandlerProvider, lightweightSettingsStorageProvider, matrixConfigurationProvider);
  }

  public static SyncThread newInstance(SyncTask syncTask,
      NetworkConnectivityChecker networkConnectivityChecker,
      BackgroundDetectionObserver backgroundDetectionObserver, ActiveCallHandler activeCallHandler,
      DefaultLightweightSettingsStorage lightweightSettingsStorage,
      MatrixConfiguration matrixConfiguration) {
    // The parameters are forwarded by position, so their order here must match the SyncThread
    // constructor.
    return new SyncThread(syncTask, networkConnectivityChecker, backgroundDetectionObserver, activeCallHandler, lightweightSettingsStorage, matrixConfiguration);
  }
}
