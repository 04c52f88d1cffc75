/*
 * Assembles RoomSyncHandler instances from fifteen injected providers: ReadReceiptHandler,
 * RoomSummaryUpdater, RoomSyncAccountDataHandler, DefaultCryptoService, RoomMemberEventHandler,
 * RoomTypingUsersHandler, ThreadsAwarenessHandler, RoomChangeMembershipStateDataSource, the user
 * id string, HomeServerCapabilitiesService, LightweightSettingsStorage, TimelineInput,
 * StreamEventsManager, Clock and UnRequestedForwardManager. The constructor and create() only
 * store the providers, so no dependency is resolved until get(). get() resolves fourteen of them
 * and passes them to newInstance, which forwards all fifteen arguments positionally to the
 * RoomSyncHandler constructor. The StreamEventsManager slot is the exception: it is handed over as
 * a wrapped provider instead of a resolved object.
 */
package org.gallarel.android.sdk.internal.session.sync.handler.room;

import app.inject.ScopedProvider;
import app.inject.Factory;

import org.gallarel.android.sdk.api.session.homeserver.HomeServerCapabilitiesService;
import org.gallarel.android.sdk.api.settings.LightweightSettingsStorage;
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.crypto.algorithms.megolm.UnRequestedForwardManager;
import org.gallarel.android.sdk.internal.session.StreamEventsManager;
import org.gallarel.android.sdk.internal.session.room.membership.RoomChangeMembershipStateDataSource;
import org.gallarel.android.sdk.internal.session.room.membership.RoomMemberEventHandler;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryUpdater;
import org.gallarel.android.sdk.internal.session.room.timeline.TimelineInput;
import org.gallarel.android.sdk.internal.session.sync.parsing.RoomSyncAccountDataHandler;
import org.gallarel.android.sdk.internal.util.time.Clock;

import lazy.Provider3;
import provider.Provider2;

public final class RoomSyncHandler_Factory implements Factory<RoomSyncHandler> {
  /**
   * Each field holds a provider rather than a value, so one factory can build many handlers, each
   * with whatever the providers return at the moment get() runs.
   */
  private final Provider2<ReadReceiptHandler> readReceiptHandlerProvider;

  private final Provider2<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  /**
   * Field and parameter say roomAccountDataHandler while the type is RoomSyncAccountDataHandler
   * from the parsing package; both name the same dependency slot.
   */
  private final Provider2<RoomSyncAccountDataHandler> roomAccountDataHandlerProvider;

  private final Provider2<DefaultCryptoService> cryptoServiceProvider;

  private final Provider2<RoomMemberEventHandler> roomMemberEventHandlerProvider;

  private final Provider2<RoomTypingUsersHandler> roomTypingUsersHandlerProvider;

  private final Provider2<ThreadsAwarenessHandler> threadsAwarenessHandlerProvider;

  private final Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider;

  /**
   * The only String dependency, so its type does not distinguish it; the wiring that supplies this
   * provider decides which string arrives as the user id.
   */
  private final Provider2<String> userIdProvider;

  private final Provider2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider;

  private final Provider2<LightweightSettingsStorage> lightweightSettingsStorageProvider;

  private final Provider2<TimelineInput> timelineInputProvider;

  /**
   * Named liveEventServiceProvider but typed StreamEventsManager; unlike every other field, this
   * class never calls get() on it.
   */
  private final Provider2<StreamEventsManager> liveEventServiceProvider;

  private final Provider2<Clock> clockProvider;

  private final Provider2<UnRequestedForwardManager> unRequestedForwardManagerProvider;

  /**
   * Only stores the fifteen providers; building the factory does not touch any dependency.
   */
  public RoomSyncHandler_Factory(
      Provider2<ReadReceiptHandler> readReceiptHandlerProvider,
      Provider2<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider2<RoomSyncAccountDataHandler> roomAccountDataHandlerProvider,
      Provider2<DefaultCryptoService> cryptoServiceProvider,
      Provider2<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider2<RoomTypingUsersHandler> roomTypingUsersHandlerProvider,
      Provider2<ThreadsAwarenessHandler> threadsAwarenessHandlerProvider,
      Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider2<String> userIdProvider,
      Provider2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      Provider2<LightweightSettingsStorage> lightweightSettingsStorageProvider,
      Provider2<TimelineInput> timelineInputProvider,
      Provider2<StreamEventsManager> liveEventServiceProvider,
      Provider2<Clock> clockProvider,
      Provider2<UnRequestedForwardManager> unRequestedForwardManagerProvider) {
    this.readReceiptHandlerProvider = readReceiptHandlerProvider;
    this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
    this.roomAccountDataHandlerProvider = roomAccountDataHandlerProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.roomMemberEventHandlerProvider = roomMemberEventHandlerProvider;
    this.roomTypingUsersHandlerProvider = roomTypingUsersHandlerProvider;
    this.threadsAwarenessHandlerProvider = threadsAwarenessHandlerProvider;
    this.roomChangeMembershipStateDataSourceProvider = roomChangeMembershipStateDataSourceProvider;
    this.userIdProvider = userIdProvider;
    this.homeServerCapabilitiesServiceProvider = homeServerCapabilitiesServiceProvider;
    this.lightweightSettingsStorageProvider = lightweightSettingsStorageProvider;
    this.timelineInputProvider = timelineInputProvider;
    this.liveEventServiceProvider = liveEventServiceProvider;
    this.clockProvider = clockProvider;
    this.unRequestedForwardManagerProvider = unRequestedForwardManagerProvider;
  }

