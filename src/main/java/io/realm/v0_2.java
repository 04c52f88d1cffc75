/*
 * Handles a RealmAny value typed as ObjectId: b() casts inherited field c to ObjectId, throwing
 * ClassCastException on any mismatch.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

import org.bson.types.ObjectId;

public final class v0_2 extends z0_2 {
    public v0_2(Serializable value, RealmAny.Type type, NativeRealmAny nativeRealmAny) {
        super(value, type, nativeRealmAny);
    }

    @Override
    public final NativeRealmAny b() {
        return new NativeRealmAny(ObjectId.class.cast(c));
    }
}
