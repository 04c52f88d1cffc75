/*
 * Maps a PusherEntity to a table row. The static block declares its eleven-column schema, a_2
 * holds each column's index, and the realmGet$/realmSet$ overrides read and write the bound row
 * through proxyState. The static insert and insertList write unmanaged objects straight into the
 * table with native calls, while copy stages values in an OsObjectBuilder and wraps the new row in
 * a fresh proxy. All three share a HashMap cache keyed by the source object, so a nested
 * PusherDataEntity that is already cached is linked rather than written again. equals and hashCode
 * compare the k.c string, the table name and the object key, never field values.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.PusherDataEntity;
import org.gallarel.android.sdk.internal.database.model.PusherEntity;

/**
 * Every accessor goes to the row held in proxyState rather than to any state inherited from
 * PusherEntity.
 */
public final class f5_2 extends PusherEntity implements io.realm.internal.l_2 {

    /**
     * Holds one long column index per property; the accessors, insert, insertList and copy address
     * cells through these, so the fields must stay in step with the eleven properties declared in
     * the static block.
     */
    public static final class a_2 extends io.realm.internal.c_2 {
        public long pushKeyIndex;
        public long kindIndex;
        public long appIdIndex;
        public long appDisplayNameIndex;
        public long deviceDisplayNameIndex;
        public long profileTagIndex;
        public long langIndex;
        public long dataIndex;
        public long enabledIndex;
        public long deviceIdIndex;
        public long stateStrIndex;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final f5_2.a_2 src = (f5_2.a_2) rawSrc;
            final f5_2.a_2 dst = (f5_2.a_2) rawDst;
            dst.pushKeyIndex = src.pushKeyIndex;
            dst.kindIndex = src.kindIndex;
            dst.appIdIndex = src.appIdIndex;
            dst.appDisplayNameIndex = src.appDisplayNameIndex;
            dst.deviceDisplayNameIndex = src.deviceDisplayNameIndex;
            dst.profileTagIndex = src.profileTagIndex;
            dst.langIndex = src.langIndex;
            dst.dataIndex = src.dataIndex;
            dst.enabledIndex = src.enabledIndex;
            dst.deviceIdIndex = src.deviceIdIndex;
            dst.stateStrIndex = src.stateStrIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every instance.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo;
    /**
     * Column indices used by every accessor, taken from the thread's object context in b().
     */
    public f5_2.a_2 columnInfo;
    /**
     * Null until b() binds the proxy; b() uses that null to tell whether binding has already
     * happened.
     */
    public a1_2<PusherEntity> proxyState;

