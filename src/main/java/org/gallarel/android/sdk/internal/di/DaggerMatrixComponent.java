/*
 * Wires the SDK's object graph from a Context and a MatrixConfiguration: factory() returns a
 * Factory whose create() builds a MatrixComponentImpl, which then fills a Matrix through inject()
 * and hands out services through its accessors. Dependencies come in two forms: Provider2 fields
 * set in initialize(), some wrapped with ScopedProvider.fromFactory, and private helper methods
 * that construct a new object graph on every call. Accessors and injectMatrix mix the two, so some
 * results are read from a stored provider while others, such as the authentication and raw
 * services, are rebuilt each time they are asked for.
 */
package org.gallarel.android.sdk.internal.di;

import app.inject.InstanceFactory;
import app.inject.ScopedProvider;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import io.realm.RealmConfiguration;

import java.io.File;
import java.util.Objects;

import app.realm.DatabaseWriteScheduler;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.Matrix;
import org.gallarel.android.sdk.api.MatrixConfiguration;
import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.Matrix_MembersInjector;
import org.gallarel.android.sdk.api.auth.AuthenticationService;
import org.gallarel.android.sdk.api.auth.HomeServerHistoryService;
import org.gallarel.android.sdk.api.raw.RawService;
import org.gallarel.android.sdk.api.securestorage.SecretStoringUtils;
import org.gallarel.android.sdk.api.securestorage.SecureStorageModule_Companion_ProvideKeyStoreFactory;
import org.gallarel.android.sdk.api.securestorage.SecureStorageModule_Companion_ProvideSecretStoringUtilsFactory;
import org.gallarel.android.sdk.api.securestorage.SecureStorageService;
import org.gallarel.android.sdk.api.settings.LightweightSettingsStorage;
import org.gallarel.android.sdk.api.util.DefaultBuildVersionSdkIntProvider;
import org.gallarel.android.sdk.api.util.DefaultBuildVersionSdkIntProvider_Factory;
import org.gallarel.android.sdk.internal.SessionManager;
import org.gallarel.android.sdk.internal.SessionManager_Factory;
import org.gallarel.android.sdk.internal.auth.AuthModule_ProvidesRealmConfigurationFactory;
import org.gallarel.android.sdk.internal.auth.DefaultAuthenticationService;
import org.gallarel.android.sdk.internal.auth.DefaultHomeServerHistoryService;
import org.gallarel.android.sdk.internal.auth.DefaultIsValidClientServerApiTask;
import org.gallarel.android.sdk.internal.auth.DefaultSessionCreator;
import org.gallarel.android.sdk.internal.auth.DefaultSessionParamsCreator;
import org.gallarel.android.sdk.internal.auth.SessionParamsStore;
import org.gallarel.android.sdk.internal.auth.db.AuthRealmMigration;
import org.gallarel.android.sdk.internal.auth.db.AuthRealmMigration_Factory;
import org.gallarel.android.sdk.internal.auth.db.PendingSessionMapper;
import org.gallarel.android.sdk.internal.auth.db.RealmPendingSessionStore;
import org.gallarel.android.sdk.internal.auth.db.RealmSessionParamsStore;
import org.gallarel.android.sdk.internal.auth.db.RealmSessionParamsStore_Factory;
import org.gallarel.android.sdk.internal.auth.db.SessionParamsMapper;
import org.gallarel.android.sdk.internal.auth.db.SessionParamsMapper_Factory;
import org.gallarel.android.sdk.internal.auth.login.DefaultDirectLoginTask;
import org.gallarel.android.sdk.internal.auth.login.DefaultQrLoginTokenTask;
import org.gallarel.android.sdk.internal.crypto.store.db.RealmCryptoStoreMigration;
import org.gallarel.android.sdk.internal.database.RealmKeysUtils;
import org.gallarel.android.sdk.internal.database.RealmKeysUtils_Factory;
import org.gallarel.android.sdk.internal.debug.DefaultDebugService;
import org.gallarel.android.sdk.internal.legacy.DefaultLegacySessionImporter;
import org.gallarel.android.sdk.internal.network.ApiInterceptor;
import org.gallarel.android.sdk.internal.network.ApiInterceptor_Factory;
import org.gallarel.android.sdk.internal.network.ComputeUserAgentUseCase;
import org.gallarel.android.sdk.internal.network.ComputeUserAgentUseCase_Factory;
import org.gallarel.android.sdk.internal.network.RetrofitFactory;
import org.gallarel.android.sdk.internal.network.TimeOutInterceptor_Factory;
import org.gallarel.android.sdk.internal.network.UserAgentHolder;
import org.gallarel.android.sdk.internal.network.UserAgentHolder_Factory;
import org.gallarel.android.sdk.internal.network.UserAgentInterceptor;
import org.gallarel.android.sdk.internal.network.UserAgentInterceptor_Factory;
import org.gallarel.android.sdk.internal.raw.DefaultCleanRawCacheTask;
import org.gallarel.android.sdk.internal.raw.DefaultGetUrlTask;
import org.gallarel.android.sdk.internal.raw.DefaultRawService;
import org.gallarel.android.sdk.internal.raw.GlobalRealmMigration_Factory;
import org.gallarel.android.sdk.internal.raw.RawAPI;
import org.gallarel.android.sdk.internal.raw.RawModule_ProvidesMonarchyFactory;
import org.gallarel.android.sdk.internal.raw.RawModule_ProvidesRawAPIFactory;
import org.gallarel.android.sdk.internal.raw.RawModule_ProvidesRealmConfigurationFactory;
import org.gallarel.android.sdk.internal.securestorage.DefaultSecureStorageService;
import org.gallarel.android.sdk.internal.session.TestInterceptor;
import org.gallarel.android.sdk.internal.settings.DefaultLightweightSettingsStorage;
import org.gallarel.android.sdk.internal.task.TaskExecutor;
import org.gallarel.android.sdk.internal.task.TaskExecutor_Factory;
import org.gallarel.android.sdk.internal.util.BackgroundDetectionObserver;
import org.gallarel.android.sdk.internal.util.time.DefaultClock;
import org.gallarel.android.sdk.internal.wellknown.DefaultGetWellknownTask;
import org.gallarel.android.sdk.internal.worker.MatrixWorkerFactory;
import org.gallarel.android.sdk.internal.worker.MatrixWorkerFactory_Factory;
import org.gallarel.olm.OlmManager;

