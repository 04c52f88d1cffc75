/*
 * Binds the OlmInboundGroupSessionEntity model to a Realm table. The nested a_2 holds the key of
 * each of its nine columns, and the proxy's getters and setters read and write the current row
 * through those keys. An instance is usable only after realm$injectObjectContext has filled
 * proxyState and columnInfo from the realm context, because the accessors dereference them.
 * Setters take one path while proxyState.underConstruction is set, writing through the row's table
 * and object key. Afterwards they validate the realm and write through the row. The static insert
 * copies an object into the table keyed by primaryKey, while equals, hashCode and toString
 * identify or print the bound row.
 */
package io.realm;

import errors.RealmErrors;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.HashMap;

import org.gallarel.android.sdk.internal.crypto.store.db.model.OlmInboundGroupSessionEntity;

/**
 * Each getter override reads the bound row rather than any state held in the superclass instance,
 * so values live in the table, not in Java fields.
 */
public final class b3_2 extends OlmInboundGroupSessionEntity
    implements RealmObjectProxy{

    // Column keys of the entity's fields.
    public static final class a_2 extends ColumnInfo {
        /**
         * Key of the primaryKey column; insert also uses it to search for an existing row before
         * creating a new one.
         */
        public long primaryKeyIndex;
        public long sessionIdIndex;
        public long senderKeyIndex;
        public long roomIdIndex;
        public long olmInboundGroupSessionDataIndex;
        public long inboundGroupSessionDataJsonIndex;
        public long serializedOlmInboundGroupSessionIndex;
        public long sharedHistoryIndex;
        public long backedUpIndex;

        /**
         * Passes the column capacity and mutability flag straight to ColumnInfo; the nine keys
         * stay 0 until assigned, for example by copy.
         */
        public a_2(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            b3_2.a_2 source = (b3_2.a_2) src;
            b3_2.a_2 target = (b3_2.a_2) dst;
            target.primaryKeyIndex = source.primaryKeyIndex;
            target.sessionIdIndex = source.sessionIdIndex;
            target.senderKeyIndex = source.senderKeyIndex;
            target.roomIdIndex = source.roomIdIndex;
            target.olmInboundGroupSessionDataIndex = source.olmInboundGroupSessionDataIndex;
            target.inboundGroupSessionDataJsonIndex = source.inboundGroupSessionDataJsonIndex;
            target.serializedOlmInboundGroupSessionIndex = source.serializedOlmInboundGroupSessionIndex;
            target.sharedHistoryIndex = source.sharedHistoryIndex;
            target.backedUpIndex = source.backedUpIndex;
        }
    }

    /**
     * Assigned by realm$injectObjectContext; every getter and the non-primary-key setters read
     * column keys from it, so they throw NullPointerException if called before injection.
     */
    public b3_2.a_2 columnInfo;
    /**
     * Carries the realm, row and the underConstruction and acceptDefaultValue flags for this
     * proxy; realm$injectObjectContext creates it once, and later calls keep the first one.
     */
    public ProxyState<OlmInboundGroupSessionEntity> proxyState;

    public b3_2() {
        proxyState.b();
    }

    @Override
    public final String realmGet$primaryKey() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public final void realmSet$primaryKey(String value) {
        if (proxyState.underConstruction) {
            // default value of the primary key field is ignored.
            return;
        }

        // This is a primary key field - no changes allowed.
        throw RealmErrors.newException(proxyState.realm, "Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$sessionId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.sessionIdIndex);
    }

    @Override
    public final void realmSet$sessionId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // During construction the write goes through the row's table with its object key,
            // using separate table calls for the null and non-null cases.
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().F(columnInfo.sessionIdIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.sessionIdIndex, row.getObjectKey(), value);
            }
            return;
        }

        // After construction the realm is validated first; a null then goes to setNull and
        // anything else to setString, with no other check on the value.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.sessionIdIndex);
        } else {
            proxyState.row.setString(columnInfo.sessionIdIndex, value);
        }
    }

    @Override
    public final String realmGet$senderKey() {
        // Same read pattern as the other string getters: validate, then fetch by column key.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.senderKeyIndex);
    }

    @Override
    public final void realmSet$senderKey(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().F(columnInfo.senderKeyIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.senderKeyIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.senderKeyIndex);
        } else {
            proxyState.row.setString(columnInfo.senderKeyIndex, value);
        }
    }

    @Override
    public final String realmGet$roomId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.roomIdIndex);
    }

    @Override
    public final void realmSet$roomId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().F(columnInfo.roomIdIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.roomIdIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.roomIdIndex);
        } else {
            proxyState.row.setString(columnInfo.roomIdIndex, value);
        }
    }

    @Override
    public final String realmGet$olmInboundGroupSessionData() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.olmInboundGroupSessionDataIndex);
    }

    @Override
    public final void realmSet$olmInboundGroupSessionData(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().F(columnInfo.olmInboundGroupSessionDataIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.olmInboundGroupSessionDataIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.olmInboundGroupSessionDataIndex);
        } else {
            proxyState.row.setString(columnInfo.olmInboundGroupSessionDataIndex, value);
        }
    }

    @Override
    public final String realmGet$inboundGroupSessionDataJson() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.inboundGroupSessionDataJsonIndex);
    }

    @Override
    public final void realmSet$inboundGroupSessionDataJson(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().F(columnInfo.inboundGroupSessionDataJsonIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.inboundGroupSessionDataJsonIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.inboundGroupSessionDataJsonIndex);
        } else {
            proxyState.row.setString(columnInfo.inboundGroupSessionDataJsonIndex, value);
        }
    }

    @Override
    public final String realmGet$serializedOlmInboundGroupSession() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.serializedOlmInboundGroupSessionIndex);
    }

    @Override
    public final void realmSet$serializedOlmInboundGroupSession(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().F(columnInfo.serializedOlmInboundGroupSessionIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.serializedOlmInboundGroupSessionIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.serializedOlmInboundGroupSessionIndex);
        } else {
            proxyState.row.setString(columnInfo.serializedOlmInboundGroupSessionIndex, value);
        }
    }

    @Override
    public final boolean realmGet$sharedHistory() {
        // The column is boolean, so the getter returns a primitive and never a null.
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.sharedHistoryIndex);
    }

    @Override
    public final void realmSet$sharedHistory(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().B(columnInfo.sharedHistoryIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.sharedHistoryIndex, value);
    }

    @Override
    public final boolean realmGet$backedUp() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.backedUpIndex);
    }

    @Override
    public final void realmSet$backedUp(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().B(columnInfo.backedUpIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.backedUpIndex, value);
    }

    /**
     * Built once when the class loads; the table name and property names here are the same labels
     * toString prints.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    static {
        // The second argument, 9, equals the number of property calls below and the number of keys
        // in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OlmInboundGroupSessionEntity", 9, 0, false);
        // Only this property passes true as the third argument, and it is the column insert
        // searches by.
        builder.c("primaryKey", RealmFieldType.STRING, true, false, false);

        builder.c("sessionId", RealmFieldType.STRING, false, false, false);

        builder.c("senderKey", RealmFieldType.STRING, false, false, false);

        builder.c("roomId", RealmFieldType.STRING, false, false, false);

        builder.c("olmInboundGroupSessionData", RealmFieldType.STRING, false, false, false);

        builder.c("inboundGroupSessionDataJson", RealmFieldType.STRING, false, false, false);

        builder.c("serializedOlmInboundGroupSession", RealmFieldType.STRING, false, false, false);

        // The two BOOLEAN properties are the only ones passing true as the last argument; all
        // seven STRING properties pass false there.
        builder.c("sharedHistory", RealmFieldType.BOOLEAN, false, false, true);

        builder.c("backedUp", RealmFieldType.BOOLEAN, false, false, true);

        schemaInfo = builder.e();
    }

    // Writes the entity into its table, reusing the row with the same primary key if there is one,
    // and returns the row's key.
    public static long insert(Realm realm, OlmInboundGroupSessionEntity object, HashMap cache) {
        // An unfrozen proxy already bound to a realm whose configuration's c equals this realm's
        // is returned by its own object key. Nothing is written and the cache is not updated in
        // that case.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.c.equals(realm.configuration.c)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        // The table and the a_2 keys are fetched from realm.w by model class; table.c supplies the
        // native pointer passed to every Table.native call below.
        Table table = realm.w.f(OlmInboundGroupSessionEntity.class);
        long tableNativePtr = table.c;
        b3_2.a_2 columnInfo = (b3_2.a_2) realm.w.c(OlmInboundGroupSessionEntity.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        Object primaryKeyValue = object.realmGet$primaryKey();
        long objKey;
        // A null primary key is searched with nativeFindFirstNull, any other with
        // nativeFindFirstString; either way -1 means no row matched.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // With no match a row is created holding the key. If a row with key "abc" already exists,
        // that row is reused and every other column is overwritten below.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Records the object key this object was written to, keyed by the object itself.
        cache.put(object, objKey);

        // Each nullable string column is either set or cleared with nativeSetNull, so a reused row
        // keeps no old value in a column the object leaves null.
        String realmGet$sessionId = object.realmGet$sessionId();
        if (realmGet$sessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionIdIndex, objKey, realmGet$sessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionIdIndex, objKey, false);
        }

        String realmGet$senderKey = object.realmGet$senderKey();
        if (realmGet$senderKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderKeyIndex, objKey, realmGet$senderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.senderKeyIndex, objKey, false);
        }

        String realmGet$roomId = object.realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, objKey, realmGet$roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, objKey, false);
        }

        String realmGet$olmInboundGroupSessionData = object.realmGet$olmInboundGroupSessionData();
        if (realmGet$olmInboundGroupSessionData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.olmInboundGroupSessionDataIndex, objKey, realmGet$olmInboundGroupSessionData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.olmInboundGroupSessionDataIndex, objKey, false);
        }

        String realmGet$inboundGroupSessionDataJson = object.realmGet$inboundGroupSessionDataJson();
        if (realmGet$inboundGroupSessionDataJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inboundGroupSessionDataJsonIndex, objKey, realmGet$inboundGroupSessionDataJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inboundGroupSessionDataJsonIndex, objKey, false);
        }

        String realmGet$serializedOlmInboundGroupSession = object.realmGet$serializedOlmInboundGroupSession();
        if (realmGet$serializedOlmInboundGroupSession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serializedOlmInboundGroupSessionIndex, objKey, realmGet$serializedOlmInboundGroupSession, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serializedOlmInboundGroupSessionIndex, objKey, false);
        }

        // Booleans are written unconditionally because the primitive getters cannot yield null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sharedHistoryIndex, objKey, object.realmGet$sharedHistory(), false);

        Table.nativeSetBoolean(tableNativePtr, columnInfo.backedUpIndex, objKey, object.realmGet$backedUp(), false);
        return objKey;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) { return; }
        final BaseRealm.RealmContext context = (BaseRealm.RealmContext) BaseRealm.v.get();
        this.columnInfo = (b3_2.a_2) context.columnInfo;
        this.proxyState = new ProxyState<OlmInboundGroupSessionEntity>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    @SuppressWarnings("all")
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means a plain
        // OlmInboundGroupSessionEntity never equals a proxy.
        if (o == null || b3_2.class != o.getClass()) return false;

        b3_2 aOlmInboundGroupSessionEntity = (b3_2)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aOlmInboundGroupSessionEntity.proxyState.realm;
        String path = realm.configuration.c;
        String otherPath = otherRealm.configuration.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Because C() and the version are compared too, the same row seen from realms at different
        // versions compares unequal.
        if (realm.C() != otherRealm.C()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().q();
        String otherTableName = aOlmInboundGroupSessionEntity.proxyState.row.getTable().q();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows with identical data but different object keys are unequal.
        if (proxyState.row.getObjectKey() != aOlmInboundGroupSessionEntity.proxyState.row.getObjectKey()) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.configuration.c;
        String tableName = proxyState.row.getTable().q();
        long objKey = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // An object that RealmObject.isValid rejects prints only "Invalid object", and no getter
        // runs on its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final String closeBrace = "}";
        // Output looks like OlmInboundGroupSessionEntity =
        // proxy[{primaryKey:abc},{sessionId:null},...,{backedUp:false}].
        StringBuilder stringBuilder = new StringBuilder("OlmInboundGroupSessionEntity = proxy[");

        stringBuilder.append("{primaryKey:");
        // Each string getter runs twice here, validating the realm each time; a null prints as the
        // word null.
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append(closeBrace);
        stringBuilder.append(",");

        stringBuilder.append("{sessionId:");
        stringBuilder.append(realmGet$sessionId() != null ? realmGet$sessionId() : "null");
        stringBuilder.append(closeBrace);
        stringBuilder.append(",");

        stringBuilder.append("{senderKey:");
        stringBuilder.append(realmGet$senderKey() != null ? realmGet$senderKey() : "null");
        stringBuilder.append(closeBrace);
        stringBuilder.append(",");

        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
        stringBuilder.append(closeBrace);
        stringBuilder.append(",");

        stringBuilder.append("{olmInboundGroupSessionData:");
        stringBuilder.append(realmGet$olmInboundGroupSessionData() != null ? realmGet$olmInboundGroupSessionData() : "null");
        stringBuilder.append(closeBrace);
        stringBuilder.append(",");

        stringBuilder.append("{inboundGroupSessionDataJson:");
        stringBuilder.append(realmGet$inboundGroupSessionDataJson() != null ? realmGet$inboundGroupSessionDataJson() : "null");
        stringBuilder.append(closeBrace);
        stringBuilder.append(",");

        stringBuilder.append("{serializedOlmInboundGroupSession:");
        stringBuilder.append(realmGet$serializedOlmInboundGroupSession() != null ? realmGet$serializedOlmInboundGroupSession() : "null");
        stringBuilder.append(closeBrace);
        stringBuilder.append(",");

        stringBuilder.append("{sharedHistory:");
        stringBuilder.append(realmGet$sharedHistory());
        stringBuilder.append(closeBrace);
        stringBuilder.append(",");

        stringBuilder.append("{backedUp:");
        stringBuilder.append(realmGet$backedUp());
        stringBuilder.append(closeBrace);
        // The last field gets no trailing comma, only the closing bracket.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
