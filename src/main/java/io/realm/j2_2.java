/*
 * Holds a RealmAny value whose b() casts the stored value c to UUID and wraps it in a new
 * NativeRealmAny.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;
import java.util.UUID;

public final class j2_2 extends z0_2 {

    public j2_2(Serializable value, RealmAny.Type type, NativeRealmAny nativeObject) {
        super(value, type, nativeObject);
    }

    @Override
    public final NativeRealmAny b() {
        return new NativeRealmAny(UUID.class.cast(c));
    }
}
