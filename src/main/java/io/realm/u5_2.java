/*
 * Maps RoomEntity objects onto a Realm table. The schema has a string primary key roomId, four
 * object-list columns and two nullable strings. Each u5_2 instance is a managed proxy: its getters
 * and setters read and write one row through the ProxyState in b, using the column keys in a.
 * Three static paths put data into a Realm. c copies an object graph and returns managed proxies,
 * either creating a row or overwriting the row with the same roomId. d and e write rows directly
 * and return or record row keys. A HashMap of already-processed objects is shared by every nested
 * call in one traversal, so each object is handled once.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.ChunkEntity;
import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity;
import org.gallarel.android.sdk.internal.database.model.RoomEntity;
import org.gallarel.android.sdk.internal.database.model.TimelineEventEntity;
import org.gallarel.android.sdk.internal.database.model.threads.ThreadSummaryEntity;
import util.ExceptionFactory;

public final class u5_2 extends RoomEntity implements io.realm.internal.RealmObjectProxy {
    // Schema of the RoomEntity table
    public static final OsObjectSchemaInfo g;
    // Column keys of this object's table
    public u5_2.a_2 a;
    /**
     * Holds the realm, row and construction flags of this proxy. It stays null until
     * realm$injectObjectContext fills it, and every accessor and setter dereferences it.
     */
    public ProxyState<RoomEntity> b;
    // Cached managed lists: chunks, sendingTimelineEvents, threadSummaries, accountData
    public RealmList<ChunkEntity> c;
    public RealmList<TimelineEventEntity> d;
    public RealmList<ThreadSummaryEntity> e;
    public RealmList<RoomAccountDataEntity> f;

    static {
        // The 7 matches the seven properties registered below. Adding a property means changing
        // this count, a_2 and every method that walks the columns.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RoomEntity", 7, 0, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        // roomId is the key that c, d and e look up with findFirstString to decide between
        // updating an existing row and creating a new one. realmSet$roomId refuses to change it
        // once the object exists.
        builder.c("roomId", stringType, true, false, true);
        RealmFieldType listType = RealmFieldType.LIST;
        builder.b("chunks", listType, "ChunkEntity");
        builder.b("sendingTimelineEvents", listType, "TimelineEventEntity");
        builder.b("threadSummaries", listType, "ThreadSummaryEntity");
        builder.b("accountData", listType, "RoomAccountDataEntity");
        // Both trailing string columns accept null: the setters and d/e write an explicit null
        // cell when the value is null.
        builder.c("membershipStr", stringType, false, false, false);
        builder.c("membersLoadStatusStr", stringType, false, false, false);
        g = builder.build();
    }

    /**
     * The seven keys are read by the accessors and by c, d and e to address cells and lists of a
     * row. They keep their values until copy overwrites them from another instance.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        // roomId
        public long e;
        // chunks
        public long f;
        // sendingTimelineEvents
        public long g;
        // threadSummaries
        public long h;
        // accountData
        public long i;
        // membershipStr
        public long j;
        // membersLoadStatusStr
        public long k;

        /**
         * The count and mutability flag are passed straight to ColumnInfo; the keys themselves
         * start at zero until assigned.
         */
        public a_2(int count, boolean mutable) {
            super(count, mutable);
        }

        /**
         * Copies all seven column keys from the first argument into the second. Both arguments
         * must really be a_2 instances, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo columnInfo, io.realm.internal.ColumnInfo columnInfo2) {
            u5_2.a_2 roomEntityColumnInfo = (u5_2.a_2) columnInfo;
            u5_2.a_2 roomEntityColumnInfo2 = (u5_2.a_2) columnInfo2;
            roomEntityColumnInfo2.e = roomEntityColumnInfo.e;
            roomEntityColumnInfo2.f = roomEntityColumnInfo.f;
            roomEntityColumnInfo2.g = roomEntityColumnInfo.g;
            roomEntityColumnInfo2.h = roomEntityColumnInfo.h;
            roomEntityColumnInfo2.i = roomEntityColumnInfo.i;
            roomEntityColumnInfo2.j = roomEntityColumnInfo.j;
            roomEntityColumnInfo2.k = roomEntityColumnInfo.k;
        }
    }

    /**
     * Dereferences b, so b must already be set when this body runs. realm$injectObjectContext sets
     * it from the thread-local context, which c populates just before each new u5_2() and clears
     * right after.
     */
    public u5_2() {
        this.b.setConstructionFinished();
    }

    /**
     * Copies roomEntity into realm and returns a managed RoomEntity. hashMap maps source objects
     * to copies already made in this traversal, and set is forwarded to every OsObjectBuilder.
     * With update true, an existing row with the same roomId is overwritten in place; otherwise a
     * new row is created. Nested list elements are copied by recursive calls that share the same
     * map, so a child reachable twice is copied once.
     */
    public static RoomEntity c(Realm realm, u5_2.a_2 roomEntityColumnInfo, RoomEntity roomEntity, boolean update, HashMap hashMap, Set set) {
        u5_2 roomEntityProxy;
        boolean updateExisting;
        RealmSchema schema = realm.schema;
        // Only live proxies can be returned unchanged. A frozen object always falls through to the
        // copy, even when it comes from the same file.
        if ((roomEntity instanceof io.realm.internal.RealmObjectProxy) && !RealmObject.isFrozen(roomEntity)) {
            io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) roomEntity;
            if (realmObjectProxy.realmGet$proxyState().realm != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().realm;
                // A managed object from another thread's Realm instance is rejected before
                // anything is written.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread means the object is already in this Realm, so it is
                // returned without copying. A different file falls through and is copied.
                if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return roomEntity;
                }
            }
        }
        // This thread-local hands the realm, row and column info to the next proxy constructed on
        // this thread.
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A hit means this exact source object was already copied earlier in the traversal, for
        // example through a cycle, so that copy is reused.
        io.realm.internal.RealmObjectProxy realmObjectProxy2 = (io.realm.internal.RealmObjectProxy) hashMap.get(roomEntity);
        if (realmObjectProxy2 != null) {
            return (RoomEntity) realmObjectProxy2;
        }
        if (update) {
            Table table = schema.getTable(RoomEntity.class);
            // Looks up the primary key. A result of -1 means no row holds this roomId, so the
            // update request degrades to creating a new row. Example: roomId "r1" not yet stored
            // gives -1, updateExisting becomes false, and control reaches the creation path.
            long rowKey = table.findFirstString(roomEntityColumnInfo.e, roomEntity.realmGet$roomId());
            if (rowKey == -1) {
                roomEntityProxy = null;
                updateExisting = false;
            } else {
                try {
                    // The context is set only around the constructor. The finally clears it even
                    // if construction throws, so a stale row cannot leak into the next proxy built
                    // on this thread.
                    realmObjectContext.set(realm, table.getUncheckedRow(rowKey), roomEntityColumnInfo, false, Collections.emptyList());
                    roomEntityProxy = new u5_2();
                    // Registering the proxy before the lists are copied lets children that point
                    // back to this room resolve to it instead of recursing again.
                    hashMap.put(roomEntity, roomEntityProxy);
                    // Reached only when a row was found and update is true, so updateExisting is
                    // true exactly when roomEntityProxy is non-null.
                    updateExisting = update;
                } finally {
                    realmObjectContext.clear();
                }
            }
        } else {
            // Without update there is no lookup. A duplicate roomId is therefore left for
            // createNewObject to deal with.
            roomEntityProxy = null;
            updateExisting = update;
        }
        if (updateExisting) {
            Table table2 = schema.getTable(RoomEntity.class);
            // Values are collected in the builder and written to the found row only by
            // updateExistingTopLevelObject at the end of this branch.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table2, set);
            osObjectBuilder.addString(roomEntityColumnInfo.e, roomEntity.realmGet$roomId());
            RealmList realmGet$chunks = roomEntity.realmGet$chunks();
            if (realmGet$chunks != null) {
                // Builds a fresh list of managed targets: a mapped copy is reused, otherwise
                // t3_2.c is called with update true and the shared map. A null source list writes
                // an empty list, which clears the stored chunks.
                RealmList realmList = new RealmList();
                for (int i = 0; i < realmGet$chunks.size(); i++) {
                    ChunkEntity chunkEntity = (ChunkEntity) realmGet$chunks.get(i);
                    ChunkEntity chunkEntity2 = (ChunkEntity) hashMap.get(chunkEntity);
                    if (chunkEntity2 != null) {
                        realmList.add(chunkEntity2);
                    } else {
                        realmList.add(t3_2.c(realm, (t3_2.a_2) schema.getColumnInfo(ChunkEntity.class), chunkEntity, true, hashMap, set));
                    }
                }
                osObjectBuilder.addObjectList(roomEntityColumnInfo.f, realmList);
            } else {
                osObjectBuilder.addObjectList(roomEntityColumnInfo.f, new RealmList());
            }
            RealmList realmGet$sendingTimelineEvents = roomEntity.realmGet$sendingTimelineEvents();
            if (realmGet$sendingTimelineEvents != null) {
                // Same rebuild as chunks, for the sendingTimelineEvents column. Unmapped elements
                // go to j6_2.c with update true.
                RealmList realmList2 = new RealmList();
                for (int i2 = 0; i2 < realmGet$sendingTimelineEvents.size(); i2++) {
                    TimelineEventEntity timelineEventEntity = (TimelineEventEntity) realmGet$sendingTimelineEvents.get(i2);
                    TimelineEventEntity timelineEventEntity2 = (TimelineEventEntity) hashMap.get(timelineEventEntity);
                    if (timelineEventEntity2 != null) {
                        realmList2.add(timelineEventEntity2);
                    } else {
                        realmList2.add(j6_2.c(realm, (j6_2.a_2) schema.getColumnInfo(TimelineEventEntity.class), timelineEventEntity, true, hashMap, set));
                    }
                }
                osObjectBuilder.addObjectList(roomEntityColumnInfo.g, realmList2);
            } else {
                osObjectBuilder.addObjectList(roomEntityColumnInfo.g, new RealmList());
            }
            RealmList realmGet$threadSummaries = roomEntity.realmGet$threadSummaries();
            if (realmGet$threadSummaries != null) {
                // Same rebuild again, for threadSummaries. Unmapped elements go to a7_2.c with
                // update true.
                RealmList realmList3 = new RealmList();
                for (int i3 = 0; i3 < realmGet$threadSummaries.size(); i3++) {
                    ThreadSummaryEntity threadSummaryEntity = (ThreadSummaryEntity) realmGet$threadSummaries.get(i3);
                    ThreadSummaryEntity threadSummaryEntity2 = (ThreadSummaryEntity) hashMap.get(threadSummaryEntity);
                    if (threadSummaryEntity2 != null) {
                        realmList3.add(threadSummaryEntity2);
                    } else {
                        realmList3.add(a7_2.c(realm, (a7_2.a_2) schema.getColumnInfo(ThreadSummaryEntity.class), threadSummaryEntity, true, hashMap, set));
                    }
                }
                osObjectBuilder.addObjectList(roomEntityColumnInfo.h, realmList3);
            } else {
                osObjectBuilder.addObjectList(roomEntityColumnInfo.h, new RealmList());
            }
            RealmList realmGet$accountData = roomEntity.realmGet$accountData();
            if (realmGet$accountData != null) {
                RealmList realmList4 = new RealmList();
                // accountData is not passed through the builder. The found row's own list is
                // emptied, and each source element gets a new embedded row appended to that list.
                RealmList<RoomAccountDataEntity> realmGet$accountData2 = roomEntityProxy.realmGet$accountData();
                // Embedded objects are recreated inside the existing list
                realmGet$accountData2.k.b.deleteAll();
                for (int i4 = 0; i4 < realmGet$accountData.size(); i4++) {
                    RoomAccountDataEntity roomAccountDataEntity = (RoomAccountDataEntity) realmGet$accountData.get(i4);
                    RoomAccountDataEntity roomAccountDataEntity2 = (RoomAccountDataEntity) hashMap.get(roomAccountDataEntity);
                    // Example: if the same RoomAccountDataEntity instance appears twice in the
                    // source list, the first pass maps it and the second pass throws here.
                    if (roomAccountDataEntity2 != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheaccountData.toString()");
                    }
                    OsList osList = realmGet$accountData2.k.b;
                    // createAndAddEmbeddedObject appends a new element to the stored list and
                    // returns its object key. That key's row goes to t5_2.f, and the result is
                    // then passed with the source object to t5_2.g.
                    long objectKey = osList.createAndAddEmbeddedObject();
                    t5_2 roomAccountDataEntityProxy = t5_2.f(realm, schema.getTable(RoomAccountDataEntity.class).getUncheckedRow(objectKey));
                    // Mapping the source element is what lets the check above detect a second
                    // occurrence of it.
                    hashMap.put(roomAccountDataEntity, roomAccountDataEntityProxy);
                    realmList4.add(roomAccountDataEntityProxy);
                    t5_2.g(realm, roomAccountDataEntity, roomAccountDataEntityProxy);
                    new HashMap();
                    Collections.emptySet();
                }
            } else {
                // A null accountData source only sets an empty list in the builder, while a
                // non-null one has already rewritten the stored list directly.
                osObjectBuilder.addObjectList(roomEntityColumnInfo.i, new RealmList());
            }
            osObjectBuilder.addString(roomEntityColumnInfo.j, roomEntity.realmGet$membershipStr());
            osObjectBuilder.addString(roomEntityColumnInfo.k, roomEntity.realmGet$membersLoadStatusStr());
            // Writes roomId, the three rebuilt lists and both strings to the row matched by
            // roomId. The proxy returned is the one registered in the map earlier.
            osObjectBuilder.updateExistingTopLevelObject();
            return roomEntityProxy;
        }
        io.realm.internal.RealmObjectProxy realmObjectProxy3 = (io.realm.internal.RealmObjectProxy) hashMap.get(roomEntity);
        if (realmObjectProxy3 != null) {
            return (RoomEntity) realmObjectProxy3;
        }
        // Creation path. Only the scalar columns go into the builder, because the lists are filled
        // afterwards through the new proxy's own list wrappers.
        Table table3 = schema.getTable(RoomEntity.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table3, set);
        osObjectBuilder2.addString(roomEntityColumnInfo.e, roomEntity.realmGet$roomId());
        osObjectBuilder2.addString(roomEntityColumnInfo.j, roomEntity.realmGet$membershipStr());
        osObjectBuilder2.addString(roomEntityColumnInfo.k, roomEntity.realmGet$membersLoadStatusStr());
        // The new row carries roomId, membershipStr and membersLoadStatusStr. The proxy is then
        // built with the thread-local context and the context is cleared.
        UncheckedRow row = osObjectBuilder2.createNewObject();
        BaseRealm.RealmObjectContext realmObjectContext2 = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        realmObjectContext2.set(realm, row, schema.getColumnInfo(RoomEntity.class), false, Collections.emptyList());
        u5_2 roomEntityProxy2 = new u5_2();
        realmObjectContext2.clear();
        // Registered before recursing into children, so back-references to this room resolve to
        // the new proxy.
        hashMap.put(roomEntity, roomEntityProxy2);
        RealmList realmGet$chunks2 = roomEntity.realmGet$chunks();
        if (realmGet$chunks2 != null) {
            RealmList<ChunkEntity> realmGet$chunks3 = roomEntityProxy2.realmGet$chunks();
            // Clears, then appends each element: a mapped copy if present, otherwise the result of
            // t3_2.c with the caller's update flag. A null source list leaves the new row's list
            // untouched.
            realmGet$chunks3.clear();
            for (int i5 = 0; i5 < realmGet$chunks2.size(); i5++) {
                ChunkEntity chunkEntity3 = (ChunkEntity) realmGet$chunks2.get(i5);
                ChunkEntity chunkEntity4 = (ChunkEntity) hashMap.get(chunkEntity3);
                if (chunkEntity4 != null) {
                    realmGet$chunks3.add(chunkEntity4);
                } else {
                    realmGet$chunks3.add(t3_2.c(realm, (t3_2.a_2) schema.getColumnInfo(ChunkEntity.class), chunkEntity3, update, hashMap, set));
                }
            }
        }
        RealmList realmGet$sendingTimelineEvents2 = roomEntity.realmGet$sendingTimelineEvents();
        if (realmGet$sendingTimelineEvents2 != null) {
            // Same fill for sendingTimelineEvents, with unmapped elements passed to j6_2.c.
            RealmList<TimelineEventEntity> realmGet$sendingTimelineEvents3 = roomEntityProxy2.realmGet$sendingTimelineEvents();
            realmGet$sendingTimelineEvents3.clear();
            for (int i6 = 0; i6 < realmGet$sendingTimelineEvents2.size(); i6++) {
                TimelineEventEntity timelineEventEntity3 = (TimelineEventEntity) realmGet$sendingTimelineEvents2.get(i6);
                TimelineEventEntity timelineEventEntity4 = (TimelineEventEntity) hashMap.get(timelineEventEntity3);
                if (timelineEventEntity4 != null) {
                    realmGet$sendingTimelineEvents3.add(timelineEventEntity4);
                } else {
                    realmGet$sendingTimelineEvents3.add(j6_2.c(realm, (j6_2.a_2) schema.getColumnInfo(TimelineEventEntity.class), timelineEventEntity3, update, hashMap, set));
                }
            }
        }
        RealmList realmGet$threadSummaries2 = roomEntity.realmGet$threadSummaries();
        if (realmGet$threadSummaries2 != null) {
            // Same fill for threadSummaries, with unmapped elements passed to a7_2.c.
            RealmList<ThreadSummaryEntity> realmGet$threadSummaries3 = roomEntityProxy2.realmGet$threadSummaries();
            realmGet$threadSummaries3.clear();
            for (int i7 = 0; i7 < realmGet$threadSummaries2.size(); i7++) {
                ThreadSummaryEntity threadSummaryEntity3 = (ThreadSummaryEntity) realmGet$threadSummaries2.get(i7);
                ThreadSummaryEntity threadSummaryEntity4 = (ThreadSummaryEntity) hashMap.get(threadSummaryEntity3);
                if (threadSummaryEntity4 != null) {
                    realmGet$threadSummaries3.add(threadSummaryEntity4);
                } else {
                    realmGet$threadSummaries3.add(a7_2.c(realm, (a7_2.a_2) schema.getColumnInfo(ThreadSummaryEntity.class), threadSummaryEntity3, update, hashMap, set));
                }
            }
        }
        RealmList realmGet$accountData3 = roomEntity.realmGet$accountData();
        // With no accountData there are no embedded rows to create, so the proxy is returned here.
        if (realmGet$accountData3 == null) {
            return roomEntityProxy2;
        }
        RealmList<RoomAccountDataEntity> realmGet$accountData4 = roomEntityProxy2.realmGet$accountData();
        realmGet$accountData4.clear();
        // Each element gets a new embedded row in the proxy's accountData list, as in the update
        // path. An element already in the map throws, because an embedded object can have only one
        // parent.
        for (int i8 = 0; i8 < realmGet$accountData3.size(); i8++) {
            RoomAccountDataEntity roomAccountDataEntity3 = (RoomAccountDataEntity) realmGet$accountData3.get(i8);
            RoomAccountDataEntity roomAccountDataEntity4 = (RoomAccountDataEntity) hashMap.get(roomAccountDataEntity3);
            if (roomAccountDataEntity4 != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheaccountData.toString()");
            }
            OsList osList3 = realmGet$accountData4.k.b;
            long objectKey2 = osList3.createAndAddEmbeddedObject();
            t5_2 roomAccountDataEntityProxy2 = t5_2.f(realm, schema.getTable(RoomAccountDataEntity.class).getUncheckedRow(objectKey2));
            hashMap.put(roomAccountDataEntity3, roomAccountDataEntityProxy2);
            t5_2.g(realm, roomAccountDataEntity3, roomAccountDataEntityProxy2);
            new HashMap();
            Collections.emptySet();
        }
        return roomEntityProxy2;
    }

    /**
     * Writes roomEntity into realm without building proxies and returns its row key. hashMap maps
     * objects to Long row keys and is shared with the nested t3_2.f, j6_2.f, a7_2.f and t5_2.e
     * calls. The row is found by roomId or created, then every column is rewritten from the
     * source.
     */
    public static long d(Realm realm, RoomEntity roomEntity, HashMap hashMap) {
        RealmSchema schema = realm.schema;
        if ((roomEntity instanceof io.realm.internal.RealmObjectProxy) && !RealmObject.isFrozen(roomEntity)) {
            io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) roomEntity;
            // A live proxy of the same file already has a row, so its key is returned and nothing
            // is written.
            if (realmObjectProxy.realmGet$proxyState().realm != null && realmObjectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return realmObjectProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = schema.getTable(RoomEntity.class);
        // nativePtr is passed as the first argument to every static Table native call below.
        long nativePtr = table.c;
        u5_2.a_2 roomEntityColumnInfo = (u5_2.a_2) schema.getColumnInfo(RoomEntity.class);
        long primaryKeyColumn = roomEntityColumnInfo.e;
        String realmGet$roomId = roomEntity.realmGet$roomId();
        // A null roomId skips the lookup and yields -1, so a row is created with a null primary
        // key.
        long nativeFindFirstString = realmGet$roomId != null ? Table.nativeFindFirstString(nativePtr, primaryKeyColumn, realmGet$roomId) : -1L;
        if (nativeFindFirstString == -1) {
            nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, realmGet$roomId);
        }
        long rowKey = nativeFindFirstString;
        // Recording the key before the lists are processed lets nested calls that reach this room
        // again reuse the key instead of inserting once more.
        hashMap.put(roomEntity, Long.valueOf(rowKey));
        OsList osList = new OsList(table.getUncheckedRow(rowKey), roomEntityColumnInfo.f);
        RealmList realmGet$chunks = roomEntity.realmGet$chunks();
        // The list is rebuilt when sizes differ or the source is null, and overwritten slot by
        // slot when sizes match. Example: 3 stored and 3 in the source gives slots 0 to 2
        // overwritten; 3 stored and 2 in the source gives removeAll then two addRow calls; a null
        // source leaves the list empty.
        if (realmGet$chunks == null || realmGet$chunks.size() != osList.size()) {
            osList.removeAll();
            if (realmGet$chunks != null) {
                Iterator it = realmGet$chunks.iterator();
                while (it.hasNext()) {
                    ChunkEntity chunkEntity = (ChunkEntity) it.next();
                    // A missing key means the chunk has not been written yet in this call, so
                    // t3_2.f is invoked with the shared map and its returned long is used as the
                    // row key.
                    Long l = (Long) hashMap.get(chunkEntity);
                    if (l == null) {
                        l = Long.valueOf(t3_2.f(realm, chunkEntity, hashMap));
                    }
                    osList.addRow(l.longValue());
                }
            }
        } else {
            // Same size: the existing slots are overwritten in place
            Long l2;
            // The loop's index advance is the return value of ExceptionFactory.setRowAndAdvance,
            // called with the resolved key l2, the list and the index. l2 is always assigned in
            // the body before that update expression reads it.
            for (int i = 0; i < realmGet$chunks.size(); i = ExceptionFactory.setRowAndAdvance(l2, osList, i, i, 1)) {
                ChunkEntity chunkEntity2 = (ChunkEntity) realmGet$chunks.get(i);
                l2 = (Long) hashMap.get(chunkEntity2);
                if (l2 == null) {
                    l2 = Long.valueOf(t3_2.f(realm, chunkEntity2, hashMap));
                }
            }
        }
        OsList osList2 = new OsList(table.getUncheckedRow(rowKey), roomEntityColumnInfo.g);
        RealmList realmGet$sendingTimelineEvents = roomEntity.realmGet$sendingTimelineEvents();
        // Same size-based sync as chunks, for sendingTimelineEvents. Unresolved elements go to
        // j6_2.f.
        if (realmGet$sendingTimelineEvents == null || realmGet$sendingTimelineEvents.size() != osList2.size()) {
            osList2.removeAll();
            if (realmGet$sendingTimelineEvents != null) {
                Iterator it2 = realmGet$sendingTimelineEvents.iterator();
                while (it2.hasNext()) {
                    TimelineEventEntity timelineEventEntity = (TimelineEventEntity) it2.next();
                    Long l3 = (Long) hashMap.get(timelineEventEntity);
                    if (l3 == null) {
                        l3 = Long.valueOf(j6_2.f(realm, timelineEventEntity, hashMap));
                    }
                    osList2.addRow(l3.longValue());
                }
            }
        } else {
            Long l4;
            for (int i2 = 0; i2 < realmGet$sendingTimelineEvents.size(); i2 = ExceptionFactory.setRowAndAdvance(l4, osList2, i2, i2, 1)) {
                TimelineEventEntity timelineEventEntity2 = (TimelineEventEntity) realmGet$sendingTimelineEvents.get(i2);
                l4 = (Long) hashMap.get(timelineEventEntity2);
                if (l4 == null) {
                    l4 = Long.valueOf(j6_2.f(realm, timelineEventEntity2, hashMap));
                }
            }
        }
        OsList osList3 = new OsList(table.getUncheckedRow(rowKey), roomEntityColumnInfo.h);
        RealmList realmGet$threadSummaries = roomEntity.realmGet$threadSummaries();
        // Same sync for threadSummaries. Unresolved elements go to a7_2.f.
        if (realmGet$threadSummaries == null || realmGet$threadSummaries.size() != osList3.size()) {
            osList3.removeAll();
            if (realmGet$threadSummaries != null) {
                Iterator it3 = realmGet$threadSummaries.iterator();
                while (it3.hasNext()) {
                    ThreadSummaryEntity threadSummaryEntity = (ThreadSummaryEntity) it3.next();
                    Long l5 = (Long) hashMap.get(threadSummaryEntity);
                    if (l5 == null) {
                        l5 = Long.valueOf(a7_2.f(realm, threadSummaryEntity, hashMap));
                    }
                    osList3.addRow(l5.longValue());
                }
            }
        } else {
            Long l6;
            for (int i3 = 0; i3 < realmGet$threadSummaries.size(); i3 = ExceptionFactory.setRowAndAdvance(l6, osList3, i3, i3, 1)) {
                ThreadSummaryEntity threadSummaryEntity2 = (ThreadSummaryEntity) realmGet$threadSummaries.get(i3);
                l6 = (Long) hashMap.get(threadSummaryEntity2);
                if (l6 == null) {
                    l6 = Long.valueOf(a7_2.f(realm, threadSummaryEntity2, hashMap));
                }
            }
        }
        OsList osList4 = new OsList(table.getUncheckedRow(rowKey), roomEntityColumnInfo.i);
        RealmList realmGet$accountData = roomEntity.realmGet$accountData();
        // Embedded accountData is always emptied and rebuilt, regardless of size. Each source
        // element goes to t5_2.e with this table, the column key and rowKey.
        osList4.removeAll();
        if (realmGet$accountData != null) {
            Iterator it4 = realmGet$accountData.iterator();
            while (it4.hasNext()) {
                RoomAccountDataEntity roomAccountDataEntity = (RoomAccountDataEntity) it4.next();
                Long l7 = (Long) hashMap.get(roomAccountDataEntity);
                // An element already in the map has been written under another parent. Embedded
                // objects allow one parent, so this throws, and the message includes the existing
                // key.
                if (l7 != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + l7.toString());
                }
                t5_2.e(realm, table, roomEntityColumnInfo.i, rowKey, roomAccountDataEntity, hashMap);
            }
        }
        String realmGet$membershipStr = roomEntity.realmGet$membershipStr();
        // A null string writes an explicit null cell, so a previous value in an updated row is not
        // left behind.
        if (realmGet$membershipStr != null) {
            Table.nativeSetString(nativePtr, roomEntityColumnInfo.j, rowKey, realmGet$membershipStr, false);
        } else {
            Table.nativeSetNull(nativePtr, roomEntityColumnInfo.j, rowKey, false);
        }
        String realmGet$membersLoadStatusStr = roomEntity.realmGet$membersLoadStatusStr();
        if (realmGet$membersLoadStatusStr != null) {
            Table.nativeSetString(nativePtr, roomEntityColumnInfo.k, rowKey, realmGet$membersLoadStatusStr, false);
        } else {
            Table.nativeSetNull(nativePtr, roomEntityColumnInfo.k, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Batch form of d for every element of it. Schema, table and column lookups happen once,
     * before the loop. Row keys are recorded in hashMap instead of being returned, so the caller
     * reads them from the map afterwards.
     */
    public static void e(Realm realm, Iterator it, HashMap hashMap) {
        RealmSchema schema = realm.schema;
        Table table = schema.getTable(RoomEntity.class);
        long nativePtr = table.c;
        u5_2.a_2 roomEntityColumnInfo = (u5_2.a_2) schema.getColumnInfo(RoomEntity.class);
        long primaryKeyColumn = roomEntityColumnInfo.e;
        while (it.hasNext()) {
            RoomEntity roomEntity = (RoomEntity) it.next();
            // Elements already in the map are skipped, so an object that appears twice in the
            // iterator, or was written by a nested call, is handled once.
            if (!hashMap.containsKey(roomEntity)) {
                // A live proxy of the same file only has its existing key recorded. The continue
                // moves on without writing any column.
                if ((roomEntity instanceof io.realm.internal.RealmObjectProxy) && !RealmObject.isFrozen(roomEntity)) {
                    io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) roomEntity;
                    if (realmObjectProxy.realmGet$proxyState().realm != null && realmObjectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        hashMap.put(roomEntity, Long.valueOf(realmObjectProxy.realmGet$proxyState().row.getObjectKey()));
                        continue;
                    }
                }
                // Same primary-key resolution as d: a null roomId or no match creates a row,
                // otherwise the matched row is reused.
                String realmGet$roomId = roomEntity.realmGet$roomId();
                long nativeFindFirstString = realmGet$roomId != null ? Table.nativeFindFirstString(nativePtr, primaryKeyColumn, realmGet$roomId) : -1L;
                if (nativeFindFirstString == -1) {
                    nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, realmGet$roomId);
                }
                long rowKey = nativeFindFirstString;
                hashMap.put(roomEntity, Long.valueOf(rowKey));
                // The three reference lists are synced exactly as in d: rebuilt on a size change
                // or null source, otherwise overwritten in place.
                OsList osList = new OsList(table.getUncheckedRow(rowKey), roomEntityColumnInfo.f);
                RealmList realmGet$chunks = roomEntity.realmGet$chunks();
                if (realmGet$chunks == null || realmGet$chunks.size() != osList.size()) {
                    osList.removeAll();
                    if (realmGet$chunks != null) {
                        Iterator it2 = realmGet$chunks.iterator();
                        while (it2.hasNext()) {
                            ChunkEntity chunkEntity = (ChunkEntity) it2.next();
                            Long l = (Long) hashMap.get(chunkEntity);
                            if (l == null) {
                                l = Long.valueOf(t3_2.f(realm, chunkEntity, hashMap));
                            }
                            osList.addRow(l.longValue());
                        }
                    }
                } else {
                    Long l2;
                    for (int i = 0; i < realmGet$chunks.size(); i = ExceptionFactory.setRowAndAdvance(l2, osList, i, i, 1)) {
                        ChunkEntity chunkEntity2 = (ChunkEntity) realmGet$chunks.get(i);
                        l2 = (Long) hashMap.get(chunkEntity2);
                        if (l2 == null) {
                            l2 = Long.valueOf(t3_2.f(realm, chunkEntity2, hashMap));
                        }
                    }
                }
                OsList osList2 = new OsList(table.getUncheckedRow(rowKey), roomEntityColumnInfo.g);
                RealmList realmGet$sendingTimelineEvents = roomEntity.realmGet$sendingTimelineEvents();
                if (realmGet$sendingTimelineEvents == null || realmGet$sendingTimelineEvents.size() != osList2.size()) {
                    osList2.removeAll();
                    if (realmGet$sendingTimelineEvents != null) {
                        Iterator it3 = realmGet$sendingTimelineEvents.iterator();
                        while (it3.hasNext()) {
                            TimelineEventEntity timelineEventEntity = (TimelineEventEntity) it3.next();
                            Long l3 = (Long) hashMap.get(timelineEventEntity);
                            if (l3 == null) {
                                l3 = Long.valueOf(j6_2.f(realm, timelineEventEntity, hashMap));
                            }
                            osList2.addRow(l3.longValue());
                        }
                    }
                } else {
                    Long l4;
                    for (int i2 = 0; i2 < realmGet$sendingTimelineEvents.size(); i2 = ExceptionFactory.setRowAndAdvance(l4, osList2, i2, i2, 1)) {
                        TimelineEventEntity timelineEventEntity2 = (TimelineEventEntity) realmGet$sendingTimelineEvents.get(i2);
                        l4 = (Long) hashMap.get(timelineEventEntity2);
                        if (l4 == null) {
                            l4 = Long.valueOf(j6_2.f(realm, timelineEventEntity2, hashMap));
                        }
                    }
                }
                OsList osList3 = new OsList(table.getUncheckedRow(rowKey), roomEntityColumnInfo.h);
                RealmList realmGet$threadSummaries = roomEntity.realmGet$threadSummaries();
                if (realmGet$threadSummaries == null || realmGet$threadSummaries.size() != osList3.size()) {
                    osList3.removeAll();
                    if (realmGet$threadSummaries != null) {
                        Iterator it4 = realmGet$threadSummaries.iterator();
                        while (it4.hasNext()) {
                            ThreadSummaryEntity threadSummaryEntity = (ThreadSummaryEntity) it4.next();
                            Long l5 = (Long) hashMap.get(threadSummaryEntity);
                            if (l5 == null) {
                                l5 = Long.valueOf(a7_2.f(realm, threadSummaryEntity, hashMap));
                            }
                            osList3.addRow(l5.longValue());
                        }
                    }
                } else {
                    Long l6;
                    for (int i3 = 0; i3 < realmGet$threadSummaries.size(); i3 = ExceptionFactory.setRowAndAdvance(l6, osList3, i3, i3, 1)) {
                        ThreadSummaryEntity threadSummaryEntity2 = (ThreadSummaryEntity) realmGet$threadSummaries.get(i3);
                        l6 = (Long) hashMap.get(threadSummaryEntity2);
                        if (l6 == null) {
                            l6 = Long.valueOf(a7_2.f(realm, threadSummaryEntity2, hashMap));
                        }
                    }
                }
                // Embedded accountData is emptied and rebuilt for each element, and a second
                // parent for the same embedded object throws.
                OsList osList4 = new OsList(table.getUncheckedRow(rowKey), roomEntityColumnInfo.i);
                RealmList realmGet$accountData = roomEntity.realmGet$accountData();
                osList4.removeAll();
                if (realmGet$accountData != null) {
                    Iterator it5 = realmGet$accountData.iterator();
                    while (it5.hasNext()) {
                        RoomAccountDataEntity roomAccountDataEntity = (RoomAccountDataEntity) it5.next();
                        Long l7 = (Long) hashMap.get(roomAccountDataEntity);
                        if (l7 != null) {
                            throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + l7.toString());
                        }
                        t5_2.e(realm, table, roomEntityColumnInfo.i, rowKey, roomAccountDataEntity, hashMap);
                    }
                }
                // Both strings are rewritten on every element, with null mapped to an explicit
                // null cell.
                String realmGet$membershipStr = roomEntity.realmGet$membershipStr();
                if (realmGet$membershipStr != null) {
                    Table.nativeSetString(nativePtr, roomEntityColumnInfo.j, rowKey, realmGet$membershipStr, false);
                } else {
                    Table.nativeSetNull(nativePtr, roomEntityColumnInfo.j, rowKey, false);
                }
                String realmGet$membersLoadStatusStr = roomEntity.realmGet$membersLoadStatusStr();
                if (realmGet$membersLoadStatusStr != null) {
                    Table.nativeSetString(nativePtr, roomEntityColumnInfo.k, rowKey, realmGet$membersLoadStatusStr, false);
                } else {
                    Table.nativeSetNull(nativePtr, roomEntityColumnInfo.k, rowKey, false);
                }
            }
        }
    }

    /**
     * Exposes b to Realm internals, which read the proxy's realm and row through it.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.b;
    }

    /**
     * Runs only once per proxy because of the null check on b. It takes the column info, realm,
     * row, default-value flag and excluded fields from the thread-local context. c sets that
     * context immediately before new u5_2(), so anything calling this at another time would read
     * an unrelated or cleared context.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.a = (u5_2.a_2) realmObjectContext.columnInfo;
        ProxyState<RoomEntity> proxyState = new ProxyState<>(this);
        this.b = proxyState;
        proxyState.realm = realmObjectContext.realm;
        proxyState.row = realmObjectContext.row;
        proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        proxyState.excludeFields = realmObjectContext.excludeFields;
    }

    /**
     * Two proxies are equal only when they share the same file path, the same frozen state, the
     * same shared-realm version, the same table name and the same object key. Example: a live
     * proxy and a frozen proxy of the same row are not equal, because isFrozen differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || u5_2.class != obj.getClass()) {
            return false;
        }
        u5_2 roomEntityProxy = (u5_2) obj;
        BaseRealm baseRealm = this.b.realm;
        BaseRealm baseRealm2 = roomEntityProxy.b.realm;
        String str = baseRealm.configuration.canonicalPath;
        String str2 = baseRealm2.configuration.canonicalPath;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        if (baseRealm.isFrozen() != baseRealm2.isFrozen() || !baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.b.row.getTable().getName();
        String tableName2 = roomEntityProxy.b.row.getTable().getName();
        return (tableName == null ? tableName2 == null : tableName.equals(tableName2)) && this.b.row.getObjectKey() == roomEntityProxy.b.row.getObjectKey();
    }

    /**
     * Hashes the path, table name and object key with the usual 31 multiplier; frozen state and
     * version are left out. Example: with null path and table name and key 5, the result is
     * ((0+527)*31+0)*31+5 = 506452. The key folds its high and low 32 bits before the int cast.
     */
    @Override
    public final int hashCode() {
        ProxyState<RoomEntity> proxyState = this.b;
        String str = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long objectKey = this.b.row.getObjectKey();
        return (((((str != null ? str.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    /**
     * An object that is no longer valid prints as "Invalid object" without touching the row. Lists
     * are shown only by size and null strings as "null". Example: a room "r1" with 2 chunks prints
     * {roomId:r1},{chunks:RealmList<ChunkEntity>[2]} among its fields.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RoomEntity = proxy[");
        sb.append("{roomId:");
        sb.append(realmGet$roomId());
        sb.append("}");
        sb.append(",");
        sb.append("{chunks:");
        sb.append("RealmList<ChunkEntity>[");
        sb.append(realmGet$chunks().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{sendingTimelineEvents:");
        sb.append("RealmList<TimelineEventEntity>[");
        sb.append(realmGet$sendingTimelineEvents().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{threadSummaries:");
        sb.append("RealmList<ThreadSummaryEntity>[");
        sb.append(realmGet$threadSummaries().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{accountData:");
        sb.append("RealmList<RoomAccountDataEntity>[");
        sb.append(realmGet$accountData().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{membershipStr:");
        sb.append(realmGet$membershipStr() != null ? realmGet$membershipStr() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{membersLoadStatusStr:");
        sb.append(realmGet$membersLoadStatusStr() != null ? realmGet$membersLoadStatusStr() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Checks that the realm is still open, then wraps the row's accountData list once and caches
     * it in f. Later calls return the same live wrapper, so changes to the stored list show
     * through it.
     */
    @Override
    public final RealmList<RoomAccountDataEntity> realmGet$accountData() {
        this.b.realm.checkIfValid();
        RealmList<RoomAccountDataEntity> realmList = this.f;
        if (realmList != null) {
            return realmList;
        }
        RealmList<RoomAccountDataEntity> realmList2 = new RealmList<>(this.b.realm, this.b.row.getModelList(this.a.i), RoomAccountDataEntity.class);
        this.f = realmList2;
        return realmList2;
    }

    /**
     * Same lazily cached wrapper pattern for chunks, stored in c after the first call.
     */
    @Override
    public final RealmList<ChunkEntity> realmGet$chunks() {
        this.b.realm.checkIfValid();
        RealmList<ChunkEntity> realmList = this.c;
        if (realmList != null) {
            return realmList;
        }
        RealmList<ChunkEntity> realmList2 = new RealmList<>(this.b.realm, this.b.row.getModelList(this.a.f), ChunkEntity.class);
        this.c = realmList2;
        return realmList2;
    }

    /**
     * Strings are read from the row on every call and never cached, so each call sees the current
     * stored value.
     */
    @Override
    public final String realmGet$membersLoadStatusStr() {
        this.b.realm.checkIfValid();
        return this.b.row.getString(this.a.k);
    }

    @Override
    public final String realmGet$membershipStr() {
        this.b.realm.checkIfValid();
        return this.b.row.getString(this.a.j);
    }

    /**
     * roomId is read the same way, and it cannot change after creation because realmSet$roomId
     * throws.
     */
    @Override
    public final String realmGet$roomId() {
        this.b.realm.checkIfValid();
        return this.b.row.getString(this.a.e);
    }

    /**
     * Caches the sendingTimelineEvents wrapper in d after the first call.
     */
    @Override
    public final RealmList<TimelineEventEntity> realmGet$sendingTimelineEvents() {
        this.b.realm.checkIfValid();
        RealmList<TimelineEventEntity> realmList = this.d;
        if (realmList != null) {
            return realmList;
        }
        RealmList<TimelineEventEntity> realmList2 = new RealmList<>(this.b.realm, this.b.row.getModelList(this.a.g), TimelineEventEntity.class);
        this.d = realmList2;
        return realmList2;
    }

    /**
     * Caches the threadSummaries wrapper in e after the first call.
     */
    @Override
    public final RealmList<ThreadSummaryEntity> realmGet$threadSummaries() {
        this.b.realm.checkIfValid();
        RealmList<ThreadSummaryEntity> realmList = this.e;
        if (realmList != null) {
            return realmList;
        }
        RealmList<ThreadSummaryEntity> realmList2 = new RealmList<>(this.b.realm, this.b.row.getModelList(this.a.h), ThreadSummaryEntity.class);
        this.e = realmList2;
        return realmList2;
    }

    /**
     * While the object is being constructed, the value is ignored unless default values are
     * accepted and accountData is not excluded. In that case an unmanaged list is rebuilt so that
     * each unmanaged element is replaced by realm.f0 of it, while null or managed elements are
     * kept. Then, as for any managed write, the realm must be open and every element must pass
     * checkValidObject.
     */
    @Override
    public final void realmSet$accountData(RealmList<RoomAccountDataEntity> realmList) {
        ProxyState<RoomEntity> proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("accountData")) {
                return;
            }
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.b.realm;
                RealmList<RoomAccountDataEntity> realmList2 = new RealmList<>();
                for (RoomAccountDataEntity roomAccountDataEntity : realmList) {
                    if (roomAccountDataEntity == null || RealmObject.isManaged(roomAccountDataEntity)) {
                        realmList2.add(roomAccountDataEntity);
                    } else {
                        realmList2.add(realm.f0(roomAccountDataEntity));
                    }
                }
                realmList = realmList2;
            }
        }
        this.b.realm.checkIfValid();
        OsList modelList = this.b.row.getModelList(this.a.i);
        // Example: 2 stored and 2 given means both slots are overwritten with the new elements'
        // keys; 2 stored and 3 given means the list is emptied and three keys are appended; null
        // means the list ends up empty.
        if (realmList != null && realmList.size() == modelList.size()) {
            int size = realmList.size();
            for (int i = 0; i < size; i++) {
                RoomAccountDataEntity roomAccountDataEntity = realmList.get(i);
                this.b.checkValidObject(roomAccountDataEntity);
                modelList.setRow(i, ((io.realm.internal.RealmObjectProxy) roomAccountDataEntity).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (realmList != null) {
                int size = realmList.size();
                for (int i = 0; i < size; i++) {
                    RoomAccountDataEntity roomAccountDataEntity = realmList.get(i);
                    this.b.checkValidObject(roomAccountDataEntity);
                    modelList.addRow(((io.realm.internal.RealmObjectProxy) roomAccountDataEntity).realmGet$proxyState().row.getObjectKey());
                }
            }
        }
    }

    /**
     * Same construction-time handling and size-based write as realmSet$accountData, for the chunks
     * column.
     */
    @Override
    public final void realmSet$chunks(RealmList<ChunkEntity> realmList) {
        ProxyState<RoomEntity> proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("chunks")) {
                return;
            }
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.b.realm;
                RealmList<ChunkEntity> realmList2 = new RealmList<>();
                for (ChunkEntity chunkEntity : realmList) {
                    if (chunkEntity == null || RealmObject.isManaged(chunkEntity)) {
                        realmList2.add(chunkEntity);
                    } else {
                        realmList2.add(realm.f0(chunkEntity));
                    }
                }
                realmList = realmList2;
            }
        }
        this.b.realm.checkIfValid();
        OsList modelList = this.b.row.getModelList(this.a.f);
        if (realmList != null && realmList.size() == modelList.size()) {
            int size = realmList.size();
            for (int i = 0; i < size; i++) {
                ChunkEntity chunkEntity = realmList.get(i);
                this.b.checkValidObject(chunkEntity);
                modelList.setRow(i, ((io.realm.internal.RealmObjectProxy) chunkEntity).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (realmList != null) {
                int size = realmList.size();
                for (int i = 0; i < size; i++) {
                    ChunkEntity chunkEntity = realmList.get(i);
                    this.b.checkValidObject(chunkEntity);
                    modelList.addRow(((io.realm.internal.RealmObjectProxy) chunkEntity).realmGet$proxyState().row.getObjectKey());
                }
            }
        }
    }

    /**
     * During construction, a value is written only when default values are accepted. Null goes to
     * the table's F and a string to its G, both with column k and this row's key. Otherwise the
     * call does nothing until construction ends. After construction, the realm must be open and
     * the cell is set to null or to the string.
     */
    @Override
    public final void realmSet$membersLoadStatusStr(String str) {
        ProxyState<RoomEntity> proxyState = this.b;
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                io.realm.internal.Row row = proxyState.row;
                if (str == null) {
                    row.getTable().F(this.a.k, row.getObjectKey());
                    return;
                } else {
                    row.getTable().G(this.a.k, row.getObjectKey(), str);
                    return;
                }
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (str == null) {
            this.b.row.setNull(this.a.k);
        } else {
            this.b.row.setString(this.a.k, str);
        }
    }

    /**
     * Same construction-time and managed write rules as realmSet$membersLoadStatusStr, for column
     * j.
     */
    @Override
    public final void realmSet$membershipStr(String str) {
        ProxyState<RoomEntity> proxyState = this.b;
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                io.realm.internal.Row row = proxyState.row;
                if (str == null) {
                    row.getTable().F(this.a.j, row.getObjectKey());
                    return;
                } else {
                    row.getTable().G(this.a.j, row.getObjectKey(), str);
                    return;
                }
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (str == null) {
            this.b.row.setNull(this.a.j);
        } else {
            this.b.row.setString(this.a.j, str);
        }
    }

    /**
     * Calls made during construction are ignored. Any call after construction throws, because the
     * primary key may not change once the row exists.
     */
    @Override
    public final void realmSet$roomId(String str) {
        ProxyState<RoomEntity> proxyState = this.b;
        if (proxyState.underConstruction) {
            return;
        }
        throw ExceptionFactory.createException(proxyState.realm, "Primary key field 'roomId' cannot be changed after object was created.");
    }

    /**
     * Same construction-time conversion and size-based sync as the other list setters, for
     * sendingTimelineEvents.
     */
    @Override
    public final void realmSet$sendingTimelineEvents(RealmList<TimelineEventEntity> realmList) {
        ProxyState<RoomEntity> proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("sendingTimelineEvents")) {
                return;
            }
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.b.realm;
                RealmList<TimelineEventEntity> realmList2 = new RealmList<>();
                for (TimelineEventEntity timelineEventEntity : realmList) {
                    if (timelineEventEntity == null || RealmObject.isManaged(timelineEventEntity)) {
                        realmList2.add(timelineEventEntity);
                    } else {
                        realmList2.add(realm.f0(timelineEventEntity));
                    }
                }
                realmList = realmList2;
            }
        }
        this.b.realm.checkIfValid();
        OsList modelList = this.b.row.getModelList(this.a.g);
        if (realmList != null && realmList.size() == modelList.size()) {
            int size = realmList.size();
            for (int i = 0; i < size; i++) {
                TimelineEventEntity timelineEventEntity = realmList.get(i);
                this.b.checkValidObject(timelineEventEntity);
                modelList.setRow(i, ((io.realm.internal.RealmObjectProxy) timelineEventEntity).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (realmList != null) {
                int size = realmList.size();
                for (int i = 0; i < size; i++) {
                    TimelineEventEntity timelineEventEntity = realmList.get(i);
                    this.b.checkValidObject(timelineEventEntity);
                    modelList.addRow(((io.realm.internal.RealmObjectProxy) timelineEventEntity).realmGet$proxyState().row.getObjectKey());
                }
            }
        }
    }

    /**
     * Same construction-time conversion and size-based sync, for threadSummaries. A null list
     * empties the stored list.
     */
    @Override
    public final void realmSet$threadSummaries(RealmList<ThreadSummaryEntity> realmList) {
        ProxyState<RoomEntity> proxyState = this.b;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("threadSummaries")) {
                return;
            }
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.b.realm;
                RealmList<ThreadSummaryEntity> realmList2 = new RealmList<>();
                for (ThreadSummaryEntity threadSummaryEntity : realmList) {
                    if (threadSummaryEntity == null || RealmObject.isManaged(threadSummaryEntity)) {
                        realmList2.add(threadSummaryEntity);
                    } else {
                        realmList2.add(realm.f0(threadSummaryEntity));
                    }
                }
                realmList = realmList2;
            }
        }
        this.b.realm.checkIfValid();
        OsList modelList = this.b.row.getModelList(this.a.h);
        if (realmList != null && realmList.size() == modelList.size()) {
            int size = realmList.size();
            for (int i = 0; i < size; i++) {
                ThreadSummaryEntity threadSummaryEntity = realmList.get(i);
                this.b.checkValidObject(threadSummaryEntity);
                modelList.setRow(i, ((io.realm.internal.RealmObjectProxy) threadSummaryEntity).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (realmList != null) {
                int size = realmList.size();
                for (int i = 0; i < size; i++) {
                    ThreadSummaryEntity threadSummaryEntity = realmList.get(i);
                    this.b.checkValidObject(threadSummaryEntity);
                    modelList.addRow(((io.realm.internal.RealmObjectProxy) threadSummaryEntity).realmGet$proxyState().row.getObjectKey());
                }
            }
        }
    }
}
