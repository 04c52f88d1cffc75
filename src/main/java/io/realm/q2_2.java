/*
 * Stores CryptoMetadataEntity values in a Realm row instead of plain fields. The static block
 * describes 14 persisted columns with userId as the primary key, a_2 holds the column key of each
 * property, and every realmGet$/realmSet$ override reads or writes the bound row through those
 * keys. A proxy takes its realm, row and column info from the thread-local context in BaseRealm.v
 * through b(), and c fills that context around each construction. The static methods c, d and e
 * copy objects into a Realm: c returns managed proxies, while d and e write rows directly through
 * the native table pointer and record each object's row key in the cache. Equality and hashing
 * depend on realm, table and object key, not on field values.
 */
package io.realm;

import errors.ExceptionFactory;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import text.StringUtils2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoMetadataEntity;

public final class q2_2 extends CryptoMetadataEntity
    implements RealmObjectProxy {

    /**
     * Schema description built once when the class loads; the static block below stores the
     * builder's result here.
     */
    public static final OsObjectSchemaInfo c;

    /**
     * Column keys taken from the thread-local context in b(); every getter and setter indexes the
     * row with them.
     */
    public a_2 a;
    /**
     * Proxy state; b.e is the BaseRealm and b.c the Row this object is bound to. It stays null
     * until b() runs.
     */
    public ProxyState<CryptoMetadataEntity> b;

    static {
        // The 14 must match the number of addPersistedProperty calls that follow, so add or remove
        // both together.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CryptoMetadataEntity", 14, 0, false);
        // Arguments after the type are primary key, indexed and required. userId is the only
        // primary key and is not required, so it may hold null, and lookups below search for null
        // in that case.
        builder.addPersistedProperty("userId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("deviceId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("olmAccountData", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceSyncToken", RealmFieldType.STRING, false, false, false);
        // The boolean columns are required and hold no null, which is why their setters have no
        // null branch.
        builder.addPersistedProperty("globalBlacklistUnverifiedDevices", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("globalEnableKeyGossiping", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("enableKeyForwardingOnInvite", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("backupVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deviceKeysSentToServer", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("xSignMasterPrivateKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("xSignUserPrivateKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("xSignSelfSignedPrivateKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("keyBackupRecoveryKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("keyBackupRecoveryKeyVersion", RealmFieldType.STRING, false, false, false);
        c = builder.e();
    }

    /**
     * Maps each property to its column key in schema order: e userId, f deviceId, g
     * olmAccountData, h deviceSyncToken, i globalBlacklistUnverifiedDevices, j
     * globalEnableKeyGossiping, k enableKeyForwardingOnInvite, l backupVersion, m
     * deviceKeysSentToServer, n xSignMasterPrivateKey, o xSignUserPrivateKey, p
     * xSignSelfSignedPrivateKey, q keyBackupRecoveryKey, r keyBackupRecoveryKeyVersion.
     */
    @SuppressWarnings("all")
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
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;

        /**
         * Passes both arguments straight to ColumnInfo; the keys e to r start at zero, Java's
         * default for long, until something assigns them.
         */
        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo source, ColumnInfo destination) {
            a_2 src = (a_2) source;
            a_2 dst = (a_2) destination;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
        }
    }

    public q2_2() {
        // b must already be non-null when this body runs, or this call throws
        // NullPointerException; b() is the method that assigns it.
        b.b();
    }

    /**
     * Returns at once when b is set, so repeated calls keep the first binding. Otherwise it copies
     * from the thread-local context: context.c becomes the column info, context.a the realm,
     * context.b the row, and context.d and context.e go to b.f and b.g.
     */
    @Override
    public final void b() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.v.get();
        this.a = (a_2) context.c;
        b = new ProxyState<CryptoMetadataEntity>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    public final String realmGet$userId() {
        // Calls d() on the owning realm before each read. The result comes from column a.e of the
        // bound row and may be null, since userId is not required.
        b.e.d();
        return b.c.getString(a.e);
    }

    @Override
    public final void realmSet$userId(String value) {
        // userId is the primary key, so this setter never writes. While b.b is set the call does
        // nothing; otherwise it throws whatever ExceptionFactory.create returns.
        if (b.b) {
            // default value of the primary key is always ignored.
            return;
        }
        throw ExceptionFactory.create(b.e, "Primary key field 'userId' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$deviceId() {
        // Same read pattern as every getter here: d() on the realm, then the row at this
        // property's column key.
        b.e.d();
        return b.c.getString(a.f);
    }

    @Override
    public final void realmSet$deviceId(String value) {
        // Two write paths. While b.b is set, the value is dropped unless b.f is also set; then it
        // goes through the row's Table with column key and object key, F for null and G for text.
        // Otherwise d() runs first and the row is written directly, null becoming setNull.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.getTable().F(a.f, row.getObjectKey());
                return;
            }
            row.getTable().G(a.f, row.getObjectKey(), value);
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
    public final String realmGet$olmAccountData() {
        b.e.d();
        return b.c.getString(a.g);
    }

    @Override
    public final void realmSet$olmAccountData(String value) {
        // Same two-path write as realmSet$deviceId, on column a.g.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.getTable().F(a.g, row.getObjectKey());
                return;
            }
            row.getTable().G(a.g, row.getObjectKey(), value);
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
    public final String realmGet$deviceSyncToken() {
        b.e.d();
        return b.c.getString(a.h);
    }

    @Override
    public final void realmSet$deviceSyncToken(String value) {
        // Same two-path write, on column a.h.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.getTable().F(a.h, row.getObjectKey());
                return;
            }
            row.getTable().G(a.h, row.getObjectKey(), value);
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
    public final boolean realmGet$globalBlacklistUnverifiedDevices() {
        // Reads column a.i; the column is required, so it has no null to return.
        b.e.d();
        return b.c.getBoolean(a.i);
    }

    @Override
    public final void realmSet$globalBlacklistUnverifiedDevices(boolean value) {
        // A primitive can't be null, so there is no null branch: the b.b path writes through the
        // table's B, the direct path uses setBoolean after d().
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            row.getTable().B(a.i, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        b.c.setBoolean(a.i, value);
    }

    @Override
    public final boolean realmGet$globalEnableKeyGossiping() {
        b.e.d();
        return b.c.getBoolean(a.j);
    }

    @Override
    public final void realmSet$globalEnableKeyGossiping(boolean value) {
        // Same boolean write, on column a.j.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            row.getTable().B(a.j, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        b.c.setBoolean(a.j, value);
    }

    @Override
    public final boolean realmGet$enableKeyForwardingOnInvite() {
        b.e.d();
        return b.c.getBoolean(a.k);
    }

    @Override
    public final void realmSet$enableKeyForwardingOnInvite(boolean value) {
        // Same boolean write, on column a.k.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            row.getTable().B(a.k, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        b.c.setBoolean(a.k, value);
    }

    @Override
    public final String realmGet$backupVersion() {
        b.e.d();
        return b.c.getString(a.l);
    }

    @Override
    public final void realmSet$backupVersion(String value) {
        // Same two-path string write, on column a.l.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.getTable().F(a.l, row.getObjectKey());
                return;
            }
            row.getTable().G(a.l, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.l);
            return;
        }
        b.c.setString(a.l, value);
    }

    @Override
    public final boolean realmGet$deviceKeysSentToServer() {
        b.e.d();
        return b.c.getBoolean(a.m);
    }

    @Override
    public final void realmSet$deviceKeysSentToServer(boolean value) {
        // Same boolean write, on column a.m.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            row.getTable().B(a.m, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        b.c.setBoolean(a.m, value);
    }

    @Override
    public final String realmGet$xSignMasterPrivateKey() {
        b.e.d();
        return b.c.getString(a.n);
    }

    @Override
    public final void realmSet$xSignMasterPrivateKey(String value) {
        // Same two-path string write, on column a.n; null clears the column.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.getTable().F(a.n, row.getObjectKey());
                return;
            }
            row.getTable().G(a.n, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.n);
            return;
        }
        b.c.setString(a.n, value);
    }

    @Override
    public final String realmGet$xSignUserPrivateKey() {
        b.e.d();
        return b.c.getString(a.o);
    }

    @Override
    public final void realmSet$xSignUserPrivateKey(String value) {
        // Same two-path string write, on column a.o.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.getTable().F(a.o, row.getObjectKey());
                return;
            }
            row.getTable().G(a.o, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.o);
            return;
        }
        b.c.setString(a.o, value);
    }

    @Override
    public final String realmGet$xSignSelfSignedPrivateKey() {
        b.e.d();
        return b.c.getString(a.p);
    }

    @Override
    public final void realmSet$xSignSelfSignedPrivateKey(String value) {
        // Same two-path string write, on column a.p.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.getTable().F(a.p, row.getObjectKey());
                return;
            }
            row.getTable().G(a.p, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.p);
            return;
        }
        b.c.setString(a.p, value);
    }

    @Override
    public final String realmGet$keyBackupRecoveryKey() {
        b.e.d();
        return b.c.getString(a.q);
    }

    @Override
    public final void realmSet$keyBackupRecoveryKey(String value) {
        // Same two-path string write, on column a.q.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.getTable().F(a.q, row.getObjectKey());
                return;
            }
            row.getTable().G(a.q, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.q);
            return;
        }
        b.c.setString(a.q, value);
    }

    @Override
    public final String realmGet$keyBackupRecoveryKeyVersion() {
        b.e.d();
        return b.c.getString(a.r);
    }

    @Override
    public final void realmSet$keyBackupRecoveryKeyVersion(String value) {
        // Same two-path string write, on column a.r, the last key in a_2.
        if (b.b) {
            if (!b.f) {
                return;
            }
            final Row row = b.c;
            if (value == null) {
                row.getTable().F(a.r, row.getObjectKey());
                return;
            }
            row.getTable().G(a.r, row.getObjectKey(), value);
            return;
        }
        b.e.d();
        if (value == null) {
            b.c.setNull(a.r);
            return;
        }
        b.c.setString(a.r, value);
    }

    /**
     * Exposes the proxy state; c, d and e read another proxy's realm and row through it.
     */
    @Override
    public final ProxyState<?> a() {
        return b;
    }

    /**
     * Returns a managed CryptoMetadataEntity for newObject. A non-frozen proxy already attached to
     * a realm with the same k.c is returned unchanged, and one whose realm's e differs throws.
     * Otherwise the cache is checked; with update set, the row whose userId matches is
     * overwritten, and without update, or when no row matches, a new row is built from all 14
     * values. Each result is cached under newObject.
     */
    @SuppressWarnings("cast")
    public static CryptoMetadataEntity c(Realm realm, a_2 columnInfo, CryptoMetadataEntity newObject, boolean update, HashMap cache, Set flags) {
        RealmSchema schema = realm.w;
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            // Only proxies attached to a realm enter this check; unmanaged and frozen objects fall
            // through to a copy.
            if (proxy.a().e != null) {
                BaseRealm otherRealm = proxy.a().e;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.k.c.equals(realm.k.c)) {
                    return newObject;
                }
            }
        }
        final ThreadLocal objectContexts = BaseRealm.v;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // A source already in the cache returns its earlier proxy, so an object reached twice
        // yields one managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CryptoMetadataEntity) cachedRealmObject;
        }

        q2_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = schema.f(CryptoMetadataEntity.class);
            long pkColumnIndex = columnInfo.e;
            // Null userId is looked up with the null search, any other value with findFirstString.
            // For example, "u1" with a row holding "u1" gives that row's key, and no such row
            // gives Table.NO_MATCH.
            String value = newObject.realmGet$userId();
            long objKey;
            if (value == null) {
                objKey = Table.nativeFindFirstNull(table.c, pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, value);
            }
            if (objKey != Table.NO_MATCH) {
                // The context is filled before new q2_2() because b() reads the realm, row and
                // column info from it; a() in finally runs even if construction throws.
                try {
                    objectContext.set(realm, table.s(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new q2_2();
                    cache.put(newObject, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // No row has this key, so control falls through to insert a new row as if update
                // were false.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Overwrite the matching row with the values of newObject.
            Table table = schema.f(CryptoMetadataEntity.class);
            // All 14 columns, userId included, go to the builder, and M() is then called on it;
            // the returned proxy is the one bound to the matched row above.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.e, newObject.realmGet$userId());
            builder.addString(columnInfo.f, newObject.realmGet$deviceId());
            builder.addString(columnInfo.g, newObject.realmGet$olmAccountData());
            builder.addString(columnInfo.h, newObject.realmGet$deviceSyncToken());
            builder.addBoolean(columnInfo.i, newObject.realmGet$globalBlacklistUnverifiedDevices());
            builder.addBoolean(columnInfo.j, newObject.realmGet$globalEnableKeyGossiping());
            builder.addBoolean(columnInfo.k, newObject.realmGet$enableKeyForwardingOnInvite());
            builder.addString(columnInfo.l, newObject.realmGet$backupVersion());
            builder.addBoolean(columnInfo.m, newObject.realmGet$deviceKeysSentToServer());
            builder.addString(columnInfo.n, newObject.realmGet$xSignMasterPrivateKey());
            builder.addString(columnInfo.o, newObject.realmGet$xSignUserPrivateKey());
            builder.addString(columnInfo.p, newObject.realmGet$xSignSelfSignedPrivateKey());
            builder.addString(columnInfo.q, newObject.realmGet$keyBackupRecoveryKey());
            builder.addString(columnInfo.r, newObject.realmGet$keyBackupRecoveryKeyVersion());
            builder.M();
            return realmObject;
        }

        RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedObject != null) {
            return (CryptoMetadataEntity) cachedObject;
        }

        // Insert path: the builder gathers every value from newObject and C() yields the new row.
        // The proxy is bound to that row through the context as above, this time using the
        // schema's column info rather than the columnInfo argument.
        Table table = schema.f(CryptoMetadataEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.e, newObject.realmGet$userId());
        builder.addString(columnInfo.f, newObject.realmGet$deviceId());
        builder.addString(columnInfo.g, newObject.realmGet$olmAccountData());
        builder.addString(columnInfo.h, newObject.realmGet$deviceSyncToken());
        builder.addBoolean(columnInfo.i, newObject.realmGet$globalBlacklistUnverifiedDevices());
        builder.addBoolean(columnInfo.j, newObject.realmGet$globalEnableKeyGossiping());
        builder.addBoolean(columnInfo.k, newObject.realmGet$enableKeyForwardingOnInvite());
        builder.addString(columnInfo.l, newObject.realmGet$backupVersion());
        builder.addBoolean(columnInfo.m, newObject.realmGet$deviceKeysSentToServer());
        builder.addString(columnInfo.n, newObject.realmGet$xSignMasterPrivateKey());
        builder.addString(columnInfo.o, newObject.realmGet$xSignUserPrivateKey());
        builder.addString(columnInfo.p, newObject.realmGet$xSignSelfSignedPrivateKey());
        builder.addString(columnInfo.q, newObject.realmGet$keyBackupRecoveryKey());
        builder.addString(columnInfo.r, newObject.realmGet$keyBackupRecoveryKeyVersion());

        UncheckedRow row = builder.C();
        final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        copyContext.set(realm, row, schema.c(CryptoMetadataEntity.class), false, Collections.<String> emptyList());
        q2_2 realmObjectCopy = new q2_2();
        copyContext.a();
        // Caching the copy under its source lets a later call with the same object return it from
        // the cache check near the top.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table and returns its row key. A non-frozen proxy on a
     * realm with the same k.c returns its own key and nothing is written. Otherwise the row is
     * found by userId, or created with that key when missing, recorded in the cache, and columns f
     * to r are all overwritten, null strings as null.
     */
    public static long d(Realm realm, CryptoMetadataEntity object, HashMap cache) {
        RealmSchema schema = realm.w;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).a().e != null && ((RealmObjectProxy) object).a().e.k.c.equals(realm.k.c)) {
            return ((RealmObjectProxy) object).a().c.getObjectKey();
        }
        Table table = schema.f(CryptoMetadataEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) schema.c(CryptoMetadataEntity.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$userId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // The row is created already holding its primary key, so userId is not written again
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Here the cache maps the source object to a boxed row key, not to a proxy as in c.
        cache.put(object, rowIndex);
        String realmGet$deviceId = object.realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$deviceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$olmAccountData = object.realmGet$olmAccountData();
        if (realmGet$olmAccountData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$olmAccountData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$deviceSyncToken = object.realmGet$deviceSyncToken();
        if (realmGet$deviceSyncToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$deviceSyncToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        // The three adjacent booleans are written unconditionally from the primitive getters.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$globalBlacklistUnverifiedDevices(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$globalEnableKeyGossiping(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$enableKeyForwardingOnInvite(), false);
        String realmGet$backupVersion = object.realmGet$backupVersion();
        if (realmGet$backupVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$backupVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$deviceKeysSentToServer(), false);
        String realmGet$xSignMasterPrivateKey = object.realmGet$xSignMasterPrivateKey();
        if (realmGet$xSignMasterPrivateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$xSignMasterPrivateKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$xSignUserPrivateKey = object.realmGet$xSignUserPrivateKey();
        if (realmGet$xSignUserPrivateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$xSignUserPrivateKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$xSignSelfSignedPrivateKey = object.realmGet$xSignSelfSignedPrivateKey();
        if (realmGet$xSignSelfSignedPrivateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$xSignSelfSignedPrivateKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$keyBackupRecoveryKey = object.realmGet$keyBackupRecoveryKey();
        if (realmGet$keyBackupRecoveryKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$keyBackupRecoveryKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$keyBackupRecoveryKeyVersion = object.realmGet$keyBackupRecoveryKeyVersion();
        if (realmGet$keyBackupRecoveryKeyVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$keyBackupRecoveryKeyVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        // The key of the found or newly created row. For an existing row, earlier values in f to r
        // are replaced, not merged.
        return rowIndex;
    }

    /**
     * Bulk form of d: the table, native pointer and column info are read once, then each object
     * from the iterator is written the same way. Two objects with the same userId land on one row,
     * and the later one's values win. An empty iterator writes nothing.
     */
    public static void e(Realm realm, Iterator objects, HashMap cache) {
        RealmSchema schema = realm.w;
        Table table = schema.f(CryptoMetadataEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) schema.c(CryptoMetadataEntity.class);
        long pkColumnIndex = columnInfo.e;
        CryptoMetadataEntity object = null;
        while (objects.hasNext()) {
            object = (CryptoMetadataEntity) objects.next();
            // Skips any object already written, whether earlier in this loop or by another call
            // that shares the cache.
            if(!cache.containsKey(object)) {
                // A proxy of this realm is not rewritten; only its existing key is cached, so it
                // still resolves to its row.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).a().e != null && ((RealmObjectProxy) object).a().e.k.c.equals(realm.k.c)) {
                    cache.put(object, ((RealmObjectProxy) object).a().c.getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$userId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // Missing key: the row is created with userId set, and the writes below fill the
                // remaining columns.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceId = object.realmGet$deviceId();
                if (realmGet$deviceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$deviceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$olmAccountData = object.realmGet$olmAccountData();
                if (realmGet$olmAccountData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$olmAccountData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$deviceSyncToken = object.realmGet$deviceSyncToken();
                if (realmGet$deviceSyncToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$deviceSyncToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$globalBlacklistUnverifiedDevices(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$globalEnableKeyGossiping(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$enableKeyForwardingOnInvite(), false);
                String realmGet$backupVersion = object.realmGet$backupVersion();
                if (realmGet$backupVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$backupVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$deviceKeysSentToServer(), false);
                String realmGet$xSignMasterPrivateKey = object.realmGet$xSignMasterPrivateKey();
                if (realmGet$xSignMasterPrivateKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$xSignMasterPrivateKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
                String realmGet$xSignUserPrivateKey = object.realmGet$xSignUserPrivateKey();
                if (realmGet$xSignUserPrivateKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$xSignUserPrivateKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
                String realmGet$xSignSelfSignedPrivateKey = object.realmGet$xSignSelfSignedPrivateKey();
                if (realmGet$xSignSelfSignedPrivateKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$xSignSelfSignedPrivateKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                }
                String realmGet$keyBackupRecoveryKey = object.realmGet$keyBackupRecoveryKey();
                if (realmGet$keyBackupRecoveryKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$keyBackupRecoveryKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
                }
                String realmGet$keyBackupRecoveryKeyVersion = object.realmGet$keyBackupRecoveryKeyVersion();
                if (realmGet$keyBackupRecoveryKeyVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$keyBackupRecoveryKeyVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                }
            }
        }
    }

    /**
     * Lists every field in schema order, reading each string getter twice. A proxy with userId
     * "u1", other strings null and booleans false gives CryptoMetadataEntity =
     * proxy[{userId:u1},{deviceId:null},...,{keyBackupRecoveryKeyVersion:null}]. A stored text
     * "null" prints the same as a null value. An object failing RealmObject.isValid gives "Invalid
     * object" without reading any column.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CryptoMetadataEntity = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceId:");
        stringBuilder.append(realmGet$deviceId() != null ? realmGet$deviceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{olmAccountData:");
        stringBuilder.append(realmGet$olmAccountData() != null ? realmGet$olmAccountData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSyncToken:");
        stringBuilder.append(realmGet$deviceSyncToken() != null ? realmGet$deviceSyncToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{globalBlacklistUnverifiedDevices:");
        stringBuilder.append(realmGet$globalBlacklistUnverifiedDevices());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{globalEnableKeyGossiping:");
        stringBuilder.append(realmGet$globalEnableKeyGossiping());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableKeyForwardingOnInvite:");
        stringBuilder.append(realmGet$enableKeyForwardingOnInvite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backupVersion:");
        stringBuilder.append(realmGet$backupVersion() != null ? realmGet$backupVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceKeysSentToServer:");
        stringBuilder.append(realmGet$deviceKeysSentToServer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xSignMasterPrivateKey:");
        stringBuilder.append(realmGet$xSignMasterPrivateKey() != null ? realmGet$xSignMasterPrivateKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xSignUserPrivateKey:");
        stringBuilder.append(realmGet$xSignUserPrivateKey() != null ? realmGet$xSignUserPrivateKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xSignSelfSignedPrivateKey:");
        stringBuilder.append(realmGet$xSignSelfSignedPrivateKey() != null ? realmGet$xSignSelfSignedPrivateKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyBackupRecoveryKey:");
        stringBuilder.append(realmGet$keyBackupRecoveryKey() != null ? realmGet$keyBackupRecoveryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyBackupRecoveryKeyVersion:");
        // The last value and the closing "}]" are passed to StringUtils2.appendAndBuild, and its
        // return value is the result.
        return StringUtils2.appendAndBuild(stringBuilder,
                realmGet$keyBackupRecoveryKeyVersion() != null ? realmGet$keyBackupRecoveryKeyVersion() : "null", "}]");
    }

    /**
     * Combines the realm's k.c string, the table name and the object key in the 17/31 pattern,
     * with nulls counting as 0. The key's 32-bit halves are XORed: key 0x100000002 gives
     * 0x100000002 ^ 0x1 = 0x100000003, which casts to int 3. All three inputs are compared by
     * equals, so equal proxies hash alike.
     */
    @Override
    public final int hashCode() {
        String realmName = b.e.k.c;
        String tableName = b.c.getTable().q();
        long objectKey = b.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the class, their realms agree on k.c, on C() and
     * on version ID, and they point at the same table name and object key. Field values are never
     * compared, so proxies of one row read at different versions are unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        q2_2 aCryptoMetadataEntity = (q2_2)o;

        BaseRealm realm = b.e;
        BaseRealm otherRealm = aCryptoMetadataEntity.b.e;
        String path = realm.k.c;
        String otherPath = otherRealm.k.c;
        // Null-safe check: two null paths count as equal, while one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.C() != otherRealm.C()) return false;

        if (realm.q.getVersionID().equals(otherRealm.q.getVersionID()) == false) return false;

        String tableName = b.c.getTable().q();
        String otherTableName = aCryptoMetadataEntity.b.c.getTable().q();
        // Table names use the same null-safe rule as the paths above.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return b.c.getObjectKey() == aCryptoMetadataEntity.b.c.getObjectKey();
    }
}
