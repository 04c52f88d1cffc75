/*
 * A zero-argument function with two modes picked by c. In mode 0, e is a LazyLayoutItemAnimator,
 * and its j field, when non-null, is passed to n_2.a; the call then returns Unit. Any other mode
 * treats e as an f1_2 whose value is a Function0, runs that function and returns its result cast
 * to z_2.
 */
package androidx.compose.foundation.lazy.layout;

public final class s_2 implements kotlin.jvm.functions.Function0 {

    public final Object e;

    public s_2(Object lambdaObject, int i) {
        c = i;
        e = lambdaObject;
    }

    @Override
    public final Object invoke() {
        switch(c) {
            case 0:
                LazyLayoutItemAnimator lazyLayoutItemAnimator = (LazyLayoutItemAnimator) e;
                LazyLayoutItemAnimator.a_2 animateScrollScope = lazyLayoutItemAnimator.j;
                if (animateScrollScope != null) {
                    androidx.compose.ui.node.n_2.a(animateScrollScope);
                }

                return kotlin.Unit.INSTANCE;
            default:
                return (z_2)
                        ((kotlin.jvm.functions.Function0)((androidx.compose.runtime.f1_2)
                                e).getValue()).invoke();
        }
    }

    public final int c;
}
