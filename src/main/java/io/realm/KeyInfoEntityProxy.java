/*
 * A Realm proxy that stores a KeyInfoEntity as one row of a "KeyInfoEntity" table and reads and
 * writes it there. The row has two string columns, a string list and a link to TrustLevelEntity.
 * The static block builds the table schema, and KeyInfoEntityColumnInfo keeps the column keys that
 * every accessor uses. copyOrUpdate, insert and insertOrUpdate turn a plain object into a row, and
 * createDetachedCopy turns a row back into a plain object. Each of the four copy paths follows the
 * TrustLevelEntity link into TrustLevelEntityRealmProxy and shares one cache map with it, so an
 * object reached twice is handled once. The accessors only work after b() has filled columnInfo
 * and proxyState from the thread-local context in BaseRealm.v.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity;

public final class KeyInfoEntityProxy extends KeyInfoEntity implements RealmObjectProxy {
    /**
     * Schema for the "KeyInfoEntity" table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Declares the four persisted properties: two STRING columns, a STRING_LIST column and an
        // OBJECT link to "TrustLevelEntity".
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("KeyInfoEntity", 4, 0, false);
        RealmFieldType type = RealmFieldType.STRING;
        builder.c("publicKeyBase64", type, false, false, false);
        builder.d("usages", RealmFieldType.STRING_LIST);
        builder.c("signatures", type, false, false, false);
        builder.b("trustLevelEntity", RealmFieldType.OBJECT, "TrustLevelEntity");
        schemaInfo = builder.e();
    }

    /**
     * Holds the column key of each of the four properties, so accessors can address a column
     * without looking it up by name.
     */
    public static final class KeyInfoEntityColumnInfo extends ColumnInfo {
        public long publicKeyBase64Index;
        public long usagesIndex;
        public long signaturesIndex;
        public long trustLevelEntityIndex;

        public KeyInfoEntityColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all four column keys from src into dst. Both arguments must be
         * KeyInfoEntityColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final KeyInfoEntityColumnInfo classSrc = (KeyInfoEntityColumnInfo) src;
            final KeyInfoEntityColumnInfo classDst = (KeyInfoEntityColumnInfo) dst;
            classDst.publicKeyBase64Index = classSrc.publicKeyBase64Index;
            classDst.usagesIndex = classSrc.usagesIndex;
            classDst.signaturesIndex = classSrc.signaturesIndex;
            classDst.trustLevelEntityIndex = classSrc.trustLevelEntityIndex;
        }
    }

    /**
     * Set by b() from the context's column info; every getter and setter passes its fields to the
     * row or table.
     */
    public KeyInfoEntityColumnInfo columnInfo;
    public ProxyState<KeyInfoEntity> proxyState;
    /**
     * The managed list wrapper, built on the first realmGet$usages call and then reused on later
     * calls.
     */
    public RealmList<String> usagesList;

    public KeyInfoEntityProxy() {
        proxyState.b();
    }

    /**
     * Returns a managed object for the given one. A proxy that is not frozen and already belongs
     * to a realm with the same k.c value is returned unchanged. Otherwise the cache is checked,
     * and if there is no hit a new row is built and the link is copied recursively.
     */
    public static KeyInfoEntity copyOrUpdate(Realm realm, KeyInfoEntityProxy.KeyInfoEntityColumnInfo columnInfo,
                                             KeyInfoEntity object, HashMap cache, Set excludeFields) {
        RealmSchema schema = realm.w;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().e != null) {
                final BaseRealm otherRealm = proxy.a().e;
                // Objects held by a realm whose e field differs from this one are rejected with an
                // exception, not copied.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.k.c.equals(realm.k.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // The cache maps each source object to its managed copy, so an object reached more than
        // once through links is copied only once.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (KeyInfoEntity) cachedRealmObject;
        }

        RealmObjectProxy realmObject = null;

                realmObject = (RealmObjectProxy) cache.get(object);
                if (realmObject != null) {
                    return (KeyInfoEntity) realmObject;
                }
                // The builder collects the scalar and list values first; builder.C() then gives
                // the row that the new proxy wraps.
                Table table = schema.getTable(KeyInfoEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);

                // Add all non-"object reference" fields
                
                builder.v(columnInfo.publicKeyBase64Index, object.realmGet$publicKeyBase64());
                builder.A(columnInfo.usagesIndex, object.realmGet$usages());
                builder.v(columnInfo.signaturesIndex, object.realmGet$signatures());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                // Since all other fields are added, we can safely "commit" now
                
                UncheckedRow row = builder.C();
                BaseRealm.RealmObjectContext realmContext1 = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
                // Puts the new row and the column info into the thread-local context before the
                // proxy is constructed.
                realmContext1.set(realm, row, schema.getColumnInfo(KeyInfoEntity.class), false, Collections.<String>emptyList());
        KeyInfoEntityProxy realmObjectCopy = new KeyInfoEntityProxy();
        realmContext.a();
        
                // Caching the copy before the link is followed lets a TrustLevelEntity that leads
                // back to this object find it, rather than recursing without end.
                cache.put(object, realmObjectCopy);

                // Finally add all fields that reference other Realm Objects, either directly or through a list.
                
                TrustLevelEntity trustLevelEntityObj = object.realmGet$trustLevelEntity();
                if (trustLevelEntityObj == null) {
                    realmObjectCopy.realmSet$trustLevelEntity(null);
                } else {
                    TrustLevelEntity cachetrustLevelEntity = (TrustLevelEntity) cache.get(trustLevelEntityObj);
                    if (cachetrustLevelEntity != null) {
                        realmObjectCopy.realmSet$trustLevelEntity(cachetrustLevelEntity);
                    } else {
                        realmObjectCopy.realmSet$trustLevelEntity(TrustLevelEntityRealmProxy.copyOrUpdate(realm, (TrustLevelEntityRealmProxy.TrustLevelEntityColumnInfo) schema.getColumnInfo(TrustLevelEntity.class), trustLevelEntityObj, cache, excludeFields));
                    }
                }

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged KeyInfoEntity from a managed one; a null input returns null. The cache
     * maps each managed object to a CacheData holding its copy and the depth at which it was
     * filled.
     */
    public static KeyInfoEntity createDetachedCopy(KeyInfoEntity realmObject, int currentDepth, HashMap cache) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData<KeyInfoEntity> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            KeyInfoEntity unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new KeyInfoEntity();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // An object already copied at the same or a shallower depth is returned as is. If
                // it was reached before at depth 3 and is now reached at depth 1, it is filled
                // again and recorded at depth 1, so its link is copied from depth 2.
                if (currentDepth >= cachedObject.a) {
                    return (KeyInfoEntity) cachedObject.b;
                }

                unmanagedObject = (KeyInfoEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }

            RealmObjectProxy theProxy = (RealmObjectProxy) realmObject;
            final Realm realm = (Realm) theProxy.a().e;
            unmanagedObject.realmSet$publicKeyBase64(realmObject.realmGet$publicKeyBase64());
            // A fresh RealmList receives the items, so the detached copy does not hold the managed
            // list itself.
            unmanagedObject.realmSet$usages(new RealmList<String>());
            unmanagedObject.realmGet$usages().addAll(realmObject.realmGet$usages());
            unmanagedObject.realmSet$signatures(realmObject.realmGet$signatures());

            // The linked TrustLevelEntity is copied one level deeper with the same cache, so the
            // depth grows by one for each link followed.
            unmanagedObject.realmSet$trustLevelEntity(TrustLevelEntityRealmProxy.createDetachedCopy(realmObject.realmGet$trustLevelEntity(), currentDepth + 1, cache));

            return unmanagedObject;
        }

        return null;
    }

    /**
     * Writes the object as a new row and returns the row's key. A proxy that is not frozen and
     * already in a realm with the same k.c value only has its existing key returned.
     */
    public static long insert(Realm realm, KeyInfoEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).a().e != null && ((RealmObjectProxy) object).a().e.k.c.equals(realm.k.c)) {
            return ((RealmObjectProxy) object).a().c.getObjectKey();
        }
        RealmSchema schema = realm.w;
        Table table = schema.getTable(KeyInfoEntity.class);
        long tableNativePtr = table.c;
        KeyInfoEntityProxy.KeyInfoEntityColumnInfo columnInfo = (KeyInfoEntityProxy.KeyInfoEntityColumnInfo) schema.getColumnInfo(KeyInfoEntity.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the link is written, so a TrustLevelEntity that leads back to
        // this object reuses the key instead of inserting it again.
        cache.put(object, objKey);
        String realmGet$publicKeyBase64 = object.realmGet$publicKeyBase64();
        // Only non-null strings are written; a null leaves the new row's column as created.
        if (realmGet$publicKeyBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicKeyBase64Index, objKey, realmGet$publicKeyBase64, false);
        }
        RealmList<String> usagesList = object.realmGet$usages();
        if (usagesList != null) {
            OsList usagesOsList = new OsList(table.s(objKey), columnInfo.usagesIndex);
            // Null items and non-null items take separate OsList calls, so a null entry is kept in
            // its position in the stored list.
            for (String usagesItem : usagesList) {
                if (usagesItem == null) {
                    usagesOsList.i();
                } else {
                    usagesOsList.m(usagesItem);
                }
            }
        }
        String realmGet$signatures = object.realmGet$signatures();
        if (realmGet$signatures != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signaturesIndex, objKey, realmGet$signatures, false);
        }

        // The link target is inserted through TrustLevelEntityRealmProxy.insert unless the cache
        // already holds its key. Either way, the key is then set as this row's link.
        TrustLevelEntity trustLevelEntity = object.realmGet$trustLevelEntity();
        if (trustLevelEntity != null) {
            Long cachetrustLevelEntity = (Long) cache.get(trustLevelEntity);
            if (cachetrustLevelEntity == null) {
                cachetrustLevelEntity = TrustLevelEntityRealmProxy.insert(realm, trustLevelEntity, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.trustLevelEntityIndex, objKey, cachetrustLevelEntity, false);
        }
        return objKey;
    }

    /**
     * Works like insert, but each column is written whether or not the value is null. Null strings
     * go through nativeSetNull and a null link through nativeNullifyLink.
     */
    public static long insertOrUpdate(Realm realm, KeyInfoEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).a().e != null && ((RealmObjectProxy) object).a().e.k.c.equals(realm.k.c)) {
            return ((RealmObjectProxy) object).a().c.getObjectKey();
        }
        RealmSchema schema = realm.w;
        Table table = schema.getTable(KeyInfoEntity.class);
        long tableNativePtr = table.c;
        KeyInfoEntityProxy.KeyInfoEntityColumnInfo columnInfo = (KeyInfoEntityProxy.KeyInfoEntityColumnInfo) schema.getColumnInfo(KeyInfoEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$publicKeyBase64 = object.realmGet$publicKeyBase64();
        if (realmGet$publicKeyBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicKeyBase64Index, objKey, realmGet$publicKeyBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicKeyBase64Index, objKey, false);
        }
        // The value list is opened and L() is called on it before the items are added, even when
        // the object's list is null.
        OsList usagesOsList = new OsList(table.s(objKey), columnInfo.usagesIndex);
        usagesOsList.L();
        RealmList<String> usagesList = object.realmGet$usages();
        if (usagesList != null) {
            for (String usagesItem : usagesList) {
                if (usagesItem == null) {
                    usagesOsList.i();
                } else {
                    usagesOsList.m(usagesItem);
                }
            }
        }
        String realmGet$signatures = object.realmGet$signatures();
        if (realmGet$signatures != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signaturesIndex, objKey, realmGet$signatures, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signaturesIndex, objKey, false);
        }

        // A cached key is reused; otherwise the target goes through
        // TrustLevelEntityRealmProxy.insertOrUpdate with the same cache.
        TrustLevelEntity trustLevelEntity = object.realmGet$trustLevelEntity();
        if (trustLevelEntity != null) {
            Long cachetrustLevelEntity = (Long) cache.get(trustLevelEntity);
            if (cachetrustLevelEntity == null) {
                cachetrustLevelEntity = TrustLevelEntityRealmProxy.insertOrUpdate(realm, trustLevelEntity, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.trustLevelEntityIndex, objKey, cachetrustLevelEntity, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.trustLevelEntityIndex, objKey);
        }
        return objKey;
    }

    @Override
    public final ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public final void b() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        columnInfo = (KeyInfoEntityProxy.KeyInfoEntityColumnInfo) context.c;
        proxyState = new ProxyState<KeyInfoEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        KeyInfoEntityProxy aKeyInfoEntity = (KeyInfoEntityProxy)o;

        String path = proxyState.e.k.c;
        String otherPath = aKeyInfoEntity.proxyState.e.k.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.e.C() != aKeyInfoEntity.proxyState.e.C()) return false;
        if (!proxyState.e.q.getVersionID().equals(
                aKeyInfoEntity.proxyState.e.q.getVersionID())) { return false; }

        String tableName = proxyState.c.getTable().q();
        String otherTableName = aKeyInfoEntity.proxyState.c.getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.c.getObjectKey() == aKeyInfoEntity.proxyState.c.getObjectKey();
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.k.c;
        String tableName = proxyState.c.getTable().q();
        long objKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: for key 0x100000002, key ^ (key >>> 32) is
        // 0x100000003, and the int cast keeps 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$publicKeyBase64() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.publicKeyBase64Index);
    }

    @Override
    public final void realmSet$publicKeyBase64(String value) {
        // When proxyState.b is set and proxyState.f is not, the setter returns without writing
        // anything.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
        }

        // When proxyState.b is set, the write goes through the table by object key, with separate
        // calls for null and non-null values. Otherwise proxyState.e.d() runs first and the write
        // goes through the row.
        if (proxyState.b) {
            if (value == null) {
                proxyState.c.getTable().F(columnInfo.publicKeyBase64Index, proxyState.c.getObjectKey());
            } else {
                proxyState.c.getTable().G(columnInfo.publicKeyBase64Index, proxyState.c.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.publicKeyBase64Index);
            return;
        }
        proxyState.c.setString(columnInfo.publicKeyBase64Index, value);
    }

    @Override
    public final RealmList<String> realmGet$usages() {
        proxyState.e.d();

        if (usagesList != null) {
            return usagesList;
        } else {
            OsList osList = proxyState.c.getValueList(columnInfo.usagesIndex, RealmFieldType.STRING_LIST);
            usagesList = new RealmList<String>(proxyState.e, osList, String.class);
            return usagesList;
        }
    }

    @Override
    public final void realmSet$usages(RealmList<String> value) {
        // Also returns without writing when the name "usages" is in proxyState.g.
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("usages")) {
                return;
            }
        }

        proxyState.e.d();
        OsList osList = proxyState.c.getValueList(columnInfo.usagesIndex, RealmFieldType.STRING_LIST);
        // L() runs before the null check, so a null value still reaches L() and then adds nothing.
        osList.L();
        if (value == null) {
            return;
        }
        Iterator<String> it = value.iterator();
        while (it.hasNext()) {
            String item = it.next();
            // Nulls are passed through with i() and other items with m(), so the item order and
            // any nulls are kept.
            if (item == null) {
                osList.i();
            } else {
                osList.m(item);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$signatures() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.signaturesIndex);
    }

    @Override
    public final void realmSet$signatures(String value) {
        // Same guard and branching as realmSet$publicKeyBase64, applied to the signatures column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
        }

        if (proxyState.b) {
            if (value == null) {
                proxyState.c.getTable().F(columnInfo.signaturesIndex, proxyState.c.getObjectKey());
            } else {
                proxyState.c.getTable().G(columnInfo.signaturesIndex, proxyState.c.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.signaturesIndex);
            return;
        }
        proxyState.c.setString(columnInfo.signaturesIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final TrustLevelEntity realmGet$trustLevelEntity() {
        proxyState.e.d();
        if (proxyState.c.isNullLink(columnInfo.trustLevelEntityIndex)) {
            return null;
        }
        return (TrustLevelEntity) proxyState.e.k(TrustLevelEntity.class, proxyState.c.getLink(columnInfo.trustLevelEntityIndex), Collections.<String>emptyList());
    }

    @Override
    public final void realmSet$trustLevelEntity(TrustLevelEntity value) {
        BaseRealm realm = proxyState.e;

        // When proxyState.b is set, the setter does nothing if proxyState.f is unset or the field
        // name is in proxyState.g.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            if (proxyState.g.contains("trustLevelEntity")) {
                return;
            }

            // Unmanaged values are copied into the Realm before they are linked
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) realm).f0(value);
            }

            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.trustLevelEntityIndex);
            } else {
                // proxyState.a(value) runs before the link is written, on both paths. The link is
                // then stored as the target's object key in this row's link column.
                proxyState.a(value);
                Table table = proxyState.c.getTable();
                long columnIndex = columnInfo.trustLevelEntityIndex;
                long objKey = proxyState.c.getObjectKey();
                long valueKey = ((RealmObjectProxy) value).a().c.getObjectKey();
                table.D(columnIndex, objKey, valueKey);
            }
            return;
        }

        proxyState.e.d();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.trustLevelEntityIndex);
            return;
        }
        proxyState.a(value);
        proxyState.c.setLink(columnInfo.trustLevelEntityIndex, ((RealmObjectProxy) value).a().c.getObjectKey());
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // Returns "Invalid object" for an invalid proxy. Otherwise the list is shown only by its
        // size and the link only by its type name, for example KeyInfoEntity =
        // proxy[{publicKeyBase64:abc},{usages:RealmList<String>[2]},{signatures:null},{trustLevelEntity:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("KeyInfoEntity = proxy[");
        stringBuilder.append("{publicKeyBase64:");
        stringBuilder.append(realmGet$publicKeyBase64() != null ? realmGet$publicKeyBase64() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usages:");
        stringBuilder.append("RealmList<String>[").append(realmGet$usages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signatures:");
        stringBuilder.append(realmGet$signatures() != null ? realmGet$signatures() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trustLevelEntity:");
        stringBuilder.append(realmGet$trustLevelEntity() != null ? "TrustLevelEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
