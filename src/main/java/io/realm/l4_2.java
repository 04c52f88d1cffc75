/*
 * Maps IgnoredUserEntity objects onto a realm table with a single required string column, userId,
 * and reads and writes that column through a bound row. The static block builds the schema
 * description. d, e and f write plain objects as new rows and record each object's row key in the
 * caller's cache; an unfrozen proxy already in the same realm keeps its own key. c copies an
 * object into the realm and returns a proxy over the new row, filling the thread's object context
 * before constructing it and calling a() on it afterwards. equals, hashCode and the accessors all
 * go through the ProxyState held in b.
 */
package io.realm;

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

import org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity;

/**
 * Proxy subclass that holds no field values itself; every getter and setter goes through the bound
 * row.
 */
public final class l4_2 extends IgnoredUserEntity implements RealmObjectProxy {
    public l4_2() {
        b.b();
    }

    // Expected schema: a single required, non-indexed "userId" string column.
    public static final OsObjectSchemaInfo c;
    static {
        String realmObjectSchemaName = "IgnoredUserEntity";
        long[] computedProperties = new long[0];
        // Only one persisted property and no computed ones are listed, so the described table has
        // exactly the userId column.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("userId", "", Property.a(RealmFieldType.STRING, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo(realmObjectSchemaName, false);
        OsObjectSchemaInfo.a(info.c, persistedProperties, computedProperties);
        c = info;
    }

    // Writes the object as a new row; a missing userId is left unset.
    public static long d(Realm importContext, IgnoredUserEntity object, HashMap cache) {
        // An unfrozen proxy whose realm has the same k.c path as importContext already has a row
        // here, so its object key is returned and nothing is written or cached.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).a().e != null && ((RealmObjectProxy) object).a().e.k.c.equals(importContext.k.c)) {
            return ((RealmObjectProxy) object).a().c.getObjectKey();
        }
        x1_2 realmCache = importContext.w;
        // The table and column info come from importContext.w and are looked up by entity class.
        Table table = realmCache.f(IgnoredUserEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) realmCache.c(IgnoredUserEntity.class);
        long objKey = OsObject.createRow(table);
        // Recording object to objKey lets later calls that share this cache, such as f with its
        // containsKey check, skip the object.
        cache.put(object, objKey);
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$userId, false);
        }
        return objKey;
    }

    // Writes the object as a new row; a missing userId is stored as null.
    public static long e(Realm importContext, IgnoredUserEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).a().e != null && ((RealmObjectProxy) object).a().e.k.c.equals(importContext.k.c)) {
            return ((RealmObjectProxy) object).a().c.getObjectKey();
        }
        x1_2 realmCache = importContext.w;
        Table table = realmCache.f(IgnoredUserEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) realmCache.c(IgnoredUserEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        return objKey;
    }

    // Batch form of e, skipping objects that were already written.
    public static void f(Realm importContext, Iterator objects, HashMap cache) {
        // Table, native pointer and column info are looked up once, outside the loop, and reused
        // for every object.
        x1_2 realmCache = importContext.w;
        Table table = realmCache.f(IgnoredUserEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) realmCache.c(IgnoredUserEntity.class);
        IgnoredUserEntity object = null;
        while (objects.hasNext()) {
            object = (IgnoredUserEntity) objects.next();
            // Objects already in the cache, from this batch or from earlier calls that share it,
            // are skipped, so an object listed twice gets only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).a().e != null && ((RealmObjectProxy) object).a().e.k.c.equals(importContext.k.c)) {
                    // A same-realm proxy is cached under its existing key instead of getting a new
                    // row.
                    cache.put(object, ((RealmObjectProxy) object).a().c.getObjectKey());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$userId = object.realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
                }
            }
        }
    }

    // Copies the object into the realm unless it already belongs to it or was copied before.
    public static IgnoredUserEntity c(Realm importContext, a_2 columnInfo, IgnoredUserEntity object, HashMap cache, Set restrictedTypes) {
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
        // cache maps source objects to copies made earlier in the same operation, so repeated
        // references resolve to a single copy.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IgnoredUserEntity) cachedRealmObject;
        }
        Object cachedRealmObject2 = cache.get(object);
        if (cachedRealmObject2 != null) {
            return (IgnoredUserEntity) cachedRealmObject2;
        }

        Table table = realmCache.f(IgnoredUserEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, restrictedTypes);
        // Whatever the source returns for userId, null included, is handed to the builder as the
        // only column value.
        builder.v(columnInfo.e, object.realmGet$userId());
        UncheckedRow row = builder.C();
        BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // The context is filled with the new row and column info before the proxy is constructed,
        // because binding in b() reads them from BaseRealm.v.get(); a() is called right after
        // construction.
        copyContext.b(importContext, row, realmCache.c(IgnoredUserEntity.class), false, Collections.<String> emptyList());
        l4_2 realmObjectCopy = new l4_2();
        copyContext.a();
        // A proxy object is cached here, whereas d, e and f store long row keys in the same kind
        // of map.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    @Override
    public final ProxyState<?> a() {
        return b;
    }
    /**
     * Holds the userId column key in e; c copies it between instances and casts both arguments, so
     * both must be a_2.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(ColumnInfo other, ColumnInfo otherTarget) {
            final a_2 src = (a_2) other;
            final a_2 target = (a_2) otherTarget;
            target.e = src.e;
        }
    }

    /**
     * Null until b() runs, so b() can tell whether the proxy has already been bound.
     */
    public ProxyState<IgnoredUserEntity> b;

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public final void b() {
        // Binding happens once; later calls keep the first realm, row and column info.
        if (b != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // The column keys come from the context too, so a is usable only after this method has
        // run.
        a = (a_2) context.c;
        b = new ProxyState<IgnoredUserEntity>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only when the realm path, the realm's C() result, the version ID, the table name
        // and the object key all match, so the same row seen at two different versions is not
        // equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        l4_2 aIgnoredUserEntity = (l4_2)o;
        final BaseRealm realm = b.e;
        final BaseRealm otherRealm = aIgnoredUserEntity.b.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.C() != otherRealm.C()) return false;
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) return false;

        String tableName = b.c.getTable().q();
        String otherTableName = aIgnoredUserEntity.b.c.getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (b.c.getObjectKey() != aIgnoredUserEntity.b.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = b.e.k.c;
        String tableName = b.c.getTable().q();
        long rowIndex = b.c.getObjectKey();

        // Uses the 17/31 scheme over path, table name and key. The version is left out, which
        // still agrees with equals because equal proxies share all three parts. The key is folded
        // as key ^ (key >>> 32); for key 5 that gives 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public a_2 a;

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$userId() {
        b.e.d();
        // Reads userId from the bound row by the column key in a.e.
        return (java.lang.String) b.c.getString(a.e);
    }

    @Override
    public final void realmSet$userId(String value) {
        // When b.b is set, the value is written through the table's G, or dropped without error if
        // b.f is false. Null is rejected on both paths because the column is required.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            row.getTable().G(a.e, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
        }
        b.c.setString(a.e, value);
    }

    @Override
    public final String toString() {
        // An invalid proxy prints fixed text instead of reading its row; a valid one with userId
        // "x" prints IgnoredUserEntity = proxy[{userId:x}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IgnoredUserEntity = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
