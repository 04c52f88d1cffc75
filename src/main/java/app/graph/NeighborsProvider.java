/*
 * Supplies the neighbor step for a Traversal over descriptors, picking one of two rules by the
 * integer kind fixed at construction. Kind 0 maps each element of a node's k() collection to its
 * getOriginal() value, so the traversal walks those originals rather than the elements themselves.
 * Every other kind returns a callable member's k() collection as it is. The shared parentsInstance
 * uses kind 0.
 */
package app.graph;

import java.util.ArrayList;
import java.util.Collection;

import descriptors.DescriptorNode;

import kotlin.collections.EmptyList;
import kotlin.collections.o_2;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import traversal.Traversal;

public final class NeighborsProvider implements Traversal.NeighborsFunction {
    public static final NeighborsProvider parentsInstance = new NeighborsProvider(0);
    /**
     * Selects the branch in neighbors: 0 takes the mapping path, and any other value falls to the
     * default branch.
     */
    public final int kind;

    @Override
    public final Iterable neighbors(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.reflect.jvm.internal.impl.descriptors.a_2 descriptor = (DescriptorNode) obj;
                int i = DescriptorUtilsKt.a;
                Iterable iterable = (Iterable) descriptor.k();
                ArrayList arrayList = new ArrayList(o_2.H(10, iterable));
                // The result is a new list in the source order with one getOriginal() entry per
                // element, so duplicate entries are kept.
                for (DescriptorNode node : (Iterable<DescriptorNode>) iterable) {
                    arrayList.add(node.getOriginal());
                }
                return arrayList;
            default:
                CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) obj;
                if (callableMemberDescriptor != null) {
                    Collection collection = callableMemberDescriptor.k();
                    if (collection != null) {
                        return (Iterable) collection;
                    }
                }
                // A null descriptor or a null collection yields the shared empty list instead of
                // null, so callers can iterate the result in this branch without a null check.
                return EmptyList.INSTANCE;
        }
    }

    public NeighborsProvider(int i) {
        this.kind = i;
    }
}
