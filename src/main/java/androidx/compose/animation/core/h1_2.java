/*
 * Builds or returns a single value each time invoke is called, choosing the branch by the kind
 * fixed at construction. Some branches create a fresh object on every call, some hand back one
 * shared static instance, and others return Boolean.TRUE, Unit, a boxed float or null. Several
 * branches read a static field first and then return a different value. Branch 25 never returns
 * normally.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.DefaultDebugIndication;
import androidx.compose.foundation.text.selection.c2_2;
import androidx.compose.material.b2_2;
import androidx.compose.material.e3_2;
import androidx.compose.material.h6_2;
import androidx.compose.material.i6_2;
import androidx.compose.material.p3_2;
import androidx.compose.material.s3;
import androidx.compose.runtime.w2_2;
import androidx.room.InvalidationTracker;

import kotlin.KotlinNothingValueException;

// Supplies default values; the kind picks which one.
public final class h1_2 implements kotlin.jvm.functions.Function0 {
    /**
     * Final and never range-checked, so any value outside 0–28 (negatives included) reaches the
     * default branch of invoke.
     */
    public final int kind;

    public h1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int selected = this.kind;
        // Some cases read a static field only so that its holder class gets initialised.
        switch (selected) {
            case 0:
                // Branch 0 creates a new v_2 on every call and hands it a new x0_2(2), whose
                // invoke simply runs the Function0 it receives.
                androidx.compose.runtime.snapshots.v_2 stateObserver = new androidx.compose.runtime.snapshots.v_2(new x0_2(2));
                androidx.compose.runtime.snapshots.h_2.e.getClass();
                // Must run after construction because it reads the new object's own d field to
                // compute the value stored in h.
                stateObserver.h = androidx.compose.runtime.snapshots.h_2.a_2.d(stateObserver.d);
                return stateObserver;
            case 1:
                androidx.compose.runtime.i0_2 foundationLocal = androidx.compose.foundation.i0_2.a;
                // The same shared instance is returned on every call, unlike branches 2 and 3,
                // which allocate a new object each time.
                return DefaultDebugIndication.a;
            case 2:
                return new androidx.compose.foundation.p0_2();
            case 3:
                return new androidx.compose.foundation.d1_2(0);
            case 4:
                return kotlin.Unit.INSTANCE;
            case 5:
                float gestureConstant = androidx.compose.foundation.gestures.n_2.a;
                return Boolean.TRUE;
            case 6:
                return new androidx.compose.foundation.lazy.h0_2(0, 0);
            case 7:
                w2_2 textLocal = androidx.compose.foundation.text.v_2.a;
                return null;
            case 8:
                return new t1.k_2(0L);
            case 9:
                // Branches 8 and 9 behave identically: each call builds its own k_2 holding 0L.
                return new t1.k_2(0L);
            case 10:
                androidx.compose.runtime.i0_2 contextMenuLocal = androidx.compose.foundation.text.contextmenu.provider.g_2.a;
                return null;
            case 11:
                dk.b_2 dispatcher = kotlinx.coroutines.n0_2.a;
                // The dispatcher read is only for class initialisation; the returned value is
                // dk.a_2.k, not the field that was read.
                return dk.a_2.k;
            case 12:
                return new androidx.compose.foundation.text.selection.l1_2();
            case 13:
                androidx.compose.runtime.i0_2 selectionLocal = androidx.compose.foundation.text.selection.m1_2.a;
                return null;
            case 14:
                return c2_2.b;
            case 15:
                long color1 = androidx.compose.ui.graphics.j_2.d(4284612846L);
                long color2 = androidx.compose.ui.graphics.j_2.d(4281794739L);
                long color3 = androidx.compose.ui.graphics.j_2.d(4278442694L);
                long color4 = androidx.compose.ui.graphics.j_2.d(4278290310L);
                long sharedColor = androidx.compose.ui.graphics.v_2.d;
                long color5 = androidx.compose.ui.graphics.j_2.d(4289724448L);
                long contrastColor = androidx.compose.ui.graphics.v_2.b;
                // A new m0_2 is built per call; sharedColor fills four argument positions (5th,
                // 6th, 8th, 12th) and contrastColor three (9th–11th), with true as the last
                // argument.
                return new androidx.compose.material.m0_2(color1, color2, color3, color4, sharedColor, sharedColor, color5, sharedColor, contrastColor, contrastColor, contrastColor, sharedColor, true);
            case 16:
                androidx.compose.runtime.i0_2 materialLocal = androidx.compose.material.r0_2.a;
                return Float.valueOf(1.0f);
            case 17:
                w2_2 materialDefaultLocal = androidx.compose.material.o1_2.a;
                return androidx.compose.material.v0_2.a;
            case 18:
                return new t1.g_2(0);
            case 19:
                w2_2 materialFlagLocal = b2_2.a;
                return Boolean.TRUE;
            case 20:
                return new e3_2();
            case 21:
                w2_2 materialOptionalLocal = p3_2.a;
                return null;
            case 22:
                return new s3(0);
            case 23:
                return i6_2.a;
            case 24:
                return new h6_2();
            case 25:
                androidx.compose.runtime.m_2.d("Unexpected call to default provider");
                // The throw makes this branch end abruptly even if m_2.d returns normally, so no
                // value can ever come back from kind 25.
                throw new KotlinNothingValueException();
            case 26:
                return kotlin.Unit.INSTANCE;
            case 27:
                return Boolean.TRUE;
            case 28:
                dk.b_2 dispatcherValue = kotlinx.coroutines.n0_2.a;
                // The dispatcher field is read only for initialisation; the result comes from u1()
                // on bk.m_2.a.
                return bk.m_2.a.u1();
            default:
                // Casts whatever e_2.a.getValue() yields; a value of another type causes a
                // ClassCastException.
                return (coil3.disk.a_2) coil3.disk.e_2.a.getValue();
        }
    }

    /**
     * The tracker argument is ignored and kind is fixed at 26, so invoke always returns Unit for
     * objects built this way.
     */
    public h1_2(InvalidationTracker invalidationTracker) {
        this.kind = 26;
    }
}
