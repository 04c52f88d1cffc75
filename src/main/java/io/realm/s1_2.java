/*
 * Specializes the map base for model-object values, using o1_2 as the value class and OBJECT
 * iteration. Value lookups match by object key and table, reads by key return values built by the
 * handler d, and writes go through d's e.
 */
package io.realm;

import io.realm.internal.OsMap;
import io.realm.internal.l_2;
import io.realm.internal.n_2;

public final class s1_2<K, V> extends o0_2<K, V> {
    public s1_2(a_2 baseRealm, h2_2 mapValueHandler, OsMap osMap) {
        super((Class<V>) o1_2.class, baseRealm, osMap, mapValueHandler, RealmMapEntrySet.IteratorType.OBJECT);
    }

    @Override
    public final boolean a(Object obj) {
        // Only null or an o1_2 instance passes; any other value throws ClassCastException before
        // the OsMap check is reached.
        if (obj == null || o1_2.class.isAssignableFrom(obj.getClass())) {
            return b(obj);
        }
        throw new ClassCastException("Only RealmModel values can be used with 'containsValue'.");
    }

    @Override
    public final boolean b(Object obj) {
        OsMap osMap = this.c;
        if (obj == null) {
            return osMap.c(null);
        }
        // A managed value matches on its object key together with its table's pointer c, so the
        // same key in a different table does not match; an unmanaged value throws
        // IllegalArgumentException.
        if (obj instanceof l_2) {
            n_2 row = ((l_2) obj).a().c;
            long tablePtr = row.getTable().c;
            return osMap.e(row.getObjectKey(), tablePtr);
        }
        throw new IllegalArgumentException("Only managed models can be contained in this dictionary.");
    }

    @Override
    public final RealmMapEntrySet c() {
        return new RealmMapEntrySet<>(this.b, this.c, RealmMapEntrySet.IteratorType.OBJECT, this.d);
    }

    @Override
    public final V d(Object obj) {
        long objectKey = c.k(obj);
        // A key of -1 from c.k returns null without calling the handler.
        if (objectKey == -1) {
            return null;
        }
        return this.d.b(this.b, objectKey);
    }

    @Override
    public final V e(K k, V v) {
        return this.d.e(this.b, this.c, k, v);
    }
}
