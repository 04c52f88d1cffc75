/*
 * Two actions share one class, chosen by which constructor ran. The list constructor sets kind 0,
 * which runs k on every y_2 in two lists while scope.c is true, then reads a state. The painter
 * constructor sets kind 1, which calls I1 and then draws with J only while a visibility callback
 * returns true. When the e flag is set, kind 1 wraps the draw in a C step and a restore.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.v2_2;
import androidx.compose.ui.layout.r0_2;

import java.util.ArrayList;
import java.util.List;

import v0.a_2$b;

public final class w_2 implements kotlin.jvm.functions.Function1 {
    public final int c;
    public final Object k;
    public final Object n;
    public final Object q;
    /**
     * Passed to each y_2.k call in kind 0; in kind 1 it picks the drawing path that goes through
     * C.
     */
    public final boolean e;

    public w_2(kotlin.jvm.functions.Function0 isVisible, boolean reverse, androidx.compose.ui.graphics.e0_2 contentPainter, androidx.compose.ui.graphics.p_2 painter) {
        c = 1;
        k = isVisible;
        e = reverse;
        n = contentPainter;
        q = painter;
    }

    public w_2(f1_2 mutableState, ArrayList itemsList, List list, boolean reverse) {
        c = 0;
        k = mutableState;
        n = itemsList;
        q = list;
        e = reverse;
    }

    @Override
    public final Object invoke(Object o) {
        switch (c) {
            case 0: {
                v2_2 state = (f1_2) k;
                ArrayList items = (ArrayList) n;
                List extraItems = (List) q;
                r0_2.a_2 scope = (r0_2.a_2) o;
                // scope.c is true only while the two loops run, so every k call sees it set. It is
                // cleared before the state read.
                scope.c = true;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    ((y_2) items.get(i)).k(scope, e);
                }
                int extraSize = extraItems.size();
                for (int i = 0; i < extraSize; i++) {
                    ((y_2) extraItems.get(i)).k(scope, e);
                }
                scope.c = false;
                // The state value is read and dropped; the read comes after all items and extra
                // items have been handled.
                state.getValue();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 isVisible = (kotlin.jvm.functions.Function0) k;
                androidx.compose.ui.graphics.e0_2 contentPainter = (androidx.compose.ui.graphics.e0_2) n;
                androidx.compose.ui.graphics.p_2 painter = (androidx.compose.ui.graphics.p_2) q;
                v0.b_2 scope = (v0.b_2) o;
                // I1 runs before the visibility check, so it happens even when isVisible returns
                // false.
                scope.I1();
                if (!(Boolean) isVisible.invoke()) {
                    return kotlin.Unit.INSTANCE;
                }
                if (e) {
                    long size = scope.w1();
                    a_2$b drawContext = scope.o1();
                    long previousSize = drawContext.d();
                    drawContext.a().l();
                    try {
                        // Calls C with -1.0, 1.0 and the w1() size after a().l(). The finally
                        // block passes the saved d() value to a0.q_2.D even if drawing throws.
                        drawContext.a.C(
                                -1.0F,
                                1.0F,
                                size
                        );
                        v0.d_2.J(scope, contentPainter, painter);
                    } finally {
                        a0.q_2.D(drawContext, previousSize);
                    }
                } else {
                    // Without e, the same v0.d_2.J call runs with no C step and nothing to
                    // restore.
                    v0.d_2.J(scope, contentPainter, painter);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