  /**
   * Each call yields a new RoomSyncHandler through newInstance; nothing is cached here, so whether
   * inner dependencies are shared rests entirely on the providers.
   */
  @Override
  public RoomSyncHandler get() {
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order on every call; the StreamEventsManager slot instead receives
    // ScopedProvider.fromProvider(liveEventServiceProvider), so the handler gets a Provider3
    // wrapper rather than a StreamEventsManager.
    return newInstance(
        readReceiptHandlerProvider.get(),
        roomSummaryUpdaterProvider.get(),
        roomAccountDataHandlerProvider.get(),
        cryptoServiceProvider.get(),
        roomMemberEventHandlerProvider.get(),
        roomTypingUsersHandlerProvider.get(),
        threadsAwarenessHandlerProvider.get(),
        roomChangeMembershipStateDataSourceProvider.get(),
        userIdProvider.get(),
        homeServerCapabilitiesServiceProvider.get(),
        lightweightSettingsStorageProvider.get(),
        timelineInputProvider.get(),
        ScopedProvider.fromProvider(liveEventServiceProvider),
        clockProvider.get(),
        unRequestedForwardManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same fifteen providers in the same order; it
   * adds no checks or caching.
   */
  public static RoomSyncHandler_Factory create(
      Provider2<ReadReceiptHandler> readReceiptHandlerProvider,
      Provider2<RoomSummaryUpdater> roomSummaryUpdaterProvider,
      Provider2<RoomSyncAccountDataHandler> roomAccountDataHandlerProvider,
      Provider2<DefaultCryptoService> cryptoServiceProvider,
      Provider2<RoomMemberEventHandler> roomMemberEventHandlerProvider,
      Provider2<RoomTypingUsersHandler> roomTypingUsersHandlerProvider,
      Provider2<ThreadsAwarenessHandler> threadsAwarenessHandlerProvider,
      Provider2<RoomChangeMembershipStateDataSource> roomChangeMembershipStateDataSourceProvider,
      Provider2<String> userIdProvider,
      Provider2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      Provider2<LightweightSettingsStorage> lightweightSettingsStorageProvider,
      Provider2<TimelineInput> timelineInputProvider,
      Provider2<StreamEventsManager> liveEventServiceProvider,
      Provider2<Clock> clockProvider,
      Provider2<UnRequestedForwardManager> unRequestedForwardManagerProvider) {
    return new RoomSyncHandler_Factory(
        readReceiptHandlerProvider,
        roomSummaryUpdaterProvider,
        roomAccountDataHandlerProvider,
        cryptoServiceProvider,
        roomMemberEventHandlerProvider,
        roomTypingUsersHandlerProvider,
        threadsAwarenessHandlerProvider,
        roomChangeMembershipStateDataSourceProvider,
        userIdProvider,
        homeServerCapabilitiesServiceProvider,
        lightweightSettingsStorageProvider,
        timelineInputProvider,
        liveEventServiceProvider,
        clockProvider,
        unRequestedForwardManagerProvider);
  }

  /**
   * Builds a handler from already-resolved objects, except the thirteenth parameter, which is a
   * Provider3 rather than a StreamEventsManager; callers outside get() must wrap that dependency
   * themselves.
   */
  public static RoomSyncHandler newInstance(
      ReadReceiptHandler readReceiptHandler,
      RoomSummaryUpdater roomSummaryUpdater,
      RoomSyncAccountDataHandler roomAccountDataHandler,
      DefaultCryptoService cryptoService,
      RoomMemberEventHandler roomMemberEventHandler,
      RoomTypingUsersHandler roomTypingUsersHandler,
      ThreadsAwarenessHandler threadsAwarenessHandler,
      RoomChangeMembershipStateDataSource roomChangeMembershipStateDataSource,
      String userId,
      HomeServerCapabilitiesService homeServerCapabilitiesService,
      LightweightSettingsStorage lightweightSettingsStorage,
      TimelineInput timelineInput,
      Provider3<StreamEventsManager> liveEventServiceProvider,
      Clock clock,
      UnRequestedForwardManager unRequestedForwardManager) {
    // Arguments are passed positionally in the order the RoomSyncHandler constructor declares, so
    // a change to that constructor's parameter list has to be mirrored here, in get() and in the
    // factory's constructor and create().
    return new RoomSyncHandler(
        readReceiptHandler,
        roomSummaryUpdater,
        roomAccountDataHandler,
        cryptoService,
        roomMemberEventHandler,
        roomTypingUsersHandler,
        threadsAwarenessHandler,
        roomChangeMembershipStateDataSource,
        userId,
        homeServerCapabilitiesService,
        lightweightSettingsStorage,
        timelineInput,
        liveEventServiceProvider,
        clock,
        unRequestedForwardManager);
  }
}
