/*
 * Packs every argument of a call into fields so the call can be made again later. invoke takes a
 * composer and an Integer, then forwards the stored modifier, state, provider, flags and content
 * to d_2.b when the kind is 0, or to d_2.d for any other kind. The two paths differ only in the
 * types the key and contentType fields are cast to. So the kind given to the constructor has to
 * match the objects stored there, or invoke throws ClassCastException.
 */
package androidx.compose.foundation.lazy;

import t.l0_2;

public final class b_2 implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector read on every invoke: 0 picks d_2.b, and every other value picks d_2.d.
     */
    public final int c;
    public final androidx.compose.ui.g_2 e;
    public final h0_2 k;
    public final l0_2 n;
    public final boolean q;
    /**
     * Held as Object because its runtime type depends on c: t.e_2.l_2 for kind 0 and t.e_2.e_3
     * otherwise; w follows the same split between c_2.b_2 and c_2.c_3.
     */
    public final Object v;
    public final Object w;
    public final androidx.compose.foundation.gestures.v_2 r;
    public final boolean s;
    public final kotlin.jvm.functions.Function1 t;
    /**
     * Flag word from the caller, forwarded with its lowest bit set and passed through s_2.s.
     */
    public final int u;

    public b_2(
            androidx.compose.ui.g_2 modifier,
            h0_2 state,
            l0_2 provider,
            boolean reverseLayout,
            Object key,
            Object contentType,
            androidx.compose.foundation.gestures.v_2 flingBehavior,
            boolean userScrollEnabled,
            kotlin.jvm.functions.Function1 content,
            int changedFlags,
            int kind
    ) {
        this.c = kind;
        this.e = modifier;
        this.k = state;
        this.n = provider;
        this.q = reverseLayout;
        this.v = key;
        this.w = contentType;
        this.r = flingBehavior;
        this.s = userScrollEnabled;
        this.t = content;
        this.u = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.c) {
            case 0: {
                t.e_2.l_2 key = (t.e_2.l_2) this.v;
                androidx.compose.ui.c_2.b_2 contentType = (androidx.compose.ui.c_2.b_2) this.w;
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) o;
                ((Integer) o1).getClass();
                // The Integer argument is only cast and null-checked, never read. What goes on is
                // u with its lowest bit set, so u = 6 becomes s_2.s(7).
                int updatedFlags = androidx.compose.runtime.s_2.s(this.u | 1);
                d_2.b(
                    this.e,
                    this.k,
                    this.n,
                    this.q,
                    key,
                    contentType,
                    this.r,
                    this.s,
                    this.t,
                    composer,
                    updatedFlags
                );
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Any kind but 0 ends up here, so kind 1 and kind 7 behave the same.
                t.e_2.e_3 key = (t.e_2.e_3) this.v;
                androidx.compose.ui.c_2.c_3 contentType = (androidx.compose.ui.c_2.c_3) this.w;
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) o;
                ((Integer) o1).getClass();
                int updatedFlags = androidx.compose.runtime.s_2.s(this.u | 1);
                d_2.d(
                    this.e,
                    this.k,
                    this.n,
                    this.q,
                    key,
                    contentType,
                    this.r,
                    this.s,
                    this.t,
                    composer,
                    updatedFlags
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