    static {
        // Declares 11 properties, matching the 11 calls below and the 11 index fields of a_2;
        // changing one of the three means changing the others.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("PusherEntity", 11, 0, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        // The last argument is true only for pushKey, appId and enabled: the String setters reject
        // null for exactly those two, and enabled is a primitive boolean.
        builder.c("pushKey", stringType, false, false, true);
        builder.c("kind", stringType, false, false, false);
        builder.c("appId", stringType, false, false, true);
        builder.c("appDisplayName", stringType, false, false, false);
        builder.c("deviceDisplayName", stringType, false, false, false);
        builder.c("profileTag", stringType, false, false, false);
        builder.c("lang", stringType, false, false, false);
        // data is a link to one PusherDataEntity row, declared through b rather than c and written
        // with link calls rather than string setters.
        builder.b("data", RealmFieldType.OBJECT, "PusherDataEntity");
        builder.c("enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("deviceId", stringType, false, false, false);
        builder.c("stateStr", stringType, false, false, false);
        objectSchemaInfo = builder.e();
    }

    public f5_2() {
        proxyState.b();
    }

    // Takes realm, row, column info and import settings from the thread's current object context
    @Override
    public final void b() {
        // A proxy binds only once; later calls leave the existing proxyState and columnInfo
        // untouched.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local must hold a b_2 whose c is this class's a_2, or the casts throw
        // ClassCastException.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.v.get();
        this.columnInfo = (f5_2.a_2) context.c;
        this.proxyState = new a1_2<PusherEntity>(this);
        // Context fields a, b, d and e go into proxyState e, c, f and g; the getters read the row
        // from c, and the setters consult f and g.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final a1_2<?> a() {
        // Lets code holding only an l_2 reach this object's row through a().c and its io.realm.a_2
        // instance through a().e, as insert and copy do.
        return proxyState;
    }

    /**
     * Writes object as a new row without creating a proxy and returns that row's object key; cache
     * receives object mapped to the same key so that later links can reuse it.
     */
    public static long insert(c1_2 realm, PusherEntity object, HashMap cache) {
        x1_2 schema = realm.w;
        // A live proxy already held by a realm with the same k.c is not written again, and its own
        // object key is returned; frozen proxies and proxies of other realms fall through and get
        // a new row.
        if (object instanceof io.realm.internal.l_2 && !t1_2.isFrozen(object)) {
            io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
            if (proxy.a().e != null
                && proxy.a().e.k.c.equals(realm.k.c)) {
                return proxy.a().c.getObjectKey();
            }
        }
        Table table = schema.f(PusherEntity.class);
        // Native table pointer, passed to every static setter below.
        long tableNativePtr = table.c;
        f5_2.a_2 columnInfo = (f5_2.a_2) schema.c(PusherEntity.class);
        long rowIndex = OsObject.createRow(table);
        // Registered before any field or link is written, so the key is already in cache while
        // d5_2.insert runs for the nested data object.
        cache.put(object, rowIndex);
        String realmGet$pushKey = object.realmGet$pushKey();
        // Each nullable string follows this pattern: set the string when present, otherwise store
        // null in its column.
        if (realmGet$pushKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushKeyIndex, rowIndex, realmGet$pushKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushKeyIndex, rowIndex, false);
        }
        String realmGet$kind = object.realmGet$kind();
        if (realmGet$kind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kindIndex, rowIndex, realmGet$kind, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kindIndex, rowIndex, false);
        }

        String realmGet$appId = object.realmGet$appId();
        if (realmGet$appId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appIdIndex, rowIndex, false);
        }

