/*
 * Maps ReferencesAggregatedSummaryEntity objects to rows of a Realm table that has two string
 * columns (eventId, content) and two string-list columns (sourceEvents, sourceLocalEcho). The
 * static block builds the schema once into e, and a_2 holds the column keys that every row access
 * goes through. The static methods move objects between forms: c makes a managed copy, d makes an
 * unmanaged copy, and e, f and g insert rows. Each of them takes a cache map keyed by the source
 * object, so an object that is met twice is handled once. The instance accessors read and write
 * the row held in the proxy state b, and they need b and a to have been filled by b() first.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.ReferencesAggregatedSummaryEntity;

/**
 * Realm proxy for {@link ReferencesAggregatedSummaryEntity}.
 */
public final class r5_2 extends ReferencesAggregatedSummaryEntity implements RealmObjectProxy {

    /**
     * Column keys: e = eventId, f = content, g = sourceEvents, h = sourceLocalEcho.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Key of the eventId column. f, g and h hold the keys of content, sourceEvents and
         * sourceLocalEcho, and the accessors read all four for each row access.
         */
        public long e;
        public long f;
        public long g;
        public long h;

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Copies all four keys from src to dst, so both infos must be a_2 instances or the casts
         * throw ClassCastException.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final r5_2.a_2 srcInfo = (r5_2.a_2) src;
            final r5_2.a_2 dstInfo = (r5_2.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    // column keys of this object
    public r5_2.a_2 a;

    /**
     * Set once by b() from the per-thread object context. Its e field is the realm and its c field
     * is the row that every accessor reads or writes.
     */
    public ProxyState<ReferencesAggregatedSummaryEntity> b;
    // cached sourceEvents list
    public RealmList<String> c;
    // cached sourceLocalEcho list
    public RealmList<String> d;
    // schema of ReferencesAggregatedSummaryEntity
    public static final OsObjectSchemaInfo e;

    static {
        // Declares four properties in the order of the columns in a_2. The two single strings
        // differ only in their last flag, true for eventId and false for content, and the setters
        // match this: eventId rejects null while content accepts it.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ReferencesAggregatedSummaryEntity", 4, 0, false);
        builder.c("eventId", RealmFieldType.STRING, false, false, true);
        builder.c("content", RealmFieldType.STRING, false, false, false);
        builder.d("sourceEvents", RealmFieldType.STRING_LIST);
        builder.d("sourceLocalEcho", RealmFieldType.STRING_LIST);
        e = builder.e();
    }

    public r5_2() {
        b.b();
    }

    /**
     * Returns the object itself if it is already managed by the given realm, a cached copy if there is one,
     * else a new managed copy.
     */
    public static ReferencesAggregatedSummaryEntity c(Realm context, r5_2.a_2 columnInfo, ReferencesAggregatedSummaryEntity object, Map cache, Set flags) {
        // An unfrozen proxy that belongs to some realm is either rejected or returned as it is.
        // Frozen objects and unmanaged objects skip this block and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm realm = ((RealmObjectProxy) object).a().e;
            if (realm != null) {
                // Two realms whose e values differ cannot exchange objects, so the copy fails with
                // the thread error instead of writing a row.
                if (realm.e != context.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The k.c string is the same value that equals uses as the path, so an object that
                // already lives in a realm with this path needs no copy.
                if (realm.k.c.equals(context.k.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // The cache maps each source object to the copy made for it earlier in the same call tree.
        // Reusing that copy keeps one source object from producing two rows.
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(object);
        if (realmObjectProxy != null) {
            return (ReferencesAggregatedSummaryEntity) realmObjectProxy;
        }

        realmObjectProxy = (RealmObjectProxy) cache.get(object);
        if (realmObjectProxy != null) {
            return (ReferencesAggregatedSummaryEntity) realmObjectProxy;
        }

        Table table = context.w.f(ReferencesAggregatedSummaryEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All four values are gathered in the builder and written together by C(), so the row
        // first appears with every column filled.
        builder.v(columnInfo.e, object.realmGet$eventId());
        builder.v(columnInfo.f, object.realmGet$content());
        builder.A(columnInfo.g, object.realmGet$sourceEvents());
        builder.A(columnInfo.h, object.realmGet$sourceLocalEcho());

        UncheckedRow row = builder.C();
        final BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // Hands the realm, the new row and the registered column info to the per-thread context
        // before the proxy is constructed. Here a() is called only once the proxy exists.
        realmContext.b(context, row, context.w.c(ReferencesAggregatedSummaryEntity.class), false, Collections.<String>emptyList());
        r5_2 realmObj = new r5_2();

        realmContext.a();

        // Recording the copy lets later references to the same source object, within this call
        // tree, return realmObj instead of inserting again.
        cache.put(object, realmObj);

        return realmObj;
    }

    /**
     * Creates an unmanaged copy of the given object.
     */
    public static ReferencesAggregatedSummaryEntity d(ReferencesAggregatedSummaryEntity realmObject, int currentDepth, HashMap cache) {
        // A null object yields null. A non-null object is copied together with its values.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ReferencesAggregatedSummaryEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ReferencesAggregatedSummaryEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A cached copy is reused when it was made at the same depth or a shallower one. If it
            // was made deeper, it is filled again and its minDepth lowered. For example, an object
            // first reached at depth 3 and then at depth 1 is refilled with minDepth 1, while a
            // later visit at depth 2 returns it at once.
            if (currentDepth >= cachedObject.minDepth) {
                return (ReferencesAggregatedSummaryEntity) cachedObject.object;
            }
            unmanagedObject = (ReferencesAggregatedSummaryEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).a().e;
        unmanagedObject.realmSet$eventId(realmObject.realmGet$eventId());
        unmanagedObject.realmSet$content(realmObject.realmGet$content());
        // Fresh lists are filled with the elements, so the unmanaged copy holds its own RealmList
        // objects rather than the managed ones.
        unmanagedObject.realmSet$sourceEvents(new RealmList<String>());
        unmanagedObject.realmGet$sourceEvents().addAll(realmObject.realmGet$sourceEvents());
        unmanagedObject.realmSet$sourceLocalEcho(new RealmList<String>());
        unmanagedObject.realmGet$sourceLocalEcho().addAll(realmObject.realmGet$sourceLocalEcho());
        return unmanagedObject;
    }

    /**
     * Inserts the object into the realm and returns its row key.
     */
    public static long e(Realm context, ReferencesAggregatedSummaryEntity object, HashMap cache) {
        // An unfrozen proxy that already lives in a realm with the same path is not inserted
        // again. Its existing object key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            BaseRealm realm = objProxy.a().e;
            if (realm != null && realm.k.c.equals(context.k.c)) {
                return objProxy.a().c.getObjectKey();
            }
        }
        RealmSchema recordCache = context.w;
        Table table = recordCache.f(ReferencesAggregatedSummaryEntity.class);
        long tableNativePtr = table.c;
        r5_2.a_2 columnInfo = (r5_2.a_2) recordCache.c(ReferencesAggregatedSummaryEntity.class);
        long rowIndex = OsObject.createRow(table);
        // The new row key is cached before the columns are written, so a later lookup of the same
        // object during this insert finds the row.
        cache.put(object, rowIndex);
        String realmGet$eventId = object.realmGet$eventId();
        // Only non-null strings are written here. For a null field this method makes no call at
        // all, while f writes an explicit null.
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$eventId, false);
        }
        String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$content, false);
        }

        RealmList<String> sourceEventsList = object.realmGet$sourceEvents();
        // A null source list leaves the list column untouched. Within a list, null elements go
        // through i() and all other elements through m(), so nulls keep their positions.
        if (sourceEventsList != null) {
            OsList osList = new OsList(table.s(rowIndex), columnInfo.g);
            for (String sourceEventsItem : sourceEventsList) {
                if (sourceEventsItem == null) {
                    osList.i();
                } else {
                    osList.m(sourceEventsItem);
                }
            }
        }

        RealmList<String> sourceLocalEchoList = object.realmGet$sourceLocalEcho();
        if (sourceLocalEchoList != null) {
            OsList osList = new OsList(table.s(rowIndex), columnInfo.h);
            for (String sourceLocalEchoItem : sourceLocalEchoList) {
                if (sourceLocalEchoItem == null) {
                    osList.i();
                } else {
                    osList.m(sourceLocalEchoItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Inserts the object into the realm, writing nulls and clearing lists, and returns its row key.
     */
    public static long f(Realm context, ReferencesAggregatedSummaryEntity object, HashMap cache) {
        // Unlike e, this method writes every column for every object. Null strings get
        // nativeSetNull, and both list columns are opened and have L() called on them even when
        // the source list is null.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            BaseRealm realm = objProxy.a().e;
            if (realm != null && realm.k.c.equals(context.k.c)) {
                return objProxy.a().c.getObjectKey();
            }
        }
        Table table = context.w.f(ReferencesAggregatedSummaryEntity.class);
        long tableNativePtr = table.c;
        r5_2.a_2 columnInfo = (r5_2.a_2) context.w.c(ReferencesAggregatedSummaryEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$eventId = object.realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$content = object.realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }

        // L() runs before any element is appended. The same happens when the source list is null,
        // in which case nothing follows.
        OsList sourceEventsOsList = new OsList(table.s(rowIndex), columnInfo.g);
        sourceEventsOsList.L();
        RealmList<String> sourceEventsList = object.realmGet$sourceEvents();
        if (sourceEventsList != null) {
            for (String sourceEventsItem : sourceEventsList) {
                if (sourceEventsItem == null) {
                    sourceEventsOsList.i();
                } else {
                    sourceEventsOsList.m(sourceEventsItem);
                }
            }
        }

        OsList sourceLocalEchoOsList = new OsList(table.s(rowIndex), columnInfo.h);
        sourceLocalEchoOsList.L();
        RealmList<String> sourceLocalEchoList = object.realmGet$sourceLocalEcho();
        if (sourceLocalEchoList != null) {
            for (String sourceLocalEchoItem : sourceLocalEchoList) {
                if (sourceLocalEchoItem == null) {
                    sourceLocalEchoOsList.i();
                } else {
                    sourceLocalEchoOsList.m(sourceLocalEchoItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Same as {@link #f} for every object of the iterator that is not in the cache yet.
     */
    public static void g(Realm context, Iterator objects, HashMap cache) {
        // The table, its native pointer and the column info are looked up once and then reused for
        // every object in the iterator.
        RealmSchema recordCache = context.w;
        Table table = recordCache.f(ReferencesAggregatedSummaryEntity.class);
        long tableNativePtr = table.c;
        r5_2.a_2 columnInfo = (r5_2.a_2) recordCache.c(ReferencesAggregatedSummaryEntity.class);
        ReferencesAggregatedSummaryEntity object = null;
        while (objects.hasNext()) {
            object = (ReferencesAggregatedSummaryEntity) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or that an earlier call already inserted, gets only one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                BaseRealm realm = objProxy.a().e;
                if (realm != null && realm.k.c.equals(context.k.c)) {
                    // A managed object from a realm with the same path is cached under its
                    // existing key and gets no new row.
                    cache.put(object, objProxy.a().c.getObjectKey());
                    continue;
                }
            }
            // From here on the steps are the same as in f: a new row, its key cached, strings
            // written or set to null, and each list has L() called and is then refilled.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$eventId = object.realmGet$eventId();
            if (realmGet$eventId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$eventId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }
            String realmGet$content = object.realmGet$content();
            if (realmGet$content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }

            OsList sourceEventsOsList = new OsList(table.s(rowIndex), columnInfo.g);
            sourceEventsOsList.L();
            RealmList<String> sourceEventsList = object.realmGet$sourceEvents();
            if (sourceEventsList != null) {
                for (String sourceEventsItem : sourceEventsList) {
                    if (sourceEventsItem == null) {
                        sourceEventsOsList.i();
                    } else {
                        sourceEventsOsList.m(sourceEventsItem);
                    }
                }
            }

            OsList sourceLocalEchoOsList = new OsList(table.s(rowIndex), columnInfo.h);
            sourceLocalEchoOsList.L();
            RealmList<String> sourceLocalEchoList = object.realmGet$sourceLocalEcho();
            if (sourceLocalEchoList != null) {
                for (String sourceLocalEchoItem : sourceLocalEchoList) {
                    if (sourceLocalEchoItem == null) {
                        sourceLocalEchoOsList.i();
                    } else {
                        sourceLocalEchoOsList.m(sourceLocalEchoItem);
                    }
                }
            }
        }
    }

    @Override
    public final ProxyState<?> a() {
        return b;
    }

    @Override
    public final void b() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        a = (r5_2.a_2) objectContext.c;

        b = new ProxyState<ReferencesAggregatedSummaryEntity>(this);
        b.e = objectContext.a;
        b.c = objectContext.b;
        b.f = objectContext.d;
        b.g = objectContext.e;
    }

    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only if they agree on the realm path, the C() result, the version
        // ID from q, the table name and the object key. Each check returns false as soon as it
        // fails.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        r5_2 aReferencesAggregatedSummaryEntity = (r5_2) o;
        BaseRealm realm = this.b.e;
        BaseRealm otherRealm = aReferencesAggregatedSummaryEntity.b.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.C() != otherRealm.C()) return false;
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) {
            return false;
        }
        String tableName = b.c.getTable().q();
        String otherTableName = aReferencesAggregatedSummaryEntity.b.c.getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (b.c.getObjectKey() != aReferencesAggregatedSummaryEntity.b.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = b.e.k.c;
        String tableName = b.c.getTable().q();
        long rowIndex = b.c.getObjectKey();

        // Uses the path, table name and object key, all of which equals compares, so equal proxies
        // hash alike. The key's two halves are folded by XOR. For example, a key of 5 adds 5,
        // while a key of 2^32 + 1 adds 1 ^ 1 = 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final String realmGet$content() {
        // Each accessor calls d() on the realm before it touches the row.
        b.e.d();
        return (java.lang.String) b.c.getString(a.f);
    }

    @Override
    public final String realmGet$eventId() {
        b.e.d();
        return (java.lang.String) b.c.getString(a.e);
    }

    @Override
    public final RealmList<String> realmGet$sourceEvents() {
        b.e.d();
        // The list wrapper is created on the first call and kept in c, so repeated calls return
        // the same RealmList instance backed by the row's list column.
        if (c != null) {
            return c;
        }
        OsList osList = b.c.getValueList(a.g, RealmFieldType.STRING_LIST);
        c = new RealmList<String>(b.e, osList, String.class);
        return c;
    }

    @Override
    public final RealmList<String> realmGet$sourceLocalEcho() {
        b.e.d();
        // Cached in d in the same way that sourceEvents is cached in c.
        if (d != null) {
            return d;
        }
        OsList osList = b.c.getValueList(a.h, RealmFieldType.STRING_LIST);
        d = new RealmList<String>(b.e, osList, String.class);
        return d;
    }

    @Override
    public final void realmSet$content(String value) {
        // When b.b is false, the value goes straight to the row, and null becomes setNull. When
        // b.b is true, it is written through the table by object key, but only if b.f is set.
        // Otherwise the call changes nothing.
        if (!b.b) {
            b.e.d();
            if (value == null) {
                b.c.setNull(a.f);
                return;
            }
            b.c.setString(a.f, value);
            return;
        }
        if (b.f) {
            Row row = b.c;
            if (value == null) {
                row.getTable().F(a.f, row.getObjectKey());
            } else {
                row.getTable().G(a.f, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final void realmSet$eventId(String value) {
        // Null is rejected in both writing branches. When b.b is true and b.f is false, the method
        // returns without writing, so null passes without an exception.
        if (!b.b) {
            b.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            b.c.setString(a.e, value);
            return;
        }
        if (b.f) {
            Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            row.getTable().G(a.e, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$sourceEvents(RealmList<String> value) {
        // When b.b is true, nothing is written unless b.f is set and b.g does not list
        // sourceEvents.
        if (b.b) {
            if (!b.f || b.g.contains("sourceEvents")) {
                return;
            }
        }
        b.e.d();
        OsList osList = b.c.getValueList(a.g, RealmFieldType.STRING_LIST);
        // L() is called before the null check, so a null value still reaches L() and then returns
        // without appending anything.
        osList.L();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.i();
            } else {
                osList.m(linkedObject);
            }
        }
    }

    @Override
    public final void realmSet$sourceLocalEcho(RealmList<String> value) {
        // Uses the same gate as the sourceEvents setter, checked against the name sourceLocalEcho.
        if (b.b) {
            if (!b.f || b.g.contains("sourceLocalEcho")) {
                return;
            }
        }
        b.e.d();
        OsList osList = b.c.getValueList(a.h, RealmFieldType.STRING_LIST);
        osList.L();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.i();
            } else {
                osList.m(linkedObject);
            }
        }
    }

    @Override
    public final String toString() {
        // An object that is not valid prints a fixed text and never reaches the accessors.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReferencesAggregatedSummaryEntity = proxy[");
        stringBuilder.append("{eventId:");
        stringBuilder.append(realmGet$eventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceEvents:");
        // Lists are shown only by their size. For example, three source events print as
        // RealmList<String>[3].
        stringBuilder.append("RealmList<String>[").append(realmGet$sourceEvents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceLocalEcho:");
        stringBuilder.append("RealmList<String>[").append(realmGet$sourceLocalEcho().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
