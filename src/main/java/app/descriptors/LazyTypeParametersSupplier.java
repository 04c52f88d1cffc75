/*
 * Lazily computes one of three values for a ClassDescriptorContext, chosen by kind. Kind 1 turns
 * each Java type parameter of the owner in source.t into its descriptor through the resolver in
 * source.v.b. Kind 0 always returns null, and any other kind returns wh.k_2.c(source).
 */
package app.descriptors;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import wh.n0_2;

public final class LazyTypeParametersSupplier implements Function0 {
    public final int kind;
    public final ClassDescriptorContext source;

    public LazyTypeParametersSupplier(ClassDescriptorContext descriptor, int arity) {
        this.kind = arity;
        this.source = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (DescriptorUtilsKt.f(this.source) != null) {
                    // getClass() only dereferences w, so a null field throws NullPointerException
                    // here. The result is not used, and kind 0 still returns null.
                    this.source.s.a.w.getClass();
                }
                return null;
            case 1:
                ClassDescriptorContext descriptorContext = this.source;
                qi.s_2 typeParametersOwner = descriptorContext.t;
                Iterable typeParameters = typeParametersOwner.getTypeParameters();
                ArrayList arrayList = new ArrayList(kotlin.collections.o_2.H(10, typeParameters));
                for (qi.r_2 typeParameter : (Iterable<qi.r_2>) typeParameters) {
                    n0_2 typeParameterDescriptor = descriptorContext.v.b.a(typeParameter);
                    // Every parameter must resolve. A single null stops the whole list with an
                    // AssertionError that names the parameter and its owner, so no partial list is
                    // returned.
                    if (typeParameterDescriptor != null) {
                        arrayList.add(typeParameterDescriptor);
                    } else {
                        StringBuilder sb = new StringBuilder("Parameter ");
                        sb.append(typeParameter);
                        sb.append(" surely belongs to class ");
                        sb.append(typeParametersOwner);
                        sb.append(", so it must be resolved");
                        throw new AssertionError(sb.toString());
                    }
                }
                return arrayList;
            default:
                return wh.k_2.c(this.source);
        }
    }
}
