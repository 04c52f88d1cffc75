/*
 * Captures sixteen constructor arguments so the call to t_2.a can be made again. invoke takes a
 * composer and an Integer, then passes the thirteen stored values, the composer and three flag
 * words to t_2.a. There is only one path, with no kind field to choose a target. The fields are
 * final and are read only in invoke.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.r0_2;

import t.l0_2;

public final class q_2 implements kotlin.jvm.functions.Function2
{
    public final androidx.compose.ui.g_2 c;
    public final h0_2 e;
    public final l0_2 k;
    public final boolean n;
    public final boolean q;
    public final androidx.compose.foundation.gestures.v_2 r;
    public final boolean s;
    public final r0_2 t;
    public final androidx.compose.ui.c_2.b_2 u;
    public final t.e_2.l_2 v;
    public final androidx.compose.ui.c_2.c_3 w;
    public final t.e_2.e_3 x;
    public final kotlin.jvm.functions.Function1 y;
    /**
     * The three flag words are handled differently in invoke: z gets bit 0 set and goes through
     * s_2.s, A goes through s_2.s as is, and B is forwarded raw.
     */
    public final int z;
    public final int A;
    public final int B;

    public q_2(
            androidx.compose.ui.g_2 modifier,
            h0_2 state,
            l0_2 provider,
            boolean reverseLayout,
            boolean enabled,
            androidx.compose.foundation.gestures.v_2 flingBehavior,
            boolean userScrollEnabled,
            r0_2 lazyItemsInfo,
            androidx.compose.ui.c_2.b_2 alignment,
            t.e_2.l_2 itemContent,
            androidx.compose.ui.c_2.c_3 arrangement,
            t.e_2.e_3 headerContent,
            kotlin.jvm.functions.Function1 onLayout,
            int changedFlags,
            int changedFlags2,
            int changedFlags3
    ) {
        this.c = modifier;
        this.e = state;
        this.k = provider;
        this.n = reverseLayout;
        this.q = enabled;
        this.r = flingBehavior;
        this.s = userScrollEnabled;
        this.t = lazyItemsInfo;
        this.u = alignment;
        this.v = itemContent;
        this.w = arrangement;
        this.x = headerContent;
        this.y = onLayout;
        this.z = changedFlags;
        this.A = changedFlags2;
        this.B = changedFlags3;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be an i_2 composer. The Integer second argument is only cast and
        // null-checked; its value plays no part.
        androidx.compose.runtime.i_2 composable = (androidx.compose.runtime.i_2) o;
        ((Integer) o1).getClass();
        // For example, z = 2 becomes s_2.s(3), while A = 2 stays s_2.s(2).
        int updatedFlags = androidx.compose.runtime.s_2.s(this.z | 1);
        int updatedFlags2 = androidx.compose.runtime.s_2.s(this.A);
        t_2.a(
                this.c,
                this.e,
                this.k,
                this.n,
                this.q,
                this.r,
                this.s,
                this.t,
                this.u,
                this.v,
                this.w,
                this.x,
                this.y,
                composable,
                updatedFlags,
                updatedFlags2,
                this.B
        );
        // Always returns Unit once t_2.a has returned.
        return kotlin.Unit.INSTANCE;
    }
}
