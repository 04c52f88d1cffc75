package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@RealmModule
class SessionRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Static, so all instances of the mediator share it; getModelClasses returns this set itself.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Maps a simple class name to its model class. Each cast below only widens a class literal to
     * the declared return type, and the annotation keeps the compiler from warning about them.
     */
    @SuppressWarnings("cast")
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name is validated before any comparison, so a name the base class rejects never
        // reaches the chain below.
        io.realm.internal.RealmProxyMediator.checkClassName(className);
        // Names are matched exactly and case-sensitively against the simple class name, without
        // its package. Models from the threads, presence and livelocation subpackages share one
        // namespace with the rest. Two model classes with the same simple name could not both be
        // reached, because the first matching branch wins.
        if (className.equals("ThreadSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity.class;
        } else if (className.equals("ThreadListPageEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity.class;
        } else if (className.equals("UserPresenceEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity.class;
        } else if (className.equals("LiveLocationShareAggregatedSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity.class;
        } else if (className.equals("WellknownIntegrationManagerConfigEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity.class;
        } else if (className.equals("UserThreePidEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.UserThreePidEntity.class;
        } else if (className.equals("UserEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.UserEntity.class;
        } else if (className.equals("UserDraftsEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.UserDraftsEntity.class;
        } else if (className.equals("UserAccountDataEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity.class;
        } else if (className.equals("TimelineEventEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.TimelineEventEntity.class;
        } else if (className.equals("SyncEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.SyncEntity.class;
        } else if (className.equals("SpaceParentSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity.class;
        } else if (className.equals("SpaceChildSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.SpaceChildSummaryEntity.class;
        } else if (className.equals("ScalarTokenEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity.class;
        } else if (className.equals("RoomTagEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.RoomTagEntity.class;
        } else if (className.equals("RoomSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity.class;
        } else if (className.equals("RoomMemberSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity.class;
        } else if (className.equals("RoomEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.RoomEntity.class;
        } else if (className.equals("RoomAccountDataEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity.class;
        } else if (className.equals("ReferencesAggregatedSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity.class;
        } else if (className.equals("ReadReceiptsSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity.class;
        } else if (className.equals("ReadReceiptEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity.class;
        } else if (className.equals("ReadMarkerEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity.class;
        } else if (className.equals("ReactionAggregatedSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity.class;
        } else if (className.equals("PusherEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PusherEntity.class;
        } else if (className.equals("PusherDataEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PusherDataEntity.class;
        } else if (className.equals("PushRulesEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PushRulesEntity.class;
        } else if (className.equals("PushRuleEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PushRuleEntity.class;
        } else if (className.equals("PushConditionEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PushConditionEntity.class;
        } else if (className.equals("PreviewUrlCacheEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity.class;
        } else if (className.equals("PollResponseAggregatedSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity.class;
        } else if (className.equals("PollHistoryStatusEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity.class;
        } else if (className.equals("PendingThreePidEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity.class;
        } else if (className.equals("LocalRoomSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity.class;
        } else if (className.equals("IgnoredUserEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity.class;
        } else if (className.equals("HomeServerCapabilitiesEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity.class;
        } else if (className.equals("FilterEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.FilterEntity.class;
        } else if (className.equals("EventInsertEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.EventInsertEntity.class;
        } else if (className.equals("EventEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.EventEntity.class;
        } else if (className.equals("EventAnnotationsSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity.class;
        } else if (className.equals("EditionOfEvent")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.EditionOfEvent.class;
        } else if (className.equals("EditAggregatedSummaryEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity.class;
        } else if (className.equals("DraftEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.DraftEntity.class;
        } else if (className.equals("CurrentStateEventEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity.class;
        } else if (className.equals("ChunkEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.ChunkEntity.class;
        } else if (className.equals("BreadcrumbsEntity")) {
            return (Class<? extends RealmModel>) org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity.class;
        } else {
            // An unknown or differently cased name ends in the exception built by the base class,
            // never a null result. Callers therefore need no null check on the returned class.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    @Override
    public  Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 46 equals the number of entries put below. With HashMap's default load
        // factor of 0.75, 46 rounds up to a table of 64 buckets with a resize threshold of 48, so
        // all 46 puts fit without rehashing. Adding more than two model classes without raising
        // this number only costs a resize; the result is still correct.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(46);
        // Each class is put once. A second put with the same key would silently replace the
        // earlier schema, and the map would hold fewer than 46 entries.
        map.put(org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_threads_ThreadSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_threads_ThreadListPageEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_presence_UserPresenceEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_livelocation_LiveLocationShareAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_WellknownIntegrationManagerConfigEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.UserThreePidEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_UserThreePidEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.UserEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_UserEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.UserDraftsEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_UserDraftsEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_UserAccountDataEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.TimelineEventEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_TimelineEventEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.SyncEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_SyncEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_SpaceParentSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.SpaceChildSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_SpaceChildSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ScalarTokenEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.RoomTagEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_RoomTagEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_RoomSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_RoomMemberSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.RoomEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_RoomEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_RoomAccountDataEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ReadReceiptsSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ReadReceiptEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ReadMarkerEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ReactionAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PusherEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PusherEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PusherDataEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PusherDataEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PushRulesEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PushRulesEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PushRuleEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PushRuleEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PushConditionEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PushConditionEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PreviewUrlCacheEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PollResponseAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PollHistoryStatusEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_PendingThreePidEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_LocalRoomSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_IgnoredUserEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_HomeServerCapabilitiesEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.FilterEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_FilterEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.EventInsertEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_EventInsertEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.EventEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_EventEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_EventAnnotationsSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.EditionOfEvent.class, io.realm.org_gallarel_android_sdk_internal_database_model_EditionOfEventRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_EditAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.DraftEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_DraftEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_CurrentStateEventEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.ChunkEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_ChunkEntityRealmProxy.expectedObjectSchemaInfo);
        map.put(org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity.class, io.realm.org_gallarel_android_sdk_internal_database_model_BreadcrumbsEntityRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // The shared static set is returned directly, not copied, so every caller gets the same
        // instance as every other caller.
        return MODEL_CLASSES;
    }

    /**
     * Inverse of getClazzImpl: maps a model class to the simple name used as its key there.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Matching uses equals, so only the exact model class is accepted and a subclass falls
        // through to the exception at the end. Each returned string must equal the one tested for
        // the same class in getClazzImpl. Otherwise a name taken from a class would not map back
        // to that class.
        if (clazz.equals(org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity.class)) {
            return "ThreadSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity.class)) {
            return "ThreadListPageEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity.class)) {
            return "UserPresenceEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity.class)) {
            return "LiveLocationShareAggregatedSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity.class)) {
            return "WellknownIntegrationManagerConfigEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.UserThreePidEntity.class)) {
            return "UserThreePidEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.UserEntity.class)) {
            return "UserEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.UserDraftsEntity.class)) {
            return "UserDraftsEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity.class)) {
            return "UserAccountDataEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.TimelineEventEntity.class)) {
            return "TimelineEventEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.SyncEntity.class)) {
            return "SyncEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity.class)) {
            return "SpaceParentSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.SpaceChildSummaryEntity.class)) {
            return "SpaceChildSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity.class)) {
            return "ScalarTokenEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.RoomTagEntity.class)) {
            return "RoomTagEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity.class)) {
            return "RoomSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity.class)) {
            return "RoomMemberSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.RoomEntity.class)) {
            return "RoomEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity.class)) {
            return "RoomAccountDataEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity.class)) {
            return "ReferencesAggregatedSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity.class)) {
            return "ReadReceiptsSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity.class)) {
            return "ReadReceiptEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity.class)) {
            return "ReadMarkerEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity.class)) {
            return "ReactionAggregatedSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PusherEntity.class)) {
            return "PusherEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PusherDataEntity.class)) {
            return "PusherDataEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PushRulesEntity.class)) {
            return "PushRulesEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PushRuleEntity.class)) {
            return "PushRuleEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PushConditionEntity.class)) {
            return "PushConditionEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity.class)) {
            return "PreviewUrlCacheEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PollResponseAggregatedSummaryEntity.class)) {
            return "PollResponseAggregatedSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity.class)) {
            return "PollHistoryStatusEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity.class)) {
            return "PendingThreePidEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity.class)) {
            return "LocalRoomSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity.class)) {
            return "IgnoredUserEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.HomeServerCapabilitiesEntity.class)) {
            return "HomeServerCapabilitiesEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.FilterEntity.class)) {
            return "FilterEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.EventInsertEntity.class)) {
            return "EventInsertEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.EventEntity.class)) {
            return "EventEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity.class)) {
            return "EventAnnotationsSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.EditionOfEvent.class)) {
            return "EditionOfEvent";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity.class)) {
            return "EditAggregatedSummaryEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.DraftEntity.class)) {
            return "DraftEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity.class)) {
            return "CurrentStateEventEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.ChunkEntity.class)) {
            return "ChunkEntity";
        } else if (clazz.equals(org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity.class)) {
            return "BreadcrumbsEntity";
        } else {
            // A class outside this module throws instead of yielding a name, the same way
            // getClazzImpl treats an unknown name.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a primary key purely by membership in the list below. The check needs no model
     * instance and no open database.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // These checks use isAssignableFrom, so a subclass of a listed model class also reports a
        // primary key. getSimpleClassNameImpl matches with equals instead and throws for that same
        // subclass, so the two methods do not accept the same set of classes.
        if (org.gallarel.android.sdk.internal.database.model.threads.ThreadListPageEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.UserEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.SyncEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.RoomEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.ReadReceiptEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.PreviewUrlCacheEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.PollHistoryStatusEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.LocalRoomSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else if (org.gallarel.android.sdk.internal.database.model.EventAnnotationsSummaryEntity.class.isAssignableFrom(clazz)) {
            return true;
        } else {
            // Any class not listed gets false here, not an exception, even one that is not a model
            // class of this module. Of the 46 model classes, the 17 listed above answer true and
            // the other 29 reach this branch.
            return false;
        }
    }
}
