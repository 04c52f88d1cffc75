/*
 * Maps ReadMarkerEntity objects onto a realm table keyed by a required roomId string, with a
 * required eventId string, and reads and writes both through a bound row. d and e upsert by
 * roomId: they look up the row holding that roomId, create one only if none matches, then
 * overwrite eventId and record each object's key in the caller's cache. c copies an object into
 * the realm. With update set and a matching roomId, it writes onto the existing row and returns a
 * proxy over it; otherwise it builds a new row. The accessors, equals and hashCode go through the
 * ProxyState in b, which b() fills from the thread's current object context.
 */
package io.realm;

import util.ExceptionFactory;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity;

/**
 * Proxy subclass that holds no field values; roomId and eventId are read from and written to the
 * bound row.
 */
public final class l5_2 extends ReadMarkerEntity implements RealmObjectProxy {
    public l5_2() {
        b.b();
    }

    // Expected schema: required "roomId" primary key and required "eventId" string columns.
    public static final OsObjectSchemaInfo c;
    static {
        String realmObjectSchemaName = "ReadMarkerEntity";
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        // roomId is created with the primary-key flag true, so d, e and c look rows up by it;
        // eventId is a plain required column of the same STRING type.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("roomId", "", Property.a(type, true), true, false),
                Property.nativeCreatePersistedProperty("eventId", "", Property.a(type, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo(realmObjectSchemaName, false);
        OsObjectSchemaInfo.a(info.c, persistedProperties, computedProperties);
        c = info;
    }

    // Finds the row by roomId or creates it, then writes eventId.
    public static long d(Realm importContext, ReadMarkerEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).a().e != null && ((RealmObjectProxy) object).a().e.k.c.equals(importContext.k.c)) {
            return ((RealmObjectProxy) object).a().c.getObjectKey();
        }
        x1_2 realmCache = importContext.w;
        Table table = realmCache.f(ReadMarkerEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) realmCache.c(ReadMarkerEntity.class);
        // columnInfo.e is the roomId column and f is the eventId column, matching the two keys
        // that a_2 copies.
        long pkColumnIndex = columnInfo.e;
        // -1 stands for no row found. For roomId "r1" already stored at key 7, the search returns
        // 7 and only eventId is rewritten. For an unseen roomId it stays -1 and a row is created
        // with that key value. A null roomId skips the search and goes straight to creation.
        long objKey = -1L;
        String primaryKeyValue = object.realmGet$roomId();
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached only after the row is resolved, whether it was found or created.
        cache.put(object, objKey);
        String realmGet$eventId = object.realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$eventId, false);
        } else {
            // Null is written explicitly, so a found row's earlier eventId is cleared rather than
            // kept.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        return objKey;
    }

    // Batch form of d, skipping objects that were already written.
    public static void e(Realm importContext, Iterator objects, HashMap cache) {
        x1_2 realmCache = importContext.w;
        Table table = realmCache.f(ReadMarkerEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) realmCache.c(ReadMarkerEntity.class);
        // Table, pointer and key column are resolved once for the whole batch.
        long pkColumnIndex = columnInfo.e;
        long objKey;
        ReadMarkerEntity object = null;
        while (objects.hasNext()) {
            object = (ReadMarkerEntity) objects.next();
            // Objects already in the cache, from this batch or an earlier call sharing it, are
            // skipped, so duplicates are written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).a().e != null && ((RealmObjectProxy) object).a().e.k.c.equals(importContext.k.c)) {
                    cache.put(object, ((RealmObjectProxy) object).a().c.getObjectKey());
                    continue;
                }
                // Reset for each object so that a key found for the previous object is never
                // reused.
                objKey = -1L;
                String primaryKeyValue = object.realmGet$roomId();
                if (primaryKeyValue != null) {
                    objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (objKey == -1L) {
                    objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, objKey);
                String realmGet$eventId = object.realmGet$eventId();
                if (realmGet$eventId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, realmGet$eventId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
                }
            }
        }
    }

    // Copies the object into the realm; with update set, an existing row with the same roomId is overwritten.
    public static ReadMarkerEntity c(Realm importContext, a_2 columnInfo, ReadMarkerEntity object, boolean update, HashMap cache, Set restrictedTypes) {
        x1_2 realmCache = importContext.w;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).a().e;
            if (otherRealm != null) {
                // A proxy from a realm whose e differs from importContext.e is rejected before any
                // cache lookup; one with the same path is returned unchanged.
                if (otherRealm.e != importContext.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.k.c.equals(importContext.k.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // A source object already copied in this operation maps to its earlier result.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ReadMarkerEntity) cachedRealmObject;
        }
        ReadMarkerEntity realmObject = null;
        boolean canUpdate;
        // With update set, table.h looks up the row by roomId. If it finds one, a proxy over it is
        // built under the object context and cached, and canUpdate becomes true; if not, control
        // falls through to inserting a new row.
        if (update) {
            Table table = realmCache.f(ReadMarkerEntity.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$roomId());
            if (rowIndex != -1L) {
                try {
                    objectContext.b(importContext, table.s(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new l5_2();
                    cache.put(object, realmObject);
                } finally {
                    // a() runs in finally, so it is called on the context even if binding or
                    // construction throws.
                    objectContext.a();
                }
                canUpdate = true;
            } else {
                canUpdate = false;
            }
        } else {
            // update is false on this branch, so canUpdate is false.
            canUpdate = update;
        }
        if (canUpdate) {
            Table table = realmCache.f(ReadMarkerEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, restrictedTypes);
            // Both columns, the key included, are handed to a builder and M() is called; the value
            // returned is the proxy built above over the found row.
            builder.v(columnInfo.e, object.realmGet$roomId());
            builder.v(columnInfo.f, object.realmGet$eventId());
            builder.M();

            return realmObject;
        } else {
            Object cachedRealmObject2 = cache.get(object);
            if (cachedRealmObject2 != null) {
                return (ReadMarkerEntity) cachedRealmObject2;
            }

            Table table = realmCache.f(ReadMarkerEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, restrictedTypes);
            builder.v(columnInfo.e, object.realmGet$roomId());
            builder.v(columnInfo.f, object.realmGet$eventId());
            // A new row is created from the builder when no existing row is being updated.
            UncheckedRow row = builder.C();
            BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
            // The context must hold the new row and column info before the constructor runs,
            // because binding reads them from BaseRealm.v.get(); a() is called right after.
            copyContext.b(importContext, row, realmCache.c(ReadMarkerEntity.class), false, Collections.<String> emptyList());
            l5_2 realmObjectCopy = new l5_2();
            copyContext.a();
            cache.put(object, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    @Override
    public final ProxyState<?> a() {
        return b;
    }
    /**
     * e holds the roomId column key and f the eventId key; c copies both and casts both arguments
     * to a_2.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(ColumnInfo other, ColumnInfo otherTarget) {
            final a_2 src = (a_2) other;
            final a_2 target = (a_2) otherTarget;
            target.e = src.e;
            target.f = src.f;
        }
    }

    /**
     * Null until b() runs, which is how b() tells that the proxy is already bound.
     */
    public ProxyState<ReadMarkerEntity> b;

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public final void b() {
        // Binding happens once; later calls keep the first realm, row and column info.
        if (b != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // Column keys are taken from the context, so a is usable only after this method.
        a = (a_2) context.c;
        b = new ProxyState<ReadMarkerEntity>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only when the realm path, C() result, version ID, table name and object key all
        // match; proxies of the same roomId row at different versions are not equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        l5_2 aReadMarkerEntity = (l5_2)o;
        final BaseRealm realm = b.e;
        final BaseRealm otherRealm = aReadMarkerEntity.b.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.C() != otherRealm.C()) return false;
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) return false;

        String tableName = b.c.getTable().q();
        String otherTableName = aReadMarkerEntity.b.c.getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (b.c.getObjectKey() != aReadMarkerEntity.b.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = b.e.k.c;
        String tableName = b.c.getTable().q();
        long rowIndex = b.c.getObjectKey();

        // Hashes path, table name and folded key. For key 2^32 + 3, key ^ (key >>> 32) is 2^32 +
        // 2, which the int cast turns into 2. This stays consistent with equals because equal
        // proxies share all three parts.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public a_2 a;

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$eventId() {
        b.e.d();
        // Reads eventId by the column key in a.f from the bound row.
        return (java.lang.String) b.c.getString(a.f);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$roomId() {
        b.e.d();
        // Reads roomId by the column key in a.e, which is the primary-key column.
        return (java.lang.String) b.c.getString(a.e);
    }

    @Override
    public final void realmSet$eventId(String value) {
        // When b.b is set, the value goes through the table's G, or is dropped silently if b.f is
        // false. Null is refused on both paths since eventId is required.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            row.getTable().G(a.f, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
        }
        b.c.setString(a.f, value);
    }

    @Override
    public final void realmSet$roomId(String value) {
        // default value of the primary key is always ignored.
        if (!b.b) {
            // Any call with b.b false throws, whatever the value. With b.b true it returns without
            // writing, so roomId is fixed by row creation in d, e or c.
            throw ExceptionFactory.createException(b.e, "Primary key field 'roomId' cannot be changed after object was created.");
        }
    }

    @Override
    public final String toString() {
        // An invalid proxy prints fixed text; roomId "r1" with eventId "e9" prints
        // ReadMarkerEntity = proxy[{roomId:r1},{eventId:e9}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReadMarkerEntity = proxy[");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(realmGet$eventId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