import provider.Provider2;

public final class DaggerMatrixComponent {
  private DaggerMatrixComponent() {
  }

  public static MatrixComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements MatrixComponent.Factory {
    private Factory() {
    }

    @Override
    public MatrixComponent create(Context context, MatrixConfiguration matrixConfiguration) {
      // Both arguments are checked before any wiring, so a null Context or configuration throws
      // NullPointerException here rather than later inside a provider or helper.
      Objects.requireNonNull(context);
      Objects.requireNonNull(matrixConfiguration);
      return new MatrixComponentImpl(context, matrixConfiguration);
    }
  }

  /**
   * Keeps the Context, the configuration and the providers built from them; in the code here,
   * fields are set only during construction and never reassigned afterwards.
   */
  public static final class MatrixComponentImpl implements MatrixComponent {
    private final Context context;

    private final MatrixConfiguration matrixConfiguration;

    /**
     * A field initializer runs before the constructor body, so this already refers to the object
     * when initialize() wraps it in matrixComponentProvider for SessionManager.
     */
    private final MatrixComponentImpl matrixComponentImpl = this;

    private Provider2<MatrixConfiguration> matrixConfigurationProvider;

    private Provider2<Context> contextProvider;

    private Provider2<ComputeUserAgentUseCase> computeUserAgentUseCaseProvider;

    private Provider2<UserAgentHolder> userAgentHolderProvider;

    private Provider2<UserAgentInterceptor> userAgentInterceptorProvider;

    private Provider2<ApiInterceptor> apiInterceptorProvider;

    private Provider2<MatrixCoroutineDispatchers> providesMatrixCoroutineDispatchersProvider;

    private Provider2<OkHttpClient> providesOkHttpClientProvider;

    private Provider2<MatrixComponent> matrixComponentProvider;

    private Provider2<SessionParamsMapper> sessionParamsMapperProvider;

    private Provider2<SecretStoringUtils> provideSecretStoringUtilsProvider;

    private Provider2<RealmKeysUtils> realmKeysUtilsProvider;

    /**
     * Auth database configuration used only to build realmSessionParamsStoreProvider; the helper
     * authDatabaseRealmConfiguration() builds its own configurations separately.
     */
    private Provider2<RealmConfiguration> providesRealmConfigurationProvider;

    private Provider2<RealmSessionParamsStore> realmSessionParamsStoreProvider;

    private Provider2<SessionManager> sessionManagerProvider;

    /**
     * Global database configuration, wrapped with ScopedProvider; read by globalDatabaseMonarchy()
     * and defaultDebugService().
     */
    private Provider2<RealmConfiguration> providesRealmConfigurationProvider2;

