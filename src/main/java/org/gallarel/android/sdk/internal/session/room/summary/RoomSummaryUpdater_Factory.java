/*
 * Creates RoomSummaryUpdater objects from eight stored sources: the user id as a String, a
 * RoomDisplayNameResolver, a RoomAvatarResolver, an EventDecryptor, a DefaultCrossSigningService,
 * a RoomAccountDataDataSource, a HomeServerCapabilitiesService and a RoomSummaryEventsHelper. The
 * constructor and create only keep the sources. Each get call reads one value from every source,
 * in field order, and passes them to newInstance, which calls the updater's constructor in the
 * same order.
 */
package org.gallarel.android.sdk.internal.session.room.summary;

import org.gallarel.android.sdk.api.session.homeserver.HomeServerCapabilitiesService;
import org.gallarel.android.sdk.internal.crypto.EventDecryptor;
import org.gallarel.android.sdk.internal.crypto.crosssigning.DefaultCrossSigningService;
import org.gallarel.android.sdk.internal.session.room.RoomAvatarResolver;
import org.gallarel.android.sdk.internal.session.room.accountdata.RoomAccountDataDataSource;
import org.gallarel.android.sdk.internal.session.room.membership.RoomDisplayNameResolver;

public final class RoomSummaryUpdater_Factory implements ag.c_2<RoomSummaryUpdater> {
  /**
   * Supplies the user id. It is typed only on String, so the compiler cannot tell it apart from
   * any other String source wired in here.
   */
  private final tg.a_2<String> userIdProvider;

  private final tg.a_2<RoomDisplayNameResolver> roomDisplayNameResolverProvider;

  private final tg.a_2<RoomAvatarResolver> roomAvatarResolverProvider;

  private final tg.a_2<EventDecryptor> eventDecryptorProvider;

  /**
   * Typed on the concrete DefaultCrossSigningService class, so the updater receives exactly that
   * class from this source.
   */
  private final tg.a_2<DefaultCrossSigningService> crossSigningServiceProvider;

  private final tg.a_2<RoomAccountDataDataSource> roomAccountDataDataSourceProvider;

  private final tg.a_2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider;

  private final tg.a_2<RoomSummaryEventsHelper> roomSummaryEventsHelperProvider;

  /**
   * Stores the eight sources without reading any of them, so building the factory triggers no
   * dependency lookups.
   */
  public RoomSummaryUpdater_Factory(tg.a_2<String> userIdProvider,
      tg.a_2<RoomDisplayNameResolver> roomDisplayNameResolverProvider,
      tg.a_2<RoomAvatarResolver> roomAvatarResolverProvider,
      tg.a_2<EventDecryptor> eventDecryptorProvider,
      tg.a_2<DefaultCrossSigningService> crossSigningServiceProvider,
      tg.a_2<RoomAccountDataDataSource> roomAccountDataDataSourceProvider,
      tg.a_2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      tg.a_2<RoomSummaryEventsHelper> roomSummaryEventsHelperProvider) {
    this.userIdProvider = userIdProvider;
    this.roomDisplayNameResolverProvider = roomDisplayNameResolverProvider;
    this.roomAvatarResolverProvider = roomAvatarResolverProvider;
    this.eventDecryptorProvider = eventDecryptorProvider;
    this.crossSigningServiceProvider = crossSigningServiceProvider;
    this.roomAccountDataDataSourceProvider = roomAccountDataDataSourceProvider;
    this.homeServerCapabilitiesServiceProvider = homeServerCapabilitiesServiceProvider;
    this.roomSummaryEventsHelperProvider = roomSummaryEventsHelperProvider;
  }

  @Override
  public RoomSummaryUpdater get() {
    // All eight sources are read on every call, left to right in constructor parameter order. If
    // one of them throws, the exception propagates, the later sources are not read and no updater
    // is built.
    return newInstance(userIdProvider.get(), roomDisplayNameResolverProvider.get(), roomAvatarResolverProvider.get(), eventDecryptorProvider.get(), crossSigningServiceProvider.get(), roomAccountDataDataSourceProvider.get(), homeServerCapabilitiesServiceProvider.get(), roomSummaryEventsHelperProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory on every call, never a shared one.
   */
  public static RoomSummaryUpdater_Factory create(tg.a_2<String> userIdProvider,
      tg.a_2<RoomDisplayNameResolver> roomDisplayNameResolverProvider,
      tg.a_2<RoomAvatarResolver> roomAvatarResolverProvider,
      tg.a_2<EventDecryptor> eventDecryptorProvider,
      tg.a_2<DefaultCrossSigningService> crossSigningServiceProvider,
      tg.a_2<RoomAccountDataDataSource> roomAccountDataDataSourceProvider,
      tg.a_2<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      tg.a_2<RoomSummaryEventsHelper> roomSummaryEventsHelperProvider) {
    return new RoomSummaryUpdater_Factory(userIdProvider, roomDisplayNameResolverProvider, roomAvatarResolverProvider, eventDecryptorProvider, crossSigningServiceProvider, roomAccountDataDataSourceProvider, homeServerCapabilitiesServiceProvider, roomSummaryEventsHelperProvider);
  }

  /**
   * Takes the eight dependencies already resolved and checks none of them. Their order must stay
   * in step with RoomSummaryUpdater's constructor.
   */
  public static RoomSummaryUpdater newInstance(String userId, RoomDisplayNameResolver roomDisplayNameResolver,
      RoomAvatarResolver roomAvatarResolver, EventDecryptor eventDecryptor, DefaultCrossSigningService crossSigningService,
      RoomAccountDataDataSource roomAccountDataDataSource,
      HomeServerCapabilitiesService homeServerCapabilitiesService,
      RoomSummaryEventsHelper roomSummaryEventsHelper) {
    return new RoomSummaryUpdater(userId, roomDisplayNameResolver, roomAvatarResolver, eventDecryptor, crossSigningService, roomAccountDataDataSource, homeServerCapabilitiesService, roomSummaryEventsHelper);
  }
}
