/*
 * Handles a RealmAny value typed as Double: b() casts inherited field c to Double, throwing
 * ClassCastException on mismatch.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

public final class u_2 extends z0_2 {
    public u_2(Serializable value, RealmAny.Type type, NativeRealmAny nativeRealmAny) {
        super(value, type, nativeRealmAny);
    }

    @Override
    public final NativeRealmAny b() {
        return new NativeRealmAny(Double.class.cast(c));
    }
}
