/*
 * Connects EventInsertEntity objects to rows of a realm table with four columns. A static block
 * builds the table's schema once. The static methods c, d, e and f copy or insert unmanaged
 * entities. They share a HashMap keyed by source object so that each source yields only one row.
 * Instance accessors read and write the row through the ProxyState b, using the column keys in a.
 * b() fills b and a from the thread-local object context, so c must fill that context before it
 * constructs a proxy.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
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

import org.gallarel.android.sdk.internal.database.model.EventInsertEntity;

import util.StringUtils2;

public final class g4_2 extends EventInsertEntity implements RealmObjectProxy {
    /**
     * Schema description built once in the static block and shared by every instance.
     */
    public static final OsObjectSchemaInfo c;
    /**
     * Column keys for this proxy, taken from the thread-local context when b() runs.
     */
    public a_2 a;
    /**
     * Links this proxy to its realm (field e) and its row (field c); b() creates it only once.
     */
    public ProxyState<EventInsertEntity> b;

    // Column keys of the EventInsertEntity table.
    public static final class a_2 extends ColumnInfo {
        /**
         * From their use in the accessors, g is the canBeProcessed column key, and e, f and h are
         * the keys for eventId, eventType and insertTypeStr.
         */
        public long g;
        public long e;
        public long f;
        public long h;

        public a_2(int i, boolean z) {
            super(i, z);
        }

        @Override // io.realm.internal.ColumnInfo
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            a_2 source = (a_2) columnInfo;
            a_2 target = (a_2) columnInfo2;
            target.e = source.e;
            target.f = source.f;
            target.g = source.g;
            target.h = source.h;
        }
    }

    static {
        // The 4 matches the four properties added below.
        OsObjectSchemaInfo.Builder schemaInfoBuilder = new OsObjectSchemaInfo.Builder("EventInsertEntity", 4, 0, false);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        schemaInfoBuilder.c("eventId", realmFieldType, false, false, true);
        schemaInfoBuilder.c("eventType", realmFieldType, false, false, true);
        schemaInfoBuilder.c("canBeProcessed", RealmFieldType.BOOLEAN, false, false, true);
        // Only insertTypeStr passes false as the last flag, and its setter is the only one here
        // that accepts null.
        schemaInfoBuilder.c("insertTypeStr", realmFieldType, false, false, false);
        c = schemaInfoBuilder.e();
    }

    public g4_2() {
        this.b.b();
    }

    // Copies the entity into the realm, or returns it as is when this realm already manages it.
    public static EventInsertEntity c(Realm realm, a_2 eventInsertEntityColumnInfo, EventInsertEntity eventInsertEntity, HashMap map, Set set) {
        RealmSchema schema = realm.w;
        // Frozen objects and plain unmanaged objects skip this shortcut and are always copied.
        if ((eventInsertEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(eventInsertEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) eventInsertEntity;
            if (realmObjectProxy.a().e != null) {
                BaseRealm baseRealm = realmObjectProxy.a().e;
                // An object whose realm has a different e value cannot be copied and throws. This
                // check comes before the same-realm check, so a mismatch there is never returned
                // as is.
                if (baseRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When both realms have equal k.c strings, the object already lives here and is
                // returned without copying.
                if (baseRealm.k.c.equals(realm.k.c)) {
                    return eventInsertEntity;
                }
            }
        }
        ThreadLocal threadLocal = BaseRealm.v;
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) threadLocal.get();
        // The map caches source to proxy, so copying the same source twice within one call tree
        // yields one row and one proxy.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) map.get(eventInsertEntity);
        if (realmObjectProxy2 != null) {
            return (EventInsertEntity) realmObjectProxy2;
        }
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) map.get(eventInsertEntity);
        if (realmObjectProxy3 != null) {
            return (EventInsertEntity) realmObjectProxy3;
        }
        Table table = schema.f(EventInsertEntity.class);
        // The builder takes all four fields, including insertTypeStr as is, and C() creates the
        // row in one step.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.v(eventInsertEntityColumnInfo.e, eventInsertEntity.realmGet$eventId());
        osObjectBuilder.v(eventInsertEntityColumnInfo.f, eventInsertEntity.realmGet$eventType());
        osObjectBuilder.a(eventInsertEntityColumnInfo.g, eventInsertEntity.realmGet$canBeProcessed());
        osObjectBuilder.v(eventInsertEntityColumnInfo.h, eventInsertEntity.realmGet$insertTypeStr());
        UncheckedRow row = osObjectBuilder.C();
        BaseRealm.RealmObjectContext realmContext2 = (BaseRealm.RealmObjectContext) threadLocal.get();
        // The proxy constructed next reads realm, row and column info from this thread-local
        // context in b(). So this call must come before new g4_2(). realmContext is the same
        // thread-local object, and its a() runs only after construction.
        realmContext2.b(realm, row, schema.c(EventInsertEntity.class), false, Collections.EMPTY_LIST);
        g4_2 eventInsertEntityRealmProxy = new g4_2();
        realmContext.a();
        // The source is cached only after its proxy exists, so later references to the same source
        // within this copy reuse it.
        map.put(eventInsertEntity, eventInsertEntityRealmProxy);
        return eventInsertEntityRealmProxy;
    }

    // Inserts the entity; null string fields are left unset.
    public static long d(Realm realm, EventInsertEntity eventInsertEntity, HashMap map) {
        RealmSchema schema = realm.w;
        if ((eventInsertEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(eventInsertEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) eventInsertEntity;
            // An object already managed by a realm with the same k.c string gets no new row; its
            // existing object key is returned.
            if (realmObjectProxy.a().e != null && realmObjectProxy.a().e.k.c.equals(realm.k.c)) {
                return realmObjectProxy.a().c.getObjectKey();
            }
        }
        Table table = schema.f(EventInsertEntity.class);
        // Field c of the table is passed to the static native setters below as the table handle.
        long nativePtr = table.c;
        a_2 eventInsertEntityColumnInfo = (a_2) schema.c(EventInsertEntity.class);
        long createRow = OsObject.createRow(table);
        // The source is mapped to its new row key before its fields are written.
        map.put(eventInsertEntity, Long.valueOf(createRow));
        String realmGet$eventId = eventInsertEntity.realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(nativePtr, eventInsertEntityColumnInfo.e, createRow, realmGet$eventId, false);
        }
        String realmGet$eventType = eventInsertEntity.realmGet$eventType();
        if (realmGet$eventType != null) {
            Table.nativeSetString(nativePtr, eventInsertEntityColumnInfo.f, createRow, realmGet$eventType, false);
        }
        // canBeProcessed is a primitive boolean, so it is always written and has no null branch.
        Table.nativeSetBoolean(nativePtr, eventInsertEntityColumnInfo.g, createRow, eventInsertEntity.realmGet$canBeProcessed(), false);
        String realmGet$insertTypeStr = eventInsertEntity.realmGet$insertTypeStr();
        if (realmGet$insertTypeStr != null) {
            Table.nativeSetString(nativePtr, eventInsertEntityColumnInfo.h, createRow, realmGet$insertTypeStr, false);
        }
        return createRow;
    }

    // Inserts the entity; null string fields are written as null.
    public static long e(Realm realm, EventInsertEntity eventInsertEntity, HashMap map) {
        RealmSchema schema = realm.w;
        if ((eventInsertEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(eventInsertEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) eventInsertEntity;
            if (realmObjectProxy.a().e != null && realmObjectProxy.a().e.k.c.equals(realm.k.c)) {
                // The same-realm shortcut as in d: no row is created and the existing key is
                // returned.
                return realmObjectProxy.a().c.getObjectKey();
            }
        }
        Table table = schema.f(EventInsertEntity.class);
        long nativePtr = table.c;
        a_2 eventInsertEntityColumnInfo = (a_2) schema.c(EventInsertEntity.class);
        // The steps match d, except that each null string is written as an explicit null instead
        // of being skipped.
        long createRow = OsObject.createRow(table);
        map.put(eventInsertEntity, Long.valueOf(createRow));
        String realmGet$eventId = eventInsertEntity.realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(nativePtr, eventInsertEntityColumnInfo.e, createRow, realmGet$eventId, false);
        } else {
            Table.nativeSetNull(nativePtr, eventInsertEntityColumnInfo.e, createRow, false);
        }
        String realmGet$eventType = eventInsertEntity.realmGet$eventType();
        if (realmGet$eventType != null) {
            Table.nativeSetString(nativePtr, eventInsertEntityColumnInfo.f, createRow, realmGet$eventType, false);
        } else {
            Table.nativeSetNull(nativePtr, eventInsertEntityColumnInfo.f, createRow, false);
        }
        Table.nativeSetBoolean(nativePtr, eventInsertEntityColumnInfo.g, createRow, eventInsertEntity.realmGet$canBeProcessed(), false);
        String realmGet$insertTypeStr = eventInsertEntity.realmGet$insertTypeStr();
        if (realmGet$insertTypeStr != null) {
            Table.nativeSetString(nativePtr, eventInsertEntityColumnInfo.h, createRow, realmGet$insertTypeStr, false);
        } else {
            Table.nativeSetNull(nativePtr, eventInsertEntityColumnInfo.h, createRow, false);
        }
        return createRow;
    }

    // Inserts every entity of the iterator that is not cached yet, writing nulls explicitly.
    public static void f(Realm realm, Iterator it, HashMap map) {
        RealmSchema schema = realm.w;
        // The table, its handle and the column info are looked up once and reused for every entity
        // in the loop.
        Table table = schema.f(EventInsertEntity.class);
        long nativePtr = table.c;
        a_2 eventInsertEntityColumnInfo = (a_2) schema.c(EventInsertEntity.class);
        while (it.hasNext()) {
            EventInsertEntity eventInsertEntity = (EventInsertEntity) it.next();
            // An entity already in the map is skipped, so a source that appears twice in the
            // iterator is inserted only once.
            if (!map.containsKey(eventInsertEntity)) {
                if ((eventInsertEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(eventInsertEntity)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) eventInsertEntity;
                    // An entity already managed by this realm is mapped to its existing key and no
                    // row is created.
                    if (realmObjectProxy.a().e != null && realmObjectProxy.a().e.k.c.equals(realm.k.c)) {
                        map.put(eventInsertEntity, Long.valueOf(realmObjectProxy.a().c.getObjectKey()));
                        continue;
                    }
                }
                // Each remaining entity gets a fresh row, recorded in the map before its fields
                // are set, as in e.
                long createRow = OsObject.createRow(table);
                map.put(eventInsertEntity, Long.valueOf(createRow));
                String realmGet$eventId = eventInsertEntity.realmGet$eventId();
                if (realmGet$eventId != null) {
                    Table.nativeSetString(nativePtr, eventInsertEntityColumnInfo.e, createRow, realmGet$eventId, false);
                } else {
                    Table.nativeSetNull(nativePtr, eventInsertEntityColumnInfo.e, createRow, false);
                }
                String realmGet$eventType = eventInsertEntity.realmGet$eventType();
                if (realmGet$eventType != null) {
                    Table.nativeSetString(nativePtr, eventInsertEntityColumnInfo.f, createRow, realmGet$eventType, false);
                } else {
                    Table.nativeSetNull(nativePtr, eventInsertEntityColumnInfo.f, createRow, false);
                }
                Table.nativeSetBoolean(nativePtr, eventInsertEntityColumnInfo.g, createRow, eventInsertEntity.realmGet$canBeProcessed(), false);
                String realmGet$insertTypeStr = eventInsertEntity.realmGet$insertTypeStr();
                if (realmGet$insertTypeStr != null) {
                    Table.nativeSetString(nativePtr, eventInsertEntityColumnInfo.h, createRow, realmGet$insertTypeStr, false);
                } else {
                    Table.nativeSetNull(nativePtr, eventInsertEntityColumnInfo.h, createRow, false);
                }
            }
        }
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final ProxyState<?> a() {
        return this.b;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final void b() {
        // Only the first call builds the state; later calls return at once, so a and b are set
        // only once.
        if (this.b != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        this.a = (a_2) realmContext.c;
        ProxyState<EventInsertEntity> proxyState = new ProxyState<>(this);
        this.b = proxyState;
        // Copies the context into the new state: field a becomes the state's realm e and field b
        // its row c. The getters and setters rely on both.
        proxyState.e = realmContext.a;
        proxyState.c = realmContext.b;
        proxyState.f = realmContext.d;
        proxyState.g = realmContext.e;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another g4_2 can be equal; subclasses and unmanaged EventInsertEntity objects
        // compare false.
        if (obj != null && g4_2.class == obj.getClass()) {
            g4_2 eventInsertEntityRealmProxy = (g4_2) obj;
            String path = this.b.e.k.c;
            String otherPath = eventInsertEntityRealmProxy.b.e.k.c;
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }
            // Beyond the k.c string, equality also needs the same C() result and the same version
            // ID on both realms, then the same table name and object key.
            if (this.b.e.C() != eventInsertEntityRealmProxy.b.e.C()) {
                return false;
            }
            if (!this.b.e.q.getVersionID().equals(eventInsertEntityRealmProxy.b.e.q.getVersionID())) {
                return false;
            }
            String tableName = this.b.c.getTable().q();
            String otherTableName = eventInsertEntityRealmProxy.b.c.getTable().q();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }
            return this.b.c.getObjectKey() == eventInsertEntityRealmProxy.b.c.getObjectKey();
        }
        return false;
    }

    public final int hashCode() {
        ProxyState<EventInsertEntity> proxyState = this.b;
        String str = proxyState.e.k.c;
        String tableName = proxyState.c.getTable().q();
        long objectKey = this.b.c.getObjectKey();
        // Starts at 527, which is 17 * 31, and folds in the k.c hash, the table name hash and the
        // 64-bit key folded to an int. For key 2^32, (key >>> 32) ^ key is 2^32 + 1, and the int
        // cast leaves 1. Objects that are equal share all three inputs and so share this hash.
        return ((((527 + (str != null ? str.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override // org.gallarel.android.sdk.internal.database.model.EventInsertEntity
    public final boolean realmGet$canBeProcessed() {
        // Every getter and every write on the row path calls the realm's d() before touching the
        // row.
        this.b.e.d();
        return this.b.c.getBoolean(this.a.g);
    }

    @Override // org.gallarel.android.sdk.internal.database.model.EventInsertEntity
    public final String realmGet$eventId() {
        this.b.e.d();
        return this.b.c.getString(this.a.e);
    }

    @Override // org.gallarel.android.sdk.internal.database.model.EventInsertEntity
    public final String realmGet$eventType() {
        this.b.e.d();
        return this.b.c.getString(this.a.f);
    }

    @Override // org.gallarel.android.sdk.internal.database.model.EventInsertEntity
    public final String realmGet$insertTypeStr() {
        this.b.e.d();
        return this.b.c.getString(this.a.h);
    }

    @Override // org.gallarel.android.sdk.internal.database.model.EventInsertEntity
    public final void realmSet$canBeProcessed(boolean z) {
        ProxyState<EventInsertEntity> proxyState = this.b;
        // If the state's b flag is false, the write goes to the row directly. If b is true, the
        // value is written through the table by object key only when f is also true; otherwise the
        // call does nothing.
        if (!proxyState.b) {
            proxyState.e.d();
            this.b.c.setBoolean(this.a.g, z);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.a.g, row.getObjectKey(), z);
        }
    }

    @Override // org.gallarel.android.sdk.internal.database.model.EventInsertEntity
    public final void realmSet$eventId(String str) {
        ProxyState<EventInsertEntity> proxyState = this.b;
        if (!proxyState.b) {
            proxyState.e.d();
            if (str != null) {
                this.b.c.setString(this.a.e, str);
                return;
            }
            // eventId is non-nullable, so null throws IllegalArgumentException on the row path.
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (str != null) {
                row.getTable().G(this.a.e, row.getObjectKey(), str);
                return;
            }
            // The table path rejects null the same way.
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
        }
    }

    @Override // org.gallarel.android.sdk.internal.database.model.EventInsertEntity
    public final void realmSet$eventType(String str) {
        ProxyState<EventInsertEntity> proxyState = this.b;
        if (!proxyState.b) {
            proxyState.e.d();
            if (str != null) {
                this.b.c.setString(this.a.f, str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventType' to null.");
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (str != null) {
                row.getTable().G(this.a.f, row.getObjectKey(), str);
                return;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventType' to null.");
        }
    }

    @Override // org.gallarel.android.sdk.internal.database.model.EventInsertEntity
    public final void realmSet$insertTypeStr(String str) {
        ProxyState<EventInsertEntity> proxyState = this.b;
        if (!proxyState.b) {
            proxyState.e.d();
            // insertTypeStr is the only property here that can be cleared; null becomes setNull on
            // the row path and F(...) on the table path.
            if (str == null) {
                this.b.c.setNull(this.a.h);
            } else {
                this.b.c.setString(this.a.h, str);
            }
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().F(this.a.h, row.getObjectKey());
            } else {
                row.getTable().G(this.a.h, row.getObjectKey(), str);
            }
        }
    }

    public final String toString() {
        // An invalid object prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("EventInsertEntity = proxy[{eventId:");
        sb.append(realmGet$eventId());
        sb.append("},{eventType:");
        sb.append(realmGet$eventType());
        sb.append("},{canBeProcessed:");
        sb.append(realmGet$canBeProcessed());
        sb.append("},{insertTypeStr:");
        // A null insertTypeStr prints as the text "null"; the getter is called a second time to
        // get the value it appends.
        return StringUtils2.appendAndBuild(sb, realmGet$insertTypeStr() != null ? realmGet$insertTypeStr() : "null", "}]");
    }
}
