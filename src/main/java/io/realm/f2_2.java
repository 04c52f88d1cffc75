/*
 * Gives c2_2's set operations String elements. The single-element methods a, d and i cast their
 * argument to String and pass it straight to the inherited b. The bulk methods b, c, h and j wrap
 * the Java collection with NativeRealmAnyCollection.l and hand it to b.r with the matching
 * OsSet.ExternalCollectionOperation.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

public final class f2_2 extends c2_2 {
    @Override
    public final boolean a(Object obj) {
        // A non-String argument fails here with ClassCastException before b is reached, while null
        // passes the cast unchanged.
        return b.h((String) obj);
    }

    @Override
    public final boolean b(Collection collection) {
        // The four bulk methods differ only in the constant given to b.r: ADD_ALL here, then
        // CONTAINS_ALL, REMOVE_ALL and RETAIN_ALL below.
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.l(collection);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.ADD_ALL);
    }

    @Override
    public final boolean c(Collection collection) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.l(collection);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }

    @Override
    public final boolean d(Object object) {
        return b.w((String) object);
    }

    @Override
    public final boolean h(Collection collection) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.l(collection);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    public final boolean i(Object object) {
        return b.Q((String) object);
    }

    @Override
    public final boolean j(Collection collection) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.l(collection);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }

    public f2_2(BaseRealm realm, OsSet osSet, Class clazz, String className) {
        super(realm, osSet, clazz, className);
    }
}
