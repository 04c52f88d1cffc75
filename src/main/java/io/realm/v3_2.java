/*
 * Binds a CurrentStateEventEntity to one row of a Realm table, so reading or setting a property
 * reads or writes that row. The static block describes the table: four string columns and one link
 * to EventEntity. b() fills the per-object state from a thread-local context. The static methods
 * c, d, e and f copy plain objects into a realm. They share a caller-supplied HashMap so an object
 * reached twice is written only once, and they recurse through e4_2 for the linked EventEntity.
 * equals and hashCode treat two proxies as equal by realm path, table name and object key.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.c_2;
import io.realm.internal.l_2;
import io.realm.internal.n_2;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;

public final class v3_2 extends CurrentStateEventEntity implements l_2 {
    /**
     * Column keys used by every accessor; b() takes them from the thread-local context, so they
     * match the table the row belongs to.
     */
    public v3_2.a_2 a;

    /**
     * Per-object state: e is the realm checked before each access, c is the row that accessors
     * read and write, and b, f and g steer the setters. Stays null until b() runs.
     */
    public a1_2<CurrentStateEventEntity> b;

    /** Column keys of the CurrentStateEventEntity table. */
    public static final class a_2 extends c_2 {
        // eventId column
        public long e;
        // root column
        public long f;
        // roomId column
        public long g;
        // type column
        public long h;
        // stateKey column
        public long i;

        /**
         * The column count and mutability flag go straight to c_2; the five keys are filled in
         * elsewhere.
         */
        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(c_2 rawSrc, c_2 rawDst) {
            final v3_2.a_2 src = (v3_2.a_2) rawSrc;
            final v3_2.a_2 dst = (v3_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }

    /**
     * Table description built once in the static block below; its property order and types must
     * match the columns the a_2 keys point at.
     */
    public static final OsObjectSchemaInfo c;

    static {
        // eventId differs from the other three string columns only in its fourth argument, and
        // root is added as an OBJECT link to the EventEntity table rather than as a plain column.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("CurrentStateEventEntity", 5, 0, false);
        builder.c("eventId", RealmFieldType.STRING, false, false, true);
        builder.b("root", RealmFieldType.OBJECT, "EventEntity");
        builder.c("roomId", RealmFieldType.STRING, false, true, true);
        builder.c("type", RealmFieldType.STRING, false, true, true);
        builder.c("stateKey", RealmFieldType.STRING, false, true, true);
        c = builder.e();
    }

    public v3_2() {
        b.b();
    }

    /**
     * Returns at once if b is already set, so repeated calls keep the first state. Otherwise it
     * reads the thread-local context, which c() fills through _realmContext.b(...) just before it
     * builds a proxy.
     */
    @Override
    public final void b() {
        if (b != null) {
            return;
        }
        // The cast needs the thread-local value to be an a_2.b_2; its fields c, a, b, d and e feed
        // the column keys and the four parts of b.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.v.get();
        a = (v3_2.a_2) context.c;
        b = new a1_2<>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    public final String realmGet$eventId() {
        b.e.d();
        return b.c.getString(a.e);
    }

    @Override
    public final void realmSet$eventId(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            // Object still under construction: write straight to the table.
            final n_2 row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            row.getTable().G(a.e, row.getObjectKey(), value);
            return;
        }

        b.e.d();

        if (value == null)  {
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
        }

        b.c.setString(a.e, value);
    }

    @Override
    public final EventEntity realmGet$root() {
        b.e.d();
        if (b.c.isNullLink(a.f)) {
            return null;
        }
        return (EventEntity) b.e.k(EventEntity.class, b.c.getLink(a.f), Collections.<String>emptyList());
    }

    @Override
    public final void realmSet$root(EventEntity value) {
        final io.realm.a_2 realm = b.e;
        final c1_2 typedRealm = (c1_2) realm;
        if (b.b) {
            if (!b.f || b.g.contains("root")) {
                return;
            }
            if (value != null && !(t1_2.isManaged(value))) {
                value = typedRealm.f0(value);
            }

            final n_2 row = b.c;
            if (value == null) {
                row.nullifyLink(a.f);
            } else {
                // b.a(value) is called on the value before its object key is read, in both
                // branches.
                b.a(value);
                row.getTable().D(a.f, row.getObjectKey(), ((l_2) value).a().c.getObjectKey());
            }

            return;
        }

        realm.d();

        if (value == null) {
            b.c.nullifyLink(a.f);
            return;
        }

        b.a(value);
        b.c.setLink(a.f, ((l_2) value).a().c.getObjectKey());
    }

    @Override
    public final String realmGet$roomId() {
        b.e.d();
        return b.c.getString(a.g);
    }

    @Override
    public final void realmSet$roomId(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            // Object still under construction: write straight to the table.
            final n_2 row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            }
            row.getTable().G(a.g, row.getObjectKey(), value);
            return;
        }

        b.e.d();

        if (value == null)  {
            throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
        }

        b.c.setString(a.g, value);
    }

    @Override
    public final String realmGet$type() {
        b.e.d();
        return b.c.getString(a.h);
    }

    @Override
    public final void realmSet$type(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            // Object still under construction: write straight to the table.
            final n_2 row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row.getTable().G(a.h, row.getObjectKey(), value);
            return;
        }

        b.e.d();

        if (value == null)  {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }

        b.c.setString(a.h, value);
    }

    @Override
    public final String realmGet$stateKey() {
        b.e.d();
        return b.c.getString(a.i);
    }

    @Override
    public final void realmSet$stateKey(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            // Object still under construction: write straight to the table.
            final n_2 row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stateKey' to null.");
            }
            row.getTable().G(a.i, row.getObjectKey(), value);
            return;
        }

        b.e.d();

        if (value == null)  {
            throw new IllegalArgumentException("Trying to set non-nullable field 'stateKey' to null.");
        }

        b.c.setString(a.i, value);
    }

    @Override
    public final a1_2<?> a() {
        return b;
    }

    /**
     * Returns a proxy for object in importContext. A live proxy whose realm path matches is
     * returned as is, and one whose realm's e differs throws. A cached copy is returned next.
     * Otherwise four strings go through OsObjectBuilder to make a row, and a new proxy is bound to
     * it. The cache then maps object to that proxy, and root is copied last. update reaches only
     * the EventEntity copy.
     */
    public static CurrentStateEventEntity c(c1_2 importContext, v3_2.a_2 columnInfo, CurrentStateEventEntity object, boolean update, HashMap cache, Set flags) {
        final x1_2 realmCache = importContext.w;
        if (object instanceof l_2 && !t1_2.isFrozen(object)) {
            io.realm.a_2 otherRealm = ((l_2) object).a().e;
            if (otherRealm != null) {
                if (otherRealm.e != importContext.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.k.c.equals(importContext.k.c)) {
                    return object;
                }
            }
        }
        io.realm.a_2.b_2 _realmContext = (io.realm.a_2.b_2) io.realm.a_2.v.get();
        // cache maps source objects to proxies here, not to row keys as in d, e and f, so one map
        // must not be shared across both kinds.
        l_2 cachedRealmObject = (l_2) cache.get(object);
        if (cachedRealmObject != null) {
            return (CurrentStateEventEntity) cachedRealmObject;
        }

        l_2 alternateCachedRealmObject = (l_2) cache.get(object);
        if (alternateCachedRealmObject != null) {
            return (CurrentStateEventEntity) alternateCachedRealmObject;
        }

        Table table = realmCache.f(CurrentStateEventEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.v(columnInfo.e, object.realmGet$eventId());
        builder.v(columnInfo.g, object.realmGet$roomId());
        builder.v(columnInfo.h, object.realmGet$type());
        builder.v(columnInfo.i, object.realmGet$stateKey());

        UncheckedRow row = builder.C();
        // The context must be set before new v3_2(), because the constructor path reads it through
        // b(); a() right after clears it for the next object.
        _realmContext.b(importContext, row, realmCache.c(CurrentStateEventEntity.class), false, Collections.<String>emptyList());
        v3_2 managedCopy = new v3_2();
        _realmContext.a();
        // The cache entry is stored before root is copied, so if the EventEntity graph leads back
        // to this object, the recursion finds this copy instead of making another.
        cache.put(object, managedCopy);

        EventEntity rootObj = object.realmGet$root();
        if (rootObj == null) {
            managedCopy.realmSet$root(null);
        } else {
            // A root already copied in this pass is reused; otherwise e4_2.c copies it with the
            // same cache, so a shared EventEntity becomes one row.
            EventEntity cachedroot = (EventEntity) cache.get(rootObj);
            if (cachedroot != null) {
                managedCopy.realmSet$root(cachedroot);
            } else {
                managedCopy.realmSet$root(e4_2.c(importContext, (e4_2.a_2) realmCache.c(EventEntity.class), rootObj, update, cache, flags));
            }
        }
        return managedCopy;
    }

    /**
     * Creates a row and returns its key, or returns the existing key when object is a live proxy
     * of a realm with the same path. Null strings and a null root are skipped, so those columns
     * keep whatever the new row starts with.
     */
    public static long d(c1_2 importContext, CurrentStateEventEntity object, HashMap cache) {
        final x1_2 realmCache = importContext.w;
        if (object instanceof l_2 && !t1_2.isFrozen(object)) {
            l_2 realmObjectProxy = (l_2) object;
            io.realm.a_2 otherRealm = realmObjectProxy.a().e;
            if (otherRealm != null && otherRealm.k.c.equals(importContext.k.c)) {
                return realmObjectProxy.a().c.getObjectKey();
            }
        }
        Table table = realmCache.f(CurrentStateEventEntity.class);
        long tableNativePtr = table.c;
        v3_2.a_2 columnInfo = (v3_2.a_2) realmCache.c(CurrentStateEventEntity.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the link is written; a chain from rootObj back to this object
        // then resolves to rowIndex instead of recursing forever.
        cache.put(object, rowIndex);
        String realmGet$eventId = object.realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$eventId, false);
        }

        EventEntity rootObj = object.realmGet$root();
        if (rootObj != null) {
            Long cacheitemIndexroot = (Long) cache.get(rootObj);
            if (cacheitemIndexroot == null) {
                cacheitemIndexroot = e4_2.e(importContext, rootObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheitemIndexroot, false);
        }

        String realmGet$roomId = object.realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$roomId, false);
        }

        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
        }

        String realmGet$stateKey = object.realmGet$stateKey();
        if (realmGet$stateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$stateKey, false);
        }

        return rowIndex;
    }

    /**
     * Same as d, except each null value is written explicitly: nativeSetNull for strings and
     * nativeNullifyLink for root. Every column of the row is therefore set from object.
     */
    public static long e(c1_2 importContext, CurrentStateEventEntity object, HashMap cache) {
        final x1_2 realmCache = importContext.w;
        if (object instanceof l_2 && !t1_2.isFrozen(object)) {
            l_2 realmObjectProxy = (l_2) object;
            io.realm.a_2 otherRealm = realmObjectProxy.a().e;
            if (otherRealm != null && otherRealm.k.c.equals(importContext.k.c)) {
                return realmObjectProxy.a().c.getObjectKey();
            }
        }
        Table table = realmCache.f(CurrentStateEventEntity.class);
        long tableNativePtr = table.c;
        v3_2.a_2 columnInfo = (v3_2.a_2) realmCache.c(CurrentStateEventEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$eventId = object.realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        EventEntity rootObj = object.realmGet$root();
        if (rootObj != null) {
            Long cacheitemIndexroot = (Long) cache.get(rootObj);
            if (cacheitemIndexroot == null) {
                // Unlike d, this recursion uses e4_2.f, the EventEntity counterpart chosen for
                // this method.
                cacheitemIndexroot = e4_2.f(importContext, rootObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheitemIndexroot, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
        }

        String realmGet$roomId = object.realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }

        String realmGet$stateKey = object.realmGet$stateKey();
        if (realmGet$stateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$stateKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Walks iterator and writes each element as e does, reusing one table handle and one set of
     * column keys for the whole batch. Elements already in cache are skipped, so a duplicate in
     * the sequence is written once. A live proxy of a realm with the same path only records its
     * existing key. Returns nothing; the created keys are left in cache.
     */
    public static void f(c1_2 importContext, Iterator iterator, HashMap cache) {
        final x1_2 realmCache = importContext.w;
        Table table = realmCache.f(CurrentStateEventEntity.class);
        long tableNativePtr = table.c;
        v3_2.a_2 columnInfo = (v3_2.a_2) realmCache.c(CurrentStateEventEntity.class);
        CurrentStateEventEntity object = null;
        while (iterator.hasNext()) {
            object = (CurrentStateEventEntity) iterator.next();
            // Skipped elements keep whatever key an earlier call or element put in the map.
            if(cache.containsKey(object)){
                continue;
            }
            if (object instanceof l_2 && !t1_2.isFrozen(object)) {
                l_2 realmObjectProxy = (l_2) object;
                io.realm.a_2 otherRealm = realmObjectProxy.a().e;
                if (otherRealm != null && otherRealm.k.c.equals(importContext.k.c)) {
                    cache.put(object, realmObjectProxy.a().c.getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$eventId = object.realmGet$eventId();
            if (realmGet$eventId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$eventId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }

            EventEntity rootObj = object.realmGet$root();
            if (rootObj != null) {
                Long cacheitemIndexroot = (Long) cache.get(rootObj);
                if (cacheitemIndexroot == null) {
                    cacheitemIndexroot = e4_2.f(importContext, rootObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheitemIndexroot, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
            }

            String realmGet$roomId = object.realmGet$roomId();
            if (realmGet$roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$roomId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }

            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }

            String realmGet$stateKey = object.realmGet$stateKey();
            if (realmGet$stateKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$stateKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
        }
    }

    @Override
    public final String toString() {
        // An invalid object gives "Invalid object" without touching the row. Otherwise, for
        // example: CurrentStateEventEntity =
        // proxy[{eventId:e1},{root:null},{roomId:r},{type:t},{stateKey:}].
        if (!t1_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CurrentStateEventEntity = proxy[");
        stringBuilder.append("{eventId:");
        stringBuilder.append(realmGet$eventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{root:");
        // Only the type name is printed for a linked root, which keeps the output short and avoids
        // walking into EventEntity.
        stringBuilder.append(realmGet$root() != null ? "EventEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateKey:");
        stringBuilder.append(realmGet$stateKey());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        v3_2 aCurrentStateEventEntity = (v3_2) o;

        io.realm.a_2 realm = b.e;
        io.realm.a_2 otherRealm = aCurrentStateEventEntity.b.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (realm.C() != otherRealm.C()) {
            return false;
        }
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) {
            return false;
        }

        String tableName = b.c.getTable().q();
        String otherTableName = aCurrentStateEventEntity.b.c.getTable().q();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        if (b.c.getObjectKey() != aCurrentStateEventEntity.b.c.getObjectKey()) {
            return false;
        }


        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = b.e.k.c;
        String tableName = b.c.getTable().q();
        long rowIndex = b.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; a key below 2^32
        // passes through unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
