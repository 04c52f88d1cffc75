/*
 * Maps BreadcrumbsEntity objects, whose only persisted field is the string list recentRoomIds,
 * onto rows of a Realm table. Static methods c, d, e and f copy or insert unmanaged objects and
 * record each source object in the caller's map, so an object met twice is handled once. The
 * instance accessors read and write the list column through the ProxyState held in b. A new proxy
 * takes its state from the thread-local BaseRealm.v context, which c fills before construction and
 * b() copies into fields. The static block builds schema info d, and a_2 carries column key e,
 * which every list access uses.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.BreadcrumbsEntity;

public final class r3_2 extends BreadcrumbsEntity
        implements RealmObjectProxy {

    /**
     * Column info taken from the thread-local context in b(); its e is the list column key.
     */
    public a_2 a;
    /**
     * Built once by b(): e is the owning Realm and c the row, while f and g gate calls to the
     * setter.
     */
    public ProxyState<BreadcrumbsEntity> b;
    /**
     * Cached list wrapper, built on first read so that later reads return the same RealmList.
     */
    public RealmList<String> c;

    public r3_2() {
        b.b();
    }

    /** Copies an object into the given Realm, returning it as is when that Realm already manages it. */
    public static BreadcrumbsEntity c(Realm realm, a_2 columnInfo, BreadcrumbsEntity object, HashMap map, Set flags) {
        final RealmSchema schema = realm.w;
        // Only managed proxies that are not frozen are checked here; frozen and plain objects fall
        // through to a fresh copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).a().e;
            if (otherRealm != null) {
                // A proxy whose Realm has a different e is rejected, as the thread message states.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already lives in the target Realm, so it
                // is returned without a copy.
                if (otherRealm.k.c.equals(realm.k.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // The map holds objects already copied in this pass, so an object reached twice yields a
        // single row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (BreadcrumbsEntity) cachedRealmObject;
        }

        cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (BreadcrumbsEntity) cachedRealmObject;
        }

        Table table = schema.f(BreadcrumbsEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The list is given to the builder before any row exists; C() then creates the row holding
        // it.
        builder.A(columnInfo.e, object.realmGet$recentRoomIds());

        UncheckedRow row = builder.C();
        realmContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // The context is filled before new r3_2() so that the new instance's b() reads Realm, row
        // and column info from this same thread-local object; a() runs only after the proxy
        // exists.
        realmContext.b(realm, row, schema.c(BreadcrumbsEntity.class), false, Collections.EMPTY_LIST);
        r3_2 realmObject = new r3_2();
        realmContext.a();
        // Recorded so that later lookups in the same map reuse this proxy.
        map.put(object, realmObject);
        return realmObject;
    }

    /** Inserts an object and returns its row key. */
    public static long d(Realm realm, BreadcrumbsEntity object, HashMap map) {
        RealmSchema schema = realm.w;
        // A proxy already managed by a Realm with the same path is not inserted again; its
        // existing key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).a().e != null
                    && ((RealmObjectProxy) object).a().e.k.c.equals(realm.k.c)) {
            return ((RealmObjectProxy) object).a().c.getObjectKey();
        }

        Table table = schema.f(BreadcrumbsEntity.class);
        table.getClass();
        final a_2 columnInfo = (a_2) schema.c(BreadcrumbsEntity.class);
        long objKey = OsObject.createRow(table);
        // The key is stored before the list is filled, so the map marks the object as handled from
        // this point.
        map.put(object, objKey);

        RealmList<String> recentRoomIdsList = object.realmGet$recentRoomIds();
        // Unlike e, a null list leaves the column alone and opens no OsList.
        if (recentRoomIdsList != null) {
            OsList recentRoomIdsOsList = new OsList(table.s(objKey), columnInfo.e);
            for (String recentRoomIdsItem : recentRoomIdsList) {
                // Entries are handled in list order, null ones by i() and the rest by m().
                if (recentRoomIdsItem == null) {
                    recentRoomIdsOsList.i();
                } else {
                    recentRoomIdsOsList.m(recentRoomIdsItem);
                }
            }
        }

        return objKey;
    }

    /** Inserts an object, clearing the list column before filling it, and returns its row key. */
    public static long e(Realm realm, BreadcrumbsEntity object, HashMap map) {
        RealmSchema schema = realm.w;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).a().e != null
                    && ((RealmObjectProxy) object).a().e.k.c.equals(realm.k.c)) {
            return ((RealmObjectProxy) object).a().c.getObjectKey();
        }

        Table table = schema.f(BreadcrumbsEntity.class);
        table.getClass();
        final a_2 columnInfo = (a_2) schema.c(BreadcrumbsEntity.class);
        long objKey = OsObject.createRow(table);
        map.put(object, objKey);

        OsList recentRoomIdsOsList = new OsList(table.s(objKey), columnInfo.e);
        // The list column is always opened and L() called first, even when the object's list is
        // null.
        recentRoomIdsOsList.L();
        RealmList<String> recentRoomIdsList = object.realmGet$recentRoomIds();
        if (recentRoomIdsList != null) {
            for (String recentRoomIdsItem : recentRoomIdsList) {
                if (recentRoomIdsItem == null) {
                    recentRoomIdsOsList.i();
                } else {
                    recentRoomIdsOsList.m(recentRoomIdsItem);
                }
            }
        }

        return objKey;
    }

    /** Inserts every object of the iterator that is not yet in the map. */
    public static void f(Realm realm, Iterator objects, HashMap map) {
        RealmSchema schema = realm.w;
        Table table = schema.f(BreadcrumbsEntity.class);
        table.getClass();
        final a_2 columnInfo = (a_2) schema.c(BreadcrumbsEntity.class);
        BreadcrumbsEntity object = null;
        while (objects.hasNext()) {
            object = (BreadcrumbsEntity) objects.next();
            // Objects already in the map, from this call or an earlier one sharing the map, are
            // skipped, so duplicates in the iterator give one row.
            if(!map.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                            && ((RealmObjectProxy) object).a().e != null
                            && ((RealmObjectProxy) object).a().e.k.c.equals(realm.k.c)) {
                    // Managed proxies with the same path only record their existing key.
                    map.put(object, ((RealmObjectProxy) object).a().c.getObjectKey());
                } else {
                    long objKey = OsObject.createRow(table);
                    map.put(object, objKey);

                    OsList recentRoomIdsOsList = new OsList(table.s(objKey), columnInfo.e);
                    recentRoomIdsOsList.L();
                    RealmList<String> recentRoomIdsList = object.realmGet$recentRoomIds();
                    if (recentRoomIdsList != null) {
                        for (String recentRoomIdsItem : recentRoomIdsList) {
                            if (recentRoomIdsItem == null) {
                                recentRoomIdsOsList.i();
                            } else {
                                recentRoomIdsOsList.m(recentRoomIdsItem);
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$recentRoomIds() {
        // b.e.d() runs before any row access, on both the cached and the uncached path.
        b.e.d();
        // The first call wraps the value list at column a.e; every later call returns that same
        // wrapper.
        if (c != null) {
            return c;
        } else {
            OsList osList = b.c.getValueList(a.e, RealmFieldType.STRING_LIST);
            c = new RealmList<String>(b.e, osList, String.class);
            return c;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$recentRoomIds(RealmList<String> value) {
        // When b.b is set, the write is dropped unless b.f is true and "recentRoomIds" is absent
        // from b.g.
        if (b.b) {
            if (!b.f || b.g.contains("recentRoomIds")) {
                return;
            }
        }
        b.e.d();
        OsList links = b.c.getValueList(a.e, RealmFieldType.STRING_LIST);
        // L() runs before the null check, so a null value still reaches L() and then stops.
        links.L();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                links.i();
            } else {
                links.m(linkedObject);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> a() {
        return b;
    }

    @Override
    public void b() {
        // A second call returns at once and keeps the state from the first context.
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        // The context's column info is cast to a_2, so it must belong to this class.
        this.a = (a_2) realmContext.c;

        b = new ProxyState<BreadcrumbsEntity>(this);
        b.e = realmContext.a;
        b.c = realmContext.b;
        b.f = realmContext.d;
        b.g = realmContext.e;
    }

    @Override
    public String toString() {
        // An invalid object prints fixed text without touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BreadcrumbsEntity = proxy[");

        stringBuilder.append("{recentRoomIds:");
        stringBuilder.append("RealmList<String>[");
        // Only the list size is printed: three ids give "BreadcrumbsEntity =
        // proxy[{recentRoomIds:RealmList<String>[3]}]".
        stringBuilder.append(realmGet$recentRoomIds().size());
        stringBuilder.append("]");
        stringBuilder.append("}");

        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so a plain BreadcrumbsEntity never equals a proxy.
        if (obj == null || r3_2.class != obj.getClass()) {
            return false;
        }
        r3_2 other = (r3_2) obj;
        BaseRealm realm = b.e;
        BaseRealm otherRealm = other.b.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        // Equality needs path, C(), version ID, table name and object key all to match; two null
        // paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.C() != otherRealm.C()) {
            return false;
        }
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) {
            return false;
        }
        String tableName = b.c.getTable().q();
        String otherTableName = other.b.c.getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return b.c.getObjectKey() == other.b.c.getObjectKey();
    }
    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        String path = b.e.k.c;
        String tableName = b.c.getTable().q();
        long objectKey = b.c.getObjectKey();

        int result = 17;
        // Hashes path, table name and key, a subset of what equals compares, so equal proxies hash
        // alike.
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, and key 2^32 gives 1.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }


    public static final OsObjectSchemaInfo d;

    static {
        final long[] NO_SKIPPED_INDEXES = new long[0];
        // One slot, for the single persisted property.
        final long[] skipRecentRoomIds = new long[NO_SKIPPED_INDEXES.length + 1];
        skipRecentRoomIds[0] =
                Property.nativeCreatePersistedProperty("recentRoomIds", "",
                        Property.a(RealmFieldType.STRING_LIST, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("BreadcrumbsEntity", false);
        OsObjectSchemaInfo.a(info.c, skipRecentRoomIds, NO_SKIPPED_INDEXES);
        d = info;
    }

    public static final class a_2 extends ColumnInfo {

        /**
         * Column key for recentRoomIds, read by every list access in the proxy.
         */
        public long e;

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Either cast throws ClassCastException if its argument is not an a_2.
            final a_2 extSrc = (a_2) src;
            final a_2 extDst = (a_2) dst;
            extDst.e = extSrc.e;
        }

        public a_2(int initialCapacity, boolean mutable) {
            super(initialCapacity, mutable);
        }
    }
}
