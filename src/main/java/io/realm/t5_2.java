/*
 * Backs a RoomAccountDataEntity with a database row. The static block builds a schema of two
 * string columns, and a proxy takes its column keys, row and realm from the thread-local context
 * in a_2.v. Getters call b.e.d() on the owning realm before reading the row. Setters write the row
 * the same way, except that under the b.b flag they write through the table by object key, and
 * only when b.f is set. Static helpers copy a standalone object in (c), insert it as an embedded
 * row (e), copy a managed one out (d), wrap a row in a proxy (f) and overwrite a managed object
 * (g).
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity;

/**
 * Managed proxy of RoomAccountDataEntity that reads and writes its fields through the backing row.
 */
@SuppressWarnings("all")
public final class t5_2 extends RoomAccountDataEntity
    implements io.realm.internal.l_2 {

    /**
     * Schema for the RoomAccountDataEntity class, built once in the static block below.
     */
    public static final OsObjectSchemaInfo c;

    /**
     * Column keys, read from the thread-local context the first time b() runs.
     */
    public t5_2.a_2 a;
    /**
     * Proxy state: e is the realm and c the bound row, while the b and f flags choose how the
     * setters write; it stays null until b() fills it.
     */
    public a1_2<RoomAccountDataEntity> b;

    static {
        // No computed properties, so this array stays empty.
        long[] otherProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        // Both columns are strings and both pass false to Property.a; the two calls differ only in
        // their last flag, which is true for type.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("type", "", Property.a(type, false), false, true),
                Property.nativeCreatePersistedProperty("contentStr", "", Property.a(type, false), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RoomAccountDataEntity", true);
        OsObjectSchemaInfo.a(info.c, persistedProperties, otherProperties);
        c = info;
    }

    public t5_2() {
        b.b();
    }

    @Override
    public final void b() {
        // Runs only once: a proxy that already has its state keeps it and does not read the
        // context again.
        if (this.b != null) {
            return;
        }
        // The context must already hold this object's data, as f arranges through objectContext.b;
        // c holds the column info, a the realm and b the row.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.v.get();
        this.a = (t5_2.a_2) context.c;

        this.b = new a1_2<RoomAccountDataEntity>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$type() {
        b.e.d();
        // Reads the string at column a.e from the bound row.
        return (java.lang.String) b.c.getString(a.e);
    }

    @Override
    public final void realmSet$type(String value) {
        // Under b.b the write goes through the table by object key, and it is dropped when b.f is
        // false.
        if (b.b) {
            if (!b.f) return;
            io.realm.internal.n_2 row = b.c;
            // A null value clears the column through F and is never passed to G.
            if (value == null) {
                row.getTable().F(a.e, row.getObjectKey());
                return;
            }
            row.getTable().G(a.e, row.getObjectKey(), value);
            return;
        }

        // Otherwise the row is written directly, after b.e.d() runs on the owning realm.
        b.e.d();
        if (value == null) {
            b.c.setNull(a.e);
            return;
        }
        b.c.setString(a.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$contentStr() {
        b.e.d();
        return (java.lang.String) b.c.getString(a.f);
    }

    @Override
    public final void realmSet$contentStr(String value) {
        // Same two write paths as realmSet$type, here aimed at column a.f.
        if (b.b) {
            if (!b.f) return;
            io.realm.internal.n_2 row = b.c;
            if (value == null) {
                row.getTable().F(a.f, row.getObjectKey());
                return;
            }
            row.getTable().G(a.f, row.getObjectKey(), value);
            return;
        }

        b.e.d();
        if (value == null) {
            b.c.setNull(a.f);
            return;
        }
        b.c.setString(a.f, value);
    }

    /**
     * Copies a standalone object into importContext. An object already managed by a realm with the
     * same path is returned as is, and one whose realm has a different e throws. An object found
     * in cache returns the proxy made for it earlier. Otherwise both strings are staged in an
     * OsObjectBuilder, builder.C() creates the row, f wraps it, and cache records the result, so
     * repeated copies of one object map to a single row.
     */
    public static RoomAccountDataEntity c(c1_2 importContext, t5_2.a_2 columnInfo, RoomAccountDataEntity object, HashMap cache, Set flags) {
        if (object instanceof io.realm.internal.l_2 && !t1_2.isFrozen(object)) {
            io.realm.internal.l_2 objectProxy = (io.realm.internal.l_2) object;
            if (objectProxy.a().e != null) {
                final io.realm.a_2 otherRealm = objectProxy.a().e;
                if (otherRealm.e != importContext.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.k.c.equals(importContext.k.c)) {
                    return object;
                }
            }
        }
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.v.get();
        io.realm.internal.l_2 cachedRealmObject = (io.realm.internal.l_2) cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomAccountDataEntity) cachedRealmObject;
        }

        cachedRealmObject = (io.realm.internal.l_2) cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomAccountDataEntity) cachedRealmObject;
        } else {
            Table table = importContext.w.f(RoomAccountDataEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.v(columnInfo.e, object.realmGet$type());
            builder.v(columnInfo.f, object.realmGet$contentStr());

            t5_2 tmpObject = f(importContext, builder.C());
            cache.put(object, tmpObject);
            return tmpObject;
        }
    }

    /**
     * Writes object as a new embedded row under parentObjKey in table. Nothing is written if the
     * object is already managed by a realm with the same path. The new key goes into cache, then
     * each string is set, or its column set to null when the getter returns null.
     */
    public static void e(c1_2 importContext, Table table, long objKey, long parentObjKey, RoomAccountDataEntity object, HashMap cache) {
        x1_2 schema = importContext.w;
        if (object instanceof io.realm.internal.l_2
                && !t1_2.isFrozen(object)
                && ((io.realm.internal.l_2) object).a().e != null
                && ((io.realm.internal.l_2) object).a().e.k.c.equals(importContext.k.c)) {
            ((io.realm.internal.l_2) object).a().c.getObjectKey();
            return;
        }
        long nativeTablePtr = schema.f(RoomAccountDataEntity.class).c;
        t5_2.a_2 columnInfo = (t5_2.a_2) schema.c(RoomAccountDataEntity.class);
        long objKey_ = OsObject.createEmbeddedObject(table, parentObjKey, objKey);
        cache.put(object, objKey_);

        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativeTablePtr, columnInfo.e, objKey_, realmGet$type, false);
        } else {
            Table.nativeSetNull(nativeTablePtr, columnInfo.e, objKey_, false);
        }

        String realmGet$contentStr = object.realmGet$contentStr();
        if (realmGet$contentStr != null) {
            Table.nativeSetString(nativeTablePtr, columnInfo.f, objKey_, realmGet$contentStr, false);
        } else {
            Table.nativeSetNull(nativeTablePtr, columnInfo.f, objKey_, false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, and null input gives null. cache maps each
     * source object to its copy and the depth at which that copy was made. A copy made at the same
     * or a smaller depth is returned as is. A visit at a smaller depth refills the copy and
     * records the lower depth. Example: copied at depth 3 and met again at depth 1, the fields are
     * copied again and the depth becomes 1; met at depth 5, the copy is returned untouched.
     */
    public static RoomAccountDataEntity d(RoomAccountDataEntity realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        io.realm.internal.l_2.a_2 cachedObject = (io.realm.internal.l_2.a_2) cache.get(realmObject);
        RoomAccountDataEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RoomAccountDataEntity();
            cache.put(realmObject, new io.realm.internal.l_2.a_2<>(currentDepth, unmanagedObject));
        } else {
            // Reuse object previously found
            if (currentDepth >= cachedObject.a) {
                return (RoomAccountDataEntity) cachedObject.b;
            }
            unmanagedObject = (RoomAccountDataEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        c1_2 realm = (c1_2) ((io.realm.internal.l_2) realmObject).a().e;
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$contentStr(realmObject.realmGet$contentStr());

      return unmanagedObject;
    }

    /**
     * Fills the thread-local context with the realm, the row and the RoomAccountDataEntity column
     * info, builds the proxy while the context holds them, then calls objectContext.a().
     */
    public static t5_2 f(c1_2 importContext, UncheckedRow row) {
        final io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) io.realm.a_2.v.get();
        objectContext.b(importContext, row, importContext.w.c(RoomAccountDataEntity.class), false, Collections.EMPTY_LIST);
        t5_2 proxy = new t5_2();
        objectContext.a();
        return proxy;
    }

    /**
     * Overwrites the managed realmObject with newObject's two strings: they are staged in an
     * OsObjectBuilder with no flags, and builder.L applies them to realmObject.
     */
    public static void g(c1_2 importContext, RoomAccountDataEntity newObject, RoomAccountDataEntity realmObject) {
        Set flags = Collections.EMPTY_SET;
      OsObjectBuilder builder = new OsObjectBuilder(importContext.w.f(RoomAccountDataEntity.class), flags);

        t5_2.a_2 columnInfo = (t5_2.a_2) importContext.w.c(RoomAccountDataEntity.class);
        builder.v(columnInfo.e, newObject.realmGet$type());
        builder.v(columnInfo.f, newObject.realmGet$contentStr());

        builder.L((io.realm.internal.l_2) realmObject);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // A proxy that fails t1_2.isValid prints this fixed text instead of reading its columns.
        if (!t1_2.isValid(this)) {
          return "Invalid object";
        }
        // Example output: RoomAccountDataEntity = proxy[{type:abc},{contentStr:null}], with null
        // fields printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("RoomAccountDataEntity = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentStr:");
        stringBuilder.append(realmGet$contentStr() != null ? realmGet$contentStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final a1_2<?> a() {
        return b;
    }

    @Override
    public final int hashCode() {
        // Combines realm path, table name and object key in the 17/31 scheme; XOR-ing objKey with
        // its upper 32 bits lets both halves of the key affect the int.
        String realmName = b.e.k.c;
        String tableName = b.c.getTable().q();
        long objKey = b.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        t5_2 aRoomAccountDataEntity = (t5_2)o;

        final io.realm.a_2 realm = b.e;
        final io.realm.a_2 otherRealm = aRoomAccountDataEntity.b.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.C() != otherRealm.C()) {
            return false;
        }
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) {
            return false;
        }

        String tableName = b.c.getTable().q();
        String otherTableName = aRoomAccountDataEntity.b.c.getTable().q();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (b.c.getObjectKey() != aRoomAccountDataEntity.b.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Column keys of the type (e) and contentStr (f) fields.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long e;
        public long f;

        public a_2(int columnsCount, boolean mutable) {
            super(columnsCount, mutable);
        }

        @Override
        public final void c(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final t5_2.a_2 src_ = (t5_2.a_2) src;
            final t5_2.a_2 dst_ = (t5_2.a_2) dst;
            dst_.e = src_.e;
            dst_.f = src_.f;
        }
    }
}
