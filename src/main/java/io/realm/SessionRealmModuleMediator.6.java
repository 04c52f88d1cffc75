package io.realm;

import io.realm.annotations.RealmModule;
import java.util.HashMap;

import org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity;
import org.gallarel.android.sdk.internal.database.model.ChunkEntity;
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity;
import org.gallarel.android.sdk.internal.database.model.DraftEntity;
import org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.EditionOfEvent;
import org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import org.gallarel.android.sdk.internal.database.model.EventInsertEntity;
import org.gallarel.android.sdk.internal.database.model.FilterEntity;
import org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity;
import org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity;
import org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity;
import org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity;
import org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity;
import org.gallarel.android.sdk.internal.database.model.PushConditionEntity;
import org.gallarel.android.sdk.internal.database.model.PushRuleEntity;
import org.gallarel.android.sdk.internal.database.model.PushRulesEntity;
import org.gallarel.android.sdk.internal.database.model.PusherDataEntity;
import org.gallarel.android.sdk.internal.database.model.PusherEntity;
import org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity;
import org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity;
import org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity;
import org.gallarel.android.sdk.internal.database.model.RoomEntity;
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomTagEntity;
import org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity;
import org.gallarel.android.sdk.internal.database.model.SpaceChildSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.SyncEntity;
import org.gallarel.android.sdk.internal.database.model.TimelineEventEntity;
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity;
import org.gallarel.android.sdk.internal.database.model.UserDraftsEntity;
import org.gallarel.android.sdk.internal.database.model.UserEntity;
import org.gallarel.android.sdk.internal.database.model.UserThreePidEntity;
import org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity;
import org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity;
import org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity;
import org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity;

/**
 * The annotation marks this class as a Realm module, and the chain in p must cover every model
 * class the module includes. The imports list one class per branch, and a new model type has to be
 * added in both places.
 */
