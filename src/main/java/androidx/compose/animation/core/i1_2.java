/*
 * Replays a composable call when invoked with a composer and an Integer change mask, using up to
 * five arguments captured at construction. Kind 0 forwards to k1_2.a with a Transition, kind 1
 * forwards to a ComposableLambdaImpl, and any other kind calls TagComposables.LabeledItem. The
 * incoming mask is unboxed but then discarded; the stored changedFlags, transformed by s_2.s with
 * bit 1 set, is what reaches the callee.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.ui.tags.TagComposables;
import tags.TagData;

// Composable callback that forwards its stored arguments; the kind picks the target.
public final class i1_2 implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final int kind;
    public final Object second;
    public final Object target;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Parameters arrive as target, fourth, second, third, fifth, which is not the field order, so
     * callers must pass the fourth value before the second.
     */
    public i1_2(Object target, Object fourth, Object second, Object third, Object fifth, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = this.kind;
        switch (selected) {
            case 0:
                Transition transition = (Transition) this.target;
                Transition.d_2 segment = (Transition.d_2) this.fourth;
                z_2 spec = (z_2) this.fifth;
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
                ((Integer) changedArg).intValue();
                // Passes second and third between the segment and the spec.
                k1_2.a(transition, segment, this.second, this.third, spec, composer, androidx.compose.runtime.s_2.s(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.target;
                androidx.compose.runtime.i_2 lambdaComposer = (androidx.compose.runtime.i_2) composerArg;
                ((Integer) changedArg).intValue();
                // Here s is applied to the raw flags and the 1 bit is ORed in afterwards, whereas
                // kinds 0 and default set the bit before calling s.
                int updatedFlags = androidx.compose.runtime.s_2.s(this.changedFlags);
                // Forwards second, third, fourth and fifth in that order, matching the parameter
                // order of the second constructor.
                composableLambdaImpl.f(this.second, this.third, this.fourth, this.fifth, lambdaComposer, updatedFlags | 1);
                return kotlin.Unit.INSTANCE;
            default:
                String text = (String) this.target;
                TagData tagData = (TagData) this.fourth;
                androidx.compose.ui.g_2 modifier = (androidx.compose.ui.g_2) this.second;
                kotlin.jvm.functions.Function3 threeArgFunction = (kotlin.jvm.functions.Function3) this.third;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.fifth;
                androidx.compose.runtime.i_2 itemComposer = (androidx.compose.runtime.i_2) composerArg;
                ((Integer) changedArg).getClass();
                TagComposables.LabeledItem(text, tagData, modifier, threeArgFunction, function0, itemComposer, androidx.compose.runtime.s_2.s(this.changedFlags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 1 and stores the parameters in their declared order, unlike the seven-argument
     * constructor.
     */
    public i1_2(ComposableLambdaImpl composableLambdaImpl, Object second, Object third, Object fourth, Object fifth, int changedFlags) {
        this.kind = 1;
        this.target = composableLambdaImpl;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }
}
