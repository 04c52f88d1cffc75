/*
 * Stands in for WellknownIntegrationManagerConfigEntity, with accessors that read and write a
 * native table row instead of Java fields. b() must run first: it copies column indexes and row
 * state from the thread's context into columnInfo and proxyState, which every accessor, hashCode,
 * equals and toString then use. The static schema builder declares a long primary key id plus two
 * string columns. insert copies an object's values into the table, matching rows by id. The nested
 * column-info class holds the three column indexes shared by the accessors and insert.
 */
package io.realm;

import helpers.RealmErrors;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;

import org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity;

public final class WellknownIntegrationManagerConfigEntityRealmProxy extends
        WellknownIntegrationManagerConfigEntity implements RealmObjectProxy{
    /**
     * Built once when the class loads, listing the three persisted properties this proxy expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in b(), so it stays null until b() has run, and every accessor depends on that
     * call.
     */
    public WellknownIntegrationManagerConfigEntityColumnInfo columnInfo;

    public ProxyState<WellknownIntegrationManagerConfigEntity> proxyState;
    public WellknownIntegrationManagerConfigEntityRealmProxy()
    {
        proxyState.b();
    }

    @Override
    public final ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public final void b() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.v.get();
        this.columnInfo = (WellknownIntegrationManagerConfigEntityColumnInfo) context.c;
        this.proxyState = new ProxyState<WellknownIntegrationManagerConfigEntity>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    @Override
    public final long realmGet$id() {
        this.proxyState.e.d();

        return this.proxyState.c.getLong(this.columnInfo.idColumnIndex);
    }

    @Override
    public final void realmSet$id(long value) {
        if (!this.proxyState.b) {
            throw RealmErrors.create(this.proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String realmGet$apiUrl() {
        this.proxyState.e.d();

        return this.proxyState.c.getString(this.columnInfo.apiUrlColumnIndex);
    }

    @Override
    public final void realmSet$apiUrl(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'apiUrl' to null.");
            }
            // Writes through the table with the row's object key, instead of the row setter used
            // on the other path.
            this.proxyState.c.getTable().G(columnInfo.apiUrlColumnIndex, this.proxyState.c.getObjectKey(), value);
            
        } else {
            this.proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'apiUrl' to null.");
            }
            // Only reached after d() on proxyState.e has run and the null check has passed.
            this.proxyState.c.setString(this.columnInfo.apiUrlColumnIndex, value);
        }
    }

    @Override
    public final String realmGet$uiUrl() {
        this.proxyState.e.d();

        return this.proxyState.c.getString(this.columnInfo.uiUrlColumnIndex);
    }

    @Override
    public final void realmSet$uiUrl(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uiUrl' to null.");
            }
            this.proxyState.c.getTable().G(columnInfo.uiUrlColumnIndex, this.proxyState.c.getObjectKey(), value);
            
        } else {
            this.proxyState.e.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uiUrl' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.uiUrlColumnIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // No computed properties exist, so an empty array is passed alongside the persisted ones.
        final long[] computedProperties = new long[0];
        // id is the only property created with the fourth argument true, and insert looks rows up
        // by id.
        final long idProperty = Property.nativeCreatePersistedProperty("id", "",
                Property.a(RealmFieldType.INTEGER, true), true, false);
        final RealmFieldType stringType = RealmFieldType.STRING;
        final long[] persistedProperties = {idProperty,
                Property.nativeCreatePersistedProperty("apiUrl", "", Property.a(stringType, true), false, false),
                Property.nativeCreatePersistedProperty("uiUrl", "", Property.a(stringType, true), false, false)};
        // The table name string must match the one insert and the column info refer to through the
        // entity class.
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("WellknownIntegrationManagerConfigEntity", false);
        OsObjectSchemaInfo.a(info.c, persistedProperties, computedProperties);
        return info;
    }

    @Override
    public final int hashCode() {
        final String realmName = this.proxyState.e.k.c;
        final String tableName = this.proxyState.c.getTable().q();
        final long rowIndex = this.proxyState.c.getObjectKey();
        int result;
        result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its upper and lower halves. For example, key
        // 5 gives 5 ^ 0 = 5, and key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (getClass() != object.getClass()) {
            return false;
        } else {
            final io.realm.WellknownIntegrationManagerConfigEntityRealmProxy otherObject;
            otherObject = (io.realm.WellknownIntegrationManagerConfigEntityRealmProxy) object;
            final String realmName = this.proxyState.e.k.c;
            final String otherRealmName = otherObject.proxyState.e.k.c;
            // Two null strings count as equal. A null on one side only, or differing text, returns
            // false.
            if (realmName != otherRealmName && ((realmName == null) || (realmName.equals(otherRealmName) == false))) {
                return false;
            }
            if (this.proxyState.e.C() != otherObject.proxyState.e.C()) {
                return false;
            }
            // Two proxies on the same row but read at different version IDs are unequal.
            if (!this.proxyState.e.q.getVersionID().equals(otherObject.proxyState.e.q.getVersionID())) {
                return false;
            }
            final String tableName = this.proxyState.c.getTable().q();
            final String otherTableName = otherObject.proxyState.c.getTable().q();
            if (tableName != otherTableName && ((tableName == null) || (tableName.equals(otherTableName) == false))) {
                return false;
            }
            final long rowIndex = this.proxyState.c.getObjectKey();
            final long otherRowIndex = otherObject.proxyState.c.getObjectKey();
            return (rowIndex == otherRowIndex);
        }
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this))
        {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("WellknownIntegrationManagerConfigEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("apiUrl");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$apiUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("uiUrl");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$uiUrl());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the object key of the row that holds the object's data.
     */
    public static long insert(final Realm realm,
                                     final WellknownIntegrationManagerConfigEntity object,
                                     final HashMap cache) {
        final RealmSchema importsCache = realm.w;
        // An unfrozen proxy whose realm string k.c matches the target's already has a row there,
        // so its key is returned and nothing is written or cached.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final BaseRealm existingRealm = objectProxy.a().e;
            if (existingRealm != null && existingRealm.k.c.equals(realm.k.c)) {
                return objectProxy.a().c.getObjectKey();
            }
        }
        final Table table = importsCache.f(WellknownIntegrationManagerConfigEntity.class);
        final long nativePtr = table.c;
        final WellknownIntegrationManagerConfigEntityColumnInfo columnInfo = (WellknownIntegrationManagerConfigEntityColumnInfo) importsCache.c(WellknownIntegrationManagerConfigEntity.class);
        final long primayKeyColumnIndex = columnInfo.idColumnIndex;
        object.realmGet$id();
        // A result of -1 means no row has this id yet, so one is created. An existing row with the
        // same id is reused, and its strings are overwritten below.
        long objectKey = Table.nativeFindFirstInt(nativePtr, primayKeyColumnIndex, object.realmGet$id());
        if (objectKey == -1) {
            objectKey = OsObject.createRowWithPrimaryKey(table, primayKeyColumnIndex, object.realmGet$id());
        }
        // Records the object-to-key mapping before the fields are written. The caller supplies the
        // cache and keeps it.
        cache.put(object, objectKey);
        final String realmGet$apiUrl = object.realmGet$apiUrl();
        // A null string is written as null rather than skipped, so the column's previous value in
        // a reused row does not survive.
        if (realmGet$apiUrl != null) {
            Table.nativeSetString(nativePtr, columnInfo.apiUrlColumnIndex, objectKey, realmGet$apiUrl, false);
        }
        else {
            Table.nativeSetNull(nativePtr, columnInfo.apiUrlColumnIndex, objectKey, false);
        }
        // Same null handling as apiUrl, applied to the uiUrl column.
        final String realmGet$uiUrl = object.realmGet$uiUrl();
        if (realmGet$uiUrl != null) {
            Table.nativeSetString(nativePtr, columnInfo.uiUrlColumnIndex, objectKey, realmGet$uiUrl, false);
        }
        else {
            Table.nativeSetNull(nativePtr, columnInfo.uiUrlColumnIndex, objectKey, false);
        }
        return objectKey;
    }

    /**
     * Holds the native column index for each of the three fields, read by the accessors through
     * columnInfo and by insert.
     */
    public static final class WellknownIntegrationManagerConfigEntityColumnInfo extends ColumnInfo {
        public long idColumnIndex;
        public long apiUrlColumnIndex;
        public long uiUrlColumnIndex;

        public WellknownIntegrationManagerConfigEntityColumnInfo(int columnCount,
                                                                         boolean mutable
        ) {
            super(columnCount, mutable);
        }

        @Override
        public final void c(ColumnInfo source, ColumnInfo destination) {
            final WellknownIntegrationManagerConfigEntityColumnInfo sourceInfo = (WellknownIntegrationManagerConfigEntityColumnInfo) source;
            final WellknownIntegrationManagerConfigEntityColumnInfo targetInfo = (WellknownIntegrationManagerConfigEntityColumnInfo) destination;

            targetInfo.idColumnIndex = sourceInfo.idColumnIndex;
            targetInfo.apiUrlColumnIndex = sourceInfo.apiUrlColumnIndex;
            targetInfo.uiUrlColumnIndex = sourceInfo.uiUrlColumnIndex;
        }
    }
}
