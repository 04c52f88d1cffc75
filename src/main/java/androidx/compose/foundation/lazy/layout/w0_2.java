/*
 * Runs j_2.b with the stored content provider and the composer from the first argument. The flag
 * value is always the fixed s_2.s(7), and both the second argument and the constructor's int are
 * ignored.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class w0_2 implements kotlin.jvm.functions.Function2 {

    public final ComposableLambdaImpl c;

    public w0_2(ComposableLambdaImpl itemContentProvider, int i) {
        c = itemContentProvider;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) arg0;
        j_2.b(c, composer, androidx.compose.runtime.s_2.s(7));
                return kotlin.Unit.INSTANCE;
    }
}
