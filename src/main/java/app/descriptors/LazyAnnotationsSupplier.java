/*
 * Supplies one of three lazily computed values for a DescriptorContext, picked by kind each time
 * invoke() runs. Kind 0 reads a value through the context's b field. Kind 1 resolves the class
 * descriptor of the annotation. Any other kind builds name/value pairs from the annotation's
 * arguments. Nothing is cached here, so each call recomputes its value.
 */
package app.descriptors;

import java.util.ArrayList;

import ji.v_2;

import kotlin.Pair;
import kotlin.collections.b0_2;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class LazyAnnotationsSupplier implements Function0 {
    public final int kind;
    public final DescriptorContext source;

    public LazyAnnotationsSupplier(DescriptorContext descriptor, int arity) {
        this.kind = arity;
        this.source = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.source.b.e().a();
            case 1:
                DescriptorContext descriptorContext = this.source;
                xi.c_2 fqName = descriptorContext.c();
                qi.a_2 annotation = descriptorContext.b;
                mi.g_2 resolverContext = descriptorContext.a;
                // Without a qualified name there is no class lookup, and the result is an error
                // type carrying the annotation's text.
                if (fqName == null) {
                    return pj.i_2.c(ErrorTypeKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, annotation.toString());
                }
                mi.b_2 components = resolverContext.a;
                wh.s_2 module = components.o;
                // The lookup falls back in order: vh.d_2.b on the qualified name, then
                // components.k on the annotation's class, and last FindClassInModuleKt.c with a
                // class id split from fqName. Each step runs only when the one before gave null.
                wh.b_2 classDescriptor = vh.d_2.b(fqName, module.j());
                if (classDescriptor == null) {
                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2 annotationClass = annotation.q();
                    classDescriptor = components.k.a(annotationClass);
                    if (classDescriptor == null) {
                        classDescriptor = FindClassInModuleKt.c(module, new xi.b_2(fqName.b(), fqName.a.f()), components.d.c().l);
                    }
                }
                return classDescriptor.n();
            default:
                DescriptorContext descriptorContext2 = this.source;
                Iterable arguments = descriptorContext2.b.getArguments();
                ArrayList arrayList = new ArrayList();
                for (qi.b_2 argument : (Iterable<qi.b_2>) arguments) {
                    xi.e_2 name = argument.getName();
                    // Arguments without a name take the default name v_2.b.
                    if (name == null) {
                        name = v_2.b;
                    }
                    bj.f value = descriptorContext2.d(argument);
                    // Arguments whose value resolves to null are dropped, so the list can be
                    // shorter than getArguments().
                    Object pair = value != null ? new Pair(name, value) : null;
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                return b0_2.T(arrayList);
        }
    }
}
