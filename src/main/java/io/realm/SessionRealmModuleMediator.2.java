package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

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
 * Supplies column layouts for the session schema through one branch per model class. There are 46
 * branches, one for each model class imported above, and none is shared. A model class added to
 * the session schema gets column keys here only once it has its own branch. Until then it reaches
 * the throw at the end of createColumnInfo.
 */
@RealmModule
class SessionRealmModuleMediator extends RealmProxyMediator {

    // Builds the column keys of the given model class from the schema, including its backlinks.
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class check runs once, before any comparison, so no branch repeats it. Every call
        // builds a fresh column info object, and nothing in this method caches or reuses one
        // between calls.
        RealmProxyMediator.checkClass(clazz);
        // Matching uses exact class equality, not assignability, so a subclass of a model class
        // never takes that model's branch and falls through to the throw. Every branch returns, so
        // at most one branch runs and their order has no effect on the result.
        if (clazz.equals(ThreadSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ThreadSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // In every branch, the first constructor argument equals the number of
            // addColumnDetails calls that follow it, and backlinks are not counted. Here there are
            // eleven plain columns, from rootThreadEventId to numberOfThreads, plus two backlinks,
            // and the argument is 11, not 13. Keep the number equal to the count of plain columns
            // when one is added or removed.
            final ThreadSummaryEntityRealmProxy.ThreadSummaryEntityColumnInfo columnInfo = new ThreadSummaryEntityRealmProxy.ThreadSummaryEntityColumnInfo(11, true);
            // Nothing in this method ties this string to the class literal in the condition above.
            // Renaming a model class therefore means changing both.
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ThreadSummaryEntity");
            // Both name arguments are identical in every call in this method. Each key is stored
            // in the field on the left of the same line, so moving a name to another line without
            // its field pairs that field with the wrong column.
            columnInfo.rootThreadEventIdIndex = columnInfo.addColumnDetails("rootThreadEventId", "rootThreadEventId", objectSchemaInfo);
            columnInfo.rootThreadEventEntityIndex = columnInfo.addColumnDetails("rootThreadEventEntity", "rootThreadEventEntity", objectSchemaInfo);
            columnInfo.latestThreadEventEntityIndex = columnInfo.addColumnDetails("latestThreadEventEntity", "latestThreadEventEntity", objectSchemaInfo);
            columnInfo.rootThreadSenderNameIndex = columnInfo.addColumnDetails("rootThreadSenderName", "rootThreadSenderName", objectSchemaInfo);
            columnInfo.latestThreadSenderNameIndex = columnInfo.addColumnDetails("latestThreadSenderName", "latestThreadSenderName", objectSchemaInfo);
            columnInfo.rootThreadSenderAvatarIndex = columnInfo.addColumnDetails("rootThreadSenderAvatar", "rootThreadSenderAvatar", objectSchemaInfo);
            columnInfo.latestThreadSenderAvatarIndex = columnInfo.addColumnDetails("latestThreadSenderAvatar", "latestThreadSenderAvatar", objectSchemaInfo);
            columnInfo.rootThreadIsUniqueDisplayNameIndex = columnInfo.addColumnDetails("rootThreadIsUniqueDisplayName", "rootThreadIsUniqueDisplayName", objectSchemaInfo);
            columnInfo.isUserParticipatingIndex = columnInfo.addColumnDetails("isUserParticipating", "isUserParticipating", objectSchemaInfo);
            columnInfo.latestThreadIsUniqueDisplayNameIndex = columnInfo.addColumnDetails("latestThreadIsUniqueDisplayName", "latestThreadIsUniqueDisplayName", objectSchemaInfo);
            columnInfo.numberOfThreadsIndex = columnInfo.addColumnDetails("numberOfThreads", "numberOfThreads", objectSchemaInfo);
            // The backlink "room" points back through RoomEntity.threadSummaries, which the
            // RoomEntity branch registers as a plain column. Because the source lives in another
            // class, this call takes the whole schema rather than this class's object schema.
            // Renaming threadSummaries in RoomEntity means changing this string too.
            columnInfo.addBacklinkDetails(schemaInfo, "room", "RoomEntity", "threadSummaries");
            // This second backlink points back through ThreadListPageEntity.threadSummaries,
            // registered in the branch just below. A thread summary therefore has one backlink
            // toward a room and one toward a page.
            columnInfo.addBacklinkDetails(schemaInfo, "page", "ThreadListPageEntity", "threadSummaries");
            return columnInfo;
        }
        if (clazz.equals(ThreadListPageEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ThreadListPageEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns and no backlinks. Its threadSummaries column is the source that
            // the "page" backlink of ThreadSummaryEntity names, so the two branches must agree on
            // that string.
            final ThreadListPageEntityRealmProxy.ThreadListPageEntityColumnInfo columnInfo = new ThreadListPageEntityRealmProxy.ThreadListPageEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ThreadListPageEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.threadSummariesIndex = columnInfo.addColumnDetails("threadSummaries", "threadSummaries", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(UserPresenceEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = UserPresenceEntityRealmProxy.expectedObjectSchemaInfo;
            // Seven plain columns, from userId to presenceStr, and no backlinks.
            final UserPresenceEntityRealmProxy.UserPresenceEntityColumnInfo columnInfo = new UserPresenceEntityRealmProxy.UserPresenceEntityColumnInfo(7, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserPresenceEntity");
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.lastActiveAgoIndex = columnInfo.addColumnDetails("lastActiveAgo", "lastActiveAgo", objectSchemaInfo);
            columnInfo.statusMessageIndex = columnInfo.addColumnDetails("statusMessage", "statusMessage", objectSchemaInfo);
            columnInfo.isCurrentlyActiveIndex = columnInfo.addColumnDetails("isCurrentlyActive", "isCurrentlyActive", objectSchemaInfo);
            columnInfo.avatarUrlIndex = columnInfo.addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            columnInfo.displayNameIndex = columnInfo.addColumnDetails("displayName", "displayName", objectSchemaInfo);
            columnInfo.presenceStrIndex = columnInfo.addColumnDetails("presenceStr", "presenceStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            // This proxy class is named without "Realm" in the middle. Each branch must name its
            // proxy class exactly as that class is declared.
            final OsObjectSchemaInfo expectedObjectSchemaInfo = LiveLocationShareAggregatedSummaryEntityProxy.expectedObjectSchemaInfo;
            // Eight plain columns, from eventId to lastLocationContent.
            final LiveLocationShareAggregatedSummaryEntityProxy.LiveLocationShareAggregatedSummaryEntityColumnInfo columnInfo = new LiveLocationShareAggregatedSummaryEntityProxy.LiveLocationShareAggregatedSummaryEntityColumnInfo(8, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LiveLocationShareAggregatedSummaryEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.relatedEventIdsIndex = columnInfo.addColumnDetails("relatedEventIds", "relatedEventIds", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.isActiveIndex = columnInfo.addColumnDetails("isActive", "isActive", objectSchemaInfo);
            columnInfo.startOfLiveTimestampMillisIndex = columnInfo.addColumnDetails("startOfLiveTimestampMillis", "startOfLiveTimestampMillis", objectSchemaInfo);
            columnInfo.endOfLiveTimestampMillisIndex = columnInfo.addColumnDetails("endOfLiveTimestampMillis", "endOfLiveTimestampMillis", objectSchemaInfo);
            columnInfo.lastLocationContentIndex = columnInfo.addColumnDetails("lastLocationContent", "lastLocationContent", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = WellknownIntegrationManagerConfigEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns. The key fields of this proxy end in ColumnIndexIndex. Field
            // suffixes differ from one proxy class to another (Index, ColumnIndex, ColKey), so
            // each branch must use the names its own proxy declares.
            final WellknownIntegrationManagerConfigEntityRealmProxy.WellknownIntegrationManagerConfigEntityColumnInfo columnInfo = new WellknownIntegrationManagerConfigEntityRealmProxy.WellknownIntegrationManagerConfigEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WellknownIntegrationManagerConfigEntity");
            columnInfo.idColumnIndexIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.apiUrlColumnIndexIndex = columnInfo.addColumnDetails("apiUrl", "apiUrl", objectSchemaInfo);
            columnInfo.uiUrlColumnIndexIndex = columnInfo.addColumnDetails("uiUrl", "uiUrl", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(UserThreePidEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = UserThreePidEntityRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns. Here the key fields end in ColumnIndex rather than Index.
            final UserThreePidEntityRealmProxy.UserThreePidEntityColumnInfo columnInfo = new UserThreePidEntityRealmProxy.UserThreePidEntityColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserThreePidEntity");
            columnInfo.mediumColumnIndex = columnInfo.addColumnDetails("medium", "medium", objectSchemaInfo);
            columnInfo.addressColumnIndex = columnInfo.addColumnDetails("address", "address", objectSchemaInfo);
            columnInfo.validatedAtColumnIndex = columnInfo.addColumnDetails("validatedAt", "validatedAt", objectSchemaInfo);
            columnInfo.addedAtColumnIndex = columnInfo.addColumnDetails("addedAt", "addedAt", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(UserEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = UserEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns: userId, displayName and avatarUrl.
            final UserEntityRealmProxy.UserEntityColumnInfo columnInfo = new UserEntityRealmProxy.UserEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserEntity");
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.displayNameIndex = columnInfo.addColumnDetails("displayName", "displayName", objectSchemaInfo);
            columnInfo.avatarUrlIndex = columnInfo.addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(UserDraftsEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = UserDraftsEntityRealmProxy.expectedObjectSchemaInfo;
            // One plain column, userDrafts, and one backlink that is not counted.
            final UserDraftsEntityRealmProxy.UserDraftsEntityColumnInfo columnInfo = new UserDraftsEntityRealmProxy.UserDraftsEntityColumnInfo(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserDraftsEntity");
            columnInfo.userDraftsIndex = columnInfo.addColumnDetails("userDrafts", "userDrafts", objectSchemaInfo);
            // The backlink "roomSummaryEntity" points back through RoomSummaryEntity.userDrafts,
            // which the RoomSummaryEntity branch registers as a plain column. The two strings must
            // change together.
            columnInfo.addBacklinkDetails(schemaInfo, "roomSummaryEntity", "RoomSummaryEntity", "userDrafts");
            return columnInfo;
        }
        if (clazz.equals(UserAccountDataEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = UserAccountDataEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, type and contentStr.
            final UserAccountDataEntityRealmProxy.UserAccountDataEntityColumnInfo columnInfo = new UserAccountDataEntityRealmProxy.UserAccountDataEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserAccountDataEntity");
            columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.contentStrIndex = columnInfo.addColumnDetails("contentStr", "contentStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(TimelineEventEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = TimelineEventEntityRealmProxy.expectedObjectSchemaInfo;
            // Twelve plain columns, from localId to readReceipts, plus one backlink. Its
            // readReceipts column is the source of the "timelineEvent" backlink in
            // ReadReceiptsSummaryEntity.
            final TimelineEventEntityRealmProxy.TimelineEventEntityColumnInfo columnInfo = new TimelineEventEntityRealmProxy.TimelineEventEntityColumnInfo(12, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TimelineEventEntity");
            columnInfo.localIdIndex = columnInfo.addColumnDetails("localId", "localId", objectSchemaInfo);
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.displayIndexIndex = columnInfo.addColumnDetails("displayIndex", "displayIndex", objectSchemaInfo);
            columnInfo.rootIndex = columnInfo.addColumnDetails("root", "root", objectSchemaInfo);
            columnInfo.annotationsIndex = columnInfo.addColumnDetails("annotations", "annotations", objectSchemaInfo);
            columnInfo.senderNameIndex = columnInfo.addColumnDetails("senderName", "senderName", objectSchemaInfo);
            columnInfo.isUniqueDisplayNameIndex = columnInfo.addColumnDetails("isUniqueDisplayName", "isUniqueDisplayName", objectSchemaInfo);
            columnInfo.senderAvatarIndex = columnInfo.addColumnDetails("senderAvatar", "senderAvatar", objectSchemaInfo);
            columnInfo.senderMembershipEventIdIndex = columnInfo.addColumnDetails("senderMembershipEventId", "senderMembershipEventId", objectSchemaInfo);
            columnInfo.ownedByThreadChunkIndex = columnInfo.addColumnDetails("ownedByThreadChunk", "ownedByThreadChunk", objectSchemaInfo);
            columnInfo.readReceiptsIndex = columnInfo.addColumnDetails("readReceipts", "readReceipts", objectSchemaInfo);
            // The backlink "chunk" points back through ChunkEntity.timelineEvents, registered in
            // the ChunkEntity branch. A timeline event thus reaches its chunk only through this
            // backlink, not through a stored column of its own.
            columnInfo.addBacklinkDetails(schemaInfo, "chunk", "ChunkEntity", "timelineEvents");
            return columnInfo;
        }
        if (clazz.equals(SyncEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = SyncEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, nextBatch and id.
            final SyncEntityRealmProxy.SyncEntityColumnInfo columnInfo = new SyncEntityRealmProxy.SyncEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncEntity");
            columnInfo.nextBatchIndex = columnInfo.addColumnDetails("nextBatch", "nextBatch", objectSchemaInfo);
            columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(SpaceParentSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = SpaceParentSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns. The key fields of this proxy end in ColKey.
            final SpaceParentSummaryEntityRealmProxy.SpaceParentSummaryEntityColumnInfo columnInfo = new SpaceParentSummaryEntityRealmProxy.SpaceParentSummaryEntityColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SpaceParentSummaryEntity");
            columnInfo.canonicalColKey = columnInfo.addColumnDetails("canonical", "canonical", objectSchemaInfo);
            columnInfo.parentRoomIdColKey = columnInfo.addColumnDetails("parentRoomId", "parentRoomId", objectSchemaInfo);
            columnInfo.parentSummaryEntityColKey = columnInfo.addColumnDetails("parentSummaryEntity", "parentSummaryEntity", objectSchemaInfo);
            columnInfo.viaServersColKey = columnInfo.addColumnDetails("viaServers", "viaServers", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(SpaceChildSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = SpaceChildSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from order to viaServers.
            final SpaceChildSummaryEntityRealmProxy.SpaceChildSummaryEntityColumnInfo columnInfo = new SpaceChildSummaryEntityRealmProxy.SpaceChildSummaryEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SpaceChildSummaryEntity");
            columnInfo.orderIndex = columnInfo.addColumnDetails("order", "order", objectSchemaInfo);
            columnInfo.autoJoinIndex = columnInfo.addColumnDetails("autoJoin", "autoJoin", objectSchemaInfo);
            columnInfo.suggestedIndex = columnInfo.addColumnDetails("suggested", "suggested", objectSchemaInfo);
            columnInfo.childRoomIdIndex = columnInfo.addColumnDetails("childRoomId", "childRoomId", objectSchemaInfo);
            columnInfo.childSummaryEntityIndex = columnInfo.addColumnDetails("childSummaryEntity", "childSummaryEntity", objectSchemaInfo);
            columnInfo.viaServersIndex = columnInfo.addColumnDetails("viaServers", "viaServers", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ScalarTokenEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ScalarTokenEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, serverUrl and token.
            final ScalarTokenEntityRealmProxy.ScalarTokenEntityColumnInfo columnInfo = new ScalarTokenEntityRealmProxy.ScalarTokenEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScalarTokenEntity");
            columnInfo.serverUrlIndex = columnInfo.addColumnDetails("serverUrl", "serverUrl", objectSchemaInfo);
            columnInfo.tokenIndex = columnInfo.addColumnDetails("token", "token", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(RoomTagEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = RoomTagEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, tagName and tagOrder.
            final RoomTagEntityRealmProxy.RoomTagEntityColumnInfo columnInfo = new RoomTagEntityRealmProxy.RoomTagEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomTagEntity");
            columnInfo.tagNameIndex = columnInfo.addColumnDetails("tagName", "tagName", objectSchemaInfo);
            columnInfo.tagOrderIndex = columnInfo.addColumnDetails("tagOrder", "tagOrder", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(RoomSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = RoomSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // 45 plain columns, the most in this method. Counting the calls from roomId to
            // joinRulesStr gives 45. This class declares no backlink of its own, but its
            // userDrafts column is the source of the UserDraftsEntity backlink.
            final RoomSummaryEntityRealmProxy.RoomSummaryEntityColumnInfo columnInfo = new RoomSummaryEntityRealmProxy.RoomSummaryEntityColumnInfo(45, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomSummaryEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.roomTypeIndex = columnInfo.addColumnDetails("roomType", "roomType", objectSchemaInfo);
            columnInfo.parentsIndex = columnInfo.addColumnDetails("parents", "parents", objectSchemaInfo);
            columnInfo.childrenIndex = columnInfo.addColumnDetails("children", "children", objectSchemaInfo);
            columnInfo.directParentNamesIndex = columnInfo.addColumnDetails("directParentNames", "directParentNames", objectSchemaInfo);
            columnInfo.displayNameIndex = columnInfo.addColumnDetails("displayName", "displayName", objectSchemaInfo);
            columnInfo.normalizedDisplayNameIndex = columnInfo.addColumnDetails("normalizedDisplayName", "normalizedDisplayName", objectSchemaInfo);
            columnInfo.avatarUrlIndex = columnInfo.addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            columnInfo.nameIndex = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.topicIndex = columnInfo.addColumnDetails("topic", "topic", objectSchemaInfo);
            columnInfo.latestPreviewableEventIndex = columnInfo.addColumnDetails("latestPreviewableEvent", "latestPreviewableEvent", objectSchemaInfo);
            columnInfo.lastActivityTimeIndex = columnInfo.addColumnDetails("lastActivityTime", "lastActivityTime", objectSchemaInfo);
            columnInfo.heroesIndex = columnInfo.addColumnDetails("heroes", "heroes", objectSchemaInfo);
            columnInfo.joinedMembersCountIndex = columnInfo.addColumnDetails("joinedMembersCount", "joinedMembersCount", objectSchemaInfo);
            columnInfo.invitedMembersCountIndex = columnInfo.addColumnDetails("invitedMembersCount", "invitedMembersCount", objectSchemaInfo);
            columnInfo.isDirectIndex = columnInfo.addColumnDetails("isDirect", "isDirect", objectSchemaInfo);
            columnInfo.directUserIdIndex = columnInfo.addColumnDetails("directUserId", "directUserId", objectSchemaInfo);
            columnInfo.otherMemberIdsIndex = columnInfo.addColumnDetails("otherMemberIds", "otherMemberIds", objectSchemaInfo);
            columnInfo.notificationCountIndex = columnInfo.addColumnDetails("notificationCount", "notificationCount", objectSchemaInfo);
            columnInfo.highlightCountIndex = columnInfo.addColumnDetails("highlightCount", "highlightCount", objectSchemaInfo);
            columnInfo.threadNotificationCountIndex = columnInfo.addColumnDetails("threadNotificationCount", "threadNotificationCount", objectSchemaInfo);
            columnInfo.threadHighlightCountIndex = columnInfo.addColumnDetails("threadHighlightCount", "threadHighlightCount", objectSchemaInfo);
            columnInfo.readMarkerIdIndex = columnInfo.addColumnDetails("readMarkerId", "readMarkerId", objectSchemaInfo);
            columnInfo.hasUnreadMessagesIndex = columnInfo.addColumnDetails("hasUnreadMessages", "hasUnreadMessages", objectSchemaInfo);
            columnInfo.tagsIndex = columnInfo.addColumnDetails("tags", "tags", objectSchemaInfo);
            columnInfo.isFavouriteIndex = columnInfo.addColumnDetails("isFavourite", "isFavourite", objectSchemaInfo);
            columnInfo.isLowPriorityIndex = columnInfo.addColumnDetails("isLowPriority", "isLowPriority", objectSchemaInfo);
            columnInfo.isServerNoticeIndex = columnInfo.addColumnDetails("isServerNotice", "isServerNotice", objectSchemaInfo);
            columnInfo.userDraftsIndex = columnInfo.addColumnDetails("userDrafts", "userDrafts", objectSchemaInfo);
            columnInfo.breadcrumbsIndexIndex = columnInfo.addColumnDetails("breadcrumbsIndex", "breadcrumbsIndex", objectSchemaInfo);
            columnInfo.canonicalAliasIndex = columnInfo.addColumnDetails("canonicalAlias", "canonicalAlias", objectSchemaInfo);
            columnInfo.aliasesIndex = columnInfo.addColumnDetails("aliases", "aliases", objectSchemaInfo);
            columnInfo.flatAliasesIndex = columnInfo.addColumnDetails("flatAliases", "flatAliases", objectSchemaInfo);
            columnInfo.isEncryptedIndex = columnInfo.addColumnDetails("isEncrypted", "isEncrypted", objectSchemaInfo);
            columnInfo.e2eAlgorithmIndex = columnInfo.addColumnDetails("e2eAlgorithm", "e2eAlgorithm", objectSchemaInfo);
            columnInfo.encryptionEventTsIndex = columnInfo.addColumnDetails("encryptionEventTs", "encryptionEventTs", objectSchemaInfo);
            columnInfo.roomEncryptionTrustLevelStrIndex = columnInfo.addColumnDetails("roomEncryptionTrustLevelStr", "roomEncryptionTrustLevelStr", objectSchemaInfo);
            columnInfo.inviterIdIndex = columnInfo.addColumnDetails("inviterId", "inviterId", objectSchemaInfo);
            columnInfo.directUserPresenceIndex = columnInfo.addColumnDetails("directUserPresence", "directUserPresence", objectSchemaInfo);
            columnInfo.hasFailedSendingIndex = columnInfo.addColumnDetails("hasFailedSending", "hasFailedSending", objectSchemaInfo);
            columnInfo.flattenParentIdsIndex = columnInfo.addColumnDetails("flattenParentIds", "flattenParentIds", objectSchemaInfo);
            columnInfo.membershipStrIndex = columnInfo.addColumnDetails("membershipStr", "membershipStr", objectSchemaInfo);
            columnInfo.isHiddenFromUserIndex = columnInfo.addColumnDetails("isHiddenFromUser", "isHiddenFromUser", objectSchemaInfo);
            columnInfo.versioningStateStrIndex = columnInfo.addColumnDetails("versioningStateStr", "versioningStateStr", objectSchemaInfo);
            columnInfo.joinRulesStrIndex = columnInfo.addColumnDetails("joinRulesStr", "joinRulesStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(RoomMemberSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = RoomMemberSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Nine plain columns, from primaryKey to userPresenceEntity.
            final RoomMemberSummaryEntityRealmProxy.RoomMemberSummaryEntityColumnInfo columnInfo = new RoomMemberSummaryEntityRealmProxy.RoomMemberSummaryEntityColumnInfo(9, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomMemberSummaryEntity");
            columnInfo.primaryKeyIndex = columnInfo.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.displayNameIndex = columnInfo.addColumnDetails("displayName", "displayName", objectSchemaInfo);
            columnInfo.avatarUrlIndex = columnInfo.addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            columnInfo.reasonIndex = columnInfo.addColumnDetails("reason", "reason", objectSchemaInfo);
            columnInfo.isDirectIndex = columnInfo.addColumnDetails("isDirect", "isDirect", objectSchemaInfo);
            columnInfo.membershipStrIndex = columnInfo.addColumnDetails("membershipStr", "membershipStr", objectSchemaInfo);
            columnInfo.userPresenceEntityIndex = columnInfo.addColumnDetails("userPresenceEntity", "userPresenceEntity", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(RoomEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = RoomEntityProxy.expectedObjectSchemaInfo;
            // Seven plain columns and no backlinks. Two backlinks elsewhere depend on this branch.
            // Its chunks column is the source of the "room" backlink in ChunkEntity, and its
            // threadSummaries column is the source of the "room" backlink in ThreadSummaryEntity.
            // Renaming either column means changing the matching backlink string in that branch.
            final RoomEntityProxy.RoomEntityColumnInfo columnInfo = new RoomEntityProxy.RoomEntityColumnInfo(7, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.chunksIndex = columnInfo.addColumnDetails("chunks", "chunks", objectSchemaInfo);
            columnInfo.sendingTimelineEventsIndex = columnInfo.addColumnDetails("sendingTimelineEvents", "sendingTimelineEvents", objectSchemaInfo);
            columnInfo.threadSummariesIndex = columnInfo.addColumnDetails("threadSummaries", "threadSummaries", objectSchemaInfo);
            columnInfo.accountDataIndex = columnInfo.addColumnDetails("accountData", "accountData", objectSchemaInfo);
            columnInfo.membershipStrIndex = columnInfo.addColumnDetails("membershipStr", "membershipStr", objectSchemaInfo);
            columnInfo.membersLoadStatusStrIndex = columnInfo.addColumnDetails("membersLoadStatusStr", "membersLoadStatusStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(RoomAccountDataEntity.class)) {
            // Two plain columns. Like LiveLocationShareAggregatedSummaryEntity and RoomEntity,
            // this proxy's name lacks "Realm", and its key fields end in ColumnIndex.
            final OsObjectSchemaInfo expectedObjectSchemaInfo = RoomAccountDataEntityProxy.expectedObjectSchemaInfo;
            final RoomAccountDataEntityProxy.RoomAccountDataEntityColumnInfo columnInfo = new RoomAccountDataEntityProxy.RoomAccountDataEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomAccountDataEntity");
            columnInfo.typeColumnIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.contentStrColumnIndex = columnInfo.addColumnDetails("contentStr", "contentStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ReferencesAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns, from eventId to sourceLocalEcho.
            final ReferencesAggregatedSummaryEntityRealmProxy.ReferencesAggregatedSummaryEntityColumnInfo columnInfo = new ReferencesAggregatedSummaryEntityRealmProxy.ReferencesAggregatedSummaryEntityColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReferencesAggregatedSummaryEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.contentIndex = columnInfo.addColumnDetails("content", "content", objectSchemaInfo);
            columnInfo.sourceEventsIndex = columnInfo.addColumnDetails("sourceEvents", "sourceEvents", objectSchemaInfo);
            columnInfo.sourceLocalEchoIndex = columnInfo.addColumnDetails("sourceLocalEcho", "sourceLocalEcho", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ReadReceiptsSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns plus one backlink. This class sits in the middle of a chain. It
            // is reached back from TimelineEventEntity.readReceipts, and its own readReceipts
            // column is the source of the "summary" backlink in ReadReceiptEntity.
            final ReadReceiptsSummaryEntityRealmProxy.ReadReceiptsSummaryEntityColumnInfo columnInfo = new ReadReceiptsSummaryEntityRealmProxy.ReadReceiptsSummaryEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReadReceiptsSummaryEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.readReceiptsIndex = columnInfo.addColumnDetails("readReceipts", "readReceipts", objectSchemaInfo);
            // The backlink "timelineEvent" points back through TimelineEventEntity.readReceipts.
            // The string must match the column name registered in the TimelineEventEntity branch.
            columnInfo.addBacklinkDetails(schemaInfo, "timelineEvent", "TimelineEventEntity", "readReceipts");
            return columnInfo;
        }
        if (clazz.equals(ReadReceiptEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ReadReceiptEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from primaryKey to originServerTs, plus one backlink.
            final ReadReceiptEntityRealmProxy.ReadReceiptEntityColumnInfo columnInfo = new ReadReceiptEntityRealmProxy.ReadReceiptEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReadReceiptEntity");
            columnInfo.primaryKeyIndex = columnInfo.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.threadIdIndex = columnInfo.addColumnDetails("threadId", "threadId", objectSchemaInfo);
            columnInfo.originServerTsIndex = columnInfo.addColumnDetails("originServerTs", "originServerTs", objectSchemaInfo);
            // The backlink "summary" points back through ReadReceiptsSummaryEntity.readReceipts.
            // Both this backlink and the one in ReadReceiptsSummaryEntity name a source column
            // called readReceipts, but in different classes. Each string must match the class
            // given beside it.
            columnInfo.addBacklinkDetails(schemaInfo, "summary", "ReadReceiptsSummaryEntity", "readReceipts");
            return columnInfo;
        }
        if (clazz.equals(ReadMarkerEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ReadMarkerEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, roomId and eventId.
            final ReadMarkerEntityRealmProxy.ReadMarkerEntityColumnInfo columnInfo = new ReadMarkerEntityRealmProxy.ReadMarkerEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReadMarkerEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ReactionAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from key to sourceLocalEcho.
            final ReactionAggregatedSummaryEntityRealmProxy.ReactionAggregatedSummaryEntityColumnInfo columnInfo = new ReactionAggregatedSummaryEntityRealmProxy.ReactionAggregatedSummaryEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReactionAggregatedSummaryEntity");
            columnInfo.keyIndex = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.countIndex = columnInfo.addColumnDetails("count", "count", objectSchemaInfo);
            columnInfo.addedByMeIndex = columnInfo.addColumnDetails("addedByMe", "addedByMe", objectSchemaInfo);
            columnInfo.firstTimestampIndex = columnInfo.addColumnDetails("firstTimestamp", "firstTimestamp", objectSchemaInfo);
            columnInfo.sourceEventsIndex = columnInfo.addColumnDetails("sourceEvents", "sourceEvents", objectSchemaInfo);
            columnInfo.sourceLocalEchoIndex = columnInfo.addColumnDetails("sourceLocalEcho", "sourceLocalEcho", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PusherEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PusherEntityRealmProxy.expectedObjectSchemaInfo;
            // Eleven plain columns, from pushKey to stateStr.
            final PusherEntityRealmProxy.PusherEntityColumnInfo columnInfo = new PusherEntityRealmProxy.PusherEntityColumnInfo(11, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PusherEntity");
            columnInfo.pushKeyIndex = columnInfo.addColumnDetails("pushKey", "pushKey", objectSchemaInfo);
            columnInfo.kindIndex = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
            columnInfo.appIdIndex = columnInfo.addColumnDetails("appId", "appId", objectSchemaInfo);
            columnInfo.appDisplayNameIndex = columnInfo.addColumnDetails("appDisplayName", "appDisplayName", objectSchemaInfo);
            columnInfo.deviceDisplayNameIndex = columnInfo.addColumnDetails("deviceDisplayName", "deviceDisplayName", objectSchemaInfo);
            columnInfo.profileTagIndex = columnInfo.addColumnDetails("profileTag", "profileTag", objectSchemaInfo);
            columnInfo.langIndex = columnInfo.addColumnDetails("lang", "lang", objectSchemaInfo);
            columnInfo.dataIndex = columnInfo.addColumnDetails("data", "data", objectSchemaInfo);
            columnInfo.enabledIndex = columnInfo.addColumnDetails("enabled", "enabled", objectSchemaInfo);
            columnInfo.deviceIdIndex = columnInfo.addColumnDetails("deviceId", "deviceId", objectSchemaInfo);
            columnInfo.stateStrIndex = columnInfo.addColumnDetails("stateStr", "stateStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PusherDataEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PusherDataEntityRealmProxy.expectedObjectSchemaInfo;
            // Two plain columns, url and format.
            final PusherDataEntityRealmProxy.PusherDataEntityColumnInfo columnInfo = new PusherDataEntityRealmProxy.PusherDataEntityColumnInfo(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PusherDataEntity");
            columnInfo.urlIndex = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            columnInfo.formatIndex = columnInfo.addColumnDetails("format", "format", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PushRulesEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PushRulesEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns. Its pushRules column is the source of the "parent" backlink in
            // PushRuleEntity.
            final PushRulesEntityRealmProxy.PushRulesEntityColumnInfo columnInfo = new PushRulesEntityRealmProxy.PushRulesEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PushRulesEntity");
            columnInfo.scopeIndex = columnInfo.addColumnDetails("scope", "scope", objectSchemaInfo);
            columnInfo.pushRulesIndex = columnInfo.addColumnDetails("pushRules", "pushRules", objectSchemaInfo);
            columnInfo.kindStrIndex = columnInfo.addColumnDetails("kindStr", "kindStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PushRuleEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PushRuleEntityRealmProxy.expectedObjectSchemaInfo;
            // Five plain columns, from actionsStr to pattern, plus one backlink.
            final PushRuleEntityRealmProxy.PushRuleEntityColumnInfo columnInfo = new PushRuleEntityRealmProxy.PushRuleEntityColumnInfo(5, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PushRuleEntity");
            columnInfo.actionsStrIndex = columnInfo.addColumnDetails("actionsStr", "actionsStr", objectSchemaInfo);
            columnInfo.enabledIndex = columnInfo.addColumnDetails("enabled", "enabled", objectSchemaInfo);
            columnInfo.ruleIdIndex = columnInfo.addColumnDetails("ruleId", "ruleId", objectSchemaInfo);
            columnInfo.conditionsIndex = columnInfo.addColumnDetails("conditions", "conditions", objectSchemaInfo);
            columnInfo.patternIndex = columnInfo.addColumnDetails("pattern", "pattern", objectSchemaInfo);
            // The backlink "parent" points back through PushRulesEntity.pushRules. The string must
            // match the column name registered in the PushRulesEntity branch.
            columnInfo.addBacklinkDetails(schemaInfo, "parent", "PushRulesEntity", "pushRules");
            return columnInfo;
        }
        if (clazz.equals(PushConditionEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PushConditionEntityRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns.
            final PushConditionEntityRealmProxy.PushConditionEntityColumnInfo columnInfo = new PushConditionEntityRealmProxy.PushConditionEntityColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PushConditionEntity");
            columnInfo.kindIndex = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
            columnInfo.keyIndex = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.patternIndex = columnInfo.addColumnDetails("pattern", "pattern", objectSchemaInfo);
            columnInfo.izIndex = columnInfo.addColumnDetails("iz", "iz", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PreviewUrlCacheEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PreviewUrlCacheEntityRealmProxy.expectedObjectSchemaInfo;
            // Nine plain columns, from url to lastUpdatedTimestamp.
            final PreviewUrlCacheEntityRealmProxy.PreviewUrlCacheEntityColumnInfo columnInfo = new PreviewUrlCacheEntityRealmProxy.PreviewUrlCacheEntityColumnInfo(9, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PreviewUrlCacheEntity");
            columnInfo.urlIndex = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            columnInfo.urlFromServerIndex = columnInfo.addColumnDetails("urlFromServer", "urlFromServer", objectSchemaInfo);
            columnInfo.siteNameIndex = columnInfo.addColumnDetails("siteName", "siteName", objectSchemaInfo);
            columnInfo.titleIndex = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.descriptionIndex = columnInfo.addColumnDetails("description", "description", objectSchemaInfo);
            columnInfo.mxcUrlIndex = columnInfo.addColumnDetails("mxcUrl", "mxcUrl", objectSchemaInfo);
            columnInfo.imageWidthIndex = columnInfo.addColumnDetails("imageWidth", "imageWidth", objectSchemaInfo);
            columnInfo.imageHeightIndex = columnInfo.addColumnDetails("imageHeight", "imageHeight", objectSchemaInfo);
            columnInfo.lastUpdatedTimestampIndex = columnInfo.addColumnDetails("lastUpdatedTimestamp", "lastUpdatedTimestamp", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PollResponseAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from aggregatedContent to encryptedRelatedEventIds.
            final PollResponseAggregatedSummaryEntityRealmProxy.PollResponseAggregatedSummaryEntityColumnInfo columnInfo = new PollResponseAggregatedSummaryEntityRealmProxy.PollResponseAggregatedSummaryEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PollResponseAggregatedSummaryEntity");
            columnInfo.aggregatedContentIndex = columnInfo.addColumnDetails("aggregatedContent", "aggregatedContent", objectSchemaInfo);
            columnInfo.closedTimeIndex = columnInfo.addColumnDetails("closedTime", "closedTime", objectSchemaInfo);
            columnInfo.nbOptionsIndex = columnInfo.addColumnDetails("nbOptions", "nbOptions", objectSchemaInfo);
            columnInfo.sourceEventsIndex = columnInfo.addColumnDetails("sourceEvents", "sourceEvents", objectSchemaInfo);
            columnInfo.sourceLocalEchoEventsIndex = columnInfo.addColumnDetails("sourceLocalEchoEvents", "sourceLocalEchoEvents", objectSchemaInfo);
            columnInfo.encryptedRelatedEventIdsIndex = columnInfo.addColumnDetails("encryptedRelatedEventIds", "encryptedRelatedEventIds", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PollHistoryStatusEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PollHistoryStatusEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from roomId to isEndOfPollsBackward.
            final PollHistoryStatusEntityRealmProxy.PollHistoryStatusEntityColumnInfo columnInfo = new PollHistoryStatusEntityRealmProxy.PollHistoryStatusEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PollHistoryStatusEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.currentTimestampTargetBackwardMsIndex = columnInfo.addColumnDetails("currentTimestampTargetBackwardMs", "currentTimestampTargetBackwardMs", objectSchemaInfo);
            columnInfo.oldestTimestampTargetReachedMsIndex = columnInfo.addColumnDetails("oldestTimestampTargetReachedMs", "oldestTimestampTargetReachedMs", objectSchemaInfo);
            columnInfo.oldestEventIdReachedIndex = columnInfo.addColumnDetails("oldestEventIdReached", "oldestEventIdReached", objectSchemaInfo);
            columnInfo.mostRecentEventIdReachedIndex = columnInfo.addColumnDetails("mostRecentEventIdReached", "mostRecentEventIdReached", objectSchemaInfo);
            columnInfo.isEndOfPollsBackwardIndex = columnInfo.addColumnDetails("isEndOfPollsBackward", "isEndOfPollsBackward", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(PendingThreePidEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = PendingThreePidEntityRealmProxy.expectedObjectSchemaInfo;
            // Six plain columns, from email to submitUrl.
            final PendingThreePidEntityRealmProxy.PendingThreePidEntityColumnInfo columnInfo = new PendingThreePidEntityRealmProxy.PendingThreePidEntityColumnInfo(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PendingThreePidEntity");
            columnInfo.emailIndex = columnInfo.addColumnDetails("email", "email", objectSchemaInfo);
            columnInfo.msisdnIndex = columnInfo.addColumnDetails("msisdn", "msisdn", objectSchemaInfo);
            columnInfo.clientSecretIndex = columnInfo.addColumnDetails("clientSecret", "clientSecret", objectSchemaInfo);
            columnInfo.sendAttemptIndex = columnInfo.addColumnDetails("sendAttempt", "sendAttempt", objectSchemaInfo);
            columnInfo.sidIndex = columnInfo.addColumnDetails("sid", "sid", objectSchemaInfo);
            columnInfo.submitUrlIndex = columnInfo.addColumnDetails("submitUrl", "submitUrl", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(LocalRoomSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = LocalRoomSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Five plain columns, from roomId to createRoomParamsStr.
            final LocalRoomSummaryEntityRealmProxy.LocalRoomSummaryEntityColumnInfo columnInfo = new LocalRoomSummaryEntityRealmProxy.LocalRoomSummaryEntityColumnInfo(5, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LocalRoomSummaryEntity");
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.roomSummaryEntityIndex = columnInfo.addColumnDetails("roomSummaryEntity", "roomSummaryEntity", objectSchemaInfo);
            columnInfo.replacementRoomIdIndex = columnInfo.addColumnDetails("replacementRoomId", "replacementRoomId", objectSchemaInfo);
            columnInfo.stateStrIndex = columnInfo.addColumnDetails("stateStr", "stateStr", objectSchemaInfo);
            columnInfo.createRoomParamsStrIndex = columnInfo.addColumnDetails("createRoomParamsStr", "createRoomParamsStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(IgnoredUserEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = IgnoredUserEntityRealmProxy.expectedObjectSchemaInfo;
            // One plain column, userId.
            final IgnoredUserEntityRealmProxy.IgnoredUserEntityColumnInfo columnInfo = new IgnoredUserEntityRealmProxy.IgnoredUserEntityColumnInfo(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IgnoredUserEntity");
            columnInfo.userIdIndex = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = HomeServerCapabilitiesEntityRealmProxy.expectedObjectSchemaInfo;
            // Sixteen plain columns, from canChangePassword to externalAccountManagementUrl.
            final HomeServerCapabilitiesEntityRealmProxy.HomeServerCapabilitiesEntityColumnInfo columnInfo = new HomeServerCapabilitiesEntityRealmProxy.HomeServerCapabilitiesEntityColumnInfo(16, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HomeServerCapabilitiesEntity");
            columnInfo.canChangePasswordIndex = columnInfo.addColumnDetails("canChangePassword", "canChangePassword", objectSchemaInfo);
            columnInfo.canChangeDisplayNameIndex = columnInfo.addColumnDetails("canChangeDisplayName", "canChangeDisplayName", objectSchemaInfo);
            columnInfo.canChangeAvatarIndex = columnInfo.addColumnDetails("canChangeAvatar", "canChangeAvatar", objectSchemaInfo);
            columnInfo.canChange3pidIndex = columnInfo.addColumnDetails("canChange3pid", "canChange3pid", objectSchemaInfo);
            columnInfo.roomVersionsJsonIndex = columnInfo.addColumnDetails("roomVersionsJson", "roomVersionsJson", objectSchemaInfo);
            columnInfo.maxUploadFileSizeIndex = columnInfo.addColumnDetails("maxUploadFileSize", "maxUploadFileSize", objectSchemaInfo);
            columnInfo.lastVersionIdentityServerSupportedIndex = columnInfo.addColumnDetails("lastVersionIdentityServerSupported", "lastVersionIdentityServerSupported", objectSchemaInfo);
            columnInfo.defaultIdentityServerUrlIndex = columnInfo.addColumnDetails("defaultIdentityServerUrl", "defaultIdentityServerUrl", objectSchemaInfo);
            columnInfo.lastUpdatedTimestampIndex = columnInfo.addColumnDetails("lastUpdatedTimestamp", "lastUpdatedTimestamp", objectSchemaInfo);
            columnInfo.canUseThreadingIndex = columnInfo.addColumnDetails("canUseThreading", "canUseThreading", objectSchemaInfo);
            columnInfo.canControlLogoutDevicesIndex = columnInfo.addColumnDetails("canControlLogoutDevices", "canControlLogoutDevices", objectSchemaInfo);
            columnInfo.canLoginWithQrCodeIndex = columnInfo.addColumnDetails("canLoginWithQrCode", "canLoginWithQrCode", objectSchemaInfo);
            columnInfo.canUseThreadReadReceiptsAndNotificationsIndex = columnInfo.addColumnDetails("canUseThreadReadReceiptsAndNotifications", "canUseThreadReadReceiptsAndNotifications", objectSchemaInfo);
            columnInfo.canRemotelyTogglePushNotificationsOfDevicesIndex = columnInfo.addColumnDetails("canRemotelyTogglePushNotificationsOfDevices", "canRemotelyTogglePushNotificationsOfDevices", objectSchemaInfo);
            columnInfo.canRedactEventWithRelationsIndex = columnInfo.addColumnDetails("canRedactEventWithRelations", "canRedactEventWithRelations", objectSchemaInfo);
            columnInfo.externalAccountManagementUrlIndex = columnInfo.addColumnDetails("externalAccountManagementUrl", "externalAccountManagementUrl", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(FilterEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = FilterEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns: filterBodyJson, roomEventFilterJson and filterId.
            final FilterEntityRealmProxy.FilterEntityColumnInfo columnInfo = new FilterEntityRealmProxy.FilterEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FilterEntity");
            columnInfo.filterBodyJsonIndex = columnInfo.addColumnDetails("filterBodyJson", "filterBodyJson", objectSchemaInfo);
            columnInfo.roomEventFilterJsonIndex = columnInfo.addColumnDetails("roomEventFilterJson", "roomEventFilterJson", objectSchemaInfo);
            columnInfo.filterIdIndex = columnInfo.addColumnDetails("filterId", "filterId", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(EventInsertEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = EventInsertEntityRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns, from eventId to insertTypeStr.
            final EventInsertEntityRealmProxy.EventInsertEntityColumnInfo columnInfo = new EventInsertEntityRealmProxy.EventInsertEntityColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventInsertEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.eventTypeIndex = columnInfo.addColumnDetails("eventType", "eventType", objectSchemaInfo);
            columnInfo.canBeProcessedIndex = columnInfo.addColumnDetails("canBeProcessed", "canBeProcessed", objectSchemaInfo);
            columnInfo.insertTypeStrIndex = columnInfo.addColumnDetails("insertTypeStr", "insertTypeStr", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(EventEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = EventEntityRealmProxy.expectedObjectSchemaInfo;
            // 23 plain columns, from eventId to decryptionErrorReason, and no backlinks.
            final EventEntityRealmProxy.EventEntityColumnInfo columnInfo = new EventEntityRealmProxy.EventEntityColumnInfo(23, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.contentIndex = columnInfo.addColumnDetails("content", "content", objectSchemaInfo);
            columnInfo.prevContentIndex = columnInfo.addColumnDetails("prevContent", "prevContent", objectSchemaInfo);
            columnInfo.isUselessIndex = columnInfo.addColumnDetails("isUseless", "isUseless", objectSchemaInfo);
            columnInfo.stateKeyIndex = columnInfo.addColumnDetails("stateKey", "stateKey", objectSchemaInfo);
            columnInfo.originServerTsIndex = columnInfo.addColumnDetails("originServerTs", "originServerTs", objectSchemaInfo);
            columnInfo.senderIndex = columnInfo.addColumnDetails("sender", "sender", objectSchemaInfo);
            columnInfo.sendStateDetailsIndex = columnInfo.addColumnDetails("sendStateDetails", "sendStateDetails", objectSchemaInfo);
            columnInfo.ageIndex = columnInfo.addColumnDetails("age", "age", objectSchemaInfo);
            columnInfo.unsignedDataIndex = columnInfo.addColumnDetails("unsignedData", "unsignedData", objectSchemaInfo);
            columnInfo.redactsIndex = columnInfo.addColumnDetails("redacts", "redacts", objectSchemaInfo);
            columnInfo.decryptionResultJsonIndex = columnInfo.addColumnDetails("decryptionResultJson", "decryptionResultJson", objectSchemaInfo);
            columnInfo.ageLocalTsIndex = columnInfo.addColumnDetails("ageLocalTs", "ageLocalTs", objectSchemaInfo);
            columnInfo.isRootThreadIndex = columnInfo.addColumnDetails("isRootThread", "isRootThread", objectSchemaInfo);
            columnInfo.rootThreadEventIdIndex = columnInfo.addColumnDetails("rootThreadEventId", "rootThreadEventId", objectSchemaInfo);
            columnInfo.numberOfThreadsIndex = columnInfo.addColumnDetails("numberOfThreads", "numberOfThreads", objectSchemaInfo);
            columnInfo.threadSummaryLatestMessageIndex = columnInfo.addColumnDetails("threadSummaryLatestMessage", "threadSummaryLatestMessage", objectSchemaInfo);
            columnInfo.sendStateStrIndex = columnInfo.addColumnDetails("sendStateStr", "sendStateStr", objectSchemaInfo);
            columnInfo.threadNotificationStateStrIndex = columnInfo.addColumnDetails("threadNotificationStateStr", "threadNotificationStateStr", objectSchemaInfo);
            columnInfo.decryptionErrorCodeIndex = columnInfo.addColumnDetails("decryptionErrorCode", "decryptionErrorCode", objectSchemaInfo);
            columnInfo.decryptionErrorReasonIndex = columnInfo.addColumnDetails("decryptionErrorReason", "decryptionErrorReason", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = EventAnnotationsSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // Seven plain columns, from eventId to liveLocationShareAggregatedSummary.
            final EventAnnotationsSummaryEntityRealmProxy.EventAnnotationsSummaryEntityColumnInfo columnInfo = new EventAnnotationsSummaryEntityRealmProxy.EventAnnotationsSummaryEntityColumnInfo(7, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventAnnotationsSummaryEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.reactionsSummaryIndex = columnInfo.addColumnDetails("reactionsSummary", "reactionsSummary", objectSchemaInfo);
            columnInfo.editSummaryIndex = columnInfo.addColumnDetails("editSummary", "editSummary", objectSchemaInfo);
            columnInfo.referencesSummaryEntityIndex = columnInfo.addColumnDetails("referencesSummaryEntity", "referencesSummaryEntity", objectSchemaInfo);
            columnInfo.pollResponseSummaryIndex = columnInfo.addColumnDetails("pollResponseSummary", "pollResponseSummary", objectSchemaInfo);
            columnInfo.liveLocationShareAggregatedSummaryIndex = columnInfo.addColumnDetails("liveLocationShareAggregatedSummary", "liveLocationShareAggregatedSummary", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(EditionOfEvent.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = EditionOfEventRealmProxy.expectedObjectSchemaInfo;
            // Four plain columns: eventId, timestamp, isLocalEcho and event.
            final EditionOfEventRealmProxy.EditionOfEventColumnInfo columnInfo = new EditionOfEventRealmProxy.EditionOfEventColumnInfo(4, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EditionOfEvent");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.timestampIndex = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            columnInfo.isLocalEchoIndex = columnInfo.addColumnDetails("isLocalEcho", "isLocalEcho", objectSchemaInfo);
            columnInfo.eventIndex = columnInfo.addColumnDetails("event", "event", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = EditAggregatedSummaryEntityRealmProxy.expectedObjectSchemaInfo;
            // One plain column, editions.
            final EditAggregatedSummaryEntityRealmProxy.EditAggregatedSummaryEntityColumnInfo columnInfo = new EditAggregatedSummaryEntityRealmProxy.EditAggregatedSummaryEntityColumnInfo(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EditAggregatedSummaryEntity");
            columnInfo.editionsIndex = columnInfo.addColumnDetails("editions", "editions", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(DraftEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = DraftEntityRealmProxy.expectedObjectSchemaInfo;
            // Three plain columns: content, draftMode and linkedEventId.
            final DraftEntityRealmProxy.DraftEntityColumnInfo columnInfo = new DraftEntityRealmProxy.DraftEntityColumnInfo(3, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DraftEntity");
            columnInfo.contentIndex = columnInfo.addColumnDetails("content", "content", objectSchemaInfo);
            columnInfo.draftModeIndex = columnInfo.addColumnDetails("draftMode", "draftMode", objectSchemaInfo);
            columnInfo.linkedEventIdIndex = columnInfo.addColumnDetails("linkedEventId", "linkedEventId", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(CurrentStateEventEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = CurrentStateEventEntityRealmProxy.expectedObjectSchemaInfo;
            // Five plain columns, from eventId to stateKey.
            final CurrentStateEventEntityRealmProxy.CurrentStateEventEntityColumnInfo columnInfo = new CurrentStateEventEntityRealmProxy.CurrentStateEventEntityColumnInfo(5, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CurrentStateEventEntity");
            columnInfo.eventIdIndex = columnInfo.addColumnDetails("eventId", "eventId", objectSchemaInfo);
            columnInfo.rootIndex = columnInfo.addColumnDetails("root", "root", objectSchemaInfo);
            columnInfo.roomIdIndex = columnInfo.addColumnDetails("roomId", "roomId", objectSchemaInfo);
            columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.stateKeyIndex = columnInfo.addColumnDetails("stateKey", "stateKey", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ChunkEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = ChunkEntityRealmProxy.expectedObjectSchemaInfo;
            // Ten plain columns, from prevToken to isLastForwardThread, plus one backlink. Its
            // timelineEvents column is the source of the "chunk" backlink in TimelineEventEntity.
            final ChunkEntityRealmProxy.ChunkEntityColumnInfo columnInfo = new ChunkEntityRealmProxy.ChunkEntityColumnInfo(10, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChunkEntity");
            columnInfo.prevTokenIndex = columnInfo.addColumnDetails("prevToken", "prevToken", objectSchemaInfo);
            columnInfo.nextTokenIndex = columnInfo.addColumnDetails("nextToken", "nextToken", objectSchemaInfo);
            columnInfo.prevChunkIndex = columnInfo.addColumnDetails("prevChunk", "prevChunk", objectSchemaInfo);
            columnInfo.nextChunkIndex = columnInfo.addColumnDetails("nextChunk", "nextChunk", objectSchemaInfo);
            columnInfo.stateEventsIndex = columnInfo.addColumnDetails("stateEvents", "stateEvents", objectSchemaInfo);
            columnInfo.timelineEventsIndex = columnInfo.addColumnDetails("timelineEvents", "timelineEvents", objectSchemaInfo);
            columnInfo.isLastForwardIndex = columnInfo.addColumnDetails("isLastForward", "isLastForward", objectSchemaInfo);
            columnInfo.isLastBackwardIndex = columnInfo.addColumnDetails("isLastBackward", "isLastBackward", objectSchemaInfo);
            columnInfo.rootThreadEventIdIndex = columnInfo.addColumnDetails("rootThreadEventId", "rootThreadEventId", objectSchemaInfo);
            columnInfo.isLastForwardThreadIndex = columnInfo.addColumnDetails("isLastForwardThread", "isLastForwardThread", objectSchemaInfo);
            // The backlink "room" points back through RoomEntity.chunks. The string must match the
            // column name registered in the RoomEntity branch.
            columnInfo.addBacklinkDetails(schemaInfo, "room", "RoomEntity", "chunks");
            return columnInfo;
        }
        if (clazz.equals(BreadcrumbsEntity.class)) {
            final OsObjectSchemaInfo expectedObjectSchemaInfo = BreadcrumbsEntityRealmProxy.expectedObjectSchemaInfo;
            // One plain column, recentRoomIds.
            final BreadcrumbsEntityRealmProxy.BreadcrumbsEntityColumnInfo columnInfo = new BreadcrumbsEntityRealmProxy.BreadcrumbsEntityColumnInfo(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BreadcrumbsEntity");
            columnInfo.recentRoomIdsIndex = columnInfo.addColumnDetails("recentRoomIds", "recentRoomIds", objectSchemaInfo);
            return columnInfo;
        }
        // Reached only when no branch matched the class exactly. The exception comes from the base
        // class and is thrown here, so this method never returns null.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }
}
