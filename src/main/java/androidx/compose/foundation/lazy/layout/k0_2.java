/*
 * Captures key c, index e, interval content k, content provider n and int q, and on invoke runs
 * j_2.a with them and the composer from the first argument. It passes q with its low bit forced on
 * through s_2.s, so q = 6 goes in as s_2.s(7), and the second argument is unused.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class k0_2 implements kotlin.jvm.functions.Function2 {

    public final int e;
    public final Object c;
    public final ComposableLambdaImpl n;
    public final l0_2 k;

    public k0_2(Object key, int index, l0_2 intervalContent, ComposableLambdaImpl itemContentProvider, int i) {
        c = key;
        e = index;
        k = intervalContent;
        n = itemContentProvider;
        q = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) arg0;
        j_2.a(this.c, this.e, this.k, this.n, composer, androidx.compose.runtime.s_2.s(this.q | 1));
        return kotlin.Unit.INSTANCE;
    }

    public final int q;
}
