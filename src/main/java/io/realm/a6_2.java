/*
 * Binds RoomTagEntity to a Realm table with a string column tagName and a double column tagOrder,
 * so a proxy's getters and setters read and write its row. The static block declares the table
 * schema, a_2 holds the two column keys, and b() wires each proxy to the realm, row and column
 * info placed in the shared BaseRealm.v context before construction. The static methods move data
 * across that boundary: c copies an object into a realm and returns a proxy, d detaches a proxy
 * into a plain RoomTagEntity, and e, f and g insert rows and record each object's row key in the
 * caller's map.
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

import org.gallarel.android.sdk.internal.database.model.RoomTagEntity;

/**
 * Realm proxy for {@link RoomTagEntity}.
 */
@SuppressWarnings("all")
public final class a6_2 extends RoomTagEntity
        implements RealmObjectProxy {

    /**
     * Column keys of the RoomTagEntity table.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Column key of tagName; the other key, f, belongs to tagOrder.
         */
        public long e;
        public long f;

        /**
         * Copies both column keys from src to dst; both must be a_2 instances or the casts throw
         * ClassCastException.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            a_2 dstInfo = (a_2) dst;
            a_2 srcInfo = (a_2) src;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }

        public a_2(int changeableColumnCount, boolean preAllocatedColumns) {
                super(changeableColumnCount, preAllocatedColumns);
            }
    }
    /**
     * Schema of the RoomTagEntity table, built once when the class is loaded.
     */
    public static final OsObjectSchemaInfo c;
    /**
     * Column keys used by every accessor, taken from the object context in b().
     */
    public a_2 a;
    /**
     * Ties this proxy to its realm and row; null until b() runs.
     */
    public ProxyState<RoomTagEntity> b;

    static {
        // The table has no computed properties; only tagName (string) and tagOrder (double) are
        // stored.
        long[] computedProperties = new long[0];
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("tagName", "", Property.a(RealmFieldType.STRING, true),
                        false, false),
                Property.nativeCreatePersistedProperty("tagOrder", "", Property.a(RealmFieldType.DOUBLE, false),
                        false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RoomTagEntity", false);
        OsObjectSchemaInfo.a(info.c, persistedProperties, computedProperties);
        c = info;
    }

    @Override
    public final void b() {
        if (b != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        a = (a_2) context.c;

        b = new ProxyState<>(this);
        this.b.e = context.a;
        this.b.c = context.b;
        this.b.f = context.d;
        this.b.g = context.e;

    }
    /**
     * Exposes the proxy state so the static helpers can reach the realm and row of any proxy.
     */
    @Override public final ProxyState<?> a() {
        return this.b;
    }

    public a6_2() {
        b.b();
    }
    @Override
    public final String realmGet$tagName() {
        this.b.e.d();
        return (java.lang.String) this.b.c.getString(a.e);
    }

    @Override
    public final Double realmGet$tagOrder() {
        this.b.e.d();
        if (this.b.c.isNull(a.f)) {
            return null;
        }

        return (java.lang.Double) this.b.c.getDouble(a.f);
    }

    @Override
    public final void realmSet$tagName(String value) {
        if (this.b.b) {

            if (!this.b.f) {
                return;
            }

            Row row = this.b.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
            }
            row.getTable().G(a.e, row.getObjectKey(), value);

            return;
        }

        this.b.e.d();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
        }

        this.b.c.setString(a.e, value);
    }

    @Override
    public final void realmSet$tagOrder(Double value) {
        if (this.b.b) {

            if (!this.b.f) {
                return;
            }

            Row row = this.b.c;
            if (value == null) {
                row.getTable().F(a.f, row.getObjectKey());
            } else {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                double doubleValue = value;
                table.d();
                // written as a default value while the object is under construction
                Table.nativeSetDouble(table.c, a.f, objectKey, doubleValue, true);
            }

            return;
        }

        this.b.e.d();

        if (value == null) {

            this.b.c.setNull(a.f);
        } else {

            this.b.c.setDouble(a.f, (double) value);
        }
    }

    @Override
    public final String toString() {
        if (!t1_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RoomTagEntity = proxy[");
        {
            stringBuilder.append("{tagName:");
            stringBuilder.append(realmGet$tagName());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{tagOrder:");
            stringBuilder.append(realmGet$tagOrder() != null ? realmGet$tagOrder() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        a6_2 object = (a6_2)o;
        BaseRealm realm = this.b.e;
        BaseRealm otherRealm = object.b.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.C() != otherRealm.C()) return false;
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) return false;

        String tableName = this.b.c.getTable().q();
        String otherTableName = object.b.c.getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.b.c.getObjectKey() != object.b.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = this.b.e.k.c;
        String tableName = this.b.c.getTable().q();
        long objKey = this.b.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; key 0x100000002
        // gives 1 ^ 2 = 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Copies object into realm and returns the managed proxy, recording source-to-copy pairs in
     * map so a repeated source returns its earlier copy. A non-frozen proxy from a realm with the
     * same path is returned unchanged, and one whose realm has a different e value throws
     * IllegalArgumentException.
     */
    public static RoomTagEntity c(Realm realm, a_2 columnInfo, RoomTagEntity object, HashMap map, Set set) {
        x1_2 schema = realm.w;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen proxies skip these checks and are copied like unmanaged objects.
            if (!t1_2.isFrozen(proxy)) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).a().e;
                if (otherRealm != null && otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm != null && otherRealm.k.c.equals(realm.k.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (RoomTagEntity) cachedRealmObject;
        }

        cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (RoomTagEntity) cachedRealmObject;
        }

        Table table = schema.f(RoomTagEntity.class);
        // Both field values go through the builder, and C() produces the row the new proxy wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, set);

        builder.v(columnInfo.e, object.realmGet$tagName());

        builder.c(columnInfo.f, object.realmGet$tagOrder());

        UncheckedRow row = builder.C();
        a6_2 realmObject = null;
        // The context is filled with realm, row and column info before new a6_2() so that the
        // proxy's b() picks them up; a() is then called on the context once the proxy exists.
        BaseRealm.RealmObjectContext context1 = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        context1.b(realm,row,schema.c(RoomTagEntity.class),false, Collections.<String>emptyList());
        realmObject = new a6_2();
        context1.a();

        map.put(object, realmObject);

        return realmObject;
    }

    /**
     * Detaches a proxy into a plain RoomTagEntity; a null input returns null. cache maps each
     * source to its copy and the depth it was made at: a copy made at the same or a shallower
     * depth is returned as is, while a deeper one is refilled and its depth lowered. A copy cached
     * at depth 3 and asked for at depth 1 is refilled and stored at depth 1; asked for again at
     * depth 2 it is returned unchanged.
     */
    public static RoomTagEntity d(RoomTagEntity realmObject, int currentDepth, HashMap cache) {
        // the copy depth is not limited
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RoomTagEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RoomTagEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (RoomTagEntity) cachedObject.b;
            }
            unmanagedObject = (RoomTagEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        Realm objectRealm = (Realm)((RealmObjectProxy)realmObject).a().e;

        unmanagedObject.realmSet$tagName(realmObject.realmGet$tagName());

        unmanagedObject.realmSet$tagOrder(realmObject.realmGet$tagOrder());

        return unmanagedObject;
    }

    /**
     * Inserts object as a new row and returns its key, writing only non-null fields so null ones
     * keep the column's default. A non-frozen proxy from a realm with the same path gets no new
     * row: its existing key is returned, and map is left untouched.
     */
    public static long e(Realm realm, RoomTagEntity object, HashMap map) {
        x1_2 schema = realm.w;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!t1_2.isFrozen(proxy)) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).a().e;
                if (otherRealm != null && otherRealm.k.c.equals(realm.k.c)) {
                    return ((RealmObjectProxy) object).a().c.getObjectKey();
                }
            }
        }
        Table table = schema.f(RoomTagEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) schema.c(RoomTagEntity.class);
        long objKey = OsObject.createRow(table);
        map.put(object, objKey);
        String realmGet$tagName = object.realmGet$tagName();
        if (realmGet$tagName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$tagName, false);
        }
        Double realmGet$tagOrder = object.realmGet$tagOrder();
        if (realmGet$tagOrder != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.f, objKey, realmGet$tagOrder, false);
        }
        return objKey;
    }

    /**
     * Same as e, except that null fields are explicitly written as null instead of being skipped.
     */
    public static long f(Realm realm, RoomTagEntity object, HashMap map) {
        x1_2 schema = realm.w;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!t1_2.isFrozen(proxy)) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).a().e;
                if (otherRealm != null && otherRealm.k.c.equals(realm.k.c)) {
                    return ((RealmObjectProxy) object).a().c.getObjectKey();
                }
            }
        }
        Table table = schema.f(RoomTagEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) schema.c(RoomTagEntity.class);
        long objKey = OsObject.createRow(table);
        map.put(object, objKey);
        String realmGet$tagName = object.realmGet$tagName();
        if (realmGet$tagName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.e, objKey, realmGet$tagName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.e, objKey, false);
        }
        Double realmGet$tagOrder = object.realmGet$tagOrder();
        if (realmGet$tagOrder != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.f, objKey, realmGet$tagOrder, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        return objKey;
    }

    /**
     * Inserts every object from objectList by f's rules, looking up schema, table and column keys
     * once for the whole batch. Objects already in map are skipped, so a duplicate in the list
     * yields one row; non-frozen proxies from a realm with the same path are mapped to their
     * existing keys without a new row.
     */
    public static void g(Realm realm, Iterator objectList, HashMap map) {
        x1_2 schema = realm.w;
        Table table = schema.f(RoomTagEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) schema.c(RoomTagEntity.class);
        RoomTagEntity object = null;
        while (objectList.hasNext()) {
            object = (RoomTagEntity) objectList.next();
            if(!map.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (!t1_2.isFrozen(proxy)) {
                        BaseRealm otherRealm = ((RealmObjectProxy) object).a().e;
                        if (otherRealm != null && otherRealm.k.c.equals(realm.k.c)) {
                            map.put(object, ((RealmObjectProxy) object).a().c.getObjectKey());
                            continue;
                        }
                    }
                }
                long objKey = OsObject.createRow(table);
                // The key is recorded before the fields are written, so map holds it even if a
                // later field write fails.
                map.put(object, objKey);
                String realmGet$tagName = object.realmGet$tagName();
                if (realmGet$tagName != null) {
                  Table.nativeSetString(tableNativePtr,columnInfo.e, objKey, realmGet$tagName, false);
                } else {
                  Table.nativeSetNull(tableNativePtr,columnInfo.e, objKey, false);
                }
                Double realmGet$tagOrder = object.realmGet$tagOrder();
                if (realmGet$tagOrder != null) {
                  Table.nativeSetDouble(tableNativePtr, columnInfo.f, objKey, realmGet$tagOrder, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
                }
            }
        }
    }

}
