/*
 * Keeps the arguments of a call, including an r0_2 value and two flag words, so the call can be
 * repeated. invoke casts its first argument to the composer and forwards everything to d_2.a for
 * kind 0, or to d_2.c for any other kind. The item and itemType fields are cast to different types
 * in each branch, so the kind must match what the constructor stored. Only the first flag word is
 * changed before forwarding; the second goes through as stored.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.r0_2;

import t.l0_2;

public final class c_2 implements kotlin.jvm.functions.Function2 {
    public final int c;
    public final androidx.compose.ui.g_2 e;
    public final h0_2 k;
    public final l0_2 n;
    public final boolean q;
    /**
     * Stored as Object since its type varies with c: t.e_2.l_2 for kind 0, t.e_2.e_3 otherwise; y
     * switches between c_2.b_2 and c_2.c_3 the same way.
     */
    public final Object x;
    public final Object y;
    public final androidx.compose.foundation.gestures.v_2 r;
    public final boolean s;
    public final r0_2 t;
    public final kotlin.jvm.functions.Function1 u;
    /**
     * Forwarded with bit 0 forced on and through s_2.s, while w is forwarded unchanged and without
     * s_2.s.
     */
    public final int v;
    public final int w;

    public c_2(
            androidx.compose.ui.g_2 modifier,
            h0_2 state,
            l0_2 provider,
            boolean reverseLayout,
            Object item,
            Object itemType,
            androidx.compose.foundation.gestures.v_2 flingBehavior,
            boolean userScrollEnabled,
            r0_2 lazyItemsInfo,
            kotlin.jvm.functions.Function1 content,
            int changedFlags,
            int changedFlags2,
            int kind
    ) {
        this.c = kind;
        this.e = modifier;
        this.k = state;
        this.n = provider;
        this.q = reverseLayout;
        this.x = item;
        this.y = itemType;
        this.r = flingBehavior;
        this.s = userScrollEnabled;
        this.t = lazyItemsInfo;
        this.u = content;
        this.v = changedFlags;
        this.w = changedFlags2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (c) {
            case 0: {
                t.e_2.l_2 item = (t.e_2.l_2) this.x;
                androidx.compose.ui.c_2.b_2 itemType = (androidx.compose.ui.c_2.b_2) this.y;
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) o;
                ((Integer) o1).getClass();
                // The second argument must be a non-null Integer, or the cast and getClass throw,
                // yet its value is ignored. For example, v = 4 is forwarded as s_2.s(5).
                int updatedFlags = androidx.compose.runtime.s_2.s(this.v | 1);
                d_2.a(
                    this.e,
                    this.k,
                    this.n,
                    this.q,
                    item,
                    itemType,
                    this.r,
                    this.s,
                    this.t,
                    this.u,
                    composer,
                    updatedFlags,
                    this.w
                );
                return kotlin.Unit.INSTANCE;
            }
            // Reached for any kind other than 0, with the casts for t.e_2.e_3 and c_2.c_3.
            default: {
                t.e_2.e_3 item = (t.e_2.e_3) this.x;
                androidx.compose.ui.c_2.c_3 itemType = (androidx.compose.ui.c_2.c_3) this.y;
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) o;
                ((Integer) o1).getClass();
                int updatedFlags = androidx.compose.runtime.s_2.s(this.v | 1);
                d_2.c(
                    this.e,
                    this.k,
                    this.n,
                    this.q,
                    item,
                    itemType,
                    this.r,
                    this.s,
                    this.t,
                    this.u,
                    composer,
                    updatedFlags,
                    this.w
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
