/*
 * Maps the WithHeldSessionEntity model onto a Realm table with six string columns. The static
 * schema, the column-index holder and insert describe and fill that table. An instance wraps one
 * existing row: b() binds it to the current object context, and after that each realmGet/realmSet
 * pair reads or writes its column through proxyState's row, using the index stored in columnInfo.
 * Identity in equals and hashCode comes from realm path, table name and object key, never from
 * field values.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.HashMap;

import org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity;

public final class WithHeldSessionEntityRealmProxy extends WithHeldSessionEntity implements RealmObjectProxy {
    /**
     * Built once when the class loads and shared by every instance; it lists the six properties in
     * the order the static block adds them.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo;
    /**
     * Set together with proxyState by b(); every accessor dereferences both, so b() must have run
     * before any getter or setter is used.
     */
    public WithHeldSessionEntityColumnInfo columnInfo;
    public ProxyState<WithHeldSessionEntity> proxyState;

    /**
     * Holds one column index per property, so accessors and insert address columns by number
     * rather than by name.
     */
    public static final class WithHeldSessionEntityColumnInfo extends ColumnInfo {
        public long roomIdIndex;
        public long algorithmIndex;
        public long sessionIdIndex;
        public long senderKeyIndex;
        public long codeStringIndex;
        public long reasonIndex;

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final WithHeldSessionEntityColumnInfo srcInfo = (WithHeldSessionEntityColumnInfo) src;
            final WithHeldSessionEntityColumnInfo dstInfo = (WithHeldSessionEntityColumnInfo) dst;
            dstInfo.roomIdIndex = srcInfo.roomIdIndex;
            dstInfo.algorithmIndex = srcInfo.algorithmIndex;
            dstInfo.sessionIdIndex = srcInfo.sessionIdIndex;
            dstInfo.senderKeyIndex = srcInfo.senderKeyIndex;
            dstInfo.codeStringIndex = srcInfo.codeStringIndex;
            dstInfo.reasonIndex = srcInfo.reasonIndex;
        }

        public WithHeldSessionEntityColumnInfo(int capacity, boolean useLinkedPropertiesExtended) {
            super(capacity, useLinkedPropertiesExtended);
        }
    }

    static {
        // The 6 matches the six properties added below; the table name is the plain model name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WithHeldSessionEntity", 6, 0, false);
        builder.c("roomId", RealmFieldType.STRING, false, false, false);
        builder.c("algorithm", RealmFieldType.STRING, false, false, false);
        // sessionId and senderKey pass true as the fourth flag, where the other four properties
        // pass false.
        builder.c("sessionId", RealmFieldType.STRING, false, true, false);
        builder.c("senderKey", RealmFieldType.STRING, false, true, false);
        builder.c("codeString", RealmFieldType.STRING, false, false, false);
        builder.c("reason", RealmFieldType.STRING, false, false, false);
        expectedSchemaInfo = builder.e();
    }

    public WithHeldSessionEntityRealmProxy() {
        proxyState.b();
    }

    /**
     * Writes an unmanaged object as a new row and returns its object key, or returns the existing
     * key when the object is already a live proxy in this realm. The cache receives the new
     * object-to-key entry; insert itself never reads it.
     */
    public static long insert(
            Realm realm,
            WithHeldSessionEntity object,
            HashMap cache
    ) {
            // An object already managed by this Realm keeps its existing row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Realms are matched by their path string, so a proxy from another realm file
                // falls through and is copied as a new row.
                if (proxy.a().e != null && proxy.a().e.k.c.equals(realm.k.c)) {
                    return proxy.a().c.getObjectKey();
                }
            }
        // The table and the column info are both looked up by model class in the target realm, so
        // the indices used below belong to that realm's table.
        Table table = realm.w.f(WithHeldSessionEntity.class);
        long nativePtr = table.c;
        WithHeldSessionEntityColumnInfo columnInfo = (WithHeldSessionEntityColumnInfo) realm.w.c(WithHeldSessionEntity.class);
        long objKey = OsObject.createRow(table);
            // The entry is stored before any field is written, so the object already maps to its
            // key while its columns are being filled.
            cache.put(object, objKey);
            // Each of the six fields follows the same rule: a non-null string is written as is,
            // and null becomes an explicit null in that column, so an empty string and null stay
            // distinct.
            String realmGet$roomId = object.realmGet$roomId();
            if (realmGet$roomId != null) {
                Table.nativeSetString(nativePtr, columnInfo.roomIdIndex, objKey, realmGet$roomId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.roomIdIndex, objKey, false);
            }
            String realmGet$algorithm = object.realmGet$algorithm();
            if (realmGet$algorithm != null) {
                Table.nativeSetString(nativePtr, columnInfo.algorithmIndex, objKey, realmGet$algorithm, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.algorithmIndex, objKey, false);
            }
            String realmGet$sessionId = object.realmGet$sessionId();
            if (realmGet$sessionId != null) {
                Table.nativeSetString(nativePtr, columnInfo.sessionIdIndex, objKey, realmGet$sessionId, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.sessionIdIndex, objKey, false);
            }
            String realmGet$senderKey = object.realmGet$senderKey();
            if (realmGet$senderKey != null) {
                Table.nativeSetString(nativePtr, columnInfo.senderKeyIndex, objKey, realmGet$senderKey, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.senderKeyIndex, objKey, false);
            }
            String realmGet$codeString = object.realmGet$codeString();
            if (realmGet$codeString != null) {
                Table.nativeSetString(nativePtr, columnInfo.codeStringIndex, objKey, realmGet$codeString, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.codeStringIndex, objKey, false);
            }
            String realmGet$reason = object.realmGet$reason();
            if (realmGet$reason != null) {
                Table.nativeSetString(nativePtr, columnInfo.reasonIndex, objKey, realmGet$reason, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.reasonIndex, objKey, false);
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
        // The context's column info is cast to this class's type, and its four other values are
        // copied into the new ProxyState.
        final BaseRealm.RealmObjectContext context = BaseRealm.v.get();
        columnInfo = (WithHeldSessionEntityColumnInfo) context.c;
        proxyState = new ProxyState<WithHeldSessionEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only when they point at the same row of the same table, in the
        // same realm file and at the same version.
        if (this == o) return true;
        if (o == null) return false;
        // The exact runtime class must match, so a subclass instance is never equal to this proxy.
        if (WithHeldSessionEntityRealmProxy.class != o.getClass()) return false;

        final WithHeldSessionEntityRealmProxy other = (WithHeldSessionEntityRealmProxy) o;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = other.proxyState.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        // Null paths are compared null-safely: two null paths count as equal, while null against
        // non-null does not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.C() != otherRealm.C()) return false;
        // Proxies of the same row read at different versions compare unequal.
        if (!realm.q.getVersionID().equals(otherRealm.q.getVersionID())) return false;

        String tableName = proxyState.c.getTable().q();
        String otherTableName = other.proxyState.c.getTable().q();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After path, state and table agree, the object key alone decides equality.
        if (proxyState.c.getObjectKey() != other.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String path = proxyState.e.k.c;
        String tableName = proxyState.c.getTable().q();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR of its halves: key 5 gives 5, while key 2^32+1 gives
        // 0x100000000, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final String realmGet$roomId() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.roomIdIndex);
    }

    @Override
    public final void realmSet$roomId(String value) {
        // While the object is under construction only default values are written.
        if (proxyState.b) {
            // When proxyState.f is false, the value is dropped without error and the column keeps
            // its current content.
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.roomIdIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.roomIdIndex, row.getObjectKey(), value);
            }
            return;
        }
        // On the normal path d() runs first, then null maps to setNull and any other value to
        // setString.
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.roomIdIndex);
            return;
        }
        proxyState.c.setString(columnInfo.roomIdIndex, value);
    }

    @Override
    public final String realmGet$algorithm() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.algorithmIndex);
    }

    @Override
    public final void realmSet$algorithm(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.algorithmIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.algorithmIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.algorithmIndex);
            return;
        }
        proxyState.c.setString(columnInfo.algorithmIndex, value);
    }

    @Override
    public final String realmGet$sessionId() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.sessionIdIndex);
    }

    @Override
    public final void realmSet$sessionId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.sessionIdIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.sessionIdIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.sessionIdIndex);
            return;
        }
        proxyState.c.setString(columnInfo.sessionIdIndex, value);
    }

    @Override
    public final String realmGet$senderKey() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.senderKeyIndex);
    }

    @Override
    public final void realmSet$senderKey(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.senderKeyIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.senderKeyIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.senderKeyIndex);
            return;
        }
        proxyState.c.setString(columnInfo.senderKeyIndex, value);
    }

    @Override
    public final String realmGet$codeString() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.codeStringIndex);
    }

    @Override
    public final void realmSet$codeString(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.codeStringIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.codeStringIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.codeStringIndex);
            return;
        }
        proxyState.c.setString(columnInfo.codeStringIndex, value);
    }

    @Override
    public final String realmGet$reason() {
        proxyState.e.d();
        return (java.lang.String) proxyState.c.getString(columnInfo.reasonIndex);
    }

    @Override
    public final void realmSet$reason(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().F(columnInfo.reasonIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.reasonIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.d();
        if (value == null) {
            proxyState.c.setNull(columnInfo.reasonIndex);
            return;
        }
        proxyState.c.setString(columnInfo.reasonIndex, value);
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WithHeldSessionEntity = proxy[");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{algorithm:");
        stringBuilder.append(realmGet$algorithm() != null ? realmGet$algorithm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionId:");
        stringBuilder.append(realmGet$sessionId() != null ? realmGet$sessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{senderKey:");
        stringBuilder.append(realmGet$senderKey() != null ? realmGet$senderKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codeString:");
        stringBuilder.append(realmGet$codeString() != null ? realmGet$codeString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reason:");
        stringBuilder.append(realmGet$reason() != null ? realmGet$reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
