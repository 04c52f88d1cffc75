/*
 * Lazily computes one of three package-level values for a ContactInfoFlow, chosen by kind. Kind 0
 * finds the compiled class for each package part name and returns name/class pairs. Kind 1 lists
 * c() of every sub-package. Any other kind maps each part's class name to the class name of its
 * facade. That last case reads a map of part name to class through mj.c_2.a on the source's v
 * field and delegates[0], so it depends on that map holding String keys and h_2 values; the
 * explicit casts throw otherwise.
 */
package app.descriptors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.b0_2;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

public final class LazyFacadeSupplier implements Function0 {
    public final int kind;
    public final ContactInfoFlow source;

    public LazyFacadeSupplier(ContactInfoFlow descriptor, int arity) {
        this.kind = arity;
        this.source = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ContactInfoFlow deserializationResult = this.source;
                mi.g_2 resolverContext = deserializationResult.t;
                String str = deserializationResult.q.a.a;
                mi.b_2 components = resolverContext.a;
                // Part names come from components.l for the package name held in source.q.a.a.
                Iterable partNames = components.l.a(str);
                ArrayList arrayList = new ArrayList();
                for (String partName : (Iterable<String>) partNames) {
                    ej.c_2 className = ej.c_2.c(partName);
                    // Internal names separate segments with '/'. If className.a is "a/b/C", the
                    // qualified name becomes "a.b.C", and fqName.b() and fqName.a.f() then split
                    // it into the class id.
                    xi.c_2 fqName = new xi.c_2(className.a.replace('/', '.'));
                    xi.b_2 classId = new xi.b_2(fqName.b(), fqName.a.f());
                    kotlin.reflect.jvm.internal.impl.load.kotlin.h_2 kotlinClass = si.k_2.a(components.c, classId, deserializationResult.u);
                    // Parts for which si.k_2.a finds no class are left out of the result.
                    Pair pair = kotlinClass != null ? new Pair(partName, kotlinClass) : null;
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                return b0_2.T(arrayList);
            case 1:
                ContactInfoFlow source = this.source;
                Iterable subPackages = source.s.o();
                ArrayList arrayList2 = new ArrayList(kotlin.collections.o_2.H(10, subPackages));
                for (qi.o_2 subPackage : (Iterable<qi.o_2>) subPackages) {
                    arrayList2.add(subPackage.c());
                }
                return arrayList2;
            default:
                ContactInfoFlow deserializationResult3 = this.source;
                HashMap hashMap = new HashMap();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) mj.c_2.a(deserializationResult3.v, ContactInfoFlow.delegates[0])).entrySet()) {
                    String partName = (String) entry.getKey();
                    kotlin.reflect.jvm.internal.impl.load.kotlin.h_2 kotlinClass = (kotlin.reflect.jvm.internal.impl.load.kotlin.h_2) entry.getValue();
                    ej.c_2 partClassName = ej.c_2.c(partName);
                    KotlinClassHeader header = kotlinClass.h();
                    // Only multifile parts and file facades get an entry; any other header kind
                    // adds nothing to the map.
                    switch (header.a) {
                        case MULTIFILE_CLASS_PART:
                            String facadeName = header.f;
                            if (header.a != KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) {
                                facadeName = null;
                            }
                            // A multifile part with no facade name in header.f is skipped instead
                            // of being mapped.
                            if (facadeName != null) {
                                hashMap.put(partClassName, ej.c_2.c(facadeName));
                                break;
                            } else {
                                break;
                            }
                        case FILE_FACADE:
                            // A file facade is its own facade, so its class name maps to itself.
                            hashMap.put(partClassName, partClassName);
                            break;
                    }
                }
                return hashMap;
        }
    }
}
