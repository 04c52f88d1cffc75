/*
 * Binds LiveLocationShareAggregatedSummaryEntity objects to rows of an eight-column table. Its
 * getters and setters read and write the row through the ProxyState in b, using the column keys in
 * a. Static helpers move data the other way: c copies an object into a Realm through
 * OsObjectBuilder and can update the row that has the same eventId, e inserts a new row, and f
 * inserts or overwrites one through native table calls. d builds an unmanaged copy. A proxy must
 * be constructed while a context is set on BaseRealm.v, because b() takes its realm, row and
 * column keys from there.
 */
package io.realm;

import errors.ExceptionFactory;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.livelocation.LiveLocationShareAggregatedSummaryEntity;

import util.StringBuilders;

public final class u6_2 extends LiveLocationShareAggregatedSummaryEntity implements RealmObjectProxy {

    /**
     * Schema built once in the static block below; its eight properties line up with the eight
     * column-key fields of a_2.
     */
    public static final OsObjectSchemaInfo d;

    /**
     * Column keys for this table, taken from the construction context in b(): a.e is eventId, a.f
     * relatedEventIds, a.g roomId, a.h userId, a.i isActive, a.j and a.k the start and end
     * timestamps, a.l lastLocationContent.
     */
    public u6_2.a_2 a;
    /**
     * Created by b(); every accessor goes through it, so b() must have run before any field is
     * read or written.
     */
    public ProxyState<LiveLocationShareAggregatedSummaryEntity> b;
    /**
     * Lazily built view of the relatedEventIds column, reused by later getter calls so callers
     * share one RealmList instance.
     */
    public RealmList<String> c;

    static {
        // The 8 passed here equals the number of properties registered below. Of the three boolean
        // flags in each c(...) call, the first is true only for eventId, the key that row lookups
        // and row creation use. The third is true for eventId, roomId and userId, and the setters
        // of roomId and userId reject null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LiveLocationShareAggregatedSummaryEntity", 8, 0, false);
        builder.c("eventId", RealmFieldType.STRING, true, false, true );
        builder.d("relatedEventIds", RealmFieldType.STRING_LIST);
        builder.c("roomId", RealmFieldType.STRING, false, false, true );
        builder.c("userId", RealmFieldType.STRING, false, false, true );
        builder.c("isActive", RealmFieldType.BOOLEAN, false, false, false );
        builder.c("startOfLiveTimestampMillis", RealmFieldType.INTEGER, false, false, false );
        builder.c("endOfLiveTimestampMillis", RealmFieldType.INTEGER, false, false, false );
        builder.c("lastLocationContent", RealmFieldType.STRING, false, false, false );
        d = builder.e();
    }

    public u6_2() {
        b.b();
    }

    /**
     * Returns at once when b already exists, so a second call never rebinds the proxy. Otherwise
     * it reads the context object from BaseRealm.v and copies its realm (b.e), row (b.c) and the
     * values b.f and b.g into a new ProxyState. The caller must fill that context first, as c()
     * does with objectContext.b(...) before new u6_2().
     */
    @Override
    public final void b() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        this.a = (u6_2.a_2) context.c;
        b = new ProxyState<>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    public final ProxyState<?> a() {
        return b;
    }

    /**
     * Every getter first calls b.e.d() on the owning realm, then reads the row at the column key
     * held in a.
     */
    @Override
    public final String realmGet$eventId() {
        b.e.d();
        return b.c.getString(a.e);
    }

    /**
     * eventId acts as the row's key. Once b.b is false the setter throws, and while b.b is true
     * the call writes nothing, because c(), e() and f() put eventId in place when they create the
     * row.
     */
    @Override
    public final void realmSet$eventId(String value) {
        if (!b.b) {
            // Primary Key
            throw ExceptionFactory.create(b.e,
                    "Primary key field 'eventId' cannot be changed after object was created.");
        }
    }

