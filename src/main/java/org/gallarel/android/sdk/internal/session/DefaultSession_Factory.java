/*
 * Builds DefaultSession instances from fifty injected providers. The constructor and create only
 * store the providers, and the work happens in get(). It calls seventeen providers at once: the
 * session parameters, identifiers, dispatchers, four database configurations, observers,
 * listeners, trackers and session state. It wraps the other thirty-three, every service plus the
 * unauthenticated HTTP client, in a DoubleCheck Lazy, so those objects are built only when the
 * session first asks for them. get() passes everything to newInstance, which forwards it by
 * position to the DefaultSession constructor, so the argument order in all four lists must stay in
 * step.
 */
package org.gallarel.android.sdk.internal.session;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import app.inject.Factory;

import io.realm.RealmConfiguration;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.api.auth.data.SessionParams;
import org.gallarel.android.sdk.api.federation.FederationService;
import org.gallarel.android.sdk.api.session.EventStreamService;
import org.gallarel.android.sdk.api.session.SessionLifecycleObserver;
import org.gallarel.android.sdk.api.session.ToDeviceService;
import org.gallarel.android.sdk.api.session.account.AccountService;
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService;
import org.gallarel.android.sdk.api.session.cache.CacheService;
import org.gallarel.android.sdk.api.session.call.CallSignalingService;
import org.gallarel.android.sdk.api.session.content.ContentUploadStateTracker;
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver;
import org.gallarel.android.sdk.api.session.contentscanner.ContentScannerService;
import org.gallarel.android.sdk.api.session.events.EventService;
import org.gallarel.android.sdk.api.session.file.ContentDownloadStateTracker;
import org.gallarel.android.sdk.api.session.file.FileService;
import org.gallarel.android.sdk.api.session.homeserver.HomeServerCapabilitiesService;
import org.gallarel.android.sdk.api.session.identity.IdentityService;
import org.gallarel.android.sdk.api.session.integrationmanager.IntegrationManagerService;
import org.gallarel.android.sdk.api.session.media.MediaService;
import org.gallarel.android.sdk.api.session.openid.OpenIdService;
import org.gallarel.android.sdk.api.session.permalinks.PermalinkService;
import org.gallarel.android.sdk.api.session.presence.PresenceService;
import org.gallarel.android.sdk.api.session.profile.ProfileService;
import org.gallarel.android.sdk.api.session.pushers.PushersService;
import org.gallarel.android.sdk.api.session.pushrules.PushRuleService;
import org.gallarel.android.sdk.api.session.room.RoomDirectoryService;
import org.gallarel.android.sdk.api.session.room.RoomService;
import org.gallarel.android.sdk.api.session.search.SearchService;
import org.gallarel.android.sdk.api.session.securestorage.SharedSecretStorageService;
import org.gallarel.android.sdk.api.session.signout.SignOutService;
import org.gallarel.android.sdk.api.session.space.SpaceService;
import org.gallarel.android.sdk.api.session.sync.SyncService;
import org.gallarel.android.sdk.api.session.terms.TermsService;
import org.gallarel.android.sdk.api.session.thirdparty.ThirdPartyService;
import org.gallarel.android.sdk.api.session.typing.TypingUsersTracker;
import org.gallarel.android.sdk.api.session.user.UserService;
import org.gallarel.android.sdk.api.session.widgets.WidgetService;
import org.gallarel.android.sdk.internal.auth.SessionParamsStore;
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.di.WorkManagerProvider;
import org.gallarel.android.sdk.internal.network.GlobalErrorHandler;

/**
 * Because the factory keeps only providers, each get() asks them again and yields a separate
 * DefaultSession. Whether the parts inside are shared between sessions depends on how each
 * provider is bound, not on this class.
 */
public final class DefaultSession_Factory implements Factory<DefaultSession> {
  /**
   * Resolved eagerly on every get() and first among the arguments, since Java evaluates call
   * arguments left to right.
   */
  private final Provider<SessionParams> sessionParamsProvider;

  /**
   * The value supplied is itself a WorkManagerProvider object, not a javax Provider. get() fetches
   * it eagerly and passes it second.
   */
  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<GlobalErrorHandler> globalErrorHandlerProvider;

