/*
 * Maps OutboundGroupSessionInfoEntity onto a table with three columns:
 * serializedOutboundSessionData as a string, creationTime as an integer and shouldShareHistory as
 * a boolean. It also supplies the proxy that reads and writes those columns. The static methods c,
 * e and f bring plain objects in: c copies through an OsObjectBuilder and returns a new proxy,
 * while e and f write a fresh row through native Table setters and return its key. d goes the
 * other way and produces a plain copy. Each proxy holds column keys a and a ProxyState b, and
 * every accessor dereferences both, so b() must have bound the proxy first.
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
import java.util.Set;

import org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity;

public final class f3_2 extends OutboundGroupSessionInfoEntity implements RealmObjectProxy {
    /**
     * Column keys taken from the object context in b(); every getter and setter looks up its
     * column here.
     */
    public f3_2.a_2 a;
    /**
     * Null until b() runs; b() returns early once it is set, so a proxy is bound only once.
     */
    public ProxyState<OutboundGroupSessionInfoEntity> b;
    /**
     * Built once when the class loads, from the property list in createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo c = createExpectedObjectSchemaInfo();

    // Column keys of the OutboundGroupSessionInfoEntity table.
    public static final class a_2 extends ColumnInfo {
        /**
         * Key of serializedOutboundSessionData; f is creationTime and g is shouldShareHistory, as
         * the builder and setters below use them.
         */
        public long e;
        public long f;
        public long g;

        /**
         * Copies all three keys from the first argument into the second, leaving the first
         * unchanged.
         */
        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            f3_2.a_2 sessionInfoEntityColumnInfo = (f3_2.a_2) columnInfo;
            f3_2.a_2 sessionInfoEntityColumnInfo2 = (f3_2.a_2) columnInfo2;
            sessionInfoEntityColumnInfo2.e = sessionInfoEntityColumnInfo.e;
            sessionInfoEntityColumnInfo2.f = sessionInfoEntityColumnInfo.f;
            sessionInfoEntityColumnInfo2.g = sessionInfoEntityColumnInfo.g;
        }

        public a_2(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }
    }

    public f3_2() {
        b.b();
    }

    /**
     * Describes the table as three persisted properties, in the order
     * serializedOutboundSessionData, creationTime, shouldShareHistory, with no link properties;
     * Property.a gets false for the first two and true for the boolean.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] linkProperties = new long[0];
        long[] persistedProperties = new long[]{Property.nativeCreatePersistedProperty("serializedOutboundSessionData", "", Property.a(RealmFieldType.STRING, false), false, false), Property.nativeCreatePersistedProperty("creationTime", "", Property.a(RealmFieldType.INTEGER, false), false, false), Property.nativeCreatePersistedProperty("shouldShareHistory", "", Property.a(RealmFieldType.BOOLEAN, true), false, false)};
        OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo("OutboundGroupSessionInfoEntity", false);
        OsObjectSchemaInfo.a(objectSchemaInfo.c, persistedProperties, linkProperties);
        return objectSchemaInfo;
    }

    /**
     * Copies object into realm through an OsObjectBuilder, records the new proxy in map under the
     * source object and returns it. An unfrozen proxy bound to a realm whose e differs from
     * realm.e raises IllegalArgumentException. One whose realm k.c string equals realm's is
     * returned unchanged, so no row is added. A source already in map returns its earlier copy.
     */
    public static OutboundGroupSessionInfoEntity c(c1_2 realm, f3_2.a_2 columnInfo, OutboundGroupSessionInfoEntity object, HashMap map, Set excludeFields) {
        x1_2 schema = realm.w;
        if ((object instanceof RealmObjectProxy) && !t1_2.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().e != null) {
                BaseRealm baseRealm = proxy.a().e;
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.k.c.equals(realm.k.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        RealmObjectProxy cachedObject = (RealmObjectProxy) map.get(object);
        if (cachedObject != null) {
            return (OutboundGroupSessionInfoEntity) cachedObject;
        }
        RealmObjectProxy realmObject = (RealmObjectProxy) map.get(object);
        if (realmObject != null) {
            return (OutboundGroupSessionInfoEntity) realmObject;
        }
        Table table = schema.f(OutboundGroupSessionInfoEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
        builder.v(columnInfo.e, object.realmGet$serializedOutboundSessionData());
        long creationTimeKey = columnInfo.f;
        builder.f(creationTimeKey, object.realmGet$creationTime());
        builder.a(columnInfo.g, object.realmGet$shouldShareHistory());
        UncheckedRow row = builder.C();
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // The proxy is constructed between these two calls on the context from BaseRealm.v, the
        // same place b() reads from, so keep construction inside that pair.
        newObjectContext.b(realm, row, schema.c(OutboundGroupSessionInfoEntity.class), false, Collections.EMPTY_LIST);
        f3_2 realmObjectCopy = new f3_2();
        newObjectContext.a();
        // Stores the proxy itself here, whereas e and f store row keys in their map.
        map.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    // Builds an unmanaged copy, reusing the one cached for this object unless it was made deeper.
    public static OutboundGroupSessionInfoEntity d(OutboundGroupSessionInfoEntity realmObject, int currentDepth, HashMap cache) {
        // Any int passes the depth test, so only a null realmObject gives null. Example: an entry
        // cached at depth 3 is returned as-is for a call at depth 3 or 5, while a call at depth 1
        // refills that same object and records depth 1.
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(realmObject);
            OutboundGroupSessionInfoEntity unmanagedObject;
            if (cacheData == null) {
                unmanagedObject = new OutboundGroupSessionInfoEntity();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                t1_2 cachedObject = cacheData.b;
                if (currentDepth >= cacheData.a) {
                    return (OutboundGroupSessionInfoEntity) cachedObject;
                }
                unmanagedObject = (OutboundGroupSessionInfoEntity) cachedObject;
                cacheData.a = currentDepth;
            }
            c1_2 realm = (c1_2) (((RealmObjectProxy) realmObject).a().e);
            unmanagedObject.realmSet$serializedOutboundSessionData(realmObject.realmGet$serializedOutboundSessionData());
            unmanagedObject.realmSet$creationTime(realmObject.realmGet$creationTime());
            unmanagedObject.realmSet$shouldShareHistory(realmObject.realmGet$shouldShareHistory());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Adds object as a new row through native setters, records its key in map and returns it. A
     * null string or creationTime is skipped, leaving that column as the new row holds it. An
     * unfrozen proxy whose realm k.c string matches returns its existing key and writes nothing,
     * and unlike c no e check is made.
     */
    public static long e(c1_2 realm, OutboundGroupSessionInfoEntity object, HashMap map) {
        x1_2 schema = realm.w;
        if ((object instanceof RealmObjectProxy) && !t1_2.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().e != null && proxy.a().e.k.c.equals(realm.k.c)) {
                return proxy.a().c.getObjectKey();
            }
        }
        Table table = schema.f(OutboundGroupSessionInfoEntity.class);
        long tableNativePtr = table.c;
        f3_2.a_2 columnInfo = (f3_2.a_2) schema.c(OutboundGroupSessionInfoEntity.class);
        long rowIndex = OsObject.createRow(table);
        map.put(object, rowIndex);
        String realmGet$serializedOutboundSessionData = object.realmGet$serializedOutboundSessionData();
        if (realmGet$serializedOutboundSessionData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$serializedOutboundSessionData, false);
        }
        Long realmGet$creationTime = object.realmGet$creationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, realmGet$creationTime.longValue(), false);
        }
        // The boolean is primitive, so it is written on every insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$shouldShareHistory(), false);
        return rowIndex;
    }

    /**
     * Works like e, except that a null string or creationTime is written as an explicit null, so
     * every column of the new row is set from object.
     */
    public static long f(c1_2 realm, OutboundGroupSessionInfoEntity object, HashMap map) {
        x1_2 schema = realm.w;
        if ((object instanceof RealmObjectProxy) && !t1_2.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().e != null && proxy.a().e.k.c.equals(realm.k.c)) {
                return proxy.a().c.getObjectKey();
            }
        }
        Table table = schema.f(OutboundGroupSessionInfoEntity.class);
        long tableNativePtr = table.c;
        f3_2.a_2 columnInfo = (f3_2.a_2) schema.c(OutboundGroupSessionInfoEntity.class);
        long rowIndex = OsObject.createRow(table);
        map.put(object, rowIndex);
        String realmGet$serializedOutboundSessionData = object.realmGet$serializedOutboundSessionData();
        if (realmGet$serializedOutboundSessionData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$serializedOutboundSessionData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        Long realmGet$creationTime = object.realmGet$creationTime();
        if (realmGet$creationTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, realmGet$creationTime.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$shouldShareHistory(), false);
        return rowIndex;
    }

    /**
     * Returns the ProxyState, which stays null until b() binds this proxy.
     */
    @Override
    public final ProxyState<?> a() {
        return b;
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public final void b() {
        BaseRealm.RealmObjectContext realmObjectContext;
        if (b != null) {
            return;
        }
        realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        a = (f3_2.a_2) realmObjectContext.c;
        ProxyState proxyState = new ProxyState<>(this);
        b = proxyState;
        // The context's a becomes the state's e, the BaseRealm every accessor calls d() on. Its b
        // becomes c, the Row that is read and written, its d becomes f and its e becomes g.
        proxyState.e = realmObjectContext.a;
        proxyState.c = realmObjectContext.b;
        proxyState.f = realmObjectContext.d;
        proxyState.g = realmObjectContext.e;
    }

    /**
     * Equal only to another f3_2 with the same realm k.c string (null matches only null), the same
     * C() result, the same version ID from q, the same table name and the same object key. Any
     * other class, including a plain OutboundGroupSessionInfoEntity, is unequal.
     */
    @Override
    public final boolean equals(Object realmObject) {
        if (this == realmObject) {
            return true;
        }
        if (realmObject != null) {
            Class clz = realmObject.getClass();
            if (f3_2.class == clz) {
                f3_2 other = (f3_2) realmObject;
                BaseRealm realm = b.e;
                BaseRealm target = other.b.e;
                String realmPath = realm.k.c;
                String targetPath = target.k.c;
                if (realmPath != null) {
                    if (!realmPath.equals(targetPath)) {
                        return false;
                    }
                } else if (targetPath != null) {
                    return false;
                }
                if (realm.C() != target.C()) {
                    return false;
                }
                if (!realm.q.getVersionID().equals(target.q.getVersionID())) {
                    return false;
                }
                String tableName = b.c.getTable().q();
                String targetTableName = other.b.c.getTable().q();
                if (tableName != null) {
                    if (!tableName.equals(targetTableName)) {
                        return false;
                    }
                } else if (targetTableName != null) {
                    return false;
                }
                return b.c.getObjectKey() == other.b.c.getObjectKey();
            }
        }
        return false;
    }

    /**
     * Combines the realm k.c string, the table name and the object key, all of which equals also
     * compares, so equal proxies hash alike; a null string adds 0. The key is folded by xoring its
     * halves, e.g. key 0x100000002 gives 2 ^ 1 = 3.
     */
    @Override
    public final int hashCode() {
        String realmPath = b.e.k.c;
        String tableName = b.c.getTable().q();
        long objectKey = b.c.getObjectKey();
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + (int) (objectKey ^ (objectKey >>> 32));
    }

    /**
     * Every getter first calls d() on the bound realm, then reads by the key in a; a null
     * creationTime cell is returned as null instead of being read with getLong.
     */
    @Override
    public final Long realmGet$creationTime() {
        b.e.d();
        if (b.c.isNull(a.f)) {
            return null;
        }
        return b.c.getLong(a.f);
    }

    @Override
    public final String realmGet$serializedOutboundSessionData() {
        b.e.d();
        return b.c.getString(a.e);
    }

    @Override
    public final boolean realmGet$shouldShareHistory() {
        b.e.d();
        return b.c.getBoolean(a.g);
    }

    /**
     * The state's b flag picks the path. When it is set, the write happens only if f is also set,
     * otherwise the value is dropped, and it goes through the row's Table by object key. When it
     * is clear, d() is called on the realm and the Row is written directly. Null clears the column
     * on both paths.
     */
    @Override
    public final void realmSet$creationTime(Long value) {
        ProxyState<OutboundGroupSessionInfoEntity> proxyState = this.b;
        Row managedObject;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            } else {
                managedObject = proxyState.c;
                if (value == null) {
                    managedObject.getTable().F(a.f, managedObject.getObjectKey());
                } else {
                    managedObject.getTable().E(a.f, managedObject.getObjectKey(), value);
                }
            }
        } else {
            proxyState.e.d();
            managedObject = this.b.c;
            if (value == null) {
                managedObject.setNull(a.f);
            } else {
                managedObject.setLong(a.f, value);
            }
        }
    }

    @Override
    public final void realmSet$serializedOutboundSessionData(String value) {
        ProxyState<OutboundGroupSessionInfoEntity> proxyState = this.b;
        Row managedObject;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            } else {
                managedObject = proxyState.c;
                if (value == null) {
                    managedObject.getTable().F(a.e, managedObject.getObjectKey());
                } else {
                    managedObject.getTable().G(a.e, managedObject.getObjectKey(), value);
                }
            }
        } else {
            proxyState.e.d();
            managedObject = this.b.c;
            if (value == null) {
                managedObject.setNull(a.e);
            } else {
                managedObject.setString(a.e, value);
            }
        }
    }

    /**
     * A primitive boolean has no null case, so both paths write the value as given.
     */
    @Override
    public final void realmSet$shouldShareHistory(boolean value) {
        ProxyState<OutboundGroupSessionInfoEntity> proxyState = this.b;
        Row managedObject;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            managedObject = proxyState.c;
            managedObject.getTable().B(a.g, managedObject.getObjectKey(), value);
        } else {
            proxyState.e.d();
            this.b.c.setBoolean(a.g, value);
        }
    }

    /**
     * Validity is checked first so an invalid proxy never reaches the getters. Example:
     * OutboundGroupSessionInfoEntity =
     * proxy[{serializedOutboundSessionData:abc},{creationTime:null},{shouldShareHistory:false}].
     */
    @Override
    public final String toString() {
        if (!t1_2.isValid(this)) {
            return "Invalid object";
        }
        return new StringBuilder("OutboundGroupSessionInfoEntity = proxy[{serializedOutboundSessionData:")
                .append(realmGet$serializedOutboundSessionData() != null ? realmGet$serializedOutboundSessionData() : "null")
                .append("},{creationTime:")
                .append(realmGet$creationTime() != null ? (Object) realmGet$creationTime() : "null")
                .append("},{shouldShareHistory:").append(realmGet$shouldShareHistory()).append("}]").toString();
    }
}
