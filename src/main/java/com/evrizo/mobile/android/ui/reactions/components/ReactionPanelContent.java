package com.evrizo.mobile.android.ui.reactions.components;

import androidx.compose.material.m0_2;
import androidx.compose.material.n0_2;
import androidx.compose.ui.graphics.v_2;

import java.util.List;

import theme.AppColors;

public final class ReactionPanelContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final androidx.compose.ui.g_2 modifier;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 content;
    public final List items;

    /**
     * This overload sets mode 1, which decorates modifier with the rounded shapes and the
     * background before drawing the list.
     */
    public ReactionPanelContent(androidx.compose.ui.g_2 modifier, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 content, List items) {
        this.mode = 1;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.content = content;
        this.items = items;
    }

    /**
     * This overload, with modifier last and an ignored int, sets mode 0. That mode draws the list
     * with modifier unchanged and a fixed flag of 1.
     */
    public ReactionPanelContent(kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 content, List items, androidx.compose.ui.g_2 modifier, int i) {
        this.mode = 0;
        this.onSelect = onSelect;
        this.content = content;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.mode) {
            case 0:
                ((Number) changedObj).intValue();
                int updatedFlags = androidx.compose.runtime.s_2.s(1);
                ReactionMenuKt.ReactionsList(this.onSelect, this.content, this.items, this.modifier, (androidx.compose.runtime.i_2) composerObj, updatedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
                int intValue = ((Number) changedObj).intValue();
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // Both shape calls below use this one radius, so the two rounded outlines
                    // always match. Keep them sharing it.
                    float radius = 8;
                    w.f shapeInner = w.g_2.a(radius);
                    androidx.compose.ui.g_2 shadowed = androidx.compose.ui.draw.a_2.g(this.modifier, 2, shapeInner, 28);
                    // Rounded panel with a theme-dependent background.
                    androidx.compose.ui.g_2 background = androidx.compose.foundation.e_2.c(androidx.compose.ui.draw.a_2.b(shadowed, w.g_2.a(radius)), ((m0_2) composer.M(n0_2.a)).h() ? v_2.d : AppColors.darkMenuBackground, androidx.compose.ui.graphics.m0_2.a);
                    // The background is AppColors.darkMenuBackground only when h() is false, and
                    // v_2.d otherwise. Flags here are 0, unlike the fixed 1 in mode 0.
                    ReactionMenuKt.ReactionsList(this.onSelect, this.content, this.items, background, composer, 0);
                } else {
                    composer.D();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