  /**
   * Typed only as String, so only its position tells it apart from any other String. Keep it
   * fourth in every argument list.
   */
  private final Provider<String> sessionIdProvider;

  /**
   * Fetched eagerly with the other leading values, so the dispatchers are fixed by the time the
   * session is built.
   */
  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Four RealmConfiguration providers follow in a fixed order: main, crypto, identity and content
   * scanner. They share one type, so swapping two still compiles and hands the session the wrong
   * database configuration.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<RealmConfiguration> realmConfigurationCryptoProvider;

  private final Provider<RealmConfiguration> realmConfigurationIdentityProvider;

  /**
   * Last of the four configurations. All four are read eagerly, so each configuration exists
   * before the session does.
   */
  private final Provider<RealmConfiguration> realmConfigurationContentScannerProvider;

  /**
   * Supplies the whole observer set in one get(). The factory never inspects it, so an empty set
   * reaches the session unchanged.
   */
  private final Provider<Set<SessionLifecycleObserver>> lifecycleObserversProvider;

  /**
   * Last of the eagerly resolved leading group; the arguments after it switch to Lazy wrappers.
   */
  private final Provider<SessionListeners> sessionListenersProvider;

  /**
   * First of seventeen services that get() never calls directly. DoubleCheck.lazy wraps it, so the
   * room service is built on the session's first request and then cached for that session
   * instance.
   */
  private final Provider<RoomService> roomServiceProvider;

  private final Provider<RoomDirectoryService> roomDirectoryServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<FederationService> federationServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<SignOutService> signOutServiceProvider;

  private final Provider<PushRuleService> pushRuleServiceProvider;

  private final Provider<PushersService> pushersServiceProvider;

  private final Provider<TermsService> termsServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  /**
   * Typed as the concrete DefaultCryptoService rather than an interface, yet still deferred
   * through a Lazy like its neighbours.
   */
  private final Provider<DefaultCryptoService> cryptoServiceProvider;

  /**
   * Named for a default implementation but typed as the FileService interface; the newInstance
   * parameter keeps the same name.
   */
  private final Provider<FileService> defaultFileServiceProvider;

  private final Provider<PermalinkService> permalinkServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<MediaService> mediaServiceProvider;

  /**
   * Ends the first lazy run. If this provider throws, the error surfaces when the session first
   * reads the widget service, not during get().
   */
  private final Provider<WidgetService> widgetServiceProvider;

  /**
   * Starts a second eager group of five, resolved between the two lazy runs. Moving it would shift
   * every later positional argument.
   */
  private final Provider<ContentUrlResolver> contentUrlResolverProvider;

  /**
   * Resolved eagerly, unlike the services around it, so the store exists before the session does.
   */
  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  /**
   * Called a progress tracker here but typed as ContentUploadStateTracker; the same name carries
   * through to newInstance.
   */
  private final Provider<ContentUploadStateTracker> contentUploadProgressTrackerProvider;

  private final Provider<TypingUsersTracker> typingUsersTrackerProvider;

  private final Provider<ContentDownloadStateTracker> contentDownloadStateTrackerProvider;

  /**
   * Opens the second lazy run of fifteen services, each again wrapped with DoubleCheck.lazy inside
   * get().
   */
  private final Provider<HomeServerCapabilitiesService>
      homeServerCapabilitiesServiceProvider;

  /**
   * Its type is SessionAccountDataService, while the field name drops the Session prefix.
   */
  private final Provider<SessionAccountDataService> accountDataServiceProvider;

  private final Provider<SharedSecretStorageService>
      sharedSecretStorageServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<EventService> eventServiceProvider;

  /**
   * The service itself stays lazy, while the configuration field of matching name,
   * realmConfigurationContentScannerProvider, is read eagerly.
   */
  private final Provider<ContentScannerService> contentScannerServiceProvider;

  private final Provider<IdentityService> identityServiceProvider;

  private final Provider<IntegrationManagerService> integrationManagerServiceProvider;

  private final Provider<ThirdPartyService> thirdPartyServiceProvider;

  private final Provider<CallSignalingService> callSignalingServiceProvider;

