/*
 * Binds a RoomMemberSummaryEntity to one row of a Realm table, so that every field read and write
 * goes to that row rather than to inherited Java fields. b() must run first, because it fills the
 * column-key holder a and the proxy state b from the current object context, and every accessor
 * reads both. Setters take one of two paths: while the object is under construction they write
 * through the row's table by object key, and afterwards they check the realm and write the row
 * directly. The static methods c and d copy objects into the table by primary key, recording each
 * object's row key in a shared cache map, and pass a linked UserPresenceEntity to w6_2.f when the
 * cache has no key for it. equals and hashCode identify a proxy by realm path, table name and
 * object key.
 */
package io.realm;

import errors.ProxyErrors;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.presence.UserPresenceEntity;

import text.StringOutlines;

/**
 * Every realmGet$/realmSet$ method overrides the entity's accessor and goes through b.row using
 * the column keys held in a.
 */
public final class w5_2 extends RoomMemberSummaryEntity implements RealmObjectProxy {

    /**
     * Column keys for this table, taken from the object context in b(); each accessor indexes the
     * row with one of them.
     */
    public w5_2.a_2 a;
    /**
     * Shared state for all accessors (realm, row, underConstruction, acceptDefaultValue,
     * excludeFields); it stays null until b() has run.
     */
    public ProxyState<RoomMemberSummaryEntity> b;

