/*
 * Adapts Integer set operations to the native OsSet held in the inherited field b. Single-element
 * add and remove cast the argument to Integer and pass it straight through, while contains first
 * widens it to Long. The four bulk operations all wrap the incoming collection in a
 * NativeRealmAnyCollection and go through the one native entry point r, told apart only by an
 * ExternalCollectionOperation constant.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

// Set operations for Integer values, delegated to the native set.
public final class g0_2 extends c2_2 {
    public g0_2(BaseRealm baseRealm, OsSet osSet, Class cls, String str) {
        super(baseRealm, osSet, cls, str);
    }

    @Override
    public final boolean a(Object obj) {
        // A non-Integer argument fails here with ClassCastException before the native set is
        // touched.
        Integer value = (Integer) obj;
        return this.b.e(value);
    }

    @Override
    public final boolean b(Collection collection) {
        // addAll, containsAll, removeAll and retainAll all share this wrapping step and the r
        // call, so they convert the collection the same way.
        NativeRealmAnyCollection nativeCollection = NativeRealmAnyCollection.h(collection);
        return this.b.r(nativeCollection, OsSet.ExternalCollectionOperation.ADD_ALL);
    }

    @Override
    public final boolean c(Collection collection) {
        NativeRealmAnyCollection nativeCollection = NativeRealmAnyCollection.h(collection);
        return this.b.r(nativeCollection, OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }

    @Override
    public final boolean d(Object obj) {
        // Contains widens the value to Long before the native lookup, so 7 is looked up as 7L;
        // null is passed through as null and is not unboxed.
        return this.b.v(obj == null ? null : Long.valueOf(((Integer) obj).longValue()));
    }

    @Override
    public final boolean h(Collection collection) {
        NativeRealmAnyCollection nativeCollection = NativeRealmAnyCollection.h(collection);
        return this.b.r(nativeCollection, OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    public final boolean i(Object obj) {
        // Remove casts to Integer like add does, without the Long widening used by contains.
        return this.b.N((Integer) obj);
    }

    @Override
    public final boolean j(Collection collection) {
        NativeRealmAnyCollection nativeCollection = NativeRealmAnyCollection.h(collection);
        return this.b.r(nativeCollection, OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }
}