  private final Provider<SpaceService> spaceServiceProvider;

  private final Provider<OpenIdService> openIdServiceProvider;

  private final Provider<PresenceService> presenceServiceProvider;

  private final Provider<ToDeviceService> toDeviceServiceProvider;

  /**
   * Last lazy service before the HTTP client. Like the rest, it is wrapped afresh on every get().
   */
  private final Provider<EventStreamService> eventStreamServiceProvider;

  /**
   * The only dependency held lazily that is not a service, so the HTTP client is not constructed
   * until the session first needs it.
   */
  private final Provider<OkHttpClient>
      unauthenticatedWithCertificateOkHttpClientProvider;

  /**
   * The final argument, and the only eager one after the lazy runs. get() calls it after wrapping
   * all earlier Lazies, and the wrapping itself invokes no provider.
   */
  private final Provider<SessionState> sessionStateProvider;

  /**
   * Takes all fifty providers in the same order as create, get and newInstance. Parameters of
   * equal type, such as the four configurations and the String id, are told apart only by
   * position.
   */
  public DefaultSession_Factory(
      Provider<SessionParams> sessionParamsProvider,
      Provider<WorkManagerProvider> workManagerProvider,
      Provider<GlobalErrorHandler> globalErrorHandlerProvider,
      Provider<String> sessionIdProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmConfiguration> realmConfigurationCryptoProvider,
      Provider<RealmConfiguration> realmConfigurationIdentityProvider,
      Provider<RealmConfiguration> realmConfigurationContentScannerProvider,
      Provider<Set<SessionLifecycleObserver>> lifecycleObserversProvider,
      Provider<SessionListeners> sessionListenersProvider,
      Provider<RoomService> roomServiceProvider,
      Provider<RoomDirectoryService> roomDirectoryServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<FederationService> federationServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<SignOutService> signOutServiceProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<PushersService> pushersServiceProvider,
      Provider<TermsService> termsServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<FileService> defaultFileServiceProvider,
      Provider<PermalinkService> permalinkServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<MediaService> mediaServiceProvider,
      Provider<WidgetService> widgetServiceProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<ContentUploadStateTracker> contentUploadProgressTrackerProvider,
      Provider<TypingUsersTracker> typingUsersTrackerProvider,
      Provider<ContentDownloadStateTracker>
          contentDownloadStateTrackerProvider,
      Provider<HomeServerCapabilitiesService>
          homeServerCapabilitiesServiceProvider,
      Provider<SessionAccountDataService> accountDataServiceProvider,
      Provider<SharedSecretStorageService>
          sharedSecretStorageServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<EventService> eventServiceProvider,
      Provider<ContentScannerService> contentScannerServiceProvider,
      Provider<IdentityService> identityServiceProvider,
      Provider<IntegrationManagerService> integrationManagerServiceProvider,
      Provider<ThirdPartyService> thirdPartyServiceProvider,
      Provider<CallSignalingService> callSignalingServiceProvider,
      Provider<SpaceService> spaceServiceProvider,
      Provider<OpenIdService> openIdServiceProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<ToDeviceService> toDeviceServiceProvider,
      Provider<EventStreamService> eventStreamServiceProvider,
      Provider<OkHttpClient> unauthenticatedWithCertificateOkHttpClientProvider,
      Provider<SessionState> sessionStateProvider) {
    // Only assigns fields and calls no provider, so building the factory triggers no object
    // creation.
    this.sessionParamsProvider = sessionParamsProvider;
    this.workManagerProvider = workManagerProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.realmConfigurationCryptoProvider = realmConfigurationCryptoProvider;
    this.realmConfigurationIdentityProvider = realmConfigurationIdentityProvider;
    this.realmConfigurationContentScannerProvider = realmConfigurationContentScannerProvider;
    this.lifecycleObserversProvider = lifecycleObserversProvider;
    this.sessionListenersProvider = sessionListenersProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.roomDirectoryServiceProvider = roomDirectoryServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.federationServiceProvider = federationServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.signOutServiceProvider = signOutServiceProvider;
    this.pushRuleServiceProvider = pushRuleServiceProvider;
    this.pushersServiceProvider = pushersServiceProvider;
    this.termsServiceProvider = termsServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.defaultFileServiceProvider = defaultFileServiceProvider;
    this.permalinkServiceProvider = permalinkServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.mediaServiceProvider = mediaServiceProvider;
    this.widgetServiceProvider = widgetServiceProvider;
    this.contentUrlResolverProvider = contentUrlResolverProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.contentUploadProgressTrackerProvider = contentUploadProgressTrackerProvider;
    this.typingUsersTrackerProvider = typingUsersTrackerProvider;
    this.contentDownloadStateTrackerProvider = contentDownloadStateTrackerProvider;
    this.homeServerCapabilitiesServiceProvider = homeServerCapabilitiesServiceProvider;
    this.accountDataServiceProvider = accountDataServiceProvider;
    this.sharedSecretStorageServiceProvider = sharedSecretStorageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.contentScannerServiceProvider = contentScannerServiceProvider;
    this.identityServiceProvider = identityServiceProvider;
    this.integrationManagerServiceProvider = integrationManagerServiceProvider;
    this.thirdPartyServiceProvider = thirdPartyServiceProvider;
    this.callSignalingServiceProvider = callSignalingServiceProvider;
    this.spaceServiceProvider = spaceServiceProvider;
    this.openIdServiceProvider = openIdServiceProvider;
    this.presenceServiceProvider = presenceServiceProvider;
    this.toDeviceServiceProvider = toDeviceServiceProvider;
    this.eventStreamServiceProvider = eventStreamServiceProvider;
    this.unauthenticatedWithCertificateOkHttpClientProvider = unauthenticatedWithCertificateOkHttpClientProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  /**
   * Each call builds a new DefaultSession with new Lazy wrappers, so the value cached inside a
   * Lazy lasts only for the session it was handed to.
   */
  @Override
  public DefaultSession get() {
    // Arguments evaluate left to right, so the seventeen eager providers run in the listed order.
    // DoubleCheck.lazy only wraps its provider: it calls it at most once, on the first Lazy.get(),
    // and returns the stored result after that, even across threads. An exception from an eager
    // provider aborts before any session exists, while one from a lazy provider appears at first
    // use.
    return newInstance(sessionParamsProvider.get(), workManagerProvider.get(), globalErrorHandlerProvider.get(), sessionIdProvider.get(), coroutineDispatchersProvider.get(), realmConfigurationProvider.get(), realmConfigurationCryptoProvider.get(), realmConfigurationIdentityProvider.get(), realmConfigurationContentScannerProvider.get(), lifecycleObserversProvider.get(), sessionListenersProvider.get(), DoubleCheck.lazy(roomServiceProvider), DoubleCheck.lazy(roomDirectoryServiceProvider), DoubleCheck.lazy(userServiceProvider), DoubleCheck.lazy(federationServiceProvider), DoubleCheck.lazy(cacheServiceProvider), DoubleCheck.lazy(signOutServiceProvider), DoubleCheck.lazy(pushRuleServiceProvider), DoubleCheck.lazy(pushersServiceProvider), DoubleCheck.lazy(termsServiceProvider), DoubleCheck.lazy(searchServiceProvider), DoubleCheck.lazy(cryptoServiceProvider), DoubleCheck.lazy(defaultFileServiceProvider), DoubleCheck.lazy(permalinkServiceProvider), DoubleCheck.lazy(profileServiceProvider), DoubleCheck.lazy(syncServiceProvider), DoubleCheck.lazy(mediaServiceProvider), DoubleCheck.lazy(widgetServiceProvider), contentUrlResolverProvider.get(), sessionParamsStoreProvider.get(), contentUploadProgressTrackerProvider.get(), typingUsersTrackerProvider.get(), contentDownloadStateTrackerProvider.get(), DoubleCheck.lazy(homeServerCapabilitiesServiceProvider), DoubleCheck.lazy(accountDataServiceProvider), DoubleCheck.lazy(sharedSecretStorageServiceProvider), DoubleCheck.lazy(accountServiceProvider), DoubleCheck.lazy(eventServiceProvider), DoubleCheck.lazy(contentScannerServiceProvider), DoubleCheck.lazy(identityServiceProvider), DoubleCheck.lazy(integrationManagerServiceProvider), DoubleCheck.lazy(thirdPartyServiceProvider), DoubleCheck.lazy(callSignalingServiceProvider), DoubleCheck.lazy(spaceServiceProvider), DoubleCheck.lazy(openIdServiceProvider), DoubleCheck.lazy(presenceServiceProvider), DoubleCheck.lazy(toDeviceServiceProvider), DoubleCheck.lazy(eventStreamServiceProvider), DoubleCheck.lazy(unauthenticatedWithCertificateOkHttpClientProvider), sessionStateProvider.get());
  }

  /**
   * Static entry equivalent to the constructor. It stores the providers and calls none of them.
   */
  public static DefaultSession_Factory create(
      Provider<SessionParams> sessionParamsProvider,
      Provider<WorkManagerProvider> workManagerProvider,
      Provider<GlobalErrorHandler> globalErrorHandlerProvider,
      Provider<String> sessionIdProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<RealmConfiguration> realmConfigurationCryptoProvider,
      Provider<RealmConfiguration> realmConfigurationIdentityProvider,
      Provider<RealmConfiguration> realmConfigurationContentScannerProvider,
      Provider<Set<SessionLifecycleObserver>> lifecycleObserversProvider,
      Provider<SessionListeners> sessionListenersProvider,
      Provider<RoomService> roomServiceProvider,
      Provider<RoomDirectoryService> roomDirectoryServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<FederationService> federationServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<SignOutService> signOutServiceProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<PushersService> pushersServiceProvider,
      Provider<TermsService> termsServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<FileService> defaultFileServiceProvider,
      Provider<PermalinkService> permalinkServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<MediaService> mediaServiceProvider,
      Provider<WidgetService> widgetServiceProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<ContentUploadStateTracker> contentUploadProgressTrackerProvider,
      Provider<TypingUsersTracker> typingUsersTrackerProvider,
      Provider<ContentDownloadStateTracker> contentDownloadStateTrackerProvider,
      Provider<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      Provider<SessionAccountDataService> accountDataServiceProvider,
      Provider<SharedSecretStorageService> sharedSecretStorageServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<EventService> eventServiceProvider,
      Provider<ContentScannerService> contentScannerServiceProvider,
      Provider<IdentityService> identityServiceProvider,
      Provider<IntegrationManagerService> integrationManagerServiceProvider,
      Provider<ThirdPartyService> thirdPartyServiceProvider,
      Provider<CallSignalingService> callSignalingServiceProvider,
      Provider<SpaceService> spaceServiceProvider,
      Provider<OpenIdService> openIdServiceProvider,
      Provider<PresenceService> presenceServiceProvider,
      Provider<ToDeviceService> toDeviceServiceProvider,
      Provider<EventStreamService> eventStreamServiceProvider,
      Provider<OkHttpClient> unauthenticatedWithCertificateOkHttpClientProvider,
      Provider<SessionState> sessionStateProvider) {
    return new DefaultSession_Factory(sessionParamsProvider, workManagerProvider, globalErrorHandlerProvider, sessionIdProvider, coroutineDispatchersProvider, realmConfigurationProvider, realmConfigurationCryptoProvider, realmConfigurationIdentityProvider, realmConfigurationContentScannerProvider, lifecycleObserversProvider, sessionListenersProvider, roomServiceProvider, roomDirectoryServiceProvider, userServiceProvider, federationServiceProvider, cacheServiceProvider, signOutServiceProvider, pushRuleServiceProvider, pushersServiceProvider, termsServiceProvider, searchServiceProvider, cryptoServiceProvider, defaultFileServiceProvider, permalinkServiceProvider, profileServiceProvider, syncServiceProvider, mediaServiceProvider, widgetServiceProvider, contentUrlResolverProvider, sessionParamsStoreProvider, contentUploadProgressTrackerProvider, typingUsersTrackerProvider, contentDownloadStateTrackerProvider, homeServerCapabilitiesServiceProvider, accountDataServiceProvider, sharedSecretStorageServiceProvider, accountServiceProvider, eventServiceProvider, contentScannerServiceProvider, identityServiceProvider, integrationManagerServiceProvider, thirdPartyServiceProvider, callSignalingServiceProvider, spaceServiceProvider, openIdServiceProvider, presenceServiceProvider, toDeviceServiceProvider, eventStreamServiceProvider, unauthenticatedWithCertificateOkHttpClientProvider, sessionStateProvider);
  }

  /**
   * Builds a session from values already in hand, bypassing the providers. The caller chooses the
   * Lazy wrappers, so a Lazy passed to two calls is shared by two sessions.
   */
  public static DefaultSession newInstance(SessionParams sessionParams,
      WorkManagerProvider workManagerProvider,
      GlobalErrorHandler globalErrorHandler, String sessionId,
      MatrixCoroutineDispatchers coroutineDispatchers,
      RealmConfiguration realmConfiguration,
      RealmConfiguration realmConfigurationCrypto,
      RealmConfiguration realmConfigurationIdentity,
      RealmConfiguration realmConfigurationContentScanner,
      Set<SessionLifecycleObserver> lifecycleObservers,
      SessionListeners sessionListeners,
      Lazy<RoomService> roomService,
      Lazy<RoomDirectoryService> roomDirectoryService,
      Lazy<UserService> userService,
      Lazy<FederationService> federationService,
      Lazy<CacheService> cacheService,
      Lazy<SignOutService> signOutService,
      Lazy<PushRuleService> pushRuleService,
      Lazy<PushersService> pushersService,
      Lazy<TermsService> termsService,
      Lazy<SearchService> searchService,
      Lazy<DefaultCryptoService> cryptoService,
      Lazy<FileService> defaultFileService,
      Lazy<PermalinkService> permalinkService,
      Lazy<ProfileService> profileService, Lazy<SyncService> syncService,
      Lazy<MediaService> mediaService, Lazy<WidgetService> widgetService,
      ContentUrlResolver contentUrlResolver, SessionParamsStore sessionParamsStore,
      ContentUploadStateTracker contentUploadProgressTracker,
      TypingUsersTracker typingUsersTracker,
      ContentDownloadStateTracker contentDownloadStateTracker,
      Lazy<HomeServerCapabilitiesService> homeServerCapabilitiesService,
      Lazy<SessionAccountDataService> accountDataService,
      Lazy<SharedSecretStorageService> sharedSecretStorageService,
      Lazy<AccountService> accountService, Lazy<EventService> eventService,
      Lazy<ContentScannerService> contentScannerService,
      Lazy<IdentityService> identityService,
      Lazy<IntegrationManagerService> integrationManagerService,
      Lazy<ThirdPartyService> thirdPartyService,
      Lazy<CallSignalingService> callSignalingService,
      Lazy<SpaceService> spaceService, Lazy<OpenIdService> openIdService,
      Lazy<PresenceService> presenceService,
      Lazy<ToDeviceService> toDeviceService,
      Lazy<EventStreamService> eventStreamService,
      Lazy<OkHttpClient> unauthenticatedWithCertificateOkHttpClient,
      SessionState sessionState) {
    // Forwards all fifty arguments by position to the DefaultSession constructor. A mismatched
    // order between same-typed parameters here would compile and wire the session wrongly without
    // any error.
    return new DefaultSession(sessionParams, workManagerProvider, globalErrorHandler, sessionId, coroutineDispatchers, realmConfiguration, realmConfigurationCrypto, realmConfigurationIdentity, realmConfigurationContentScanner, lifecycleObservers, sessionListeners, roomService, roomDirectoryService, userService, federationService, cacheService, signOutService, pushRuleService, pushersService, termsService, searchService, cryptoService, defaultFileService, permalinkService, profileService, syncService, mediaService, widgetService, contentUrlResolver, sessionParamsStore, contentUploadProgressTracker, typingUsersTracker, contentDownloadStateTracker, homeServerCapabilitiesService, accountDataService, sharedSecretStorageService, accountService, eventService, contentScannerService, identityService, integrationManagerService, thirdPartyService, callSignalingService, spaceService, openIdService, presenceService, toDeviceService, eventStreamService, unauthenticatedWithCertificateOkHttpClient, sessionState);
  }
}