        String realmGet$appDisplayName = object.realmGet$appDisplayName();
        if (realmGet$appDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appDisplayNameIndex, rowIndex, realmGet$appDisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appDisplayNameIndex, rowIndex, false);
        }

        String realmGet$deviceDisplayName = object.realmGet$deviceDisplayName();
        if (realmGet$deviceDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceDisplayNameIndex, rowIndex, realmGet$deviceDisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceDisplayNameIndex, rowIndex, false);
        }

        String realmGet$profileTag = object.realmGet$profileTag();
        if (realmGet$profileTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileTagIndex, rowIndex, realmGet$profileTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileTagIndex, rowIndex, false);
        }

        String realmGet$lang = object.realmGet$lang();
        if (realmGet$lang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowIndex, realmGet$lang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langIndex, rowIndex, false);
        }

        PusherDataEntity realmGet$data = object.realmGet$data();
        if (realmGet$data != null) {
            // The nested object is inserted only when cache holds no key for it; for example, if
            // an earlier entry mapped it to 7, this row's data link is set to 7 and no second row
            // is written.
            Long cacheItemIndexdata = (Long) cache.get(realmGet$data);
            if (cacheItemIndexdata == null) {
                cacheItemIndexdata = d5_2.insert(realm, realmGet$data, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dataIndex, rowIndex, cacheItemIndexdata, false);
        } else {
            // With no data object, the link column is cleared explicitly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dataIndex, rowIndex);
        }

        // enabled is a primitive boolean, so it has no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, rowIndex, object.realmGet$enabled(), false);
        String realmGet$deviceId = object.realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, realmGet$deviceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, false);
        }

        String realmGet$stateStr = object.realmGet$stateStr();
        if (realmGet$stateStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateStrIndex, rowIndex, realmGet$stateStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateStrIndex, rowIndex, false);
        }
        // The same value that was stored in cache, boxed there as a Long.
        return rowIndex;
    }


    /**
     * Returns a managed PusherEntity for object: the same instance when it is already a proxy of
     * this realm, a cached copy when one exists, and otherwise a new row filled from object's
     * getters and wrapped in a new f5_2; flags goes to OsObjectBuilder and on to d5_2.copy.
     */
    public static PusherEntity copy(c1_2 realm, f5_2.a_2 columnInfo, PusherEntity object,
                                    HashMap cache, Set flags) {
        x1_2 schema = realm.w;
        if (object instanceof io.realm.internal.l_2 && !t1_2.isFrozen(object)) {
            io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
            if (proxy.a().e != null) {
                final io.realm.a_2 otherRealm = proxy.a().e;
                // A proxy whose realm has a different e from this realm is refused with
                // IllegalArgumentException before anything is written.
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // With the same e and the same k.c, object is already managed here, so it comes
                // back unchanged and nothing is cached.
                if (otherRealm.k.c.equals(realm.k.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextHolder = io.realm.a_2.v;
        final io.realm.a_2.b_2 currentContext = (io.realm.a_2.b_2) objectContextHolder.get();
        // cache maps source objects to their copies, so an object met again, for example through a
        // cycle of links, returns the copy already made.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PusherEntity) cachedRealmObject;
        }
        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PusherEntity) cachedRealmObject;
        }
        // Scalar values are only staged in the builder; no row exists until C() runs.
        OsObjectBuilder builder = new OsObjectBuilder(schema.f(PusherEntity.class), flags);

        // Add all non-"object reference" fields
        builder.v(columnInfo.pushKeyIndex, object.realmGet$pushKey());
        builder.v(columnInfo.kindIndex, object.realmGet$kind());
        builder.v(columnInfo.appIdIndex, object.realmGet$appId());
        builder.v(columnInfo.appDisplayNameIndex, object.realmGet$appDisplayName());
        builder.v(columnInfo.deviceDisplayNameIndex, object.realmGet$deviceDisplayName());
        builder.v(columnInfo.profileTagIndex, object.realmGet$profileTag());
        builder.v(columnInfo.langIndex, object.realmGet$lang());
        // enabled is the only non-string scalar, so it goes through a rather than v.
        builder.a(columnInfo.enabledIndex, object.realmGet$enabled());
        builder.v(columnInfo.deviceIdIndex, object.realmGet$deviceId());
        builder.v(columnInfo.stateStrIndex, object.realmGet$stateStr());

        // Create the underlying object and cache it before setting any object references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.C();
        // The context is filled with this realm, the new row and PusherEntity's column info before
        // the copy is constructed, because b() of this class reads its binding from this same
        // thread-local; a() is called on it right after construction.
        io.realm.a_2.b_2 objectContext = (io.realm.a_2.b_2) objectContextHolder.get();
        objectContext.b(realm, row, schema.c(PusherEntity.class), false, Collections.<String>emptyList());
        f5_2 realmObjectCopy = new f5_2();
        objectContext.a();

        // Finally add the field that references another Realm object
        cache.put(object, realmObjectCopy);
        // A null data becomes a null link on the copy.
        PusherDataEntity dataObj = object.realmGet$data();
        if (dataObj == null) {
            realmObjectCopy.realmSet$data(null);
        } else {
            // A data object that was already copied is linked directly; otherwise d5_2.copy copies
            // it with PusherDataEntity's column info, sharing the same cache and flags.
            PusherDataEntity cachedata = (PusherDataEntity) cache.get(dataObj);
            if (cachedata != null) {
                realmObjectCopy.realmSet$data(cachedata);
            } else {
                realmObjectCopy.realmSet$data(d5_2.copy(realm, (d5_2.a_2) schema.c(PusherDataEntity.class), dataObj, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Inserts each PusherEntity from the iterator the same way insert does, but resolves table,
     * pointer and column info once for the whole batch and returns nothing, so callers read row
     * keys from cache; an empty iterator writes nothing.
     */
    public static void insertList(c1_2 realm, Iterator list, HashMap cache) {
        x1_2 schema = realm.w;
        Table table = schema.f(PusherEntity.class);
        long tableNativePtr = table.c;
        f5_2.a_2 columnInfo = (f5_2.a_2) schema.c(PusherEntity.class);
        PusherEntity object = null;
        while (list.hasNext()) {
            object = (PusherEntity) list.next();
            // Objects already in cache, including repeats within this iterator, are skipped, so
            // each gets at most one row from this loop.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.l_2 && !t1_2.isFrozen(object)) {
                io.realm.internal.l_2 proxy = (io.realm.internal.l_2) object;
                // A live proxy of a realm with the same k.c only has its existing key recorded.
                if (proxy.a().e != null
                    && proxy.a().e.k.c.equals(realm.k.c)) {
                    cache.put(object, proxy.a().c.getObjectKey());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            // Cached before any field is written, as in insert.
            cache.put(object, rowIndex);
            String realmGet$pushKey = object.realmGet$pushKey();
            if (realmGet$pushKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pushKeyIndex, rowIndex, realmGet$pushKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pushKeyIndex, rowIndex, false);
            }
            String realmGet$kind = object.realmGet$kind();
            if (realmGet$kind != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.kindIndex, rowIndex, realmGet$kind, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.kindIndex, rowIndex, false);
            }

            String realmGet$appId = object.realmGet$appId();
            if (realmGet$appId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appIdIndex, rowIndex, realmGet$appId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appIdIndex, rowIndex, false);
            }

            String realmGet$appDisplayName = object.realmGet$appDisplayName();
            if (realmGet$appDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.appDisplayNameIndex, rowIndex, realmGet$appDisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.appDisplayNameIndex, rowIndex, false);
            }

            String realmGet$deviceDisplayName = object.realmGet$deviceDisplayName();
            if (realmGet$deviceDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceDisplayNameIndex, rowIndex, realmGet$deviceDisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceDisplayNameIndex, rowIndex, false);
            }

            String realmGet$profileTag = object.realmGet$profileTag();
            if (realmGet$profileTag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profileTagIndex, rowIndex, realmGet$profileTag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profileTagIndex, rowIndex, false);
            }

            String realmGet$lang = object.realmGet$lang();
            if (realmGet$lang != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langIndex, rowIndex, realmGet$lang, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.langIndex, rowIndex, false);
            }

            PusherDataEntity realmGet$data = object.realmGet$data();
            if (realmGet$data != null) {
                // Same reuse rule as insert: a cached data key is linked directly, and otherwise
                // the nested object is inserted first.
                Long cacheItemIndexdata = (Long) cache.get(realmGet$data);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = d5_2.insert(realm, realmGet$data, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.dataIndex, rowIndex, cacheItemIndexdata, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.dataIndex, rowIndex);
            }

            // Unlike the strings, the boolean is written without a null check.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, rowIndex, object.realmGet$enabled(), false);
            String realmGet$deviceId = object.realmGet$deviceId();
            if (realmGet$deviceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, realmGet$deviceId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, false);
            }

            String realmGet$stateStr = object.realmGet$stateStr();
            if (realmGet$stateStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateStrIndex, rowIndex, realmGet$stateStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateStrIndex, rowIndex, false);
            }
        }
    }

    @Override
    public final java.lang.String realmGet$pushKey() {
        // Each getter calls d() on proxyState.e before reading, then reads the cell at this
        // class's column index from the row in proxyState.c.
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.pushKeyIndex);
    }

    @Override
    public final void realmSet$pushKey(java.lang.String value) {
        // When proxyState.b is set, the write goes through the row's table by object key and is
        // dropped silently if proxyState.f is false; otherwise d() is called and the row itself is
        // written.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            io.realm.internal.n_2 row = proxyState.c;
            // pushKey is declared required, so null is rejected with IllegalArgumentException in
            // both branches.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushKey' to null.");
            }
            row.getTable().G(columnInfo.pushKeyIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushKey' to null.");
            }
            proxyState.c.setString(columnInfo.pushKeyIndex, value);
        }
    }

    @Override
    public final java.lang.String realmGet$kind() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.kindIndex);
    }

    @Override
    public final void realmSet$kind(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            io.realm.internal.n_2 row = proxyState.c;
            // kind is optional, so null clears the column through F instead of throwing.
            if (value == null) {
                row.getTable().F(columnInfo.kindIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.kindIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.kindIndex);
                return;
            }
            proxyState.c.setString(columnInfo.kindIndex, value);
        }
    }

    @Override
    public final java.lang.String realmGet$appId() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.appIdIndex);
    }

    @Override
    public final void realmSet$appId(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            io.realm.internal.n_2 row = proxyState.c;
            // appId is required like pushKey, so null throws in both branches.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appId' to null.");
            }
            row.getTable().G(columnInfo.appIdIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appId' to null.");
            }
            proxyState.c.setString(columnInfo.appIdIndex, value);
        }
    }

    @Override
    public final java.lang.String realmGet$appDisplayName() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.appDisplayNameIndex);
    }

    @Override
    public final void realmSet$appDisplayName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            io.realm.internal.n_2 row = proxyState.c;
            // Same optional-string handling as kind: null clears the cell.
            if (value == null) {
                row.getTable().F(columnInfo.appDisplayNameIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.appDisplayNameIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.appDisplayNameIndex);
                return;
            }
            proxyState.c.setString(columnInfo.appDisplayNameIndex, value);
        }
    }

    @Override
    public final java.lang.String realmGet$deviceDisplayName() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.deviceDisplayNameIndex);
    }

    @Override
    public final void realmSet$deviceDisplayName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            io.realm.internal.n_2 row = proxyState.c;
            // Null clears the cell through F in the table branch and through setNull otherwise.
            if (value == null) {
                row.getTable().F(columnInfo.deviceDisplayNameIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.deviceDisplayNameIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.deviceDisplayNameIndex);
                return;
            }
            proxyState.c.setString(columnInfo.deviceDisplayNameIndex, value);
        }
    }

    @Override
    public final java.lang.String realmGet$profileTag() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.profileTagIndex);
    }

    @Override
    public final void realmSet$profileTag(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            io.realm.internal.n_2 row = proxyState.c;
            // Same optional handling as the other nullable strings.
            if (value == null) {
                row.getTable().F(columnInfo.profileTagIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.profileTagIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.profileTagIndex);
                return;
            }
            proxyState.c.setString(columnInfo.profileTagIndex, value);
        }
    }

    @Override
    public final java.lang.String realmGet$lang() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.langIndex);
    }

    @Override
    public final void realmSet$lang(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            io.realm.internal.n_2 row = proxyState.c;
            // Same optional handling as the other nullable strings.
            if (value == null) {
                row.getTable().F(columnInfo.langIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.langIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.langIndex);
                return;
            }
            proxyState.c.setString(columnInfo.langIndex, value);
        }
    }

    @Override
    public final org.gallarel.android.sdk.internal.database.model.PusherDataEntity realmGet$data() {
        proxyState.e.d();
        // A null link returns null without asking the realm for a PusherDataEntity.
        if (proxyState.c.isNullLink(columnInfo.dataIndex)) {
            return null;
        }
        // Otherwise the linked row key and PusherDataEntity.class are passed to k on proxyState.e,
        // and the result is cast here.
        return (org.gallarel.android.sdk.internal.database.model.PusherDataEntity) proxyState.e.k(org.gallarel.android.sdk.internal.database.model.PusherDataEntity.class, proxyState.c.getLink(columnInfo.dataIndex), Collections.<String>emptyList());
    }

    @Override
    public final void realmSet$data(org.gallarel.android.sdk.internal.database.model.PusherDataEntity value) {
        io.realm.a_2 baseRealm = proxyState.e;
        c1_2 realm = (c1_2) baseRealm;
        if (proxyState.b) {
            // In this branch the write is also skipped when g contains "data", the name of this
            // property.
            if (!proxyState.f || proxyState.g.contains("data")) {
                return;
            }
            // Unmanaged values are copied into this Realm before linking
            if (value != null && !t1_2.isManaged(value)) {
                value = realm.f0(value);
            }
            io.realm.internal.n_2 row = proxyState.c;
            if (value == null) {
                // Null clears the link.
                row.nullifyLink(columnInfo.dataIndex);
                return;
            }

            // proxyState.a(value) runs on value before its key is written into the link.
            proxyState.a(value);

            // The link stores the target's object key, read from value's own proxy state, so value
            // must be an l_2 by this point.
            row.getTable().D(columnInfo.dataIndex, row.getObjectKey(), ((io.realm.internal.l_2) value).a().c.getObjectKey());
        } else {
            // This branch does not copy unmanaged values; value goes straight to the l_2 cast at
            // the link below.
            baseRealm.d();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.dataIndex);
                return;
            }

            proxyState.a(value);

            proxyState.c.setLink(columnInfo.dataIndex, ((io.realm.internal.l_2) value).a().c.getObjectKey());
        }
    }

    @Override
    public final boolean realmGet$enabled() {
        proxyState.e.d();
        return proxyState.c.getBoolean(columnInfo.enabledIndex);
    }

    @Override
    public final void realmSet$enabled(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            io.realm.internal.n_2 row = proxyState.c;
            // enabled cannot be null, so both branches simply write the value.
            row.getTable().B(columnInfo.enabledIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.d();
            proxyState.c.setBoolean(columnInfo.enabledIndex, value);
        }
    }

    @Override
    public final java.lang.String realmGet$deviceId() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.deviceIdIndex);
    }

    @Override
    public final void realmSet$deviceId(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            io.realm.internal.n_2 row = proxyState.c;
            if (value == null) {
                // deviceId is optional: null clears the cell.
                row.getTable().F(columnInfo.deviceIdIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.deviceIdIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.deviceIdIndex);
                return;
            }
            proxyState.c.setString(columnInfo.deviceIdIndex, value);
        }
    }

    @Override
    public final java.lang.String realmGet$stateStr() {
        proxyState.e.d();
        return proxyState.c.getString(columnInfo.stateStrIndex);
    }

    @Override
    public final void realmSet$stateStr(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            io.realm.internal.n_2 row = proxyState.c;
            if (value == null) {
                // stateStr is optional: null clears the cell.
                row.getTable().F(columnInfo.stateStrIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.stateStrIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.d();
            if (value == null) {
                proxyState.c.setNull(columnInfo.stateStrIndex);
                return;
            }
            proxyState.c.setString(columnInfo.stateStrIndex, value);
        }
    }

    @Override
    public final String toString() {
        // An invalid object prints fixed text and reads no column.
        if (!t1_2.isValid(this)) {
            return "Invalid object";
        }
        // Optional strings show "null" when absent, while data shows only the type name
        // PusherDataEntity when present, so the linked object's fields are never printed.
        return "PusherEntity = proxy[" +
                "{pushKey:" +
                realmGet$pushKey() +
                "}" +
                "," +
                "{kind:" +
                (realmGet$kind() != null ? realmGet$kind() : "null") +
                "}" +
                "," +
                "{appId:" +
                realmGet$appId() +
                "}" +
                "," +
                "{appDisplayName:" +
                (realmGet$appDisplayName() != null ? realmGet$appDisplayName() : "null") +
                "}" +
                "," +
                "{deviceDisplayName:" +
                (realmGet$deviceDisplayName() != null ? realmGet$deviceDisplayName() : "null") +
                "}" +
                "," +
                "{profileTag:" +
                (realmGet$profileTag() != null ? realmGet$profileTag() : "null") +
                "}" +
                "," +
                "{lang:" +
                (realmGet$lang() != null ? realmGet$lang() : "null") +
                "}" +
                "," +
                "{data:" +
                (realmGet$data() != null ? "PusherDataEntity" : "null") +
                "}" +
                "," +
                "{enabled:" +
                realmGet$enabled() +
                "}" +
                "," +
                "{deviceId:" +
                (realmGet$deviceId() != null ? realmGet$deviceId() : "null") +
                "}" +
                "," +
                "{stateStr:" +
                (realmGet$stateStr() != null ? realmGet$stateStr() : "null") +
                "}" +
                "]";
    }

    @Override
    public final int hashCode() {
        // The hash depends on the row's identity, not its field values: the k.c string, the table
        // name and the object key, combined with the usual 17 and 31 multipliers.
        String realmName = proxyState.e.k.c;
        String tableName = proxyState.c.getTable().q();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to an int by XOR of its halves: key 0x100000002 gives 2 ^ 1 =
        // 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality means the same row: same class, same k.c path, same C() result, same version ID
        // from q, same table name and same object key; field values are never compared.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        f5_2 aPusherEntity = (f5_2)o;

        io.realm.a_2 realm = proxyState.e;
        io.realm.a_2 otherRealm = aPusherEntity.proxyState.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        // Null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.C() != otherRealm.C()) return false;
        // Two proxies of one row seen at different version IDs are not equal.
        if (realm.q.getVersionID().equals(otherRealm.q.getVersionID()) == false) return false;

        String tableName = proxyState.c.getTable().q();
        String otherTableName = aPusherEntity.proxyState.c.getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aPusherEntity.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
