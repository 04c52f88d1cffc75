/*
 * Fills the service fields of a Matrix object from thirteen Provider2 sources held by one
 * injector. The constructor, or create, which forwards to it, stores one provider per field.
 * Later, injectMembers pulls one value from each provider and passes it to the matching static
 * inject method, which writes that field on the Matrix instance. The static methods can also be
 * called on their own to set a single field without building an injector.
 */
package org.gallarel.android.sdk.api;

import org.gallarel.android.sdk.api.auth.AuthenticationService;
import org.gallarel.android.sdk.api.auth.HomeServerHistoryService;
import org.gallarel.android.sdk.api.debug.DebugService;
import org.gallarel.android.sdk.api.legacy.LegacySessionImporter;
import org.gallarel.android.sdk.api.raw.RawService;
import org.gallarel.android.sdk.api.securestorage.SecureStorageService;
import org.gallarel.android.sdk.api.settings.LightweightSettingsStorage;
import org.gallarel.android.sdk.internal.SessionManager;
import org.gallarel.android.sdk.internal.network.ApiInterceptor;
import org.gallarel.android.sdk.internal.network.UserAgentHolder;
import org.gallarel.android.sdk.internal.util.BackgroundDetectionObserver;
import org.gallarel.android.sdk.internal.worker.MatrixWorkerFactory;
import org.gallarel.olm.OlmManager;

import pf.MembersInjector;

import tg.Provider2;

/**
 * The only state is the thirteen final provider references set once in the constructor. Nothing is
 * cached between injectMembers calls, so one injector can fill any number of Matrix instances.
 */
public final class Matrix_MembersInjector implements MembersInjector<Matrix> {
  private final Provider2<LegacySessionImporter> legacySessionImporterProvider;

  private final Provider2<AuthenticationService> authenticationServiceProvider;

  private final Provider2<RawService> rawServiceProvider;

  private final Provider2<DebugService> debugServiceProvider;

  private final Provider2<UserAgentHolder> userAgentHolderProvider;

  private final Provider2<BackgroundDetectionObserver> backgroundDetectionObserverProvider;

  private final Provider2<OlmManager> olmManagerProvider;

  private final Provider2<SessionManager> sessionManagerProvider;

  private final Provider2<HomeServerHistoryService> homeServerHistoryServiceProvider;

  private final Provider2<ApiInterceptor> apiInterceptorProvider;

  private final Provider2<MatrixWorkerFactory> matrixWorkerFactoryProvider;

  private final Provider2<LightweightSettingsStorage> lightweightSettingsStorageProvider;

  private final Provider2<SecureStorageService> secureStorageServiceProvider;

