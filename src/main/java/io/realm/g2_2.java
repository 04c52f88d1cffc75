/*
 * Holds a String value for RealmAny; b() casts the stored value c to String and wraps it in a new
 * NativeRealmAny, and a non-String c fails with ClassCastException.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

public final class g2_2 extends z0_2 {
    public g2_2(Object obj, RealmAny.Type type) {
        super(obj, type);
    }

    public g2_2(Serializable serializable, RealmAny.Type type, NativeRealmAny nativeRealmAny) {
        super(serializable, type, nativeRealmAny);
    }

    @Override
    public final NativeRealmAny b() {
        return new NativeRealmAny((String) String.class.cast(this.c));
    }
}
