/*
 * Adapts an OsSet to numeric values. Each single-value method turns a non-null Number into a long
 * with longValue() before calling OsSet. Each bulk method wraps the whole collection with
 * NativeRealmAnyCollection.h and runs one external operation on it. The conversion drops any
 * fraction, so 3.9 is handled as 3.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

public final class s0_2 extends c2_2 {
    public s0_2(a_2 baseRealm, OsSet osSet, Class valueClass, String className) {
        super(baseRealm, osSet, valueClass, className);
    }

    @Override
    public final boolean a(Object number) {
        // An argument that is not a Number fails this cast with ClassCastException, and null is
        // passed on as null instead of being converted.
        Number number2 = (Number) number;
        OsSet osSet = this.b;
        if (number2 == null) {
            return osSet.f(null);
        }
        return osSet.f(number2.longValue());
    }

    @Override
    public final boolean b(Collection collection) {
        // The collection goes to OsSet in a single call with ADD_ALL; c, h and j differ from this
        // only in the operation they pass.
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
        // a and i call the primitive overload, but d boxes the value into a Long, so null and
        // numbers both reach the same v call.
        Long value;
        if (obj == null) {
            value = null;
        } else {
            value = Long.valueOf(((Number) obj).longValue());
        }
        return this.b.v(value);
    }

    @Override
    public final boolean h(Collection collection) {
        NativeRealmAnyCollection nativeCollection = NativeRealmAnyCollection.h(collection);
        return this.b.r(nativeCollection, OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    public final boolean i(Object number) {
        Number number2 = (Number) number;
        OsSet osSet = this.b;
        if (number2 == null) {
            return osSet.O(null);
        }
        return osSet.O(number2.longValue());
    }

    @Override
    public final boolean j(Collection collection) {
        NativeRealmAnyCollection nativeCollection = NativeRealmAnyCollection.h(collection);
        return this.b.r(nativeCollection, OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }
}
