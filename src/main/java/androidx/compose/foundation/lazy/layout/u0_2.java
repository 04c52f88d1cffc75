/*
 * A one-argument function with two modes chosen by c. Mode 0 checks an item index against the
 * count from the node's item provider, then hands a scroll block for that node and index to b0_2.s
 * along with the node's N1(), and returns true. Any other mode returns the position of a key in
 * the item list from app.resources.A.
 */
package androidx.compose.foundation.lazy.layout;

public final class u0_2 implements kotlin.jvm.functions.Function1 {

    public final LazyLayoutSemanticsModifierNode e;

    public u0_2(LazyLayoutSemanticsModifierNode lambdaObject, int i) {
        c = i;
        e = lambdaObject;
    }

    @Override
    public final Object invoke(Object value) {
        switch (c) {
            case 0: {
                int index = (Integer) value;
                LazyLayoutSemanticsModifierNode lazyLayoutSemanticsModifierNode = e;
                z_2 itemProvider = (z_2)
                        lazyLayoutSemanticsModifierNode.A.invoke();
                // Valid indexes run from 0 to a() - 1; with a() = 5, index 5 produces "Can't
                // scroll to index 5, it is out of bounds [0, 5)".
                if (index < 0 || index >= itemProvider.a()) {
                    s.d_2.a("Can't scroll to index " + index + ", it is out of " +
                            "bounds [0, " + itemProvider
                                                        .a() + ')');
                }
                kotlinx.coroutines.b0_2.s(lazyLayoutSemanticsModifierNode.N1(), null, null,
                        new LazyLayoutSemanticsModifierNode$updateCachedSemanticsValues$3$2(lazyLayoutSemanticsModifierNode,
                                index, null), 3);

                return Boolean.TRUE;
            }
            default: {
                Object key = value;
                z_2 list = (z_2)
                        app.resources.A.invoke();
                int count = list.a();

                // This is a linear search from the front, so with duplicate keys the first match
                // wins, and an empty list or an absent key gives -1.
                for (int i = 0; i < count; i++) {
                    if (list.f(i).equals(key)) {
                        return i;
                    }
                }
                return -1;
            }
        }
    }

    public final int c;
}