    private Provider2<OlmManager> providesOlmManagerProvider;

    private Provider2<TaskExecutor> taskExecutorProvider;

    private Provider2<BackgroundDetectionObserver> providesBackgroundDetectionObserverProvider;

    private Provider2<MatrixWorkerFactory> matrixWorkerFactoryProvider;

    /**
     * The stored context and configuration are read later by the helper methods, while
     * initialize() works from the parameters passed to it.
     */
    private MatrixComponentImpl(Context contextParam, MatrixConfiguration matrixConfigurationParam) {
      this.context = contextParam;
      this.matrixConfiguration = matrixConfigurationParam;
      initialize(contextParam, matrixConfigurationParam);
    }

    /**
     * Assigns the provider fields in dependency order, because each factory receives the current
     * value of the fields it depends on. A provider must therefore be assigned before any line
     * that passes it on: moving the userAgentHolderProvider line above
     * computeUserAgentUseCaseProvider would hand its factory a null provider. The unchecked
     * warning comes from the raw Provider2 casts below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam,
        final MatrixConfiguration matrixConfigurationParam) {
      this.providesMatrixCoroutineDispatchersProvider = ScopedProvider.fromFactory(MatrixModule_ProvidesMatrixCoroutineDispatchersFactory.create());
      this.matrixConfigurationProvider = InstanceFactory.of(matrixConfigurationParam);
      this.contextProvider = InstanceFactory.of(contextParam);
      // The user-agent chain runs from Context to ComputeUserAgentUseCase, then to
      // UserAgentHolder, then to UserAgentInterceptor, which is fed into the OkHttpClient provider
      // below.
      this.computeUserAgentUseCaseProvider = ComputeUserAgentUseCase_Factory.create(contextProvider);
      this.userAgentHolderProvider = ScopedProvider.fromFactory(UserAgentHolder_Factory.create(matrixConfigurationProvider, computeUserAgentUseCaseProvider));
      this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(userAgentHolderProvider);
      this.apiInterceptorProvider = ScopedProvider.fromFactory(ApiInterceptor_Factory.create());
      // Combines the configuration, the user-agent and API interceptors, the timeout interceptor
      // and several NetworkModule interceptor factories into one OkHttpClient provider. Helpers
      // receive this provider wrapped with ScopedProvider.lazy rather than a client obtained
      // through get().
      this.providesOkHttpClientProvider = ScopedProvider.fromFactory(NetworkModule_ProvidesOkHttpClientFactory.create(matrixConfigurationProvider, NetworkModule_ProvidesStethoInterceptorFactory.create(), TimeOutInterceptor_Factory.create(), userAgentInterceptorProvider, NetworkModule_ProvidesHttpLoggingInterceptorFactory.create(), NetworkModule_ProvidesCurlLoggingInterceptorFactory.create(), apiInterceptorProvider));
      // The component offers itself as a provider, so SessionManager receives this very component.
      this.matrixComponentProvider = InstanceFactory.of(matrixComponentImpl);
      this.sessionParamsMapperProvider = SessionParamsMapper_Factory.create(NetworkModule_ProvidesMoshiFactory.create());
      // Raw casts: the factories provide subtypes of the requested types
      this.provideSecretStoringUtilsProvider = SecureStorageModule_Companion_ProvideSecretStoringUtilsFactory.create(contextProvider, SecureStorageModule_Companion_ProvideKeyStoreFactory.create(), (Provider2) DefaultBuildVersionSdkIntProvider_Factory.create());
      // Auth database chain: Context and SecretStoringUtils give RealmKeysUtils. That plus
      // AuthRealmMigration gives the auth RealmConfiguration, which with SessionParamsMapper gives
      // the params store that SessionManager is built on.
      this.realmKeysUtilsProvider = RealmKeysUtils_Factory.create(contextProvider, provideSecretStoringUtilsProvider);
      this.providesRealmConfigurationProvider = AuthModule_ProvidesRealmConfigurationFactory.create(contextProvider, realmKeysUtilsProvider, AuthRealmMigration_Factory.create());
      this.realmSessionParamsStoreProvider = RealmSessionParamsStore_Factory.create(sessionParamsMapperProvider, providesRealmConfigurationProvider);
      // SessionManager is built from the component itself plus the provider-built params store;
      // MatrixWorkerFactory below depends on this same provider.
      this.sessionManagerProvider = ScopedProvider.fromFactory(SessionManager_Factory.create(matrixComponentProvider, (Provider2) realmSessionParamsStoreProvider));
      // The global configuration reuses realmKeysUtilsProvider but pairs it with
      // GlobalRealmMigration instead of the auth migration.
      this.providesRealmConfigurationProvider2 = ScopedProvider.fromFactory(RawModule_ProvidesRealmConfigurationFactory.create(realmKeysUtilsProvider, GlobalRealmMigration_Factory.create()));
      this.providesOlmManagerProvider = ScopedProvider.fromFactory(MatrixModule_ProvidesOlmManagerFactory.create());
      // TaskExecutor depends on the coroutine dispatchers provider, which is why that one is
      // assigned first in this method.
      this.taskExecutorProvider = ScopedProvider.fromFactory(TaskExecutor_Factory.create(providesMatrixCoroutineDispatchersProvider));
      // The background observer comes from NoOpTestModule, the same module testInterceptor() draws
      // on.
      this.providesBackgroundDetectionObserverProvider = ScopedProvider.fromFactory(NoOpTestModule_ProvidesBackgroundDetectionObserverFactory.create());
      this.matrixWorkerFactoryProvider = ScopedProvider.fromFactory(MatrixWorkerFactory_Factory.create(sessionManagerProvider));
    }

    private PendingSessionMapper pendingSessionMapper() {
      return new PendingSessionMapper(NetworkModule_ProvidesMoshiFactory.providesMoshi());
    }

    /**
     * Each call creates a new store with its own mapper and a freshly built auth
     * RealmConfiguration from authDatabaseRealmConfiguration().
     */
    private RealmPendingSessionStore realmPendingSessionStore() {
      return new RealmPendingSessionStore(pendingSessionMapper(), authDatabaseRealmConfiguration());
    }

