/*
 * Extends z0_2 for Date values; b() wraps the stored value in a new NativeRealmAny.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;
import java.util.Date;

public final class o_2 extends z0_2 {

    public o_2(Serializable value, RealmAny.Type type, NativeRealmAny realmAny) {
        super(value, type, realmAny);
    }

    @Override
    public final NativeRealmAny b() {
        // Date.class.cast throws ClassCastException if c holds a non-Date value.
        Date value = Date.class.cast(c);
        return new NativeRealmAny(value);
    }
}
