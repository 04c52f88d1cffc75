/*
 * Packs the arguments of one of fifteen composable calls into three Object slots (n, e, q) and one
 * int (k), with c choosing the call. invoke takes the composer from its first argument, casts the
 * slots back to the chosen call's parameter types and runs it, then returns Unit. Most branches
 * treat k as change flags and pass it as s_2.s(k | 1). Cases 0, 9 and 12 instead pass k as an
 * ordinary argument next to a fixed s_2.s(1). Cases 8 to 10 reach the app's chat and profile
 * composables, while the rest reach library ones.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material.i2_2;
import androidx.compose.material.y3_2;
import androidx.compose.material.z3_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.u1_2;
import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.chat.util.MessageViewsKt;
import com.evrizo.mobile.android.ui.chat.compose.ChatViewUiKt;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;
import com.evrizo.mobile.android.ui.fragments.compose.ProfileComposables;

public final class x_2 implements kotlin.jvm.functions.Function2 {

    /**
     * The meaning of these slots depends on c. A slot whose object does not match the chosen
     * branch's cast fails with a ClassCastException only when invoke runs, not at construction.
     */
    public final Object e;
    public final Object n;

    /**
     * This is the general constructor used where k is a plain value rather than flags, as in case
     * 0, which passes k directly to y_2.a.
     */
    public x_2(Object lambda, Object param1, int param2, Object param3, int param4, int action) {
        c = action;
        this.n = lambda;
        this.e = param1;
        this.k = param2;
        this.q = param3;
    }

    /**
     * Fixes c at 12, so invoke reaches r.g_2.b with the modifier in n, the feed in e and the
     * Function1 in q. The changed value in k goes last, after a constant s_2.s(1).
     */
    public x_2(androidx.compose.ui.g_2 modifier, r.b_2 feed, kotlin.jvm.functions.Function1 onNavigate, int index, int changed){
        c = 12;
        this.n = modifier;
        this.e = feed;
        this.q = onNavigate;
        this.k = changed;
    }

    /**
     * Fixes c at 6, so invoke calls i2_2.b with the Function0 from n, the l0_2 from e and the
     * lambda in q.
     */
    public x_2(kotlin.jvm.functions.Function0 type, t.l0_2 params, ComposableLambdaImpl onClicked, int changed){
        c = 6;
        this.n = type;
        this.e = params;
        this.q = onClicked;
        this.k = changed;
    }


    /**
     * Fixes c at 4, so the modifier, the u1_2 state and the root lambda become n, e and q for the
     * d_2.a call.
     */
    public x_2(androidx.compose.ui.g_2 modifier, u1_2 authState, ComposableLambdaImpl root, int changed){
        c = 4;
        this.n = modifier;
        this.e = authState;
        this.q = root;
        this.k = changed;
        root = androidx.compose.foundation.text.contextmenu.internal.j_2.a_5;
    }



    /**
     * This is the general constructor for branches where k holds change flags, and c is taken as
     * given. A c outside 0 to 13 reaches the default branch.
     */
    public x_2(Object lambda, Object param1, Object param2, int param3, int action) {
        this.n = lambda;
        this.e = param1;
        this.q = param2;
        this.k = param3;
        this.c = action;
    }


    @Override
    public final Object invoke(Object arg0, Object arg1) {

        // Only the first argument is read, as the composer, and arg1 plays no part in any branch.
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) arg0;
        // c selects which composable call this instance stands for
        switch (c){
            // Here k is an ordinary argument to y_2.a, and n must be a z_2.
            case 0:
                y_2.a((z_2) this.n, this.e, this.k, this.q, composer,
                        androidx.compose.runtime.s_2.s(1));
                return kotlin.Unit.INSTANCE;

            // Calls d on the v0_2 held in n, passing e and the lambda from q.
            case 1:
                ((v0_2) this.n).d(this.e, (ComposableLambdaImpl) this.q, composer,
                        androidx.compose.runtime.s_2.s(this.k | 1));
                return kotlin.Unit.INSTANCE;

            // The object in e must be an Object array, and it is handed to the TextLinkScope's b
            // together with the Function1 from q.
            case 2:
                TextLinkScope textLinkScope = (TextLinkScope) this.n;
                Object[] args = (Object[]) this.e;
                kotlin.jvm.functions.Function1 content = (kotlin.jvm.functions.Function1) this.q;
                textLinkScope.b(args, content, composer, androidx.compose.runtime.s_2.s(this.k | 1));
                return kotlin.Unit.INSTANCE;

            case 3:
                androidx.compose.foundation.text.contextmenu.internal.l_2.c((z.g_2) this.n,
                        (androidx.compose.foundation.text.contextmenu.provider.e_2) this.e,
                        (kotlin.jvm.functions.Function0) this.q, composer, androidx.compose.runtime.s_2.s(this.k | 1));
                return kotlin.Unit.INSTANCE;

            case 4:
                ComposableLambdaImpl menuContent = androidx.compose.foundation.text.contextmenu.internal.j_2.a_5;
                androidx.compose.foundation.text.contextmenu.provider.d_2.a((androidx.compose.ui.g_2) this.n,
                        (u1_2) this.e, (ComposableLambdaImpl) this.q, composer,
                        androidx.compose.runtime.s_2.s(this.k | 1));
                return kotlin.Unit.INSTANCE;

            case 5:
                androidx.compose.foundation.text.selection.i_2.a(
                        (androidx.compose.foundation.text.selection.r_2) this.n,
                        (androidx.compose.ui.c_2) this.e, (ComposableLambdaImpl) this.q, composer,
                        androidx.compose.runtime.s_2.s(this.k | 1));
                return kotlin.Unit.INSTANCE;

            case 6:
                i2_2.b((kotlin.jvm.functions.Function0) this.n, (t.l0_2) this.e, (ComposableLambdaImpl) this.q, composer,
                        androidx.compose.runtime.s_2.s(this.k | 1));
                return kotlin.Unit.INSTANCE;

            // Unlike most neighbouring cases, q must be a three-argument function here.
            case 7:
                y3_2.b((z3_2) this.n, (androidx.compose.ui.g_2) this.e, (kotlin.jvm.functions.Function3) this.q, composer,
                        androidx.compose.runtime.s_2.s(this.k | 1));
                return kotlin.Unit.INSTANCE;

            case 8:
                MessageViewsKt.MessageShimmer((androidx.compose.ui.g_2) this.n,
                        (w.f) this.e, (MessageWrapper) this.q,
                        composer, androidx.compose.runtime.s_2.s(this.k | 1));
                return kotlin.Unit.INSTANCE;

            // Like case 0, k goes in as a plain int between the view model and the Function2.
            case 9:
                ChatViewUiKt.MessageItem((MessageWrapper) this.n, (ChatViewViewModel) this.e,
                        this.k, (kotlin.jvm.functions.Function2) this.q, composer, androidx.compose.runtime.s_2.s(1));
                return kotlin.Unit.INSTANCE;

            case 10:
                ProfileComposables.PhotoSourceDialog(
                        (androidx.compose.runtime.f1_2) this.n, (kotlin.jvm.functions.Function0) this.e,
                        (kotlin.jvm.functions.Function0) this.q, composer,
                        androidx.compose.runtime.s_2.s(this.k | 1));
                return kotlin.Unit.INSTANCE;

            // Calls d on the composable lambda held in n itself, with e and q as its two values.
            case 11:
                ((ComposableLambdaImpl) this.n).d(this.e, this.q, composer,
                        androidx.compose.runtime.s_2.s(this.k) | 1);
                return kotlin.Unit.INSTANCE;

            // The argument order differs from case 13: here n is the modifier and e the r.b_2, and
            // k comes after the flags as the final argument.
            case 12:
                r.g_2.b((androidx.compose.ui.g_2) this.n, (r.b_2) this.e, (kotlin.jvm.functions.Function1) this.q, composer,
                        androidx.compose.runtime.s_2.s(1), this.k);
                return kotlin.Unit.INSTANCE;

            // Here n holds the r.b_2 and e the modifier, the reverse of case 12.
            case 13:
                r.g_2.a((r.b_2) this.n, (androidx.compose.ui.g_2) this.e,
                        (ComposableLambdaImpl) this.q, composer, androidx.compose.runtime.s_2.s(this.k | 1));
                return kotlin.Unit.INSTANCE;

            // Any c outside 0 to 13 lands here, and this branch expects n to be an s0.f.
            default:
                ((s0.f) this.n).d(this.e, (ComposableLambdaImpl) this.q, composer,
                        androidx.compose.runtime.s_2.s(this.k | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    public final int c;
    public final Object q;
    public final int k;
}