    /**
     * Every task and API helper gets its own new RetrofitFactory, each given the Moshi from
     * NetworkModule_ProvidesMoshiFactory.providesMoshi().
     */
    private RetrofitFactory retrofitFactory() {
      return new RetrofitFactory(NetworkModule_ProvidesMoshiFactory.providesMoshi());
    }

    /**
     * Passes the OkHttpClient provider wrapped by ScopedProvider.lazy instead of a client, so
     * building the task does not itself call get() on that provider.
     */
    private DefaultGetWellknownTask defaultGetWellknownTask() {
      return new DefaultGetWellknownTask(ScopedProvider.lazy(providesOkHttpClientProvider), retrofitFactory());
    }

    /**
     * Each login task builds its own DefaultSessionCreator. With the one made directly in
     * defaultAuthenticationService, that gives three separate creators per authentication service.
     */
    private DefaultDirectLoginTask defaultDirectLoginTask() {
      return new DefaultDirectLoginTask(ScopedProvider.lazy(providesOkHttpClientProvider), retrofitFactory(), defaultSessionCreator());
    }

    private DefaultQrLoginTokenTask defaultQrLoginTokenTask() {
      return new DefaultQrLoginTokenTask(ScopedProvider.lazy(providesOkHttpClientProvider), retrofitFactory(), defaultSessionCreator());
    }

    /**
     * The migration gets a DefaultClock constructed here; only defaultLegacySessionImporter uses
     * this helper.
     */
    private RealmCryptoStoreMigration realmCryptoStoreMigration() {
      return new RealmCryptoStoreMigration(new DefaultClock());
    }

    private DefaultIsValidClientServerApiTask defaultIsValidClientServerApiTask() {
      return new DefaultIsValidClientServerApiTask(ScopedProvider.lazy(providesOkHttpClientProvider), retrofitFactory());
    }

    /**
     * Builds its own DefaultIsValidClientServerApiTask, and therefore its own RetrofitFactory, on
     * every call.
     */
    private DefaultSessionParamsCreator defaultSessionParamsCreator() {
      return new DefaultSessionParamsCreator(defaultIsValidClientServerApiTask());
    }

    /**
     * Mixes both styles. The SessionManager comes from the shared provider, while the params
     * store, pending session store and params creator are rebuilt for each creator.
     */
    private DefaultSessionCreator defaultSessionCreator() {
      return new DefaultSessionCreator(realmSessionParamsStore(), sessionManagerProvider.get(), realmPendingSessionStore(), defaultSessionParamsCreator());
    }

    /**
     * Uses the stored context field together with a fresh RealmKeysUtils, params store and crypto
     * store migration.
     */
    private DefaultLegacySessionImporter defaultLegacySessionImporter() {
      return new DefaultLegacySessionImporter(context, realmSessionParamsStore(), realmKeysUtils(), realmCryptoStoreMigration());
    }

