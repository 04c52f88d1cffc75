/*
 * Carries out set operations on Double values by forwarding to the inherited field b of c2_2.
 * Single-value methods cast the argument to Double and call b.c, b.t or b.L. Bulk methods convert
 * the collection with NativeRealmAnyCollection.f and pass it to b.r with ADD_ALL, CONTAINS_ALL,
 * REMOVE_ALL or RETAIN_ALL.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

public final class t_2 extends c2_2 {
    @Override
    public final boolean a(Object object) {
        // A non-Double argument makes this cast throw ClassCastException.
        return b.c((Double) object);
    }

    @Override
    public final boolean b(Collection collection) {
        return b.r(NativeRealmAnyCollection.f(collection), OsSet.ExternalCollectionOperation.ADD_ALL);
    }

    @Override
    public final boolean c(Collection collection) {
        return b.r(NativeRealmAnyCollection.f(collection), OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }

    @Override
    public final boolean d(Object object) {
        return b.t((Double) object);
    }

    @Override
    public final boolean h(Collection collection) {
        return b.r(NativeRealmAnyCollection.f(collection), OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    public final boolean i(Object object) {
        return b.L((Double) object);
    }

    @Override
    public final boolean j(Collection collection) {
        return b.r(NativeRealmAnyCollection.f(collection), OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }

    public t_2(io.realm.a_2 realm, OsSet osSet, Class clazz, String collectionClassName) {
        super(realm, osSet, clazz, collectionClassName);
    }
}
