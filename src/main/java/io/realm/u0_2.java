/*
 * Carries out set operations on ObjectId values by forwarding to the inherited field b of c2_2.
 * Single-value methods cast the argument to ObjectId and call b.l, b.A or b.U. Bulk methods
 * convert the collection with NativeRealmAnyCollection.i and pass it to b.r with ADD_ALL,
 * CONTAINS_ALL, REMOVE_ALL or RETAIN_ALL.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

import org.bson.types.ObjectId;

public final class u0_2 extends c2_2 {
    @Override
    public final boolean a(Object object) {
        // An argument that is not an ObjectId makes this cast throw ClassCastException.
        return b.l((ObjectId) object);
    }

    @Override
    public final boolean b(Collection collection) {
        return b.r(NativeRealmAnyCollection.i(collection), OsSet.ExternalCollectionOperation.ADD_ALL);
    }

    @Override
    public final boolean c(Collection collection) {
        return b.r(NativeRealmAnyCollection.i(collection), OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }

    @Override
    public final boolean d(Object object) {
        return b.A((ObjectId) object);
    }

    @Override
    public final boolean h(Collection collection) {
        return b.r(NativeRealmAnyCollection.i(collection), OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    public final boolean i(Object object) {
        return b.U((ObjectId) object);
    }

    @Override
    public final boolean j(Collection collection) {
        return b.r(NativeRealmAnyCollection.i(collection), OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }

    public u0_2(io.realm.a_2 realm, OsSet osSet, Class clazz, String collectionClassName) {
        super(realm, osSet, clazz, collectionClassName);
    }
}
