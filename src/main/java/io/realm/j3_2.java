/*
 * Maps SharedSessionEntity objects onto the rows of a Realm table with seven nullable columns. The
 * static block builds the expected schema, the nested column-info class holds each column key, and
 * a1_2 holds the realm and row that each proxy reads from and writes to. b() fills in the column
 * keys and that state from a context object, and every getter and setter then goes through that
 * row. The static c method copies an unmanaged object into a new row and records it in a map.
 * equals and hashCode compare realm path, table name and object key rather than field values.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.c_2;
import io.realm.internal.l_2;
import io.realm.internal.n_2;

import java.util.HashMap;

import org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity;

/**
 * Proxy subclass: each overridden accessor reads or writes the row held in b instead of the
 * superclass fields.
 */
public final class j3_2 extends SharedSessionEntity
    implements l_2 {

    // Expected schema of the SharedSessionEntity table
    public static final OsObjectSchemaInfo c;

    // Column keys of the fields
    public a_2 a;
    // State of this managed object
    public a1_2<SharedSessionEntity> b;

    static {
        // The builder gets the class name, a count of 7 that matches the seven columns added
        // below, then 0 and false. For each column the fourth flag is true only for sessionId,
        // userId, deviceId and deviceIdentityKey.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("SharedSessionEntity", 7, 0, false);
        RealmFieldType type = RealmFieldType.STRING;
        builder.c("roomId", type, false, false, false);

        type = RealmFieldType.STRING;
        builder.c("algorithm", type, false, false, false);

        type = RealmFieldType.STRING;
        builder.c("sessionId", type, false, true, false);

        type = RealmFieldType.STRING;
        builder.c("userId", type, false, true, false);

        type = RealmFieldType.STRING;
        builder.c("deviceId", type, false, true, false);

        type = RealmFieldType.STRING;
        builder.c("deviceIdentityKey", type, false, true, false);

        type = RealmFieldType.INTEGER;
        builder.c("chainIndex", type, false, false, false);
        c = builder.e();
    }

    /**
     * The column keys e to k are filled by the superclass constructor path; c copies them between
     * two instances.
     */
    public static final class a_2 extends c_2 {
        // Column keys, in order: roomId, algorithm, sessionId, userId, deviceId, deviceIdentityKey, chainIndex
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;

        public a_2(int columnCount, boolean isMutable) {
            super(columnCount, isMutable);
        }

        /**
         * Copies all seven keys from other into dst, so a new column must also be added here or
         * its key will not be copied.
         */
        @Override
        public final void c(c_2 other, c_2 dst) {
            final a_2 src = (a_2) other;
            final a_2 dst2 = (a_2) dst;
            dst2.e = src.e;
            dst2.f = src.f;
            dst2.g = src.g;
            dst2.h = src.h;
            dst2.i = src.i;
            dst2.j = src.j;
            dst2.k = src.k;
        }
    }

    public j3_2() {
        b.b();
    }

    /**
     * Copies one SharedSessionEntity into a new row of the given realm and returns that row's
     * object key.
     */
    public static long c(c1_2 realm, SharedSessionEntity object, HashMap objectMap) {
        // An object already managed by this realm keeps its existing row
        if (object instanceof l_2 && !t1_2.isFrozen(object)) {
            l_2 proxy = (l_2) object;
            // Comparing realm paths: if the proxy belongs to another realm file, or has no realm,
            // a new row is created instead.
            if (proxy.a().e != null && proxy.a().e.k.c.equals(realm.k.c)) {
                return proxy.a().c.getObjectKey();
            }
        }
        Table table = realm.w.f(org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) realm.w.c(org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity.class);
        // The object is put into objectMap before its fields are written, so the map already holds
        // the new key while the columns are set.
        long rowIndex = OsObject.createRow(table);
        objectMap.put(object, rowIndex);
        // Each field is written the same way: a null value becomes nativeSetNull, any other value
        // is written to its column key for the same row.
        String realmGet$roomId = object.realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$algorithm = object.realmGet$algorithm();
        if (realmGet$algorithm != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$algorithm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$sessionId = object.realmGet$sessionId();
        if (realmGet$sessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$sessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$userId = object.realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$deviceId = object.realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$deviceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$deviceIdentityKey = object.realmGet$deviceIdentityKey();
        if (realmGet$deviceIdentityKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$deviceIdentityKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        // chainIndex is unboxed to int and widened to long for nativeSetLong; for example a value
        // of 5 is stored as 5L, and null leaves the column null.
        Integer realmGet$chainIndex = object.realmGet$chainIndex();
        if (realmGet$chainIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$chainIndex.intValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Sets up the column keys and state only once; a second call returns early and keeps the
     * existing state.
     */
    @Override
    @SuppressWarnings("cast")
    public void b() {
        if (b != null) { return; }
        // Copies the context's c into the column info, and its a, b, d and e into the state's e,
        // c, f and g.
        final io.realm.a_2.b_2 realmContext = (io.realm.a_2.b_2) io.realm.a_2.v.get();
        this.a = (a_2) realmContext.c;
        this.b = new a1_2<SharedSessionEntity>(this);
        b.e = realmContext.a;
        b.c = realmContext.b;
        b.f = realmContext.d;
        b.g = realmContext.e;
    }

    /**
     * Returns the state that c() reads to find this proxy's realm and row.
     */
    @Override
    public a1_2<?> a() {
        return b;
    }

    /**
     * Each getter calls d() on the state's realm before reading the column from row b.c by its
     * key.
     */
    @Override
    public String realmGet$roomId() {
        b.e.d();
        return b.c.getString(a.e);
    }

    @Override
    public void realmSet$roomId(String value) {
        // When the state's b flag is set, the write is made through the row's table by object key;
        // if f is false the value is dropped with no error.
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (value == null) {
                final n_2 row = b.c;
                row.getTable().F(a.e, row.getObjectKey());
            } else {
                final n_2 row = b.c;
                row.getTable().G(a.e, row.getObjectKey(), value);
            }
            return;
        }
        // The other path calls d() on the realm first, then writes null or the value on the row
        // itself.
        b.e.d();
        if (value == null) {
            b.c.setNull(a.e);
            return;
        }
        b.c.setString(a.e, value);
    }

    @Override
    public String realmGet$algorithm() {
        b.e.d();
        return b.c.getString(a.f);
    }

    @Override
    public void realmSet$algorithm(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (value == null) {
                final n_2 row = b.c;
                row.getTable().F(a.f, row.getObjectKey());
            } else {
                final n_2 row = b.c;
                row.getTable().G(a.f, row.getObjectKey(), value);
            }
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.f);
            return;
        }
        b.c.setString(a.f, value);
    }

    @Override
    public String realmGet$sessionId() {
        b.e.d();
        return b.c.getString(a.g);
    }

    @Override
    public void realmSet$sessionId(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (value == null) {
                final n_2 row = b.c;
                row.getTable().F(a.g, row.getObjectKey());
            } else {
                final n_2 row = b.c;
                row.getTable().G(a.g, row.getObjectKey(), value);
            }
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.g);
            return;
        }
        b.c.setString(a.g, value);
    }

    @Override
    public String realmGet$userId() {
        b.e.d();
        return b.c.getString(a.h);
    }

    @Override
    public void realmSet$userId(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (value == null) {
                final n_2 row = b.c;
                row.getTable().F(a.h, row.getObjectKey());
            } else {
                final n_2 row = b.c;
                row.getTable().G(a.h, row.getObjectKey(), value);
            }
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.h);
            return;
        }
        b.c.setString(a.h, value);
    }

    @Override
    public String realmGet$deviceId() {
        b.e.d();
        return b.c.getString(a.i);
    }

    @Override
    public void realmSet$deviceId(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (value == null) {
                final n_2 row = b.c;
                row.getTable().F(a.i, row.getObjectKey());
            } else {
                final n_2 row = b.c;
                row.getTable().G(a.i, row.getObjectKey(), value);
            }
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.i);
            return;
        }
        b.c.setString(a.i, value);
    }

    @Override
    public String realmGet$deviceIdentityKey() {
        b.e.d();
        return b.c.getString(a.j);
    }

    @Override
    public void realmSet$deviceIdentityKey(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (value == null) {
                final n_2 row = b.c;
                row.getTable().F(a.j, row.getObjectKey());
            } else {
                final n_2 row = b.c;
                row.getTable().G(a.j, row.getObjectKey(), value);
            }
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.j);
            return;
        }
        b.c.setString(a.j, value);
    }

    /**
     * chainIndex is nullable, so isNull is checked first and null is returned instead of reading a
     * long.
     */
    @Override
    public Integer realmGet$chainIndex() {
        b.e.d();
        if (b.c.isNull(a.k)) {
            return null;
        }
        // The stored long is cast to int, so only its low 32 bits are returned.
        return (int) b.c.getLong(a.k);
    }

    /**
     * Same two paths as the string setters, but the value goes through E on the table or setLong
     * on the row as an int widened to long.
     */
    @Override
    public void realmSet$chainIndex(Integer value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (value == null) {
                final n_2 row = b.c;
                row.getTable().F(a.k, row.getObjectKey());
            } else {
                final n_2 row = b.c;
                row.getTable().E(a.k, row.getObjectKey(), value.intValue());
            }
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.k);
            return;
        }
        b.c.setLong(a.k, value.intValue());
    }

    /**
     * Returns "Invalid object" when t1_2.isValid fails; otherwise it lists the seven fields in
     * schema order.
     */
    @Override
    public String toString() {
        if (!t1_2.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder builder = new StringBuilder();
        builder.append("SharedSessionEntity = proxy[");
        builder.append("{roomId:");
        // A null field prints as the text "null"; a non-null field is read twice, once for the
        // check and once to append.
        builder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{algorithm:");
        builder.append(realmGet$algorithm() != null ? realmGet$algorithm() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{sessionId:");
        builder.append(realmGet$sessionId() != null ? realmGet$sessionId() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{userId:");
        builder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{deviceId:");
        builder.append(realmGet$deviceId() != null ? realmGet$deviceId() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{deviceIdentityKey:");
        builder.append(realmGet$deviceIdentityKey() != null ? realmGet$deviceIdentityKey() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{chainIndex:");
        // The Object cast lets the ternary mix Integer and String, so the number is appended as
        // its own value.
        builder.append(realmGet$chainIndex() != null ? (Object) realmGet$chainIndex() : "null");
        builder.append("}");
        builder.append("]");
        return builder.toString();
    }

    /**
     * Hashes the realm path, table name and object key, starting from 17 and multiplying by 31,
     * with 0 for a null name.
     */
    @Override
    public int hashCode() {
        String realmName = b.e.k.c;
        String tableName = b.c.getTable().q();
        long rowIndex = b.c.getObjectKey();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The 64-bit key is folded to 32 bits by XOR of its halves; for example 0x100000002 gives
        // 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the class, the realm path, the C() result, the q
     * version ID, the table name and the object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        j3_2 aSharedSessionEntity = (j3_2)o;

        io.realm.a_2 realm = b.e;
        io.realm.a_2 otherRealm = aSharedSessionEntity.b.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Beyond the path, the realms must also give the same C() result and an equal version ID
        // from q.
        if (realm.C() != otherRealm.C()) return false;
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) {
            return false;
        }

        String tableName = b.c.getTable().q();
        String otherTableName = aSharedSessionEntity.b.c.getTable().q();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is checked last, and it is also the value hashCode folds, so equal
        // proxies get equal hashes.
        if (b.c.getObjectKey() != aSharedSessionEntity.b.c.getObjectKey()) return false;

        return true;
    }
}