@RealmModule
class SessionRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Sends one model object to the proxy class generated for its exact model type and returns
     * whatever long that proxy's method returns. The same cache map is passed on unchanged in
     * every branch. Each model class in this module needs its own branch here; a class without one
     * ends in the exception at the bottom.
     */
    @Override
    public final long p(Realm realm, RealmModel object, HashMap cache) {
        // Managed objects are proxy subclasses of the model class
        Class clazz;
        // A managed object's runtime class is the generated proxy, which never equals any model
        // class below. Without this step, every managed object would fall through to the
        // missing-proxy exception.
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            // Only one level is climbed, so this relies on the proxy extending the model class
            // directly.
            clazz = object.getClass().getSuperclass();
        } else {
            // An unmanaged object is matched by its own class. A null object is not a
            // RealmObjectProxy, so it lands here and getClass() throws NullPointerException before
            // any branch runs.
            clazz = object.getClass();
        }
        // Matching uses Class.equals, not instanceof, so exactly one branch can match and the
        // order of the chain only changes how many comparisons run. A user-defined subclass of a
        // model class matches nothing and reaches the final exception.
        if (clazz.equals(ThreadSummaryEntity.class)) {
            // The cast cannot fail, because the class was just compared for equality. Proxies
            // differ in which single-letter method they expose (c, d, e or f), so each branch has
            // to name its own.
            return org_gallarel_android_sdk_internal_database_model_threads_ThreadSummaryEntityRealmProxy.f(realm, (ThreadSummaryEntity) object, cache);
        } else if (clazz.equals(ThreadListPageEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_threads_ThreadListPageEntityRealmProxy.c(realm, (ThreadListPageEntity) object, cache);
        } else if (clazz.equals(UserPresenceEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_presence_UserPresenceEntityRealmProxy.f(realm, (UserPresenceEntity) object, cache);
        } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_livelocation_LiveLocationShareAggregatedSummaryEntityRealmProxy.f(realm, (LiveLocationShareAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_WellknownIntegrationManagerConfigEntityRealmProxy.c(realm, (WellknownIntegrationManagerConfigEntity) object, cache);
        } else if (clazz.equals(UserThreePidEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_UserThreePidEntityRealmProxy.c(realm, (UserThreePidEntity) object, cache);
        } else if (clazz.equals(UserEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_UserEntityRealmProxy.c(realm, (UserEntity) object, cache);
        } else if (clazz.equals(UserDraftsEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_UserDraftsEntityRealmProxy.f(realm, (UserDraftsEntity) object, cache);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_UserAccountDataEntityRealmProxy.c(realm, (UserAccountDataEntity) object, cache);
        } else if (clazz.equals(TimelineEventEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_TimelineEventEntityRealmProxy.f(realm, (TimelineEventEntity) object, cache);
        } else if (clazz.equals(SyncEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_SyncEntityRealmProxy.c(realm, (SyncEntity) object, cache);
        } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_SpaceParentSummaryEntityRealmProxy.f(realm, (SpaceParentSummaryEntity) object, cache);
        } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_SpaceChildSummaryEntityRealmProxy.f(realm, (SpaceChildSummaryEntity) object, cache);
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ScalarTokenEntityRealmProxy.c(realm, (ScalarTokenEntity) object, cache);
        } else if (clazz.equals(RoomTagEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_RoomTagEntityRealmProxy.f(realm, (RoomTagEntity) object, cache);
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_RoomSummaryEntityRealmProxy.f(realm, (RoomSummaryEntity) object, cache);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_RoomMemberSummaryEntityRealmProxy.c(realm, (RoomMemberSummaryEntity) object, cache);
        } else if (clazz.equals(RoomEntity.class)) {
            // RoomEntity is dispatched through d, not f, so a branch cannot be copied from its
            // neighbour without checking which method the proxy provides.
            return org_gallarel_android_sdk_internal_database_model_RoomEntityRealmProxy.d(realm, (RoomEntity) object, cache);
        } else if (clazz.equals(RoomAccountDataEntity.class)) {
            // RoomAccountDataEntity is handled as an embedded type, so it always throws here
            // rather than reaching a proxy. Such objects are only accepted through a parent object
            // that holds them.
            throw new java.lang.IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.f(realm, (ReferencesAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ReadReceiptsSummaryEntityRealmProxy.f(realm, (ReadReceiptsSummaryEntity) object, cache);
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ReadReceiptEntityRealmProxy.f(realm, (ReadReceiptEntity) object, cache);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ReadMarkerEntityRealmProxy.d(realm, (ReadMarkerEntity) object, cache);
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.f(realm, (ReactionAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(PusherEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PusherEntityRealmProxy.d(realm, (PusherEntity) object, cache);
        } else if (clazz.equals(PusherDataEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PusherDataEntityRealmProxy.f(realm, (PusherDataEntity) object, cache);
        } else if (clazz.equals(PushRulesEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PushRulesEntityRealmProxy.d(realm, (PushRulesEntity) object, cache);
        } else if (clazz.equals(PushRuleEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PushRuleEntityRealmProxy.f(realm, (PushRuleEntity) object, cache);
        } else if (clazz.equals(PushConditionEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PushConditionEntityRealmProxy.f(realm, (PushConditionEntity) object, cache);
        } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PreviewUrlCacheEntityRealmProxy.d(realm, (PreviewUrlCacheEntity) object, cache);
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.f(realm, (PollResponseAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(PollHistoryStatusEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PollHistoryStatusEntityRealmProxy.d(realm, (PollHistoryStatusEntity) object, cache);
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_PendingThreePidEntityRealmProxy.d(realm, (PendingThreePidEntity) object, cache);
        } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_LocalRoomSummaryEntityRealmProxy.d(realm, (LocalRoomSummaryEntity) object, cache);
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_IgnoredUserEntityRealmProxy.e(realm, (IgnoredUserEntity) object, cache);
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_HomeServerCapabilitiesEntityRealmProxy.e(realm, (HomeServerCapabilitiesEntity) object, cache);
        } else if (clazz.equals(FilterEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_FilterEntityRealmProxy.e(realm, (FilterEntity) object, cache);
        } else if (clazz.equals(EventInsertEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_EventInsertEntityRealmProxy.e(realm, (EventInsertEntity) object, cache);
        } else if (clazz.equals(EventEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_EventEntityRealmProxy.f(realm, (EventEntity) object, cache);
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_EventAnnotationsSummaryEntityRealmProxy.f(realm, (EventAnnotationsSummaryEntity) object, cache);
        } else if (clazz.equals(EditionOfEvent.class)) {
            // EditionOfEvent follows the same embedded-object rule and always throws when passed
            // on its own.
            throw new java.lang.IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_EditAggregatedSummaryEntityRealmProxy.f(realm, (EditAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(DraftEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_DraftEntityRealmProxy.f(realm, (DraftEntity) object, cache);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_CurrentStateEventEntityRealmProxy.e(realm, (CurrentStateEventEntity) object, cache);
        } else if (clazz.equals(ChunkEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_ChunkEntityRealmProxy.f(realm, (ChunkEntity) object, cache);
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            return org_gallarel_android_sdk_internal_database_model_BreadcrumbsEntityRealmProxy.e(realm, (BreadcrumbsEntity) object, cache);
        } else {
            // Reached for any class that is not listed above, including unmanaged subclasses of
            // model classes and classes that belong to other modules.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
