/*
 * Converts stored database entities, or lists of them, into the values that other services
 * consume, by forwarding each call to a static mapping method on the service or data source that
 * owns that entity. One integer fixed at construction picks the method: map covers the indices
 * that convert a single entity, and apply covers those that convert a List or, for index 20, a
 * RoomPushRule. Each index from 0 to 27 appears in exactly one of the two switches, so for a given
 * instance only one method reaches a listed case and the other falls to its default branch. The
 * instance holds no state besides that index.
 */
package org.gallarel.android.sdk.internal.session.homeserver;

import java.util.List;

import app.realm.e_2;

import org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity;
import org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity;
import org.gallarel.android.sdk.internal.database.model.PushRuleEntity;
import org.gallarel.android.sdk.internal.database.model.PushRulesEntity;
import org.gallarel.android.sdk.internal.database.model.PusherEntity;
import org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity;
import org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity;
import org.gallarel.android.sdk.internal.database.model.RoomEntity;
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.UserDraftsEntity;
import org.gallarel.android.sdk.internal.database.model.UserThreePidEntity;
import org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity;
import org.gallarel.android.sdk.internal.session.integrationmanager.IntegrationManager;
import org.gallarel.android.sdk.internal.session.profile.DefaultProfileService;
import org.gallarel.android.sdk.internal.session.pushers.DefaultPushersService;
import org.gallarel.android.sdk.internal.session.pushrules.DefaultPushRuleService;
import org.gallarel.android.sdk.internal.session.room.DefaultRoomService;
import org.gallarel.android.sdk.internal.session.room.RoomDataSource;
import org.gallarel.android.sdk.internal.session.room.accountdata.RoomAccountDataDataSource;
import org.gallarel.android.sdk.internal.session.room.draft.DraftRepository;
import org.gallarel.android.sdk.internal.session.room.location.DefaultLocationSharingService;
import org.gallarel.android.sdk.internal.session.room.membership.DefaultMembershipService;
import org.gallarel.android.sdk.internal.session.room.notification.DefaultRoomPushRuleService;
import org.gallarel.android.sdk.internal.session.room.notification.RoomPushRule;
import org.gallarel.android.sdk.internal.session.room.poll.DefaultPollHistoryService;
import org.gallarel.android.sdk.internal.session.room.read.DefaultReadService;
import org.gallarel.android.sdk.internal.session.room.relation.DefaultRelationService;

// Dispatches to one of several mapping functions, chosen by the index given at construction.
public final class SwitchingMapper implements e_2.j_2, m.a_2 {
    /**
     * Read on every call and never changed after construction. Example: new
     * SwitchingMapper(9).apply(list) reaches DefaultRoomService.mapRoomMemberSummaryList, while
     * map(x) on the same instance has no case 9 and goes to the annotations summary default.
     */
    public  final int mapperType;

    /**
     * Any int is accepted without a range check; values outside 0 to 27, such as 28 or -1, select
     * the default branch of whichever method is called.
     */
    public SwitchingMapper(int mapperType) {
        this.mapperType = mapperType;
    }

    @Override
    public Object map(Object input) {
        // Each case casts input to the entity type its target method declares, so the caller must
        // pass exactly that type; a mismatched object makes the cast throw ClassCastException
        // before any mapping runs.
        switch (mapperType) {
            case 0:
                return HomeServerCapabilitiesDataSource.mapCapabilitiesEntity((HomeServerCapabilitiesEntity) input);
            case 2:
                return IntegrationManager.mapWellknownConfigEntity((WellknownIntegrationManagerConfigEntity) input);
            case 3:
                return DefaultProfileService.mapThreePidEntity((UserThreePidEntity) input);
            case 4:
                return DefaultProfileService.mapLiveThreePidEntity((UserThreePidEntity) input);
            case 5:
                return DefaultPushersService.mapPusherEntity((PusherEntity) input);
            case 6:
                return DefaultPushRuleService.mapPushRulesEntity((PushRulesEntity) input);
            case 8:
                return DefaultRoomService.mapRoomMemberSummaryEntity((RoomMemberSummaryEntity) input);
            case 10:
                return RoomDataSource.mapRoomEntity((RoomEntity) input);
            case 13:
                return DraftRepository.mapUserDraftsEntity((UserDraftsEntity) input);
            // Cases 16 and 17 take the same RoomMemberSummaryEntity input as case 8 but send it to
            // the membership service, so three indices share one entity type and differ in the
            // method that builds the result.
            case 16:
                return DefaultMembershipService.mapRoomMemberEntity((RoomMemberSummaryEntity) input);
            case 17:
                return DefaultMembershipService.mapLiveRoomMemberEntity((RoomMemberSummaryEntity) input);
            case 18:
                return DefaultRoomPushRuleService.mapPushRuleEntity((PushRuleEntity) input);
            case 21:
                return DefaultPollHistoryService.mapPollHistoryStatusEntity((PollHistoryStatusEntity) input);
            case 24:
                return DefaultReadService.mapReadReceiptEntity((ReadReceiptEntity) input);
            case 26:
                return DefaultReadService.mapReadMarkerEntity((ReadMarkerEntity) input);
            // Reached by every index not listed above, including all the indices that apply
            // handles, so the input must then be an EventAnnotationsSummaryEntity.
            default:
                return DefaultRelationService.mapAnnotationsSummaryEntity((EventAnnotationsSummaryEntity) input);
        }
    }

    @Override
    public Object apply(Object input) {
        // Most cases cast input to a raw List, so only the List type is checked here and the
        // element types are not checked at this point.
        switch (mapperType) {
            case 1:
                return HomeServerCapabilitiesDataSource.mapCapabilitiesList((List) input);
            case 7:
                return DefaultPushRuleService.mapPushRulesList((List) input);
            case 9:
                return DefaultRoomService.mapRoomMemberSummaryList((List) input);
            case 11:
                return RoomDataSource.mapRoomList((List) input);
            case 12:
                return RoomAccountDataDataSource.mapAccountDataList((List) input);
            case 14:
                return DraftRepository.mapUserDraftsList((List) input);
            case 15:
                return DefaultLocationSharingService.mapLocationSharingList((List) input);
            case 19:
                return DefaultRoomPushRuleService.mapPushRuleList((List) input);
            // Index 20 is the only case in this switch whose input is a single RoomPushRule rather
            // than a List.
            case 20:
                return DefaultRoomPushRuleService.mapRoomPushRule((RoomPushRule) input);
            case 22:
                return DefaultPollHistoryService.mapPollHistoryStatusList((List) input);
            case 23:
                return DefaultReadService.mapReadStateList((List) input);
            case 25:
                return DefaultReadService.mapReadReceiptList((List) input);
            case 27:
                return DefaultReadService.mapReadMarkerList((List) input);
            // Any index without a case here, including the single-entity indices that map handles,
            // lands on the annotations summary list mapper and needs a List input.
            default:
                return DefaultRelationService.mapAnnotationsSummaryList((List) input);
        }
    }
}