  /**
   * Stores the providers as given, without calling them or checking them for null. A null provider
   * is only noticed when injectMembers calls get on it, which then throws NullPointerException.
   */
  public Matrix_MembersInjector(Provider2<LegacySessionImporter> legacySessionImporterProvider,
      Provider2<AuthenticationService> authenticationServiceProvider,
      Provider2<RawService> rawServiceProvider, Provider2<DebugService> debugServiceProvider,
      Provider2<UserAgentHolder> userAgentHolderProvider,
      Provider2<BackgroundDetectionObserver> backgroundDetectionObserverProvider,
      Provider2<OlmManager> olmManagerProvider, Provider2<SessionManager> sessionManagerProvider,
      Provider2<HomeServerHistoryService> homeServerHistoryServiceProvider,
      Provider2<ApiInterceptor> apiInterceptorProvider,
      Provider2<MatrixWorkerFactory> matrixWorkerFactoryProvider,
      Provider2<LightweightSettingsStorage> lightweightSettingsStorageProvider,
      Provider2<SecureStorageService> secureStorageServiceProvider) {
    this.legacySessionImporterProvider = legacySessionImporterProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.rawServiceProvider = rawServiceProvider;
    this.debugServiceProvider = debugServiceProvider;
    this.userAgentHolderProvider = userAgentHolderProvider;
    this.backgroundDetectionObserverProvider = backgroundDetectionObserverProvider;
    this.olmManagerProvider = olmManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.homeServerHistoryServiceProvider = homeServerHistoryServiceProvider;
    this.apiInterceptorProvider = apiInterceptorProvider;
    this.matrixWorkerFactoryProvider = matrixWorkerFactoryProvider;
    this.lightweightSettingsStorageProvider = lightweightSettingsStorageProvider;
    this.secureStorageServiceProvider = secureStorageServiceProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order. Every parameter has a distinct
   * Provider2 type argument, so passing two of them in swapped positions fails to compile rather
   * than wiring the wrong service.
   */
  public static MembersInjector<Matrix> create(
      Provider2<LegacySessionImporter> legacySessionImporterProvider,
      Provider2<AuthenticationService> authenticationServiceProvider,
      Provider2<RawService> rawServiceProvider, Provider2<DebugService> debugServiceProvider,
      Provider2<UserAgentHolder> userAgentHolderProvider,
      Provider2<BackgroundDetectionObserver> backgroundDetectionObserverProvider,
      Provider2<OlmManager> olmManagerProvider, Provider2<SessionManager> sessionManagerProvider,
      Provider2<HomeServerHistoryService> homeServerHistoryServiceProvider,
      Provider2<ApiInterceptor> apiInterceptorProvider,
      Provider2<MatrixWorkerFactory> matrixWorkerFactoryProvider,
      Provider2<LightweightSettingsStorage> lightweightSettingsStorageProvider,
      Provider2<SecureStorageService> secureStorageServiceProvider) {
    return new Matrix_MembersInjector(legacySessionImporterProvider, authenticationServiceProvider, rawServiceProvider, debugServiceProvider, userAgentHolderProvider, backgroundDetectionObserverProvider, olmManagerProvider, sessionManagerProvider, homeServerHistoryServiceProvider, apiInterceptorProvider, matrixWorkerFactoryProvider, lightweightSettingsStorageProvider, secureStorageServiceProvider);
  }

  /**
   * Writes the field directly, with no null check and no guard against an earlier value, so
   * passing null clears apiInterceptor and a second call replaces the first. The other static
   * inject methods below follow the same pattern for their own fields, which must therefore be
   * visible within this package.
   */
  public static void injectApiInterceptor(Matrix instance, ApiInterceptor apiInterceptor) {
    instance.apiInterceptor = apiInterceptor;
  }

  public static void injectAuthenticationService(Matrix instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectBackgroundDetectionObserver(Matrix instance,
      BackgroundDetectionObserver backgroundDetectionObserver) {
    instance.backgroundDetectionObserver = backgroundDetectionObserver;
  }

  public static void injectDebugService(Matrix instance, DebugService debugService) {
    instance.debugService = debugService;
  }

  public static void injectHomeServerHistoryService(Matrix instance,
      HomeServerHistoryService homeServerHistoryService) {
    instance.homeServerHistoryService = homeServerHistoryService;
  }

  public static void injectLegacySessionImporter(Matrix instance,
      LegacySessionImporter legacySessionImporter) {
    instance.legacySessionImporter = legacySessionImporter;
  }

  public static void injectLightweightSettingsStorage(Matrix instance,
      LightweightSettingsStorage lightweightSettingsStorage) {
    instance.lightweightSettingsStorage = lightweightSettingsStorage;
  }

  public static void injectMatrixWorkerFactory(Matrix instance,
      MatrixWorkerFactory matrixWorkerFactory) {
    instance.matrixWorkerFactory = matrixWorkerFactory;
  }

  public static void injectOlmManager(Matrix instance, OlmManager olmManager) {
    instance.olmManager = olmManager;
  }

  public static void injectRawService(Matrix instance, RawService rawService) {
    instance.rawService = rawService;
  }

  public static void injectSecureStorageService(Matrix instance,
      SecureStorageService secureStorageService) {
    instance.secureStorageService = secureStorageService;
  }

  public static void injectSessionManager(Matrix instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectUserAgentHolder(Matrix instance, UserAgentHolder userAgentHolder) {
    instance.userAgentHolder = userAgentHolder;
  }

  /**
   * Asks each provider for exactly one value per call and assigns it through the static method for
   * that field, in a fixed order from legacySessionImporter to secureStorageService. If one
   * provider's get throws, the fields earlier in this order are already set on the instance and
   * the later ones keep their previous values. Calling this again on the same instance requests
   * new values and overwrites all thirteen fields.
   */
  @Override
  public void injectMembers(Matrix instance) {
    injectLegacySessionImporter(instance, legacySessionImporterProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectRawService(instance, rawServiceProvider.get());
    injectDebugService(instance, debugServiceProvider.get());
    injectUserAgentHolder(instance, userAgentHolderProvider.get());
    injectBackgroundDetectionObserver(instance, backgroundDetectionObserverProvider.get());
    injectOlmManager(instance, olmManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectHomeServerHistoryService(instance, homeServerHistoryServiceProvider.get());
    injectApiInterceptor(instance, apiInterceptorProvider.get());
    injectMatrixWorkerFactory(instance, matrixWorkerFactoryProvider.get());
    injectLightweightSettingsStorage(instance, lightweightSettingsStorageProvider.get());
    // This is the last assignment. Once it returns, every field listed above holds whatever its
    // provider returned, including null if a provider returned null.
    injectSecureStorageService(instance, secureStorageServiceProvider.get());
  }
}