    /**
     * One long column key per persisted field, mapped by the accessors as e primaryKey, f userId,
     * g roomId, h displayName, i avatarUrl, j reason, k isDirect, l membershipStr, m
     * userPresenceEntity.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final w5_2.a_2 src = (w5_2.a_2) rawSrc;
            final w5_2.a_2 dst = (w5_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
        }

        public a_2(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }
    }

    public static final OsObjectSchemaInfo c;

    public w5_2() {
        b.b();
    }

    @Override
    @SuppressWarnings("cast")
    public final ProxyState<?> a() {
        // Returns null if b() has not yet run.
        return b;
    }

    @Override
    public final void b() {
        // The guard lets b() run more than once, and only the first call sets up state.
        if (b != null) {
            return;
        }
        // The context's columnInfo must be an a_2, otherwise this cast throws; the realm, row and
        // flags below come from the same context.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        a = (w5_2.a_2) context.columnInfo;
        b = new ProxyState<>(this);
        b.realm = context.realm;
        b.row = context.row;
        b.acceptDefaultValue = context.acceptDefaultValue;
        b.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("all")
    public final String realmGet$primaryKey() {
        // Each getter checks the realm before reading so that no column is read through an invalid
        // realm.
        b.realm.checkIfValid();
            return b.row.getString(a.e);
    }

    /**
     * Outside construction, any call throws. During construction the value is accepted but nothing
     * is written here.
     */
    public final void realmSet$primaryKey(String value) {
        // The primary key cannot be changed once the object exists.
        if (!b.underConstruction) {
            throw ProxyErrors.immutableField(b.realm, "Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("all")
    public final String realmGet$userId() {
        b.realm.checkIfValid();
            return b.row.getString(a.f);
    }

    public final void realmSet$userId(String value) {
        // Under construction the write is skipped entirely unless acceptDefaultValue is set, and
        // no realm check is made. After construction the realm is checked before writing.
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final Row row = b.row;
            // userId is non-nullable, so null is rejected with IllegalArgumentException in both
            // paths before any write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            row.getTable().G(a.f, row.getObjectKey(), value);
        } else {
            b.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            b.row.setString(a.f, value);
        }
    }

    @SuppressWarnings("all")
    public final String realmGet$roomId() {
        b.realm.checkIfValid();
            return b.row.getString(a.g);
    }

    public final void realmSet$roomId(String value) {
        // Same two-path pattern as userId, on column g; null is rejected in both paths.
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final Row row = b.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            }
            row.getTable().G(a.g, row.getObjectKey(), value);
        } else {
            b.realm.checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            }
            b.row.setString(a.g, value);
        }
    }

    @SuppressWarnings("all")
    public final String realmGet$displayName() {
        b.realm.checkIfValid();
            return b.row.getString(a.h);
    }

    public final void realmSet$displayName(String value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final Row row = b.row;
            // displayName accepts null: a null value goes to the table's F during construction or
            // to row.setNull afterwards, instead of being rejected.
            if (value == null) {
                row.getTable().F(a.h, row.getObjectKey());
            } else {
                row.getTable().G(a.h, row.getObjectKey(), value);
            }
        } else {
            b.realm.checkIfValid();
            if (value == null) {
                b.row.setNull(a.h);
            } else {
                b.row.setString(a.h, value);
            }
        }
    }

    @SuppressWarnings("all")
    public final String realmGet$avatarUrl() {
        b.realm.checkIfValid();
            return b.row.getString(a.i);
    }

    public final void realmSet$avatarUrl(String value) {
        // Same nullable pattern as displayName, on column i.
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final Row row = b.row;
            if (value == null) {
                row.getTable().F(a.i, row.getObjectKey());
            } else {
                row.getTable().G(a.i, row.getObjectKey(), value);
            }
        } else {
            b.realm.checkIfValid();
            if (value == null) {
                b.row.setNull(a.i);
            } else {
                b.row.setString(a.i, value);
            }
        }
    }

    @SuppressWarnings("all")
    public final String realmGet$reason() {
        b.realm.checkIfValid();
            return b.row.getString(a.j);
    }

    public final void realmSet$reason(String value) {
        // Same nullable pattern as displayName, on column j.
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final Row row = b.row;
            if (value == null) {
                row.getTable().F(a.j, row.getObjectKey());
            } else {
                row.getTable().G(a.j, row.getObjectKey(), value);
            }
        } else {
            b.realm.checkIfValid();
            if (value == null) {
                b.row.setNull(a.j);
            } else {
                b.row.setString(a.j, value);
            }
        }
    }

    @SuppressWarnings("all")
    public final boolean realmGet$isDirect() {
        b.realm.checkIfValid();
            return b.row.getBoolean(a.k);
    }

    public final void realmSet$isDirect(boolean value) {
        // A primitive boolean cannot be null, so there is no null branch; only the construction
        // flag chooses the path.
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final Row row = b.row;
            row.getTable().B(a.k, row.getObjectKey(), value);
        } else {
            b.realm.checkIfValid();
            b.row.setBoolean(a.k, value);
        }
    }

    @SuppressWarnings("all")
    public final String realmGet$membershipStr() {
        b.realm.checkIfValid();
            return b.row.getString(a.l);
    }

    public final void realmSet$membershipStr(String value) {
        // Same nullable pattern as displayName, on column l.
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            final Row row = b.row;
            if (value == null) {
                row.getTable().F(a.l, row.getObjectKey());
            } else {
                row.getTable().G(a.l, row.getObjectKey(), value);
            }
        } else {
            b.realm.checkIfValid();
            if (value == null) {
                b.row.setNull(a.l);
            } else {
                b.row.setString(a.l, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public final UserPresenceEntity realmGet$userPresenceEntity() {
        b.realm.checkIfValid();
        // An empty link yields null without asking the realm for an object.
        if (b.row.isNullLink(a.m)) {
            return null;
        }
            // The linked object's key, read from column m, is passed to the realm's k together
            // with the class and an empty list, and the result is cast to UserPresenceEntity.
            return (UserPresenceEntity) b.realm.k(UserPresenceEntity.class, b.row.getLink(a.m), Collections.EMPTY_LIST);
    }

    public final void realmSet$userPresenceEntity(UserPresenceEntity value) {
        if (b.underConstruction) {
            if (!b.acceptDefaultValue) {
                return;
            }
            // During construction, a field named in excludeFields is left unwritten even when
            // defaults are accepted.
            if (b.excludeFields.contains("userPresenceEntity")) {
                return;
            }
            // An unmanaged value is replaced by what realm.g0 returns, so the link below uses that
            // object's row key. The cast requires the proxy's realm to be a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) b.realm;
                value = realm.g0(value);
            }

            final Row row = b.row;
            if (value == null) {
                row.nullifyLink(a.m);
            } else {
                // b.a(value) runs before the linked key is read, in both paths.
                b.a(value);
                // The value must be a RealmObjectProxy, because its own proxy state supplies the
                // object key stored in column m.
                row.getTable().D(a.m, row.getObjectKey(), ((RealmObjectProxy) value).a().row.getObjectKey());
            }
        } else {
            b.realm.checkIfValid();
            if (value == null) {
                b.row.nullifyLink(a.m);
            } else {
                b.a(value);
                b.row.setLink(a.m, ((RealmObjectProxy) value).a().row.getObjectKey());
            }
        }
    }

    static {
        // Declares the nine fields in the same order that the column keys e to m are used, with
        // the link field added last through b.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RoomMemberSummaryEntity", 9, 0, false);
        builder.c("primaryKey", RealmFieldType.STRING, true, false, true);
        builder.c("userId", RealmFieldType.STRING, false, true, true);
        builder.c("roomId", RealmFieldType.STRING, false, true, true);
        builder.c("displayName", RealmFieldType.STRING, false, true, false);
        builder.c("avatarUrl", RealmFieldType.STRING, false, false, false);
        builder.c("reason", RealmFieldType.STRING, false, false, false);
        builder.c("isDirect", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("membershipStr", RealmFieldType.STRING, false, false, false);
        builder.b("userPresenceEntity", RealmFieldType.OBJECT, "UserPresenceEntity");
        // c is built once per class load and is never reassigned.
        c = builder.e();
    }

    /**
     * Returns the row key for object. A proxy that is not frozen and already belongs to a realm
     * with the same canonical path returns its own key with no writes. Otherwise the row is found
     * or created by primary key, and every column is then overwritten. Example: an unmanaged
     * object with primaryKey "p1" that already has row key 7 gets key 7 back, has all its fields
     * rewritten, and the cache maps it to 7.
     */
    public static long c(Realm realm, RoomMemberSummaryEntity object, HashMap cache) {
        RealmSchema schema = realm.schema;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).a().realm != null && ((RealmObjectProxy) object).a().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).a().row.getObjectKey();
        }
        Table table = schema.getTable(RoomMemberSummaryEntity.class);
        long tableNativePtr = table.c;
        w5_2.a_2 columnInfo = (w5_2.a_2) schema.getColumnInfo(RoomMemberSummaryEntity.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.realmGet$primaryKey();
        long rowIndex = -1L;
        // With a null primary key the lookup is skipped, rowIndex stays -1, and
        // createRowWithPrimaryKey is called with null.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The entry is stored before the presence link is handled, so the cache passed to w6_2.f
        // already holds this object's key.
        cache.put(object, rowIndex);
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            // Each string column follows the same rule: a non-null value is set, and null is
            // written as nativeSetNull, so an existing row keeps no old value.
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userId, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$roomId = object.realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$roomId, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$displayName = object.realmGet$displayName();
        if (realmGet$displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$displayName, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$avatarUrl = object.realmGet$avatarUrl();
        if (realmGet$avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$avatarUrl, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$reason = object.realmGet$reason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$reason, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        // The boolean is always written, because a primitive has no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$isDirect(), false);
        String realmGet$membershipStr = object.realmGet$membershipStr();
        if (realmGet$membershipStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$membershipStr, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }

        UserPresenceEntity userPresenceEntityObj = object.realmGet$userPresenceEntity();
        if (userPresenceEntityObj != null) {
            // A presence object already in the cache reuses its key. Otherwise w6_2.f is called
            // with the same realm and cache, and its result is linked.
            Long cacheuserPresenceEntity = (Long) cache.get(userPresenceEntityObj);
            if (cacheuserPresenceEntity == null) {
                cacheuserPresenceEntity = w6_2.f(realm, userPresenceEntityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheuserPresenceEntity, false);
        }
        else {
            // With no presence object, the link is cleared, so a reused row loses any earlier
            // link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
        }
        return rowIndex;
    }

    /**
     * This is the batch form of c. The table, native pointer and column keys are looked up once
     * for the whole loop, and nothing is returned; callers read the resulting row keys from cache.
     */
    public static void d(Realm realm, Iterator objects, HashMap cache) {
        RealmSchema schema = realm.schema;
        Table table = schema.getTable(RoomMemberSummaryEntity.class);
        long tableNativePtr = table.c;
        w5_2.a_2 columnInfo = (w5_2.a_2) schema.getColumnInfo(RoomMemberSummaryEntity.class);
        long pkColumnIndex = columnInfo.e;
        RoomMemberSummaryEntity object;
        while (objects.hasNext()) {
            object = (RoomMemberSummaryEntity) objects.next();
            // An object already in the cache, whether repeated in the iterator or reached earlier
            // through c or w6_2.f, is not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).a().realm != null && ((RealmObjectProxy) object).a().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                // A managed proxy of the same realm path is only recorded with its own key, and
                // its fields are not copied.
                cache.put(object, ((RealmObjectProxy) object).a().row.getObjectKey());
                continue;
            }
            String primaryKeyValue = object.realmGet$primaryKey();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userId = object.realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$userId, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$roomId = object.realmGet$roomId();
            if (realmGet$roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$roomId, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$displayName = object.realmGet$displayName();
            if (realmGet$displayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$displayName, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$avatarUrl = object.realmGet$avatarUrl();
            if (realmGet$avatarUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$avatarUrl, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$reason = object.realmGet$reason();
            if (realmGet$reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$reason, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$isDirect(), false);
            String realmGet$membershipStr = object.realmGet$membershipStr();
            if (realmGet$membershipStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$membershipStr, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }

            UserPresenceEntity userPresenceEntityObj = object.realmGet$userPresenceEntity();
            if (userPresenceEntityObj != null) {
                Long cacheuserPresenceEntity = (Long) cache.get(userPresenceEntityObj);
                if (cacheuserPresenceEntity == null) {
                    cacheuserPresenceEntity = w6_2.f(realm, userPresenceEntityObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheuserPresenceEntity, false);
            }
            else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means that a plain RoomMemberSummaryEntity never equals a proxy.
        if (o == null || w5_2.class != o.getClass()) return false;
        w5_2 aRoomMemberSummaryEntity = (w5_2)o;

        final String path = b.realm.configuration.canonicalPath;
        final String otherPath = aRoomMemberSummaryEntity.b.realm.configuration.canonicalPath;
        // Null-safe comparison: two null paths match, and exactly one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies of the same row still differ when C() or the version ID of their realms
        // differ.
        if (b.realm.C() != aRoomMemberSummaryEntity.b.realm.C()) {
            return false;
        }
        if (!b.realm.sharedRealm.getVersionID().equals(aRoomMemberSummaryEntity.b.realm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = b.row.getTable().q();
        String otherTableName = aRoomMemberSummaryEntity.b.row.getTable().q();
        // Table names are compared with the same null-safe rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as primitive longs.
        if (b.row.getObjectKey() != aRoomMemberSummaryEntity.b.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Only the path, table name and key feed the hash. Proxies that equals accepts have these
     * three equal, so they hash alike.
     */
    @Override
    public final int hashCode() {
        String realmName = b.realm.configuration.canonicalPath;
        String tableName = b.row.getTable().q();
        long rowIndex = b.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key is folded to an int by XOR of its high and low halves. For example, key
        // 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // An invalid object returns fixed text, and no getter is called, since the getters would
        // read the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like RoomMemberSummaryEntity =
        // proxy[{primaryKey:p1},{userId:u1},...,{userPresenceEntity:null}].
        StringBuilder stringBuilder = new StringBuilder("RoomMemberSummaryEntity = proxy[");
        stringBuilder.append("{primaryKey:")
                .append(realmGet$primaryKey())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:")
                .append(realmGet$userId())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:")
                .append(realmGet$roomId())
                .append("}");
        stringBuilder.append(",");
        // Nullable fields call their getter twice, once for the null test and once for the value,
        // so each does two realm checks.
        stringBuilder.append("{displayName:")
                .append(realmGet$displayName() != null ? realmGet$displayName() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarUrl:")
                .append(realmGet$avatarUrl() != null ? realmGet$avatarUrl() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:")
                .append(realmGet$reason() != null ? realmGet$reason() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDirect:")
                .append(realmGet$isDirect())
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{membershipStr:")
                .append(realmGet$membershipStr() != null ? realmGet$membershipStr() : "null")
                .append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userPresenceEntity:");
        // The link is shown only as the class name or "null", never with its fields; the closing
        // "}]" is passed along with it.
        return StringOutlines.appendAndToString(stringBuilder,
                realmGet$userPresenceEntity() != null ? "UserPresenceEntity" : "null", "}]");
    }
}
