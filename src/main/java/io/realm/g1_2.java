/*
 * Backs a dictionary whose values are RealmAny, working through the native map in field c and the
 * realm in field b. Reads turn a native handle into a RealmAny, writes turn a RealmAny into its
 * native form, and entry iteration uses the MIXED iterator type passed to the superclass.
 */
package io.realm;

import io.realm.internal.OsMap;
import io.realm.internal.core.NativeRealmAny;

public final class g1_2<K> extends o0_2 {
    public g1_2(BaseRealm baseRealm, OsMap osMap, z1_2 valueSelector) {
        super(RealmAny.class, baseRealm, osMap, valueSelector, RealmMapEntrySet.IteratorType.MIXED);
    }

    @Override
    public final boolean b(Object obj) {
        // A null value is reported as absent rather than looked up, and any value that is not a
        // RealmAny is rejected with IllegalArgumentException.
        if (obj == null) {
            return false;
        }
        if (obj instanceof RealmAny) {
            return this.c.d(((RealmAny) obj).a());
        }
        throw new IllegalArgumentException("This dictionary can only contain 'RealmAny' values.");
    }

    @Override
    public final RealmMapEntrySet c() {
        RealmMapEntrySet.IteratorType iteratorType = RealmMapEntrySet.IteratorType.MIXED;
        return new RealmMapEntrySet(this.b, this.c, iteratorType, (h2_2) null);
    }

    @Override
    public final RealmAny d(Object obj) {
        long l = this.c.l(obj);
        // The native lookup returns -1 when the key has no entry, which becomes a null result.
        if (l == -1) {
            return null;
        }
        return new RealmAny(e1_2.c(this.b, new NativeRealmAny(l)));
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        RealmAny realmAny = (RealmAny) obj2;
        // The old value is read before the write so that it can be returned, as Map.put does.
        RealmAny realmAny2 = d(obj);
        if (realmAny == null) {
            // A null value is stored as a null entry directly, skipping the RealmAny conversion.
            this.c.m(obj, null);
        } else {
            BaseRealm baseRealm = this.b;
            this.c.n(obj, m_2.c(baseRealm, realmAny).a());
        }
        return realmAny2;
    }
}
