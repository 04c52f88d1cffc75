/*
 * Builds DefaultRoomFactory objects from twenty-four providers: a RoomSummaryDataSource, a
 * ViaParameterFinder, the MatrixCoroutineDispatchers, and twenty-one nested Factory objects, one
 * per room service type. The constructor only stores the providers. get() reads each one once per
 * call, in declaration order, and feeds the results to newInstance, which hands them unchanged to
 * the DefaultRoomFactory constructor. The fields, constructor, get(), create and newInstance all
 * repeat the same parameter order, and that order must stay aligned across all of them.
 */
package org.gallarel.android.sdk.internal.session.room;

import app.inject.c_2;

import org.gallarel.android.sdk.api.MatrixCoroutineDispatchers;
import org.gallarel.android.sdk.internal.session.permalinks.ViaParameterFinder;
import org.gallarel.android.sdk.internal.session.room.accountdata.DefaultRoomAccountDataService;
import org.gallarel.android.sdk.internal.session.room.alias.DefaultAliasService;
import org.gallarel.android.sdk.internal.session.room.call.DefaultRoomCallService;
import org.gallarel.android.sdk.internal.session.room.crypto.DefaultRoomCryptoService;
import org.gallarel.android.sdk.internal.session.room.draft.DefaultDraftService;
import org.gallarel.android.sdk.internal.session.room.location.DefaultLocationSharingService;
import org.gallarel.android.sdk.internal.session.room.membership.DefaultMembershipService;
import org.gallarel.android.sdk.internal.session.room.notification.DefaultRoomPushRuleService;
import org.gallarel.android.sdk.internal.session.room.poll.DefaultPollHistoryService;
import org.gallarel.android.sdk.internal.session.room.read.DefaultReadService;
import org.gallarel.android.sdk.internal.session.room.relation.DefaultRelationService;
import org.gallarel.android.sdk.internal.session.room.reporting.DefaultReportingService;
import org.gallarel.android.sdk.internal.session.room.send.DefaultSendService;
import org.gallarel.android.sdk.internal.session.room.state.DefaultStateService;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.gallarel.android.sdk.internal.session.room.tags.DefaultTagsService;
import org.gallarel.android.sdk.internal.session.room.threads.DefaultThreadsService;
import org.gallarel.android.sdk.internal.session.room.threads.local.DefaultThreadsLocalService;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultTimelineService;
import org.gallarel.android.sdk.internal.session.room.typing.DefaultTypingService;
import org.gallarel.android.sdk.internal.session.room.uploads.DefaultUploadsService;
import org.gallarel.android.sdk.internal.session.room.version.DefaultRoomVersionService;

public final class DefaultRoomFactory_Factory implements c_2<DefaultRoomFactory> {
  /**
   * Fields are final and set only in the constructor, so a factory instance always reads from the
   * same providers. None is null-checked, so a null provider fails with a NullPointerException
   * only when get() reaches it.
   */
  private final tg.a_2<RoomSummaryDataSource> roomSummaryDataSourceProvider;

  /**
   * Every provider from here down supplies a nested Factory type rather than a service, except the
   * ViaParameterFinder and dispatcher ones. What reaches DefaultRoomFactory is therefore those
   * Factory objects, not built services.
   */
  private final tg.a_2<DefaultTimelineService.Factory> timelineServiceFactoryProvider;

  private final tg.a_2<DefaultThreadsService.Factory> threadsServiceFactoryProvider;

  /**
   * Threads has two separate providers: this local one and threadsServiceFactoryProvider just
   * before it. They are distinct types and fill adjacent parameter positions, third and fourth.
   */
  private final tg.a_2<DefaultThreadsLocalService.Factory> threadsLocalServiceFactoryProvider;

  private final tg.a_2<DefaultSendService.Factory> sendServiceFactoryProvider;

  private final tg.a_2<DefaultDraftService.Factory> draftServiceFactoryProvider;

  private final tg.a_2<DefaultStateService.Factory> stateServiceFactoryProvider;

  private final tg.a_2<DefaultUploadsService.Factory> uploadsServiceFactoryProvider;

  private final tg.a_2<DefaultReportingService.Factory> reportingServiceFactoryProvider;

  private final tg.a_2<DefaultRoomCallService.Factory> roomCallServiceFactoryProvider;

  private final tg.a_2<DefaultReadService.Factory> readServiceFactoryProvider;

  private final tg.a_2<DefaultTypingService.Factory> typingServiceFactoryProvider;