    /**
     * Direct counterpart of provideSecretStoringUtilsProvider, with the same three inputs. It
     * calls the static provider method straight away, with a new DefaultBuildVersionSdkIntProvider
     * each time.
     */
    private SecretStoringUtils secretStoringUtils() {
      return SecureStorageModule_Companion_ProvideSecretStoringUtilsFactory.provideSecretStoringUtils(context, SecureStorageModule_Companion_ProvideKeyStoreFactory.provideKeyStore(), new DefaultBuildVersionSdkIntProvider());
    }

    private RealmKeysUtils realmKeysUtils() {
      return new RealmKeysUtils(context, secretStoringUtils());
    }

    /**
     * Separate from realmSessionParamsStoreProvider. Stores built here go to sessionParamsStore(),
     * the session creator, the legacy importer and the authentication service, while
     * SessionManager was given the provider-built one.
     */
    private RealmSessionParamsStore realmSessionParamsStore() {
      return new RealmSessionParamsStore(sessionParamsMapper(), authDatabaseRealmConfiguration());
    }

    /**
     * Assembles the whole authentication graph on each call: client provider, RetrofitFactory,
     * params store, shared SessionManager, session creator, pending store, well-known task and
     * both login tasks. authenticationService() and injectMatrix each call this, so they hold
     * distinct service objects.
     */
    private DefaultAuthenticationService defaultAuthenticationService() {
      return new DefaultAuthenticationService(ScopedProvider.lazy(providesOkHttpClientProvider), retrofitFactory(), realmSessionParamsStore(), sessionManagerProvider.get(), defaultSessionCreator(), realmPendingSessionStore(), defaultGetWellknownTask(), defaultDirectLoginTask(), defaultQrLoginTokenTask());
    }

    /**
     * Wraps the global RealmConfiguration in a DatabaseWriteScheduler through
     * RawModule_ProvidesMonarchyFactory. Each call creates a new scheduler, so defaultRawService
     * ends up with two: one for the URL task and one for the cache cleaning task.
     */
    private DatabaseWriteScheduler globalDatabaseMonarchy() {
      return RawModule_ProvidesMonarchyFactory.providesMonarchy(providesRealmConfigurationProvider2.get());
    }

    private DefaultCleanRawCacheTask defaultCleanRawCacheTask() {
      return new DefaultCleanRawCacheTask(globalDatabaseMonarchy());
    }

    private RawAPI rawAPI() {
      return RawModule_ProvidesRawAPIFactory.providesRawAPI(ScopedProvider.lazy(providesOkHttpClientProvider), retrofitFactory());
    }

    private DefaultGetUrlTask defaultGetUrlTask() {
      return new DefaultGetUrlTask(rawAPI(), globalDatabaseMonarchy());
    }

    private DefaultRawService defaultRawService() {
      return new DefaultRawService(defaultGetUrlTask(), defaultCleanRawCacheTask());
    }

    /**
     * Arguments follow DefaultDebugService_Factory.newInstance order: auth configuration, then
     * global, then SessionManager. The auth configuration is built fresh here, while the global
     * one and SessionManager come from providers.
     */
    private DefaultDebugService defaultDebugService() {
      return new DefaultDebugService(authDatabaseRealmConfiguration(), providesRealmConfigurationProvider2.get(), sessionManagerProvider.get());
    }

    /**
     * Built from the stored context and configuration; lightweightSettingsStorage() and
     * injectMatrix each construct their own instance.
     */
    private DefaultLightweightSettingsStorage defaultLightweightSettingsStorage() {
      return new DefaultLightweightSettingsStorage(context, matrixConfiguration);
    }

    private DefaultHomeServerHistoryService defaultHomeServerHistoryService() {
      return new DefaultHomeServerHistoryService(globalDatabaseMonarchy());
    }

    private DefaultSecureStorageService defaultSecureStorageService() {
      return new DefaultSecureStorageService(secretStoringUtils());
    }

