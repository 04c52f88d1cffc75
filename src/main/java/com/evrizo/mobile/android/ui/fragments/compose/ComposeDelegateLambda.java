package com.evrizo.mobile.android.ui.fragments.compose;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.s_2;

import core.UnitValue;
import functional.ComposableFunction2;
import functional.FourArgFunction;
import functional.OneArgFunction;

/**
 * Re-runs ProfileComposables.ApprovalRow with the arguments captured at construction. Nothing is
 * read from the call's own arguments except the composer.
 */
public final class ComposeDelegateLambda implements ComposableFunction2 {
    public final int $changed;
    public final boolean enabled;
    public final boolean errorPresent;
    public final FourArgFunction content;
    public final String title;
    public final String subtitle;
    public final String text;
    public final boolean newClientPresent;
    public final boolean changePresent;
    public final OneArgFunction onApproveClick;

    public ComposeDelegateLambda(String title, String subtitle, String text, boolean errorPresent, boolean newClientPresent, boolean changePresent, boolean enabled, OneArgFunction onApproveClick, FourArgFunction content, int changed) {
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
        i_2 composer = (i_2) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is cast but ignored, and the flags come from the stored $changed
        // with bit 0 forced on. For example, $changed = 4 gives s_2.s(5), and 5 stays 5.
        int flags = s_2.s($changed | 1);
        ProfileComposables.ApprovalRow(this.title, this.subtitle, this.text, this.errorPresent, this.newClientPresent, this.changePresent, this.enabled, this.onApproveClick, this.content, composer, flags);
        return UnitValue.INSTANCE;
    }
}
