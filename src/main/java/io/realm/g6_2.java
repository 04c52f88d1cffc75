/*
 * Maps SpaceParentSummaryEntity onto a Realm table row. A proxy subclass overrides the
 * realmGet$/realmSet$ accessors, so reads and writes of canonical, parentRoomId, the
 * parentSummaryEntity link and the viaServers string list go to the Row held in proxyState.c.
 * Column keys come from the nested a_2 column info. The proxy fills columnInfo and proxyState in
 * b() from the context returned by BaseRealm.v.get(), so that context must be filled before b()
 * runs. Static helpers move objects into and out of a Realm: copyOrUpdate builds a managed copy,
 * createDetachedCopy builds an unmanaged one, and insert, insertOrUpdate and insertOrUpdateList
 * write rows through native Table calls. All five take a HashMap keyed by the source object, so
 * objects already handled are looked up instead of written again.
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
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.SpaceParentSummaryEntity;

/**
 * SpaceParentSummaryEntity의 Realm 프록시.
 */
@SuppressWarnings("all")
public final class g6_2 extends SpaceParentSummaryEntity
    implements RealmObjectProxy {

    /**
     * Built once, when the class is initialised, by the method below, so every proxy shares one
     * schema description.
     */
    @SuppressWarnings("all")

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Describes four properties: canonical as a nullable-style BOOLEAN, parentRoomId as STRING,
     * parentSummaryEntity as an OBJECT link to the RoomSummaryEntity class, and viaServers as a
     * STRING_LIST; the builder's e() result is returned as the schema info.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SpaceParentSummaryEntity", 4, 0, false);
        builder.c("canonical", RealmFieldType.BOOLEAN, false, false, false);
        builder.c("parentRoomId", RealmFieldType.STRING, false, false, false);
        builder.b("parentSummaryEntity", RealmFieldType.OBJECT, "RoomSummaryEntity");
        builder.d("viaServers", RealmFieldType.STRING_LIST);
        return builder.e();
    }

    /**
     * Column keys for this class's four properties; set in b() from the object context and read by
     * every accessor.
     */
    public a_2 columnInfo;
    public ProxyState<SpaceParentSummaryEntity> proxyState;
    /**
     * Lazily created wrapper around the native viaServers list; after the first
     * realmGet$viaServers call the same instance is returned.
     */
    public RealmList<String> viaServersRealmList;

    public g6_2() {
        proxyState.b();
    }

    @Override
    public void realmSet$canonical(Boolean value) {
        // When proxyState.b is false the value goes straight into the row; when it is true, the
        // write happens only if proxyState.f is set, and then goes through the row's table by
        // object key.
        if (!proxyState.b) {
            proxyState.e.d();
            // A null Boolean stores a database null rather than false, so realmGet$canonical can
            // return null again.
            if (value == null) {
                proxyState.c.setNull(columnInfo.canonicalColKey);
            } else {
                proxyState.c.setBoolean(columnInfo.canonicalColKey, value);
            }
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.canonicalColKey, row.getObjectKey());
            } else {
                row.getTable().B(columnInfo.canonicalColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public Boolean realmGet$canonical() {
        proxyState.e.d();
        // The null check comes first because the column can hold null; without it getBoolean would
        // be asked for a value that is not there.
        if (proxyState.c.isNull(columnInfo.canonicalColKey)) {
            return null;
        }

        return proxyState.c.getBoolean(columnInfo.canonicalColKey);
    }

    @Override
    public void realmSet$parentRoomId(String value) {
        // Same two write paths as realmSet$canonical; a null string is stored as a column null on
        // either path.
        if (!proxyState.b) {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.parentRoomIdColKey);
            } else {
                proxyState.c.setString(columnInfo.parentRoomIdColKey, value);
            }
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.parentRoomIdColKey, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.parentRoomIdColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public String realmGet$parentRoomId() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.parentRoomIdColKey);
    }

    @Override
    public void realmSet$parentSummaryEntity(RoomSummaryEntity value) {
        // The cast to Realm requires the owning realm to be a Realm instance; it is only used on
        // the second path to call g0.
        Realm realm = (Realm) proxyState.e;
        if (!proxyState.b) {
            proxyState.e.d();
            if (value == null) {
                // Passing null clears the link and returns, so proxyState.a is only reached with a
                // non-null value.
                proxyState.c.nullifyLink(columnInfo.parentSummaryEntityColKey);
                return;
            }
            proxyState.a(value);
            // The value is cast to RealmObjectProxy and its row key is stored, so on this path an
            // unmanaged value throws ClassCastException.
            proxyState.c.setLink(columnInfo.parentSummaryEntityColKey, ((RealmObjectProxy) value).a().c.getObjectKey());
        } else if (proxyState.f) {
            // If proxyState.g names this field, the whole assignment is skipped.
            if (proxyState.g.contains("parentSummaryEntity")) {
                return;
            }
            // An unmanaged value is first passed through realm.g0, and the link then uses the key
            // of the result's row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.g0(value);
            }
            ProxyState<SpaceParentSummaryEntity> proxyState = this.proxyState;
            Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.parentSummaryEntityColKey);
                return;
            }
            proxyState.a(value);
            row.getTable().D(columnInfo.parentSummaryEntityColKey, row.getObjectKey(), ((RealmObjectProxy) value).a().c.getObjectKey());
        }
    }

    @Override
    public RoomSummaryEntity realmGet$parentSummaryEntity() {
        proxyState.e.d();
        // A null link yields null instead of a proxy; otherwise the owning realm's k(...) builds a
        // RoomSummaryEntity for the linked object key, with an empty list as the last argument.
        if (proxyState.c.isNullLink(columnInfo.parentSummaryEntityColKey)) {
            return null;
        }
        return (RoomSummaryEntity) this.proxyState.e.k(RoomSummaryEntity.class, proxyState.c.getLink(columnInfo.parentSummaryEntityColKey), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$viaServers(RealmList<String> value) {
        // The list is left untouched only when proxyState.b is set and either proxyState.f is
        // false or proxyState.g names viaServers; in every other case it is rewritten.
        if (proxyState.b && (!proxyState.f || proxyState.g.contains("viaServers"))) {
        } else {
            proxyState.e.d();
            OsList osList = proxyState.c.getValueList(columnInfo.viaServersColKey, RealmFieldType.STRING_LIST);
            // Runs before the null check, so passing null still goes through L() on the native
            // list and then returns without adding elements.
            osList.L();
            if (value == null) return;
            // Elements are written in the iteration order of the given list; null elements take a
            // separate call from non-null ones, so nulls are kept in the list.
            for (String element : value) {
                if (element == null) {
                    osList.i();
                } else {
                    osList.m(element);
                }
            }
        }
    }

    @Override
    public RealmList<String> realmGet$viaServers() {
        // The realm's d() runs on every call, even when the cached wrapper is returned.
        proxyState.e.d();
        if (viaServersRealmList != null) {
            return viaServersRealmList;
        } else {
            OsList osList = proxyState.c.getValueList(columnInfo.viaServersColKey, RealmFieldType.STRING_LIST);
            viaServersRealmList = new RealmList<String>(proxyState.e, osList, String.class);
            return viaServersRealmList;
        }
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("all")
    public void b() {
        // Returns at once if proxyState is already set, so a second call keeps the state from the
        // first.
        if (proxyState != null) return;
        // Copies the context into the proxy: c becomes the column info (it must be an a_2), and a,
        // b, d and e become proxyState.e, c, f and g.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        this.columnInfo = (a_2) context.c;
        this.proxyState = new ProxyState<SpaceParentSummaryEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String toString() {
        // A proxy that RealmObject.isValid rejects prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, canonical true, no parentRoomId, no link and two servers gives
        // SpaceParentSummaryEntity =
        // proxy[{canonical:true},{parentRoomId:null},{parentSummaryEntity:null},{viaServers:RealmList<String>[2]}].
        StringBuilder stringBuilder = new StringBuilder("SpaceParentSummaryEntity = proxy[");
        stringBuilder.append("{canonical:");
        stringBuilder.append(realmGet$canonical() != null ? realmGet$canonical() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentRoomId:");
        stringBuilder.append(realmGet$parentRoomId() != null ? realmGet$parentRoomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentSummaryEntity:");
        // The link is shown only as its type name or null, so printing never walks into the linked
        // RoomSummaryEntity.
        stringBuilder.append(realmGet$parentSummaryEntity() != null ? "RoomSummaryEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viaServers:");
        stringBuilder.append("RealmList<String>[").append(realmGet$viaServers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another g6_2 can match, so an unmanaged SpaceParentSummaryEntity is never equal to
        // a proxy.
        if (o == null || g6_2.class != o.getClass()) return false;
        g6_2 otherObj = (g6_2)o;
        BaseRealm otherRealm = otherObj.proxyState.e;

        String path = proxyState.e.k.c;
        String otherPath = otherRealm.k.c;
        // Null-safe comparison of the two realms' k.c strings: two nulls match, and one null with
        // one non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.e.C() != otherRealm.C()) return false;
        // Proxies read at different version IDs of the same realm are unequal even when they point
        // at the same row.
        if (!proxyState.e.q.getVersionID().equals(otherRealm.q.getVersionID())) return false;

        String tableName = proxyState.c.getTable().q();
        String otherTableName = otherObj.proxyState.c.getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the same object key in the same table of a matching realm.
        if (proxyState.c.getObjectKey() != otherObj.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses only values that equals also compares (k.c, the table's q() string and the object
        // key), so equal proxies always get equal hash codes.
        String realmName = proxyState.e.k.c;
        String tableName = proxyState.c.getTable().q();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; for key 0x100000002 the high
        // half 1 and low half 2 give 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Holds the native column keys of the four properties, one long per property.
     */
    public static final class a_2 extends ColumnInfo {
        public long canonicalColKey;
        public long parentRoomIdColKey;
        public long parentSummaryEntityColKey;
        public long viaServersColKey;

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void c(ColumnInfo srcInfo, ColumnInfo dstInfo) {
            final a_2 src = (a_2) srcInfo;
            final a_2 dst = (a_2) dstInfo;
            dst.canonicalColKey = src.canonicalColKey;
            dst.parentRoomIdColKey = src.parentRoomIdColKey;
            dst.parentSummaryEntityColKey = src.parentSummaryEntityColKey;
            dst.viaServersColKey = src.viaServersColKey;
        }
    }

    public static SpaceParentSummaryEntity copyOrUpdate(Realm realm, a_2 columnInfo, SpaceParentSummaryEntity object, boolean update, HashMap map, Set defaultFlags) {
        final RealmSchema schema = realm.w;
        // An unfrozen proxy that already belongs to a realm is checked first: a realm with a
        // different e than this one's is rejected, and one whose k.c equals this realm's k.c
        // returns the object unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy existingVal = (RealmObjectProxy) object;
            if (existingVal.a().e != null) {
                final BaseRealm baseRealm = existingVal.a().e;
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.k.c.equals(realm.k.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // A source object copied earlier in this same call tree returns the proxy recorded for it.
        final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (SpaceParentSummaryEntity) cachedRealmObject;
        }
        Object cachedRealmObject2;
        cachedRealmObject2 = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject2 != null) {
            return (SpaceParentSummaryEntity) cachedRealmObject2;
        }
        final Table table = schema.f(SpaceParentSummaryEntity.class);
        // Only canonical, parentRoomId and viaServers are written by the builder; the link is set
        // afterwards through the proxy's setter.
        final OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, defaultFlags);
        osObjectBuilder.a(columnInfo.canonicalColKey, object.realmGet$canonical());
        osObjectBuilder.v(columnInfo.parentRoomIdColKey, object.realmGet$parentRoomId());
        osObjectBuilder.A(columnInfo.viaServersColKey, object.realmGet$viaServers());
        final UncheckedRow createNewObject = osObjectBuilder.C();
        final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // The context is filled with the realm, the new row and this class's column info before
        // the proxy is constructed, and a() is called on it right after.
        newObjectContext.b(realm, createNewObject, schema.c(SpaceParentSummaryEntity.class), false, Collections.EMPTY_LIST);
        final g6_2 proxy = new g6_2();
        newObjectContext.a();
        // Recorded before the link is followed, so a RoomSummaryEntity that links back to this
        // source object finds this proxy in the map.
        map.put(object, proxy);
        final RoomSummaryEntity realmGet$parentSummaryEntity = object.realmGet$parentSummaryEntity();
        if (realmGet$parentSummaryEntity == null) {
            proxy.realmSet$parentSummaryEntity(null);
            return proxy;
        }
        final RoomSummaryEntity roomSummaryEntity = (RoomSummaryEntity)map.get(realmGet$parentSummaryEntity);
        if (roomSummaryEntity != null) {
            proxy.realmSet$parentSummaryEntity(roomSummaryEntity);
        } else {
            // An unseen linked object is passed to y5_2.copyOrUpdate with the same map, flags and
            // update value; update is used only there.
            proxy.realmSet$parentSummaryEntity(y5_2.copyOrUpdate(realm, (y5_2.a_2)schema.c(RoomSummaryEntity.class), realmGet$parentSummaryEntity, update, map, defaultFlags));
        }
        return proxy;
    }

    public static SpaceParentSummaryEntity createDetachedCopy(SpaceParentSummaryEntity realmModel, final int currentDepth, HashMap map) {
        // A null model returns null; no depth limit is applied here beyond the cached depth check
        // below.
        if (currentDepth > Integer.MAX_VALUE || realmModel == null) {
            return null;
        }
        final RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData)map.get(realmModel);
        SpaceParentSummaryEntity unmanagedObject;
        if (cacheData == null) {
            unmanagedObject = new SpaceParentSummaryEntity();
            map.put(realmModel, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        else {
            // The map stores the shallowest depth at which each object was copied. Example: first
            // reached at depth 3 and later at depth 1, the object is refilled and recorded as
            // depth 1; reached again at depth 2, the cached copy is returned unchanged.
            if (currentDepth >= cacheData.a) {
                return (SpaceParentSummaryEntity)cacheData.b;
            }
            cacheData.a = currentDepth;
            unmanagedObject = (SpaceParentSummaryEntity)cacheData.b;
        }
        final Realm realm = (Realm) ((RealmObjectProxy)realmModel).a().e;
        unmanagedObject.realmSet$canonical(realmModel.realmGet$canonical());
        unmanagedObject.realmSet$parentRoomId(realmModel.realmGet$parentRoomId());
        // The linked RoomSummaryEntity is copied one level deeper with the same map.
        unmanagedObject.realmSet$parentSummaryEntity(y5_2.createDetachedCopy(realmModel.realmGet$parentSummaryEntity(), currentDepth + 1, map));
        // The copy gets its own new RealmList holding the same strings, not the managed list.
        unmanagedObject.realmSet$viaServers(new RealmList<String>());
        unmanagedObject.realmGet$viaServers().addAll(realmModel.realmGet$viaServers());
        return unmanagedObject;
    }

    public static long insert(Realm realm, SpaceParentSummaryEntity object, HashMap map) {
        final RealmSchema schema = realm.w;
        // An unfrozen object already held by a realm with the same k.c is not written again; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).a().e != null && ((RealmObjectProxy)object).a().e.k.c.equals(realm.k.c)) {
            return ((RealmObjectProxy)object).a().c.getObjectKey();
        }
        final Table table = schema.f(SpaceParentSummaryEntity.class);
        final long nativeTablePointer = table.c;
        final a_2 spaceParentSummaryEntityColumnInfo = (a_2)schema.c(SpaceParentSummaryEntity.class);
        final long objectKey = OsObject.createRow(table);
        // The key is recorded before the link is followed, so a linked object that points back
        // here reuses this row.
        map.put(object, objectKey);
        final Boolean realmGet$canonical = object.realmGet$canonical();
        // Null values are skipped here, so the new row keeps whatever its columns hold on
        // creation.
        if (realmGet$canonical != null) {
            Table.nativeSetBoolean(nativeTablePointer, spaceParentSummaryEntityColumnInfo.canonicalColKey, objectKey, (boolean)realmGet$canonical, false);
        }
        final String realmGet$parentRoomId = object.realmGet$parentRoomId();
        if (realmGet$parentRoomId != null) {
            Table.nativeSetString(nativeTablePointer, spaceParentSummaryEntityColumnInfo.parentRoomIdColKey, objectKey, realmGet$parentRoomId, false);
        }
        final RoomSummaryEntity realmGet$parentSummaryEntity = object.realmGet$parentSummaryEntity();
        if (realmGet$parentSummaryEntity != null) {
            Long value;
            // A linked object already written in this call uses its recorded key; otherwise
            // y5_2.insert writes it and returns its key.
            if ((value = (Long) map.get(realmGet$parentSummaryEntity)) == null) {
                value = y5_2.insert(realm, realmGet$parentSummaryEntity, map);
            }
            Table.nativeSetLink(nativeTablePointer, spaceParentSummaryEntityColumnInfo.parentSummaryEntityColKey, objectKey, (long)value, false);
        }
        final RealmList<String> realmGet$viaServers = object.realmGet$viaServers();
        if (realmGet$viaServers != null) {
            // Elements are appended to the row's native viaServers list in iteration order, with
            // nulls kept through a separate call.
            final OsList valueList = new OsList(table.s(objectKey), spaceParentSummaryEntityColumnInfo.viaServersColKey);
            for (final String next : realmGet$viaServers) {
                if (next == null) {
                    valueList.i();
                }
                else {
                    valueList.m(next);
                }
            }
        }
        return objectKey;
    }

    public static long insertOrUpdate(Realm realm, SpaceParentSummaryEntity object, HashMap map) {
        final RealmSchema schema;
        long nativeTablePointer;
        a_2 spaceParentSummaryEntityColumnInfo;
        long objectKey;
        Long value;
        schema = realm.w;
        // Same early return as insert for objects already in this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).a().e != null && ((RealmObjectProxy)object).a().e.k.c.equals(realm.k.c)) {
            return ((RealmObjectProxy)object).a().c.getObjectKey();
        }
        final Table table = schema.f(SpaceParentSummaryEntity.class);
        nativeTablePointer = table.c;
        spaceParentSummaryEntityColumnInfo = (a_2)schema.c(SpaceParentSummaryEntity.class);
        // A new row is created for every object that passes the check above, even though the
        // method name says update.
        objectKey = OsObject.createRow(table);
        map.put(object, objectKey);
        final Boolean realmGet$canonical = object.realmGet$canonical();
        // Unlike insert, a null value is written as an explicit column null instead of being
        // skipped.
        if (realmGet$canonical != null) {
            Table.nativeSetBoolean(nativeTablePointer, spaceParentSummaryEntityColumnInfo.canonicalColKey, objectKey, (boolean)realmGet$canonical, false);
        }
        else {
            Table.nativeSetNull(nativeTablePointer, spaceParentSummaryEntityColumnInfo.canonicalColKey, objectKey, false);
        }
        final String realmGet$parentRoomId = object.realmGet$parentRoomId();
        if (realmGet$parentRoomId != null) {
            Table.nativeSetString(nativeTablePointer, spaceParentSummaryEntityColumnInfo.parentRoomIdColKey, objectKey, realmGet$parentRoomId, false);
        }
        else {
            Table.nativeSetNull(nativeTablePointer, spaceParentSummaryEntityColumnInfo.parentRoomIdColKey, objectKey, false);
        }
        final RoomSummaryEntity realmGet$parentSummaryEntity = object.realmGet$parentSummaryEntity();
        if (realmGet$parentSummaryEntity != null) {
            if ((value = (Long) map.get(realmGet$parentSummaryEntity)) == null) {
                value = y5_2.insertOrUpdate(realm, realmGet$parentSummaryEntity, map);
            }
            Table.nativeSetLink(nativeTablePointer, spaceParentSummaryEntityColumnInfo.parentSummaryEntityColKey, objectKey, (long)value, false);
        }
        else {
            // A missing link is nullified explicitly rather than left as is.
            Table.nativeNullifyLink(nativeTablePointer, spaceParentSummaryEntityColumnInfo.parentSummaryEntityColKey, objectKey);
        }
        // The native list is opened and L() is called even when the source list is null; elements
        // are then added in order.
        final OsList valueList = new OsList(table.s(objectKey), spaceParentSummaryEntityColumnInfo.viaServersColKey);
        valueList.L();
        final RealmList<String> realmGet$viaServers = object.realmGet$viaServers();
        if (realmGet$viaServers != null) {
            for (String next : realmGet$viaServers) {
                if (next == null) {
                    valueList.i();
                }
                else {
                    valueList.m(next);
                }
            }
        }
        return objectKey;
    }

    public static void insertOrUpdateList(Realm realm, Iterator iterator, HashMap map) {
        final RealmSchema schema;
        long nativeTablePointer;
        a_2 spaceParentSummaryEntityColumnInfo;
        schema = realm.w;
        Table table;
        // Table, native pointer and column info are resolved once for the whole iterator, not per
        // element.
        nativeTablePointer = (table = schema.f(SpaceParentSummaryEntity.class)).c;
        spaceParentSummaryEntityColumnInfo = (a_2)schema.c(SpaceParentSummaryEntity.class);
        while (iterator.hasNext()) {
            final SpaceParentSummaryEntity spaceParentSummaryEntity = (SpaceParentSummaryEntity) iterator.next();
            // Objects already in the map, from earlier in this iterator or from linked writes, are
            // skipped, so a duplicate is written only once.
            if (map.containsKey(spaceParentSummaryEntity)) {
                continue;
            }
            if (spaceParentSummaryEntity instanceof RealmObjectProxy && !RealmObject.isFrozen(spaceParentSummaryEntity) && ((RealmObjectProxy)spaceParentSummaryEntity).a().e != null && ((RealmObjectProxy)spaceParentSummaryEntity).a().e.k.c.equals(realm.k.c)) {
                // An object already in this realm is not written; its existing key is recorded so
                // later links to it resolve.
                map.put(spaceParentSummaryEntity, ((RealmObjectProxy)spaceParentSummaryEntity).a().c.getObjectKey());
            }
            else {
                // From here on each element is written exactly as in insertOrUpdate: explicit
                // nulls, a nullified missing link and a rewritten viaServers list.
                final long objectKey = OsObject.createRow(table);
                map.put(spaceParentSummaryEntity, objectKey);
                final Boolean realmGet$canonical = spaceParentSummaryEntity.realmGet$canonical();
                if (realmGet$canonical != null) {
                    Table.nativeSetBoolean(nativeTablePointer, spaceParentSummaryEntityColumnInfo.canonicalColKey, objectKey, (boolean)realmGet$canonical, false);
                }
                else {
                    Table.nativeSetNull(nativeTablePointer, spaceParentSummaryEntityColumnInfo.canonicalColKey, objectKey, false);
                }
                final String realmGet$parentRoomId = spaceParentSummaryEntity.realmGet$parentRoomId();
                if (realmGet$parentRoomId != null) {
                    Table.nativeSetString(nativeTablePointer, spaceParentSummaryEntityColumnInfo.parentRoomIdColKey, objectKey, realmGet$parentRoomId, false);
                }
                else {
                    Table.nativeSetNull(nativeTablePointer, spaceParentSummaryEntityColumnInfo.parentRoomIdColKey, objectKey, false);
                }
                final RoomSummaryEntity realmGet$parentSummaryEntity = spaceParentSummaryEntity.realmGet$parentSummaryEntity();
                if (realmGet$parentSummaryEntity != null) {
                    Long value;
                    if ((value = (Long) map.get(realmGet$parentSummaryEntity)) == null) {
                        value = y5_2.insertOrUpdate(realm, realmGet$parentSummaryEntity, map);
                    }
                    Table.nativeSetLink(nativeTablePointer, spaceParentSummaryEntityColumnInfo.parentSummaryEntityColKey, objectKey, (long)value, false);
                }
                else {
                    Table.nativeNullifyLink(nativeTablePointer, spaceParentSummaryEntityColumnInfo.parentSummaryEntityColKey, objectKey);
                }
                final OsList valueList = new OsList(table.s(objectKey), spaceParentSummaryEntityColumnInfo.viaServersColKey);
                valueList.L();
                final RealmList<String> realmGet$viaServers = spaceParentSummaryEntity.realmGet$viaServers();
                // A null source list ends this element after L() has run, moving on to the next
                // element.
                if (realmGet$viaServers == null) {
                    continue;
                }
                for (final String next : realmGet$viaServers) {
                    if (next == null) {
                        valueList.i();
                    }
                    else {
                        valueList.m(next);
                    }
                }
            }
        }
    }
}