    /**
     * Sets thirteen members on the given Matrix and returns the same object. Services from helper
     * methods are new for this Matrix, while SessionManager, UserAgentHolder, OlmManager,
     * ApiInterceptor, MatrixWorkerFactory and the background observer come from provider fields.
     * SessionManager is read here and again inside the authentication and debug services, each
     * time through sessionManagerProvider.get().
     */
    private Matrix injectMatrix(Matrix instance) {
      Matrix_MembersInjector.injectLegacySessionImporter(instance, defaultLegacySessionImporter());
      Matrix_MembersInjector.injectAuthenticationService(instance, defaultAuthenticationService());
      Matrix_MembersInjector.injectRawService(instance, defaultRawService());
      Matrix_MembersInjector.injectDebugService(instance, defaultDebugService());
      Matrix_MembersInjector.injectUserAgentHolder(instance, userAgentHolderProvider.get());
      Matrix_MembersInjector.injectBackgroundDetectionObserver(instance, providesBackgroundDetectionObserverProvider.get());
      Matrix_MembersInjector.injectOlmManager(instance, providesOlmManagerProvider.get());
      Matrix_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      Matrix_MembersInjector.injectHomeServerHistoryService(instance, defaultHomeServerHistoryService());
      Matrix_MembersInjector.injectApiInterceptor(instance, apiInterceptorProvider.get());
      Matrix_MembersInjector.injectMatrixWorkerFactory(instance, matrixWorkerFactoryProvider.get());
      Matrix_MembersInjector.injectLightweightSettingsStorage(instance, defaultLightweightSettingsStorage());
      Matrix_MembersInjector.injectSecureStorageService(instance, defaultSecureStorageService());
      return instance;
    }

    private SessionParamsMapper sessionParamsMapper() {
      return new SessionParamsMapper(NetworkModule_ProvidesMoshiFactory.providesMoshi());
    }

    /**
     * Builds a new auth RealmConfiguration, with a new RealmKeysUtils and AuthRealmMigration, on
     * every call; the pending session store, the params store and the debug service each call
     * this.
     */
    private RealmConfiguration authDatabaseRealmConfiguration() {
      return AuthModule_ProvidesRealmConfigurationFactory.providesRealmConfiguration(context, realmKeysUtils(), new AuthRealmMigration());
    }

    @Override
    public void inject(Matrix matrix) {
      injectMatrix(matrix);
    }

    @Override
    public MatrixConfiguration matrixConfiguration() {
      return matrixConfiguration;
    }

    @Override
    public Context context() {
      return context;
    }

    /**
     * Resolved on each call from the stored context through the module's static method.
     */
    @Override
    public File cacheDir() {
      return MatrixModule_ProvidesCacheDirFactory.providesCacheDir(context);
    }

    @Override
    public Resources resources() {
      return MatrixModule_ProvidesResourcesFactory.providesResources(context);
    }

    /**
     * Comes from the same static providesMoshi() that the mappers and every RetrofitFactory here
     * use.
     */
    @Override
    public Moshi moshi() {
      return NetworkModule_ProvidesMoshiFactory.providesMoshi();
    }

    /**
     * Reads the same OkHttpClient provider that backs every lazy client handed to tasks and APIs.
     */
    @Override
    public OkHttpClient okHttpClient() {
      return providesOkHttpClientProvider.get();
    }

    @Override
    public TestInterceptor testInterceptor() {
      return NoOpTestModule.providesTestInterceptor();
    }

    @Override
    public LightweightSettingsStorage lightweightSettingsStorage() {
      return defaultLightweightSettingsStorage();
    }

    @Override
    public TaskExecutor taskExecutor() {
      return taskExecutorProvider.get();
    }

    @Override
    public AuthenticationService authenticationService() {
      return defaultAuthenticationService();
    }

    @Override
    public RawService rawService() {
      return defaultRawService();
    }

    @Override
    public MatrixCoroutineDispatchers matrixCoroutineDispatchers() {
      return providesMatrixCoroutineDispatchersProvider.get();
    }

    @Override
    public SessionManager sessionManager() {
      return sessionManagerProvider.get();
    }

    /**
     * Returns a store built by realmSessionParamsStore(), not the one
     * realmSessionParamsStoreProvider gave to SessionManager.
     */
    @Override
    public SessionParamsStore sessionParamsStore() {
      return realmSessionParamsStore();
    }

    @Override
    public OlmManager olmManager() {
      return providesOlmManagerProvider.get();
    }

    @Override
    public MatrixWorkerFactory matrixWorkerFactory() {
      return matrixWorkerFactoryProvider.get();
    }

    @Override
    public HomeServerHistoryService homeServerHistoryService() {
      return defaultHomeServerHistoryService();
    }

    @Override
    public BackgroundDetectionObserver backgroundDetectionObserver() {
      return providesBackgroundDetectionObserverProvider.get();
    }

    @Override
    public SecureStorageService secureStorageService() {
      return defaultSecureStorageService();
    }
  }
}
