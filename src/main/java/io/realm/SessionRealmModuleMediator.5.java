package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;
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
 * Model-to-native dispatch for this module's classes. Each branch works on exact class equality,
 * so every model class needs its own branch here.
 */
@RealmModule
class SessionRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes an object and everything it links to as rows and returns the row key of the top
     * object. The cache maps each source object already written to its row key. The same map is
     * passed into every nested call, so an object reachable by two paths becomes one row. A
     * managed object of this Realm is not rewritten; its existing key comes back instead.
     */
    @Override
    public final long insert(Realm realm, RealmModel object, HashMap cache) {
        RealmConfiguration configuration = realm.getConfiguration();
        RealmSchema schemaCache = realm.getSchema();
        // Managed objects are generated proxy subclasses of the model class. Taking the superclass
        // lets them match the equals() checks below, which a proxy's own class would miss.
        Class clazz = ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Exact equality, not instanceof: a non-proxy subclass of a model matches no branch and
        // reaches the exception at the end.
        if (clazz.equals(ThreadSummaryEntity.class)) {
            // Types written elsewhere get the same cache, so the whole graph shares one
            // source-to-row map.
            return a7_2.e(realm, (ThreadSummaryEntity) object, cache);
        } else if (clazz.equals(ThreadListPageEntity.class)) {
            ThreadListPageEntity realmObjectSource = (ThreadListPageEntity) object;
            OsObjectSchemaInfo columnInfo = y6_2.d;
            // An object already managed by this Realm keeps its existing key
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                // The key is returned as is. None of the source's fields are written again.
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(ThreadListPageEntity.class);
            long tableNativePtr = table.getNativePtr();
            y6_2.a_2 columnInfoCast = (y6_2.a_2) schemaCache.getColumnInfo(ThreadListPageEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$roomId();
            // Starting at NO_MATCH means a null key skips the lookup and goes straight to creating
            // a row with a null primary key.
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                // Insert never updates. An existing row with the same key is an error, not a
                // merge. For example, if a row keyed "r1" exists, inserting another unmanaged
                // object with roomId "r1" throws here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before the list is walked. An item that leads back to this object then
            // resolves to this row instead of inserting it again and looping.
            cache.put(realmObjectSource, rowIndex);
            RealmList realmGet$threadSummaries = realmObjectSource.realmGet$threadSummaries();
            if (realmGet$threadSummaries != null) {
                // A null list leaves the column as the new row created it. Otherwise entries are
                // appended in the list's iteration order.
                OsList threadSummariesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.f);
                for (ThreadSummaryEntity threadSummariesItem : (RealmList<ThreadSummaryEntity>) realmGet$threadSummaries) {
                    // An item already written in this insert is linked again by its key, not
                    // copied. This also covers an item that appears twice in the list. For
                    // example, [x, y, x] gives three entries pointing at two rows.
                    Long cacheItemIndex = (Long) cache.get(threadSummariesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = a7_2.e(realm, threadSummariesItem, cache);
                    }
                    threadSummariesOsList.addRow(cacheItemIndex);
                }
            }
            return rowIndex;
        } else if (clazz.equals(UserPresenceEntity.class)) {
            return w6_2.e(realm, (UserPresenceEntity) object, cache);
        } else if (clazz.equals(LiveLocationShareAggregatedSummaryEntity.class)) {
            return u6_2.e(realm, (LiveLocationShareAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            WellknownIntegrationManagerConfigEntity realmObjectSource = (WellknownIntegrationManagerConfigEntity) object;
            OsObjectSchemaInfo columnInfo = s6_2.c;
            // Frozen objects, and managed objects from a Realm at another path, skip this shortcut
            // and are copied as new rows.
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(WellknownIntegrationManagerConfigEntity.class);
            long tableNativePtr = table.getNativePtr();
            s6_2.a_2 columnInfoCast = (s6_2.a_2) schemaCache.getColumnInfo(WellknownIntegrationManagerConfigEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            Long primaryKeyValue = realmObjectSource.realmGet$id();
            // Integer key: any existing row with the same id makes the insert throw before a row
            // is created.
            if (Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, realmObjectSource.realmGet$id()) != Table.NO_MATCH) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The row is created with the same id that was just checked.
            long rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmObjectSource.realmGet$id());
            cache.put(realmObjectSource, rowIndex);
            String realmGet$apiUrl = realmObjectSource.realmGet$apiUrl();
            if (realmGet$apiUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$apiUrl, false);
            }
            String realmGet$uiUrl = realmObjectSource.realmGet$uiUrl();
            if (realmGet$uiUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$uiUrl, false);
            }
            return rowIndex;
        } else if (clazz.equals(UserThreePidEntity.class)) {
            UserThreePidEntity realmObjectSource = (UserThreePidEntity) object;
            OsObjectSchemaInfo columnInfo = r6_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(UserThreePidEntity.class);
            long tableNativePtr = table.getNativePtr();
            r6_2.a_2 columnInfoCast = (r6_2.a_2) schemaCache.getColumnInfo(UserThreePidEntity.class);
            // No primary key here, so every call creates a fresh row. The cache is written but
            // never read for the top object, so the same unmanaged object inserted twice yields
            // two rows.
            long rowIndex = OsObject.createRow(table);
            cache.put(realmObjectSource, rowIndex);
            String realmGet$medium = realmObjectSource.realmGet$medium();
            if (realmGet$medium != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$medium, false);
            }
            String realmGet$address = realmObjectSource.realmGet$address();
            if (realmGet$address != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$address, false);
            }
            // Primitive fields have no null case and are always written; a 0 is stored as 0.
            Table.nativeSetLong(tableNativePtr, columnInfoCast.g, rowIndex, realmObjectSource.realmGet$validatedAt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfoCast.h, rowIndex, realmObjectSource.realmGet$addedAt(), false);
            return rowIndex;
        } else if (clazz.equals(UserEntity.class)) {
            UserEntity realmObjectSource = (UserEntity) object;
            OsObjectSchemaInfo columnInfo = p6_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(UserEntity.class);
            long tableNativePtr = table.getNativePtr();
            p6_2.a_2 columnInfoCast = (p6_2.a_2) schemaCache.getColumnInfo(UserEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$userId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            // A null string is skipped, leaving the column as the new row created it.
            String realmGet$displayName = realmObjectSource.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$displayName, false);
            }
            String realmGet$avatarUrl = realmObjectSource.realmGet$avatarUrl();
            if (realmGet$avatarUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$avatarUrl, false);
            }
            return rowIndex;
        } else if (clazz.equals(UserDraftsEntity.class)) {
            return n6_2.e(realm, (UserDraftsEntity) object, cache);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            UserAccountDataEntity realmObjectSource = (UserAccountDataEntity) object;
            OsObjectSchemaInfo columnInfo = l6_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(UserAccountDataEntity.class);
            long tableNativePtr = table.getNativePtr();
            l6_2.a_2 columnInfoCast = (l6_2.a_2) schemaCache.getColumnInfo(UserAccountDataEntity.class);
            // As with the other keyless types, duplicates are not detected; each call adds a row.
            long rowIndex = OsObject.createRow(table);
            cache.put(realmObjectSource, rowIndex);
            String realmGet$type = realmObjectSource.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$type, false);
            }
            String realmGet$contentStr = realmObjectSource.realmGet$contentStr();
            if (realmGet$contentStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$contentStr, false);
            }
            return rowIndex;
        } else if (clazz.equals(TimelineEventEntity.class)) {
            return j6_2.e(realm, (TimelineEventEntity) object, cache);
        } else if (clazz.equals(SyncEntity.class)) {
            SyncEntity realmObjectSource = (SyncEntity) object;
            OsObjectSchemaInfo columnInfo = i6_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(SyncEntity.class);
            long tableNativePtr = table.getNativePtr();
            i6_2.a_2 columnInfoCast = (i6_2.a_2) schemaCache.getColumnInfo(SyncEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.f;
            Long primaryKeyValue = realmObjectSource.realmGet$id();
            // Same integer-key rule: a second SyncEntity with an id already stored throws instead
            // of replacing the row.
            if (Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumnIndex, realmObjectSource.realmGet$id()) != Table.NO_MATCH) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            long rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmObjectSource.realmGet$id());
            cache.put(realmObjectSource, rowIndex);
            String realmGet$nextBatch = realmObjectSource.realmGet$nextBatch();
            if (realmGet$nextBatch != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$nextBatch, false);
            }
            return rowIndex;
        } else if (clazz.equals(SpaceParentSummaryEntity.class)) {
            return g6_2.e(realm, (SpaceParentSummaryEntity) object, cache);
        } else if (clazz.equals(SpaceChildSummaryEntity.class)) {
            return e6_2.e(realm, (SpaceChildSummaryEntity) object, cache);
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            ScalarTokenEntity realmObjectSource = (ScalarTokenEntity) object;
            OsObjectSchemaInfo columnInfo = c6_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(ScalarTokenEntity.class);
            long tableNativePtr = table.getNativePtr();
            c6_2.a_2 columnInfoCast = (c6_2.a_2) schemaCache.getColumnInfo(ScalarTokenEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$serverUrl();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            String realmGet$token = realmObjectSource.realmGet$token();
            if (realmGet$token != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$token, false);
            }
            return rowIndex;
        } else if (clazz.equals(RoomTagEntity.class)) {
            return a6_2.e(realm, (RoomTagEntity) object, cache);
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            return y5_2.e(realm, (RoomSummaryEntity) object, cache);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            RoomMemberSummaryEntity realmObjectSource = (RoomMemberSummaryEntity) object;
            OsObjectSchemaInfo columnInfo = w5_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(RoomMemberSummaryEntity.class);
            long tableNativePtr = table.getNativePtr();
            w5_2.a_2 columnInfoCast = (w5_2.a_2) schemaCache.getColumnInfo(RoomMemberSummaryEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$primaryKey();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            String realmGet$userId = realmObjectSource.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$userId, false);
            }
            String realmGet$roomId = realmObjectSource.realmGet$roomId();
            if (realmGet$roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$roomId, false);
            }
            String realmGet$displayName = realmObjectSource.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.h, rowIndex, realmGet$displayName, false);
            }
            String realmGet$avatarUrl = realmObjectSource.realmGet$avatarUrl();
            if (realmGet$avatarUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$avatarUrl, false);
            }
            String realmGet$reason = realmObjectSource.realmGet$reason();
            if (realmGet$reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.j, rowIndex, realmGet$reason, false);
            }
            // The boolean is always written, false included.
            Table.nativeSetBoolean(tableNativePtr, columnInfoCast.k, rowIndex, realmObjectSource.realmGet$isDirect(), false);
            String realmGet$membershipStr = realmObjectSource.realmGet$membershipStr();
            if (realmGet$membershipStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.l, rowIndex, realmGet$membershipStr, false);
            }
            UserPresenceEntity realmGet$userPresenceEntity = realmObjectSource.realmGet$userPresenceEntity();
            if (realmGet$userPresenceEntity != null) {
                // The linked object is looked up in the cache first, so one presence object shared
                // by several members becomes one row. Only on a miss is it inserted now.
                Long cacheUserPresenceEntity = (Long) cache.get(realmGet$userPresenceEntity);
                if (cacheUserPresenceEntity == null) {
                    cacheUserPresenceEntity = w6_2.e(realm, realmGet$userPresenceEntity, cache);
                }
                // The link is set after the target row exists. A null reference leaves the link
                // column unset.
                Table.nativeSetLink(tableNativePtr, columnInfoCast.m, rowIndex, cacheUserPresenceEntity, false);
            }
            return rowIndex;
        } else if (clazz.equals(RoomEntity.class)) {
            RoomEntity realmObjectSource = (RoomEntity) object;
            OsObjectSchemaInfo columnInfo = u5_2.g;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(RoomEntity.class);
            long tableNativePtr = table.getNativePtr();
            u5_2.a_2 columnInfoCast = (u5_2.a_2) schemaCache.getColumnInfo(RoomEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$roomId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            // Three link lists follow. Each stores only row keys and reuses rows already in the
            // cache before inserting anything new.
            RealmList realmGet$chunks = realmObjectSource.realmGet$chunks();
            if (realmGet$chunks != null) {
                OsList chunksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.f);
                for (ChunkEntity chunksItem : (RealmList<ChunkEntity>) realmGet$chunks) {
                    Long cacheItemIndex = (Long) cache.get(chunksItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = t3_2.e(realm, chunksItem, cache);
                    }
                    chunksOsList.addRow(cacheItemIndex);
                }
            }
            // An event that is also reachable through a chunk and was already written in this
            // insert resolves from the cache here rather than becoming a second row.
            RealmList realmGet$sendingTimelineEvents = realmObjectSource.realmGet$sendingTimelineEvents();
            if (realmGet$sendingTimelineEvents != null) {
                OsList sendingTimelineEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.g);
                for (TimelineEventEntity sendingTimelineEventsItem : (RealmList<TimelineEventEntity>) realmGet$sendingTimelineEvents) {
                    Long cacheItemIndex = (Long) cache.get(sendingTimelineEventsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = j6_2.e(realm, sendingTimelineEventsItem, cache);
                    }
                    sendingTimelineEventsOsList.addRow(cacheItemIndex);
                }
            }
            RealmList realmGet$threadSummaries = realmObjectSource.realmGet$threadSummaries();
            if (realmGet$threadSummaries != null) {
                OsList threadSummariesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.h);
                for (ThreadSummaryEntity threadSummariesItem : (RealmList<ThreadSummaryEntity>) realmGet$threadSummaries) {
                    Long cacheItemIndex = (Long) cache.get(threadSummariesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = a7_2.e(realm, threadSummariesItem, cache);
                    }
                    threadSummariesOsList.addRow(cacheItemIndex);
                }
            }
            // Account data entries are embedded objects, created in place under this room
            RealmList realmGet$accountData = realmObjectSource.realmGet$accountData();
            if (realmGet$accountData != null) {
                new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.i);
                for (RoomAccountDataEntity accountDataItem : (RealmList<RoomAccountDataEntity>) realmGet$accountData) {
                    Long cacheItemIndex = (Long) cache.get(accountDataItem);
                    // A cache hit means this embedded object was already written under a parent in
                    // this insert. Embedded rows cannot be shared, so this throws with that row
                    // key in the message.
                    if (cacheItemIndex != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "
                                + cacheItemIndex.toString());
                    }
                    long parentColumnKey = columnInfoCast.i;
                    OsObjectSchemaInfo embeddedSchemaInfo = t5_2.c;
                    long embeddedTableNativePtr = schemaCache.getTable(RoomAccountDataEntity.class).getNativePtr();
                    t5_2.a_2 embeddedColumnInfo = (t5_2.a_2) schemaCache.getColumnInfo(RoomAccountDataEntity.class);
                    // The embedded row is created directly under this room's row in the account
                    // data column, never as a standalone row.
                    long embeddedRowIndex = OsObject.createEmbeddedObject(table, rowIndex, parentColumnKey);
                    // Recorded so a second occurrence of the same item in this list hits the check
                    // above.
                    cache.put(accountDataItem, embeddedRowIndex);
                    String realmGet$type = accountDataItem.realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(embeddedTableNativePtr, embeddedColumnInfo.e, embeddedRowIndex, realmGet$type, false);
                    }
                    String realmGet$contentStr = accountDataItem.realmGet$contentStr();
                    if (realmGet$contentStr != null) {
                        Table.nativeSetString(embeddedTableNativePtr, embeddedColumnInfo.f, embeddedRowIndex, realmGet$contentStr, false);
                    }
                }
            }
            String realmGet$membershipStr = realmObjectSource.realmGet$membershipStr();
            if (realmGet$membershipStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.j, rowIndex, realmGet$membershipStr, false);
            }
            String realmGet$membersLoadStatusStr = realmObjectSource.realmGet$membersLoadStatusStr();
            if (realmGet$membersLoadStatusStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.k, rowIndex, realmGet$membersLoadStatusStr, false);
            }
            return rowIndex;
        } else if (clazz.equals(RoomAccountDataEntity.class)) {
            // RoomAccountDataEntity rows exist only under a parent, as in the RoomEntity branch.
            // Inserting one on its own always throws.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            return r5_2.e(realm, (ReferencesAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            return p5.e(realm, (ReadReceiptsSummaryEntity) object, cache);
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            return n5_2.e(realm, (ReadReceiptEntity) object, cache);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            ReadMarkerEntity realmObjectSource = (ReadMarkerEntity) object;
            OsObjectSchemaInfo columnInfo = l5_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(ReadMarkerEntity.class);
            long tableNativePtr = table.getNativePtr();
            l5_2.a_2 columnInfoCast = (l5_2.a_2) schemaCache.getColumnInfo(ReadMarkerEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$roomId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            String realmGet$eventId = realmObjectSource.realmGet$eventId();
            if (realmGet$eventId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$eventId, false);
            }
            return rowIndex;
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            return j5.e(realm, (ReactionAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(PusherEntity.class)) {
            PusherEntity realmObjectSource = (PusherEntity) object;
            OsObjectSchemaInfo columnInfo = f5_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(PusherEntity.class);
            long tableNativePtr = table.getNativePtr();
            f5_2.a_2 columnInfoCast = (f5_2.a_2) schemaCache.getColumnInfo(PusherEntity.class);
            // Keyless type: a fresh row on every call, with no duplicate check.
            long rowIndex = OsObject.createRow(table);
            cache.put(realmObjectSource, rowIndex);
            String realmGet$pushKey = realmObjectSource.realmGet$pushKey();
            if (realmGet$pushKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$pushKey, false);
            }
            String realmGet$kind = realmObjectSource.realmGet$kind();
            if (realmGet$kind != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$kind, false);
            }
            String realmGet$appId = realmObjectSource.realmGet$appId();
            if (realmGet$appId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$appId, false);
            }
            String realmGet$appDisplayName = realmObjectSource.realmGet$appDisplayName();
            if (realmGet$appDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.h, rowIndex, realmGet$appDisplayName, false);
            }
            String realmGet$deviceDisplayName = realmObjectSource.realmGet$deviceDisplayName();
            if (realmGet$deviceDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$deviceDisplayName, false);
            }
            String realmGet$profileTag = realmObjectSource.realmGet$profileTag();
            if (realmGet$profileTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.j, rowIndex, realmGet$profileTag, false);
            }
            String realmGet$lang = realmObjectSource.realmGet$lang();
            if (realmGet$lang != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.k, rowIndex, realmGet$lang, false);
            }
            // Same link pattern: a PusherDataEntity shared between pushers is written once, and
            // each pusher links to that one row.
            PusherDataEntity realmGet$data = realmObjectSource.realmGet$data();
            if (realmGet$data != null) {
                Long cacheData = (Long) cache.get(realmGet$data);
                if (cacheData == null) {
                    cacheData = d5_2.e(realm, realmGet$data, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfoCast.l, rowIndex, cacheData, false);
            }
            // Written even when false, since a primitive has no absent state.
            Table.nativeSetBoolean(tableNativePtr, columnInfoCast.m, rowIndex, realmObjectSource.realmGet$enabled(), false);
            String realmGet$deviceId = realmObjectSource.realmGet$deviceId();
            if (realmGet$deviceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.n, rowIndex, realmGet$deviceId, false);
            }
            String realmGet$stateStr = realmObjectSource.realmGet$stateStr();
            if (realmGet$stateStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.o, rowIndex, realmGet$stateStr, false);
            }
            return rowIndex;
        } else if (clazz.equals(PusherDataEntity.class)) {
            return d5_2.e(realm, (PusherDataEntity) object, cache);
        } else if (clazz.equals(PushRulesEntity.class)) {
            PushRulesEntity realmObjectSource = (PushRulesEntity) object;
            OsObjectSchemaInfo columnInfo = b5_2.d;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(PushRulesEntity.class);
            long tableNativePtr = table.getNativePtr();
            b5_2.a_2 columnInfoCast = (b5_2.a_2) schemaCache.getColumnInfo(PushRulesEntity.class);
            // Keyless type: each PushRulesEntity insert creates a new row even if an identical
            // scope already exists.
            long rowIndex = OsObject.createRow(table);
            cache.put(realmObjectSource, rowIndex);
            String realmGet$scope = realmObjectSource.realmGet$scope();
            if (realmGet$scope != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$scope, false);
            }
            // Rules already in the cache are linked, not duplicated. The list keeps the source
            // order.
            RealmList realmGet$pushRules = realmObjectSource.realmGet$pushRules();
            if (realmGet$pushRules != null) {
                OsList pushRulesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfoCast.f);
                for (PushRuleEntity pushRulesItem : (RealmList<PushRuleEntity>) realmGet$pushRules) {
                    Long cacheItemIndex = (Long) cache.get(pushRulesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = z4_2.e(realm, pushRulesItem, cache);
                    }
                    pushRulesOsList.addRow(cacheItemIndex);
                }
            }
            String realmGet$kindStr = realmObjectSource.realmGet$kindStr();
            if (realmGet$kindStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$kindStr, false);
            }
            return rowIndex;
        } else if (clazz.equals(PushRuleEntity.class)) {
            return z4_2.e(realm, (PushRuleEntity) object, cache);
        } else if (clazz.equals(PushConditionEntity.class)) {
            return x4.e(realm, (PushConditionEntity) object, cache);
        } else if (clazz.equals(PreviewUrlCacheEntity.class)) {
            PreviewUrlCacheEntity realmObjectSource = (PreviewUrlCacheEntity) object;
            OsObjectSchemaInfo columnInfo = v4_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(PreviewUrlCacheEntity.class);
            long tableNativePtr = table.getNativePtr();
            v4_2.a_2 columnInfoCast = (v4_2.a_2) schemaCache.getColumnInfo(PreviewUrlCacheEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$url();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            String realmGet$urlFromServer = realmObjectSource.realmGet$urlFromServer();
            if (realmGet$urlFromServer != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$urlFromServer, false);
            }
            String realmGet$siteName = realmObjectSource.realmGet$siteName();
            if (realmGet$siteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$siteName, false);
            }
            String realmGet$title = realmObjectSource.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.h, rowIndex, realmGet$title, false);
            }
            String realmGet$description = realmObjectSource.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$description, false);
            }
            String realmGet$mxcUrl = realmObjectSource.realmGet$mxcUrl();
            if (realmGet$mxcUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.j, rowIndex, realmGet$mxcUrl, false);
            }
            // Nullable numbers are written only when present and are stored as a long via
            // longValue(). An Integer 640 is stored as 640. A fractional value would be truncated,
            // for example 2.9 to 2.
            Number realmGet$imageWidth = realmObjectSource.realmGet$imageWidth();
            if (realmGet$imageWidth != null) {
                Table.nativeSetLong(tableNativePtr, columnInfoCast.k, rowIndex, realmGet$imageWidth.longValue(), false);
            }
            Number realmGet$imageHeight = realmObjectSource.realmGet$imageHeight();
            if (realmGet$imageHeight != null) {
                Table.nativeSetLong(tableNativePtr, columnInfoCast.l, rowIndex, realmGet$imageHeight.longValue(), false);
            }
            // Primitive timestamp, always written; 0 is stored as 0, not as absent.
            Table.nativeSetLong(tableNativePtr, columnInfoCast.m, rowIndex, realmObjectSource.realmGet$lastUpdatedTimestamp(), false);
            return rowIndex;
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            return u4_2.e(realm, (PollResponseAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(PollHistoryStatusEntity.class)) {
            PollHistoryStatusEntity realmObjectSource = (PollHistoryStatusEntity) object;
            OsObjectSchemaInfo columnInfo = s4_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(PollHistoryStatusEntity.class);
            long tableNativePtr = table.getNativePtr();
            s4_2.a_2 columnInfoCast = (s4_2.a_2) schemaCache.getColumnInfo(PollHistoryStatusEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$roomId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            // Null leaves the column unset, while 0 is stored. The two stay distinguishable for
            // these boxed fields.
            Number realmGet$currentTimestampTargetBackwardMs = realmObjectSource.realmGet$currentTimestampTargetBackwardMs();
            if (realmGet$currentTimestampTargetBackwardMs != null) {
                Table.nativeSetLong(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$currentTimestampTargetBackwardMs.longValue(), false);
            }
            Number realmGet$oldestTimestampTargetReachedMs = realmObjectSource.realmGet$oldestTimestampTargetReachedMs();
            if (realmGet$oldestTimestampTargetReachedMs != null) {
                Table.nativeSetLong(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$oldestTimestampTargetReachedMs.longValue(), false);
            }
            String realmGet$oldestEventIdReached = realmObjectSource.realmGet$oldestEventIdReached();
            if (realmGet$oldestEventIdReached != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.h, rowIndex, realmGet$oldestEventIdReached, false);
            }
            String realmGet$mostRecentEventIdReached = realmObjectSource.realmGet$mostRecentEventIdReached();
            if (realmGet$mostRecentEventIdReached != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$mostRecentEventIdReached, false);
            }
            // Always written; a new row records false explicitly rather than leaving it to the
            // column default.
            Table.nativeSetBoolean(tableNativePtr, columnInfoCast.j, rowIndex, realmObjectSource.realmGet$isEndOfPollsBackward(), false);
            return rowIndex;
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            PendingThreePidEntity realmObjectSource = (PendingThreePidEntity) object;
            OsObjectSchemaInfo columnInfo = r4_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(PendingThreePidEntity.class);
            long tableNativePtr = table.getNativePtr();
            r4_2.a_2 columnInfoCast = (r4_2.a_2) schemaCache.getColumnInfo(PendingThreePidEntity.class);
            // Keyless type: repeated inserts of equal data produce separate rows.
            long rowIndex = OsObject.createRow(table);
            cache.put(realmObjectSource, rowIndex);
            String realmGet$email = realmObjectSource.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.e, rowIndex, realmGet$email, false);
            }
            String realmGet$msisdn = realmObjectSource.realmGet$msisdn();
            if (realmGet$msisdn != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.f, rowIndex, realmGet$msisdn, false);
            }
            String realmGet$clientSecret = realmObjectSource.realmGet$clientSecret();
            if (realmGet$clientSecret != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$clientSecret, false);
            }
            // The primitive attempt counter is always written, including 0.
            Table.nativeSetLong(tableNativePtr, columnInfoCast.h, rowIndex, realmObjectSource.realmGet$sendAttempt(), false);
            String realmGet$sid = realmObjectSource.realmGet$sid();
            if (realmGet$sid != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$sid, false);
            }
            String realmGet$submitUrl = realmObjectSource.realmGet$submitUrl();
            if (realmGet$submitUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.j, rowIndex, realmGet$submitUrl, false);
            }
            return rowIndex;
        } else if (clazz.equals(LocalRoomSummaryEntity.class)) {
            LocalRoomSummaryEntity realmObjectSource = (LocalRoomSummaryEntity) object;
            OsObjectSchemaInfo columnInfo = p4_2.c;
            if (realmObjectSource instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(realmObjectSource)
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRealm$realm().getConfiguration().getPath().equals(configuration.getPath()))
            {
                return ((RealmObjectProxy) realmObjectSource).realmGet$proxyState().getRow$realm().getObjectKey();
            }
            Table table = schemaCache.getTable(LocalRoomSummaryEntity.class);
            long tableNativePtr = table.getNativePtr();
            p4_2.a_2 columnInfoCast = (p4_2.a_2) schemaCache.getColumnInfo(LocalRoomSummaryEntity.class);
            long primaryKeyColumnIndex = columnInfoCast.e;
            String primaryKeyValue = realmObjectSource.realmGet$roomId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(realmObjectSource, rowIndex);
            // A summary already written in this insert is linked by key. Otherwise it is inserted
            // first, so the link always targets an existing row.
            RoomSummaryEntity realmGet$roomSummaryEntity = realmObjectSource.realmGet$roomSummaryEntity();
            if (realmGet$roomSummaryEntity != null) {
                Long cacheRoomSummaryEntity = (Long) cache.get(realmGet$roomSummaryEntity);
                if (cacheRoomSummaryEntity == null) {
                    cacheRoomSummaryEntity = y5_2.e(realm, realmGet$roomSummaryEntity, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfoCast.f, rowIndex, cacheRoomSummaryEntity, false);
            }
            String realmGet$replacementRoomId = realmObjectSource.realmGet$replacementRoomId();
            if (realmGet$replacementRoomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.g, rowIndex, realmGet$replacementRoomId, false);
            }
            String realmGet$stateStr = realmObjectSource.realmGet$stateStr();
            if (realmGet$stateStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.h, rowIndex, realmGet$stateStr, false);
            }
            String realmGet$createRoomParamsStr = realmObjectSource.realmGet$createRoomParamsStr();
            if (realmGet$createRoomParamsStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfoCast.i, rowIndex, realmGet$createRoomParamsStr, false);
            }
            return rowIndex;
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            return l4_2.d(realm, (IgnoredUserEntity) object, cache);
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            return j4_2.d(realm, (HomeServerCapabilitiesEntity) object, cache);
        } else if (clazz.equals(FilterEntity.class)) {
            return h4_2.d(realm, (FilterEntity) object, cache);
        } else if (clazz.equals(EventInsertEntity.class)) {
            return g4_2.d(realm, (EventInsertEntity) object, cache);
        } else if (clazz.equals(EventEntity.class)) {
            return e4_2.e(realm, (EventEntity) object, cache);
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            return c4_2.e(realm, (EventAnnotationsSummaryEntity) object, cache);
        } else if (clazz.equals(EditionOfEvent.class)) {
            // EditionOfEvent is embedded as well and can only be written through a parent object.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            return z3_2.e(realm, (EditAggregatedSummaryEntity) object, cache);
        } else if (clazz.equals(DraftEntity.class)) {
            return x3_2.e(realm, (DraftEntity) object, cache);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return v3_2.d(realm, (CurrentStateEventEntity) object, cache);
        } else if (clazz.equals(ChunkEntity.class)) {
            return t3_2.e(realm, (ChunkEntity) object, cache);
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            return r3_2.d(realm, (BreadcrumbsEntity) object, cache);
        } else {
            // Any class not matched above ends here with the mediator's missing-proxy exception,
            // so adding a model class requires a branch in this chain.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

}