    /**
     * Builds the RealmList over column a.f on first use and caches it in c, so later calls skip
     * the native lookup.
     */
    @Override
    public final RealmList<String> realmGet$relatedEventIds() {
        b.e.d();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.c.getValueList(a.f, RealmFieldType.STRING_LIST);
            c = new RealmList<>(b.e, osList, String.class);
            return c;
        }
    }

    /**
     * Replaces the whole list: the stored list is cleared with L() before the loop, so a null
     * value leaves it empty. For example, ["a", null] ends up as "a" added by m() and a null entry
     * added by i().
     */
    @Override
    public final void realmSet$relatedEventIds(RealmList<String> value) {
        if ((b.b)) {
            // While under construction, only write when default values are accepted and the field is not excluded.
            if (!b.f || b.g.contains("relatedEventIds")) {
                return;
            }
        }
        b.e.d();
        OsList osList = b.c.getValueList(a.f, RealmFieldType.STRING_LIST);
        osList.L();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.i();
            } else {
                osList.m(linkedObject);
            }
        }
    }

    @Override
    public final String realmGet$roomId() {
        b.e.d();
        return b.c.getString(a.g);
    }

    /**
     * Null is refused with IllegalArgumentException in both branches, before anything is written.
     * In the b.b branch the value is written through the row's table by object key, and only when
     * b.f is set; otherwise it is dropped. Outside that branch, b.e.d() runs before the row is
     * written.
     */
    @Override
    public final void realmSet$roomId(String value) {
        if (b.b) {
            if (b.f) {
                io.realm.internal.Row row = b.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
                } else {
                    row.getTable().G(a.g, row.getObjectKey(), value);
                }
            }
            return;
        }
        b.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
        } else {
            b.c.setString(a.g, value);
        }
    }

    @Override
    public final String realmGet$userId() {
        b.e.d();
        return b.c.getString(a.h);
    }

    /**
     * Same rules as realmSet$roomId: null is refused in both branches, and during the b.b phase
     * the write happens only when b.f is set.
     */
    @Override
    public final void realmSet$userId(String value) {
        if (b.b) {
            if (b.f) {
                io.realm.internal.Row row = b.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    row.getTable().G(a.h, row.getObjectKey(), value);
                }
            }
            return;
        }
        b.e.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
        } else {
            b.c.setString(a.h, value);
        }
    }

    /**
     * isActive is nullable: an empty cell is reported as null rather than false, so callers must
     * handle null.
     */
    @Override
    public final Boolean realmGet$isActive() {
        b.e.d();
        if (b.c.isNull(a.i)) {
            return null;
        }
        return b.c.getBoolean(a.i);
    }

    /**
     * Unlike the roomId and userId setters, this one accepts null; it clears the cell through
     * F(...) on the table or setNull on the row.
     */
    @Override
    public final void realmSet$isActive(Boolean value) {
        if (b.b) {
            if (b.f) {
                io.realm.internal.Row row = b.c;
                if (value == null) {
                    row.getTable().F(a.i, row.getObjectKey());
                } else {
                    row.getTable().B(a.i, row.getObjectKey(), value);
                }
            }
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.i);
        } else {
            b.c.setBoolean(a.i, value);
        }
    }

    /**
     * Returns null for an empty cell; otherwise the stored long is boxed.
     */
    @Override
    public final Long realmGet$startOfLiveTimestampMillis() {
        b.e.d();
        if (b.c.isNull(a.j)) {
            return null;
        }
        return b.c.getLong(a.j);
    }

    /**
     * Nullable like isActive: null clears the cell, and any other value is stored with E(...)
     * during the b.b phase or with setLong afterwards.
     */
    @Override
    public final void realmSet$startOfLiveTimestampMillis(Long value) {
        if (b.b) {
            if (b.f) {
                io.realm.internal.Row row = b.c;
                if (value == null) {
                    row.getTable().F(a.j, row.getObjectKey());
                } else {
                    row.getTable().E(a.j, row.getObjectKey(), value);
                }
            }
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.j);
        } else {
            b.c.setLong(a.j, value);
        }
    }

    @Override
    public final Long realmGet$endOfLiveTimestampMillis() {
        b.e.d();
        if (b.c.isNull(a.k)) {
            return null;
        }
        return b.c.getLong(a.k);
    }

    /**
     * Same shape as the start timestamp setter, writing column a.k instead of a.j.
     */
    @Override
    public final void realmSet$endOfLiveTimestampMillis(Long value) {
        if (b.b) {
            if (b.f) {
                io.realm.internal.Row row = b.c;
                if (value == null) {
                    row.getTable().F(a.k, row.getObjectKey());
                } else {
                    row.getTable().E(a.k, row.getObjectKey(), value);
                }
            }
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.k);
        } else {
            b.c.setLong(a.k, value);
        }
    }

    /**
     * Can return null, because the matching setter clears the cell instead of refusing null as
     * roomId and userId do.
     */
    @Override
    public final String realmGet$lastLocationContent() {
        b.e.d();
        return b.c.getString(a.l);
    }

    /**
     * The only string setter that accepts null; it clears the cell instead of throwing.
     */
    @Override
    public final void realmSet$lastLocationContent(String value) {
        if (b.b) {
            if (b.f) {
                io.realm.internal.Row row = b.c;
                if (value == null) {
                    row.getTable().F(a.l, row.getObjectKey());
                } else {
                    row.getTable().G(a.l, row.getObjectKey(), value);
                }
            }
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.l);
        } else {
            b.c.setString(a.l, value);
        }
    }

    /**
     * Mixes the realm path, table name and object key with the usual 17/31 scheme, so it agrees
     * with equals, which compares these same three values among others. The key is folded to 32
     * bits by XOR of its two halves: key 5 gives 5, while key 4294967297 (2^32 + 1) gives 0.
     */
    @Override
    public final int hashCode() {
        String realmName = b.e.k.c;
        String tableName = b.c.getTable().q();
        long rowIndex = b.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share realm path, C() result, version ID, table name
     * and object key. Two handles on the same row from Realm instances at different versions are
     * therefore not equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        u6_2 aLiveLocationShareAggregatedSummaryEntity = (u6_2)obj;

        final BaseRealm realm = b.e;
        final BaseRealm otherRealm = aLiveLocationShareAggregatedSummaryEntity.b.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.C() != otherRealm.C()) return false;
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) {
            return false;
        }

        String tableName = b.c.getTable().q();
        String otherTableName = aLiveLocationShareAggregatedSummaryEntity.b.c.getTable().q();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (b.c.getObjectKey() != aLiveLocationShareAggregatedSummaryEntity.b.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Lists the fields in declaration order, printing null values as null. relatedEventIds shows
     * only its size, e.g. RealmList<String>[2]. An object rejected by t1_2.isValid yields "Invalid
     * object" without touching any column.
     */
    @Override
    public final String toString() {
        if (!t1_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LiveLocationShareAggregatedSummaryEntity = proxy[");
        stringBuilder.append("{eventId:");
        stringBuilder.append(realmGet$eventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedEventIds:");
        stringBuilder.append("RealmList<String>[").append(realmGet$relatedEventIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive() != null ? realmGet$isActive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startOfLiveTimestampMillis:");
        stringBuilder.append(realmGet$startOfLiveTimestampMillis() != null ? realmGet$startOfLiveTimestampMillis() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endOfLiveTimestampMillis:");
        stringBuilder.append(realmGet$endOfLiveTimestampMillis() != null ? realmGet$endOfLiveTimestampMillis() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastLocationContent:");
        // The last value and the closing "}]" are handed to StringBuilders.appendAndBuild, whose
        // result is returned.
        return StringBuilders.appendAndBuild(stringBuilder,
                realmGet$lastLocationContent() != null ? realmGet$lastLocationContent() : "null", "}]");
    }

    /**
     * Copies an object into importcontext and returns the managed result; flag asks to reuse and
     * overwrite the row with the same eventId. A non-frozen proxy already in a Realm with the same
     * path is returned as is, and one whose realm field e differs from importcontext's is refused.
     * map records each source's copy, so a source met twice yields one copy. aset is handed to
     * each OsObjectBuilder.
     */
    public static LiveLocationShareAggregatedSummaryEntity c(Realm importcontext, u6_2.a_2 columnInfo, LiveLocationShareAggregatedSummaryEntity liveLocationshareaggregatedsummaryentity, boolean flag, Map<o1_2, RealmObjectProxy> map, Set<ImportFlag> aset) {
        if (liveLocationshareaggregatedsummaryentity instanceof RealmObjectProxy && !t1_2.isFrozen(liveLocationshareaggregatedsummaryentity)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) liveLocationshareaggregatedsummaryentity;
            final BaseRealm baserealm = realmObjectProxy.a().e;
            if (baserealm != null) {
                if (baserealm.e != importcontext.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (baserealm.k.c.equals(importcontext.k.c)) {
                    return liveLocationshareaggregatedsummaryentity;
                }
            }
        }
        // This context is filled just before a proxy is constructed, because construction reads
        // its values through b().
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        RealmObjectProxy realmobjectproxy = map.get(liveLocationshareaggregatedsummaryentity);
        if (realmobjectproxy != null) {
            return (LiveLocationShareAggregatedSummaryEntity) realmobjectproxy;
        }

        u6_2 realmObjectProxy = null;
        // Update mode looks up the eventId. When no row has it, flag is cleared and the code falls
        // through to creating a new row.
        if (flag) {
            Table table = importcontext.w.f(LiveLocationShareAggregatedSummaryEntity.class);
            long rowIndex = table.h(columnInfo.e, liveLocationshareaggregatedsummaryentity.realmGet$eventId());
            if (rowIndex != -1L) {
                try {
                    // The proxy must be made between objectContext.b(...) and objectContext.a();
                    // the finally block runs a() even when construction throws.
                    objectContext.b(importcontext, table.s(rowIndex), columnInfo, false, Collections.EMPTY_LIST);
                    realmObjectProxy = new u6_2();
                    map.put(liveLocationshareaggregatedsummaryentity, realmObjectProxy);
                } finally {
                    objectContext.a();
                }
            } else {
                flag = false;
            }
        }

        // Rewrites every column of the found row through the builder, and M() applies the writes.
        // The proxy built above, already bound to that row, is returned.
        if (flag) {
            Table table = importcontext.w.f(LiveLocationShareAggregatedSummaryEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, aset);

            // Add all non-"object reference" fields
            builder.v(columnInfo.e, liveLocationshareaggregatedsummaryentity.realmGet$eventId());
            builder.A(columnInfo.f, liveLocationshareaggregatedsummaryentity.realmGet$relatedEventIds());
            builder.v(columnInfo.g, liveLocationshareaggregatedsummaryentity.realmGet$roomId());
            builder.v(columnInfo.h, liveLocationshareaggregatedsummaryentity.realmGet$userId());
            builder.a(columnInfo.i, liveLocationshareaggregatedsummaryentity.realmGet$isActive());
            builder.f(liveLocationshareaggregatedsummaryentity.realmGet$startOfLiveTimestampMillis(), columnInfo.j);
            builder.f(liveLocationshareaggregatedsummaryentity.realmGet$endOfLiveTimestampMillis(), columnInfo.k);
            builder.v(columnInfo.l, liveLocationshareaggregatedsummaryentity.realmGet$lastLocationContent());

            builder.M();
            return realmObjectProxy;
        }

        RealmObjectProxy existingObject = map.get(liveLocationshareaggregatedsummaryentity);
        if (existingObject != null) {
            return (LiveLocationShareAggregatedSummaryEntity) existingObject;
        }

        // Create path: the builder gathers all eight values, and C() makes the row and returns it.
        Table table = importcontext.w.f(LiveLocationShareAggregatedSummaryEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, aset);

        // Add all non-"object reference" fields
        builder.v(columnInfo.e, liveLocationshareaggregatedsummaryentity.realmGet$eventId());
        builder.A(columnInfo.f, liveLocationshareaggregatedsummaryentity.realmGet$relatedEventIds());
        builder.v(columnInfo.g, liveLocationshareaggregatedsummaryentity.realmGet$roomId());
        builder.v(columnInfo.h, liveLocationshareaggregatedsummaryentity.realmGet$userId());
        builder.a(columnInfo.i, liveLocationshareaggregatedsummaryentity.realmGet$isActive());
        builder.f(liveLocationshareaggregatedsummaryentity.realmGet$startOfLiveTimestampMillis(), columnInfo.j);
        builder.f(liveLocationshareaggregatedsummaryentity.realmGet$endOfLiveTimestampMillis(), columnInfo.k);
        builder.v(columnInfo.l, liveLocationshareaggregatedsummaryentity.realmGet$lastLocationContent());

        // Create the underlying object and cache it
        UncheckedRow row = builder.C();
        // Same construction sequence as the update path: fill the context, construct, then call
        // a().
        BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        copyContext.b(importcontext, row, importcontext.w.c(LiveLocationShareAggregatedSummaryEntity.class), false, Collections.EMPTY_LIST);
        u6_2 realmObjectCopy = new u6_2();
        copyContext.a();
        // Caching the copy under its source makes later lookups in the same map return it instead
        // of copying again.
        map.put(liveLocationshareaggregatedsummaryentity, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts object as a new row and returns its key, recording the object and key in cache. A
     * non-frozen proxy already in a Realm with the same path is not written again; its own key is
     * returned. An eventId that is already present leads to Table.I(primaryKey) instead of an
     * insert.
     */
    public static long e(Realm importcontext, LiveLocationShareAggregatedSummaryEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !t1_2.isFrozen(object)) {
            RealmObjectProxy objects = (RealmObjectProxy)object;
            final BaseRealm baserealm = objects.a().e;
            if (baserealm != null) {
                if (baserealm.k.c.equals(importcontext.k.c)) {
                    return objects.a().c.getObjectKey();
                }
            }
        }

        Table tableWithPrimaryKey = importcontext.w.f(LiveLocationShareAggregatedSummaryEntity.class);
        // The table's c value, passed as the first argument of every native call below.
        long rowId = tableWithPrimaryKey.c;
        u6_2.a_2 columnInfo = (u6_2.a_2)importcontext.w.c(LiveLocationShareAggregatedSummaryEntity.class);

        String primaryKey = object.realmGet$eventId();
        // A null eventId skips the search and goes straight to row creation with a null key.
        long rowIndex = primaryKey != null ? Table.nativeFindFirstString(rowId, columnInfo.e, primaryKey) : -1L;

        if (rowIndex != -1L) {
            // A row with this primary key already exists.
            Table.I(primaryKey);
            throw null;
        }
        rowIndex = OsObject.createRowWithPrimaryKey(tableWithPrimaryKey, columnInfo.e, primaryKey);
        // The object is cached before its list and scalar columns are written.
        cache.put(object, rowIndex);

        // Non-null elements go through m() and null elements through i(), so list length and order
        // are kept.
        RealmList<String> relatedEventIdsList = object.realmGet$relatedEventIds();
        if (relatedEventIdsList != null) {
            OsList osList = new OsList(tableWithPrimaryKey.s(rowIndex), columnInfo.f);
            for (String relatedEventIdsItem : relatedEventIdsList) {
                if (relatedEventIdsItem == null) {
                    osList.i();
                } else {
                    osList.m(relatedEventIdsItem);
                }
            }
        }


        // On this fresh row a null value is simply not written, so the column keeps what
        // createRowWithPrimaryKey gave it.
        String realmGet$roomId = object.realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(rowId, columnInfo.g, rowIndex, realmGet$roomId, false);
        }

        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(rowId, columnInfo.h, rowIndex, realmGet$userId, false);
        }

        Boolean realmGet$isActive = object.realmGet$isActive();
        if (realmGet$isActive != null) {
            Table.nativeSetBoolean(rowId, columnInfo.i, rowIndex, realmGet$isActive, false);
        }

        Number realmGet$startOfLiveTimestampMillis = object.realmGet$startOfLiveTimestampMillis();
        if (realmGet$startOfLiveTimestampMillis != null) {
            Table.nativeSetLong(rowId, columnInfo.j, rowIndex, realmGet$startOfLiveTimestampMillis.longValue(), false);
        }

        Number realmGet$endOfLiveTimestampMillis = object.realmGet$endOfLiveTimestampMillis();
        if (realmGet$endOfLiveTimestampMillis != null) {
            Table.nativeSetLong(rowId, columnInfo.k, rowIndex, realmGet$endOfLiveTimestampMillis.longValue(), false);
        }

        String realmGet$lastLocationContent = object.realmGet$lastLocationContent();
        if (realmGet$lastLocationContent != null) {
            Table.nativeSetString(rowId, columnInfo.l, rowIndex, realmGet$lastLocationContent, false);
        }
        return rowIndex;
    }

    /**
     * Works like e(), but an existing row with the same eventId is overwritten instead of refused,
     * and its key is returned. Every column is written, nulls included, so no value from the row's
     * earlier state survives.
     */
    public static long f(Realm importcontext, LiveLocationShareAggregatedSummaryEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !t1_2.isFrozen(object)) {
            RealmObjectProxy objects = (RealmObjectProxy)object;
            final BaseRealm baserealm = objects.a().e;
            if (baserealm != null) {
                if (baserealm.k.c.equals(importcontext.k.c)) {
                    return objects.a().c.getObjectKey();
                }
            }
        }

        Table tableWithPrimaryKey = importcontext.w.f(LiveLocationShareAggregatedSummaryEntity.class);
        long rowId = tableWithPrimaryKey.c;
        u6_2.a_2 columnInfo = (u6_2.a_2)importcontext.w.c(LiveLocationShareAggregatedSummaryEntity.class);

        String primaryKey = object.realmGet$eventId();
        long rowIndex;
        if (primaryKey != null) {
            rowIndex = Table.nativeFindFirstString(rowId, columnInfo.e, primaryKey);
        } else {
            rowIndex = -1L;
        }

        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(tableWithPrimaryKey, columnInfo.e, primaryKey);
        }
        cache.put(object, rowIndex);

        // Clearing with L() before adding makes an update replace the list. A null source list
        // leaves it empty rather than untouched.
        OsList relatedEventIdsOsList = new OsList(tableWithPrimaryKey.s(rowIndex), columnInfo.f);
        relatedEventIdsOsList.L();
        RealmList<String> relatedEventIdsList = object.realmGet$relatedEventIds();
        if (relatedEventIdsList != null) {
            for (String relatedEventIdsItem : relatedEventIdsList) {
                if (relatedEventIdsItem == null) {
                    relatedEventIdsOsList.i();
                } else {
                    relatedEventIdsOsList.m(relatedEventIdsItem);
                }
            }
        }


        String realmGet$roomId = object.realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(rowId, columnInfo.g, rowIndex, realmGet$roomId, false);
        } else {
            // Writing null explicitly clears a value left from an earlier insert of the same
            // eventId.
            Table.nativeSetNull(rowId, columnInfo.g, rowIndex, false);
        }

        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(rowId, columnInfo.h, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(rowId, columnInfo.h, rowIndex, false);
        }

        Boolean realmGet$isActive = object.realmGet$isActive();
        if (realmGet$isActive != null) {
            Table.nativeSetBoolean(rowId, columnInfo.i, rowIndex, realmGet$isActive, false);
        } else {
            Table.nativeSetNull(rowId, columnInfo.i, rowIndex, false);
        }

        Number realmGet$startOfLiveTimestampMillis = object.realmGet$startOfLiveTimestampMillis();
        if (realmGet$startOfLiveTimestampMillis != null) {
            Table.nativeSetLong(rowId, columnInfo.j, rowIndex, realmGet$startOfLiveTimestampMillis.longValue(), false);
        } else {
            Table.nativeSetNull(rowId, columnInfo.j, rowIndex, false);
        }

        Number realmGet$endOfLiveTimestampMillis = object.realmGet$endOfLiveTimestampMillis();
        if (realmGet$endOfLiveTimestampMillis != null) {
            Table.nativeSetLong(rowId, columnInfo.k, rowIndex, realmGet$endOfLiveTimestampMillis.longValue(), false);
        } else {
            Table.nativeSetNull(rowId, columnInfo.k, rowIndex, false);
        }

        String realmGet$lastLocationContent = object.realmGet$lastLocationContent();
        if (realmGet$lastLocationContent != null) {
            Table.nativeSetString(rowId, columnInfo.l, rowIndex, realmGet$lastLocationContent, false);
        } else {
            Table.nativeSetNull(rowId, columnInfo.l, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged copy of a managed object, with current as the depth at which it is
     * reached. cache maps each source to a CacheData holding its depth (a) and its copy (b). A
     * null source gives null.
     */
    public static LiveLocationShareAggregatedSummaryEntity d(LiveLocationShareAggregatedSummaryEntity realmObject, int current, HashMap cache) {
        if (current > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        LiveLocationShareAggregatedSummaryEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LiveLocationShareAggregatedSummaryEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(current, unmanagedObject));
        } else {
            // Reuse the cached object, refilling it when it is now reached at a lower depth.
            if (current >= cachedObject.a) {
                return (LiveLocationShareAggregatedSummaryEntity) cachedObject.b;
            } else {
                unmanagedObject = (LiveLocationShareAggregatedSummaryEntity) cachedObject.b;
                cachedObject.a = current;
            }
        }
        final Realm baserealm = (Realm) ((RealmObjectProxy) realmObject).a().e;
        unmanagedObject.realmSet$eventId(realmObject.realmGet$eventId());
        // The ids go into a fresh RealmList, so the copy does not hold the managed list from
        // realmObject.
        unmanagedObject.realmSet$relatedEventIds(new RealmList<String>());
        unmanagedObject.realmGet$relatedEventIds().addAll(realmObject.realmGet$relatedEventIds());
        unmanagedObject.realmSet$roomId(realmObject.realmGet$roomId());
        unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
        unmanagedObject.realmSet$isActive(realmObject.realmGet$isActive());
        unmanagedObject.realmSet$startOfLiveTimestampMillis(realmObject.realmGet$startOfLiveTimestampMillis());
        unmanagedObject.realmSet$endOfLiveTimestampMillis(realmObject.realmGet$endOfLiveTimestampMillis());
        unmanagedObject.realmSet$lastLocationContent(realmObject.realmGet$lastLocationContent());
        return unmanagedObject;
    }

    /**
     * Holds the eight column keys of the table. The accessors fix which key backs which field,
     * e.g. e for eventId and l for lastLocationContent.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;

        public a_2(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        /**
         * Copies all eight keys from src to dst. Both must be a_2 instances, or the casts throw
         * ClassCastException.
         */
        @Override
        public final void c(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final u6_2.a_2 srcInfo = (u6_2.a_2) src;
            final u6_2.a_2 dstInfo = (u6_2.a_2) dst;

            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
        }
    }
}
