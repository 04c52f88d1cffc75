/*
 * Lazily derives one of three collections from a lazy Java descriptor, chosen by kind. Kind 0
 * passes source.o.u() to t_2.M0. Kind 1 indexes by name those elements of source.o.r() whose z()
 * is true. Any other kind combines the descriptor's a() and d() through f0_2.H.
 */
package app.descriptors;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.a0_2;
import kotlin.collections.f0_2;
import kotlin.jvm.functions.Function0;

public final class LazyPropertiesSupplier implements Function0 {
    public final int kind;
    public final kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a_2 source;

    public LazyPropertiesSupplier(kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a_2 descriptor, int arity) {
        this.kind = arity;
        this.source = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.collections.t_2.M0((Iterable) this.source.o.u());
            case 1:
                Iterable iterable = (Iterable) this.source.o.r();
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (((qi.j_2) obj).z()) {
                        arrayList.add(obj);
                    }
                }
                int capacity = a0_2.H(kotlin.collections.o_2.H(10, arrayList));
                // The floor of 16 keeps small maps at LinkedHashMap's default table size.
                if (capacity < 16) {
                    capacity = 16;
                }
                Map linkedHashMap = new LinkedHashMap(capacity);
                for (Object next : arrayList) {
                    // An element whose name is already present replaces the earlier value, and the
                    // key keeps its first insertion position.
                    linkedHashMap.put(((qi.j_2) next).getName(), next);
                }
                return linkedHashMap;
            default:
                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.b_2 descriptor = this.source;
                return f0_2.H(descriptor.a(), (Iterable) descriptor.d());
        }
    }
}
