/*
 * Stores the ten arguments of one ProfileComposables.ApprovalRow call so that the call can run
 * later as a Function2 taking a Composer and an Integer. The constructor only assigns fields.
 * invoke passes all of them on unchanged, together with the Composer and flags derived from the
 * stored $changed rather than from the Integer it receives.
 */
package com.evrizo.mobile.android.ui.fragments.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

public final class ComposeDelegateLambda implements Function2 {
    public final int $changed;
    public final boolean enabled;
    public final boolean errorPresent;
    public final Function4 content;
    public final String title;
    public final String subtitle;
    public final String text;
    public final boolean newClientPresent;
    public final boolean changePresent;
    public final Function1 onApproveClick;

    /**
     * The parameter order differs from the field order. The final int parameter is stored as
     * $changed and is the only source of the flags that invoke passes.
     */
    public ComposeDelegateLambda(String title, String subtitle, String text, boolean errorPresent, boolean newClientPresent, boolean changePresent, boolean enabled, Function1 onApproveClick, Function4 content, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.errorPresent = errorPresent;
        this.newClientPresent = newClientPresent;
        this.changePresent = changePresent;
        this.enabled = enabled;
        this.onApproveClick = onApproveClick;
        this.content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is cast but ignored, and the flags come from the stored $changed
        // with bit 0 forced on. For example, $changed = 4 gives androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(5), and 5 stays 5.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        // ApprovalRow receives the values in the constructor's parameter order, followed by the
        // Composer and the derived flags.
        ProfileComposables.ApprovalRow(this.title, this.subtitle, this.text, this.errorPresent, this.newClientPresent, this.changePresent, this.enabled, this.onApproveClick, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
