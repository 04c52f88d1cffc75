/*
 * Backs UserThreePidEntity with a stored row. The static block declares a schema of two string
 * fields and two integer fields. b() fills the column keys in a and the state b from the value
 * returned by io.realm.a_2.v.get(), and the realmGet$/realmSet$ overrides then read and write the
 * row through those column keys. Getters and the direct setter path first call d() on the state's
 * realm, while setters switch to a table-level write when state.b is set. Equality and hashing
 * rest on the realm string at e.k.c, the table name and the object key, and the static c copies a
 * plain entity into a new row.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.c_2;
import io.realm.internal.l_2;
import io.realm.internal.n_2;

import java.util.HashMap;

import org.gallarel.android.sdk.internal.database.model.UserThreePidEntity;

public final class r6_2 extends UserThreePidEntity implements l_2 {
    public a_2 a;
    public a1_2<UserThreePidEntity> b;
    public static final OsObjectSchemaInfo c;

    /**
     * Holds one column key per field; c copies all four keys from source into destination, and
     * both arguments must be a_2 or the casts throw ClassCastException.
     */
    public static final class a_2 extends c_2 {
        // column key of "medium"
        public long e;
        // column key of "address"
        public long f;
        // column key of "validatedAt"
        public long g;
        // column key of "addedAt"
        public long h;

        @Override // io.realm.internal.c_2
        public final void c(c_2 source, c_2 destination) {
            a_2 nativeObject = (a_2) source;
            a_2 dstColumnInfo = (a_2) destination;
            dstColumnInfo.e = nativeObject.e;
            dstColumnInfo.f = nativeObject.f;
            dstColumnInfo.g = nativeObject.g;
            dstColumnInfo.h = nativeObject.h;
        }

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }
    }

    public r6_2() {
        this.b.b();
    }

    @Override // io.realm.internal.l_2
    public final a1_2<?> a() {
        return this.b;
    }

    @Override // io.realm.internal.l_2
    public final void b() {
        // Runs only while b is null, so later calls keep the first state; it takes c from the
        // context into a and copies the context's a, b, d and e into the new state's e, c, f and
        // g.
        if (this.b == null) {
            io.realm.a_2.b_2 realmContext = (io.realm.a_2.b_2) io.realm.a_2.v.get();
            this.a = (a_2) realmContext.c;
            a1_2<UserThreePidEntity> state = new a1_2<>(this);
            this.b = state;
            state.e = realmContext.a;
            state.c = realmContext.b;
            state.f = realmContext.d;
            state.g = realmContext.e;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Only the exact class r6_2 can be equal, since subclasses fail the getClass check. After
        // that it requires, in order, equal realm strings at e.k.c (two nulls match), the same C()
        // result, equal version IDs, equal table names from q() (two nulls match) and the same
        // object key. The first mismatch returns false.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> otherClass = obj.getClass();
        if (r6_2.class != otherClass) {
            return false;
        }
        r6_2 other = (r6_2) obj;
        io.realm.a_2 thisRealm = this.b.e;
        io.realm.a_2 otherRealm = other.b.e;
        String str = thisRealm.k.c;
        String str2 = otherRealm.k.c;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        if (thisRealm.C() != otherRealm.C()) {
            return false;
        }
        if (!thisRealm.q.getVersionID().equals(otherRealm.q.getVersionID())) {
            return false;
        }
        String q = this.b.c.getTable().q();
        String q2 = other.b.c.getTable().q();
        if (q != null) {
            if (!q.equals(q2)) {
                return false;
            }
        } else if (q2 != null) {
            return false;
        }
        return this.b.c.getObjectKey() == other.b.c.getObjectKey();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes only the realm string, the table name and the object key, all of which equals
        // also compares, so equal objects hash alike; 527 is 17 times 31. With both strings null
        // and key 5, the fold gives 0^5 = 5 and the result is 527*31*31 + 5 = 506452. A key of
        // 2^32+1 folds to 1^(2^32+1) = 2^32, which casts to 0.
        a1_2<UserThreePidEntity> state = this.b;
        String str = state.e.k.c;
        String q = state.c.getTable().q();
        long objectKey = this.b.c.getObjectKey();
        return ((((527 + (str != null ? str.hashCode() : 0)) * 31) + (q != null ? q.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override // org.gallarel.android.sdk.internal.database.model.UserThreePidEntity
    public final long realmGet$addedAt() {
        // Every getter calls d() on the state's realm before reading the row through the matching
        // column key in a.
        this.b.e.d();
        return this.b.c.getLong(this.a.h);
    }

    @Override // org.gallarel.android.sdk.internal.database.model.UserThreePidEntity
    public final String realmGet$address() {
        this.b.e.d();
        return this.b.c.getString(this.a.f);
    }

    @Override // org.gallarel.android.sdk.internal.database.model.UserThreePidEntity
    public final String realmGet$medium() {
        this.b.e.d();
        return this.b.c.getString(this.a.e);
    }

    @Override // org.gallarel.android.sdk.internal.database.model.UserThreePidEntity
    public final long realmGet$validatedAt() {
        this.b.e.d();
        return this.b.c.getLong(this.a.g);
    }

    @Override // org.gallarel.android.sdk.internal.database.model.UserThreePidEntity
    public final void realmSet$addedAt(long addedAt) {
        a1_2<UserThreePidEntity> state = this.b;
        // If state.b is false, the value goes through the row after d(). If state.b and state.f
        // are both true, it is written through the table by object key. If state.b is true and
        // state.f is false, the call changes nothing.
        if (!state.b) {
            state.e.d();
            this.b.c.setLong(this.a.h, addedAt);
        } else if (state.f) {
            n_2 row = state.c;
            row.getTable().E(this.a.h, row.getObjectKey(), addedAt);
        }
    }

    @Override // org.gallarel.android.sdk.internal.database.model.UserThreePidEntity
    public final void realmSet$address(String address) {
        a1_2<UserThreePidEntity> state = this.b;
        if (!state.b) {
            state.e.d();
            // Null is rejected with IllegalArgumentException in both branches, before any write
            // happens.
            if (address == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
            }
            this.b.c.setString(this.a.f, address);
        } else if (state.f) {
            n_2 row = state.c;
            if (address == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'address' to null.");
            }
            row.getTable().G(this.a.f, row.getObjectKey(), address);
        }
    }

    @Override // org.gallarel.android.sdk.internal.database.model.UserThreePidEntity
    public final void realmSet$medium(String medium) {
        a1_2<UserThreePidEntity> state = this.b;
        // Uses the same branching and null rejection as realmSet$address, aimed at column e.
        if (!state.b) {
            state.e.d();
            if (medium == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'medium' to null.");
            }
            this.b.c.setString(this.a.e, medium);
        } else if (state.f) {
            n_2 row = state.c;
            if (medium == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'medium' to null.");
            }
            row.getTable().G(this.a.e, row.getObjectKey(), medium);
        }
    }

    @Override // org.gallarel.android.sdk.internal.database.model.UserThreePidEntity
    public final void realmSet$validatedAt(long validatedAt) {
        a1_2<UserThreePidEntity> state = this.b;
        // Accepts any long and chooses its branch the same way as realmSet$addedAt.
        if (!state.b) {
            state.e.d();
            this.b.c.setLong(this.a.g, validatedAt);
        } else if (state.f) {
            n_2 row = state.c;
            row.getTable().E(this.a.g, row.getObjectKey(), validatedAt);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Validity is checked first, so an invalid object is reported without reading the row.
        // Otherwise each field comes through its getter, which means each read also calls d().
        if (!t1_2.isValid(this)) {
            return "Invalid object";
        }
        return "UserThreePidEntity = proxy[{medium:" + realmGet$medium() + "},{address:" + realmGet$address() + "},{validatedAt:" + realmGet$validatedAt() + "},{addedAt:" + realmGet$addedAt() + "}]";
    }

    static {
        // Runs once when the class loads: it declares medium, address, validatedAt and addedAt in
        // that order, all with the same trailing flags, and keeps the built schema info in c.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("UserThreePidEntity", 4, 0, false);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.c("medium", realmFieldType, false, false, true);
        builder.c("address", realmFieldType, false, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.INTEGER;
        builder.c("validatedAt", realmFieldType2, false, false, true);
        builder.c("addedAt", realmFieldType2, false, false, true);
        c = builder.e();
    }

    public static long c(c1_2 realm, UserThreePidEntity userThreePidEntity, HashMap map) {
        // When the entity is a non-frozen l_2 whose realm string matches this realm's k.c, it
        // returns that object's existing key and writes nothing. Otherwise it creates a row in the
        // UserThreePidEntity table, writes all four fields and returns the new row key.
        if ((userThreePidEntity instanceof l_2) && !t1_2.isFrozen(userThreePidEntity)) {
            l_2 obj = (l_2) userThreePidEntity;
            if (obj.a().e != null && obj.a().e.k.c.equals(realm.k.c)) {
                return obj.a().c.getObjectKey();
            }
        }
        x1_2 schema = realm.w;

        Table table = schema.f(UserThreePidEntity.class);
        long tableNativePtr = table.c;
        a_2 columnInfo = (a_2) schema.c(UserThreePidEntity.class);
        long createRow = OsObject.createRow(table);
        // The mapping from the source object to its new key is put into map before any field is
        // written.
        map.put(userThreePidEntity, Long.valueOf(createRow));
        String medium = userThreePidEntity.realmGet$medium();
        // A null medium or address is stored as null here, not rejected as it is in the setters.
        if (medium != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, createRow, medium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, createRow, false);
        }
        String address = userThreePidEntity.realmGet$address();
        if (address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, createRow, address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, createRow, false);
        }
        // The two long fields are copied as read, with no null case because the getters return
        // primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.g, createRow, userThreePidEntity.realmGet$validatedAt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, createRow, userThreePidEntity.realmGet$addedAt(), false);
        return createRow;
    }
}