  private final tg.a_2<DefaultAliasService.Factory> aliasServiceFactoryProvider;

  private final tg.a_2<DefaultTagsService.Factory> tagsServiceFactoryProvider;

  private final tg.a_2<DefaultRelationService.Factory> relationServiceFactoryProvider;

  private final tg.a_2<DefaultRoomCryptoService.Factory> roomCryptoServiceFactoryProvider;

  private final tg.a_2<DefaultMembershipService.Factory> membershipServiceFactoryProvider;

  private final tg.a_2<DefaultRoomPushRuleService.Factory> roomPushRuleServiceFactoryProvider;

  private final tg.a_2<DefaultRoomVersionService.Factory> roomVersionServiceFactoryProvider;

  private final tg.a_2<DefaultRoomAccountDataService.Factory> roomAccountDataServiceFactoryProvider;

  /**
   * This is one of only three providers whose value is not a nested Factory type; the others are
   * the room summary data source and the coroutine dispatchers.
   */
  private final tg.a_2<ViaParameterFinder> viaParameterFinderProvider;

  private final tg.a_2<DefaultLocationSharingService.Factory> locationSharingServiceFactoryProvider;

  private final tg.a_2<DefaultPollHistoryService.Factory> pollHistoryServiceFactoryProvider;

  /**
   * This is last in every parameter list. A dependency added after it must also be appended at the
   * end of get(), create and newInstance so the positions stay in step.
   */
  private final tg.a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Parameters arrive in the same order as the fields. The constructor does nothing beyond storing
   * them, so building this factory never calls any provider.
   */
  public DefaultRoomFactory_Factory(
      tg.a_2<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      tg.a_2<DefaultTimelineService.Factory> timelineServiceFactoryProvider,
      tg.a_2<DefaultThreadsService.Factory> threadsServiceFactoryProvider,
      tg.a_2<DefaultThreadsLocalService.Factory> threadsLocalServiceFactoryProvider,
      tg.a_2<DefaultSendService.Factory> sendServiceFactoryProvider,
      tg.a_2<DefaultDraftService.Factory> draftServiceFactoryProvider,
      tg.a_2<DefaultStateService.Factory> stateServiceFactoryProvider,
      tg.a_2<DefaultUploadsService.Factory> uploadsServiceFactoryProvider,
      tg.a_2<DefaultReportingService.Factory> reportingServiceFactoryProvider,
      tg.a_2<DefaultRoomCallService.Factory> roomCallServiceFactoryProvider,
      tg.a_2<DefaultReadService.Factory> readServiceFactoryProvider,
      tg.a_2<DefaultTypingService.Factory> typingServiceFactoryProvider,
      tg.a_2<DefaultAliasService.Factory> aliasServiceFactoryProvider,
      tg.a_2<DefaultTagsService.Factory> tagsServiceFactoryProvider,
      tg.a_2<DefaultRelationService.Factory> relationServiceFactoryProvider,
      tg.a_2<DefaultRoomCryptoService.Factory> roomCryptoServiceFactoryProvider,
      tg.a_2<DefaultMembershipService.Factory> membershipServiceFactoryProvider,
      tg.a_2<DefaultRoomPushRuleService.Factory> roomPushRuleServiceFactoryProvider,
      tg.a_2<DefaultRoomVersionService.Factory> roomVersionServiceFactoryProvider,
      tg.a_2<DefaultRoomAccountDataService.Factory> roomAccountDataServiceFactoryProvider,
      tg.a_2<ViaParameterFinder> viaParameterFinderProvider,
      tg.a_2<DefaultLocationSharingService.Factory> locationSharingServiceFactoryProvider,
      tg.a_2<DefaultPollHistoryService.Factory> pollHistoryServiceFactoryProvider,
      tg.a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    // Assignments follow the parameter list one to one. Because the fields are final, leaving any
    // of them unassigned would stop the class from compiling.
    this.roomSummaryDataSourceProvider = roomSummaryDataSourceProvider;
    this.timelineServiceFactoryProvider = timelineServiceFactoryProvider;
    this.threadsServiceFactoryProvider = threadsServiceFactoryProvider;
    this.threadsLocalServiceFactoryProvider = threadsLocalServiceFactoryProvider;
    this.sendServiceFactoryProvider = sendServiceFactoryProvider;
    this.draftServiceFactoryProvider = draftServiceFactoryProvider;
    this.stateServiceFactoryProvider = stateServiceFactoryProvider;
    this.uploadsServiceFactoryProvider = uploadsServiceFactoryProvider;
    this.reportingServiceFactoryProvider = reportingServiceFactoryProvider;
    this.roomCallServiceFactoryProvider = roomCallServiceFactoryProvider;
    this.readServiceFactoryProvider = readServiceFactoryProvider;
    this.typingServiceFactoryProvider = typingServiceFactoryProvider;
    this.aliasServiceFactoryProvider = aliasServiceFactoryProvider;
    this.tagsServiceFactoryProvider = tagsServiceFactoryProvider;
    this.relationServiceFactoryProvider = relationServiceFactoryProvider;
    this.roomCryptoServiceFactoryProvider = roomCryptoServiceFactoryProvider;
    this.membershipServiceFactoryProvider = membershipServiceFactoryProvider;
    this.roomPushRuleServiceFactoryProvider = roomPushRuleServiceFactoryProvider;
    this.roomVersionServiceFactoryProvider = roomVersionServiceFactoryProvider;
    this.roomAccountDataServiceFactoryProvider = roomAccountDataServiceFactoryProvider;
    this.viaParameterFinderProvider = viaParameterFinderProvider;
    this.locationSharingServiceFactoryProvider = locationSharingServiceFactoryProvider;
    this.pollHistoryServiceFactoryProvider = pollHistoryServiceFactoryProvider;
    // Once this line runs, every provider is held but none has been called yet.
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Nothing is cached, so two calls give two distinct room factories even if the providers return
   * shared objects.
   */
  @Override
  public DefaultRoomFactory get() {
    // Java evaluates these twenty-four get() calls left to right. If one provider throws, the ones
    // after it are never asked and no room factory is built. For example, if
    // stateServiceFactoryProvider, the seventh, throws, the eighth through twenty-fourth are
    // skipped. Because newInstance declares twenty-four parameters of distinct types, a value
    // placed in the wrong position here is rejected at compile time.
    return newInstance(roomSummaryDataSourceProvider.get(), timelineServiceFactoryProvider.get(), threadsServiceFactoryProvider.get(), threadsLocalServiceFactoryProvider.get(), sendServiceFactoryProvider.get(), draftServiceFactoryProvider.get(), stateServiceFactoryProvider.get(), uploadsServiceFactoryProvider.get(), reportingServiceFactoryProvider.get(), roomCallServiceFactoryProvider.get(), readServiceFactoryProvider.get(), typingServiceFactoryProvider.get(), aliasServiceFactoryProvider.get(), tagsServiceFactoryProvider.get(), relationServiceFactoryProvider.get(), roomCryptoServiceFactoryProvider.get(), membershipServiceFactoryProvider.get(), roomPushRuleServiceFactoryProvider.get(), roomVersionServiceFactoryProvider.get(), roomAccountDataServiceFactoryProvider.get(), viaParameterFinderProvider.get(), locationSharingServiceFactoryProvider.get(), pollHistoryServiceFactoryProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * This is the static counterpart of the constructor, with the same parameter list. It returns a
   * factory that has not yet touched any provider.
   */
  public static DefaultRoomFactory_Factory create(
      tg.a_2<RoomSummaryDataSource> roomSummaryDataSourceProvider,
      tg.a_2<DefaultTimelineService.Factory> timelineServiceFactoryProvider,
      tg.a_2<DefaultThreadsService.Factory> threadsServiceFactoryProvider,
      tg.a_2<DefaultThreadsLocalService.Factory> threadsLocalServiceFactoryProvider,
      tg.a_2<DefaultSendService.Factory> sendServiceFactoryProvider,
      tg.a_2<DefaultDraftService.Factory> draftServiceFactoryProvider,
      tg.a_2<DefaultStateService.Factory> stateServiceFactoryProvider,
      tg.a_2<DefaultUploadsService.Factory> uploadsServiceFactoryProvider,
      tg.a_2<DefaultReportingService.Factory> reportingServiceFactoryProvider,
      tg.a_2<DefaultRoomCallService.Factory> roomCallServiceFactoryProvider,
      tg.a_2<DefaultReadService.Factory> readServiceFactoryProvider,
      tg.a_2<DefaultTypingService.Factory> typingServiceFactoryProvider,
      tg.a_2<DefaultAliasService.Factory> aliasServiceFactoryProvider,
      tg.a_2<DefaultTagsService.Factory> tagsServiceFactoryProvider,
      tg.a_2<DefaultRelationService.Factory> relationServiceFactoryProvider,
      tg.a_2<DefaultRoomCryptoService.Factory> roomCryptoServiceFactoryProvider,
      tg.a_2<DefaultMembershipService.Factory> membershipServiceFactoryProvider,
      tg.a_2<DefaultRoomPushRuleService.Factory> roomPushRuleServiceFactoryProvider,
      tg.a_2<DefaultRoomVersionService.Factory> roomVersionServiceFactoryProvider,
      tg.a_2<DefaultRoomAccountDataService.Factory> roomAccountDataServiceFactoryProvider,
      tg.a_2<ViaParameterFinder> viaParameterFinderProvider,
      tg.a_2<DefaultLocationSharingService.Factory> locationSharingServiceFactoryProvider,
      tg.a_2<DefaultPollHistoryService.Factory> pollHistoryServiceFactoryProvider,
      tg.a_2<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    // Forwards the providers by position to the constructor. Nothing is read or checked here, so
    // an unusable provider shows up only when get() runs.
    return new DefaultRoomFactory_Factory(roomSummaryDataSourceProvider, timelineServiceFactoryProvider, threadsServiceFactoryProvider, threadsLocalServiceFactoryProvider, sendServiceFactoryProvider, draftServiceFactoryProvider, stateServiceFactoryProvider, uploadsServiceFactoryProvider, reportingServiceFactoryProvider, roomCallServiceFactoryProvider, readServiceFactoryProvider, typingServiceFactoryProvider, aliasServiceFactoryProvider, tagsServiceFactoryProvider, relationServiceFactoryProvider, roomCryptoServiceFactoryProvider, membershipServiceFactoryProvider, roomPushRuleServiceFactoryProvider, roomVersionServiceFactoryProvider, roomAccountDataServiceFactoryProvider, viaParameterFinderProvider, locationSharingServiceFactoryProvider, pollHistoryServiceFactoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Takes ready objects instead of providers, for callers that already hold all twenty-four
   * dependencies. get() also goes through here, so a change to how the room factory is built needs
   * to be made in only one place.
   */
  public static DefaultRoomFactory newInstance(RoomSummaryDataSource roomSummaryDataSource,
      DefaultTimelineService.Factory timelineServiceFactory,
      DefaultThreadsService.Factory threadsServiceFactory,
      DefaultThreadsLocalService.Factory threadsLocalServiceFactory,
      DefaultSendService.Factory sendServiceFactory, DefaultDraftService.Factory draftServiceFactory,
      DefaultStateService.Factory stateServiceFactory,
      DefaultUploadsService.Factory uploadsServiceFactory,
      DefaultReportingService.Factory reportingServiceFactory,
      DefaultRoomCallService.Factory roomCallServiceFactory,
      DefaultReadService.Factory readServiceFactory,
      DefaultTypingService.Factory typingServiceFactory,
      DefaultAliasService.Factory aliasServiceFactory, DefaultTagsService.Factory tagsServiceFactory,
      DefaultRelationService.Factory relationServiceFactory,
      DefaultRoomCryptoService.Factory roomCryptoServiceFactory,
      DefaultMembershipService.Factory membershipServiceFactory,
      DefaultRoomPushRuleService.Factory roomPushRuleServiceFactory,
      DefaultRoomVersionService.Factory roomVersionServiceFactory,
      DefaultRoomAccountDataService.Factory roomAccountDataServiceFactory,
      ViaParameterFinder viaParameterFinder,
      DefaultLocationSharingService.Factory locationSharingServiceFactory,
      DefaultPollHistoryService.Factory pollHistoryServiceFactory,
      MatrixCoroutineDispatchers coroutineDispatchers) {
    // Arguments pass straight through in the order received, with no null checks or defaults, so
    // DefaultRoomFactory sees exactly what the caller or get() supplied.
    return new DefaultRoomFactory(roomSummaryDataSource, timelineServiceFactory, threadsServiceFactory, threadsLocalServiceFactory, sendServiceFactory, draftServiceFactory, stateServiceFactory, uploadsServiceFactory, reportingServiceFactory, roomCallServiceFactory, readServiceFactory, typingServiceFactory, aliasServiceFactory, tagsServiceFactory, relationServiceFactory, roomCryptoServiceFactory, membershipServiceFactory, roomPushRuleServiceFactory, roomVersionServiceFactory, roomAccountDataServiceFactory, viaParameterFinder, locationSharingServiceFactory, pollHistoryServiceFactory, coroutineDispatchers);
  }
}
