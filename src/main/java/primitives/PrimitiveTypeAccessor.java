/*
 * Wraps a PrimitiveType and a selector as a no-argument Kotlin function. invoke passes the type to
 * the first static PrimitiveType helper when selector is 0, and to the second helper for any other
 * value.
 */
package primitives;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class PrimitiveTypeAccessor implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final PrimitiveType type;

    public PrimitiveTypeAccessor(PrimitiveType type, int selector) {
        this.selector = selector;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return PrimitiveType.accessor$PrimitiveType$lambda0(type);
            default:
                return PrimitiveType.accessor$PrimitiveType$lambda1(type);
        }
    }
}
