/*
 * Returns a number from app.resources.B chosen by c: d() for 0, b() for 1, and for any other c the
 * viewport minus a() as a float, so a viewport of 1000 and an a() of 200 give 800.0f.
 */
package androidx.compose.foundation.lazy.layout;

public final class t0_2 implements kotlin.jvm.functions.Function0 {

    public final LazyLayoutSemanticsModifierNode e;

    public t0_2(LazyLayoutSemanticsModifierNode lambdaObject, int i) {
        c = i;
        e = lambdaObject;
    }

    @Override
    public final Object invoke() {
        switch (c) {
            case 0:
                return app.resources.B.d();

            case 1:
                return app.resources.B.b();
        }
        return (float) (app.resources.B.getViewport()-app.resources.B.a());
    }

    public final int c;
}
