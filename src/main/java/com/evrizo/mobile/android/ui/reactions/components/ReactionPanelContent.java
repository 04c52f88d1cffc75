/*
 * Function2 that shows the reactions list in one of two ways, chosen by the constructor. The
 * four-argument constructor sets mode 1, and the five-argument one sets mode 0 and ignores its
 * int. Mode 0 calls ReactionsList directly with the stored modifier. Mode 1 first wraps the
 * modifier in a shadow, a clip and a background, all using an 8-radius rounded shape. In both
 * modes onSelect, content and items pass through unchanged.
 */
package com.evrizo.mobile.android.ui.reactions.components;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import app.compose.ComposeCalls;

import java.util.List;

import theme.AppColors;

public final class ReactionPanelContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 content;
    public final List items;

    public ReactionPanelContent(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 content, List items) {
        this.mode = 1;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.content = content;
        this.items = items;
    }

    /**
     * The parameter order here differs from the other constructor, with the modifier placed last,
     * so callers must match each signature exactly.
     */
    public ReactionPanelContent(kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 content, List items, androidx.compose.ui.Modifier modifier, int i) {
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
                // The caller's changed value is discarded, and a fixed 1 goes to
                // updateChangedFlags.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ReactionMenuKt.ReactionsList(this.onSelect, this.content, this.items, this.modifier, (androidx.compose.runtime.Composer) composerObj, updatedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // Mode 1 draws only when shouldExecute agrees. Otherwise the earlier panel is kept
                // through skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    float radius = 8;
                    // The shadow and the clip each get their own RoundedCornerShape, both with
                    // radius 8, so their corners line up.
                    androidx.compose.foundation.shape.RoundedCornerShape shapeInner = ComposeCalls.RoundedCornerShape(radius);
                    // The order is shadow, then clip, then background, so the background fills
                    // only the rounded clipped area.
                    androidx.compose.ui.Modifier shadowed = ComposeCalls.shadow(this.modifier, 2, shapeInner, 28);
                    // Rounded panel with a theme-dependent background.
                    androidx.compose.ui.Modifier background = ComposeCalls.background(androidx.compose.ui.draw.ClipKt.clip(shadowed, ComposeCalls.RoundedCornerShape(radius)), ((Colors) composer.consume(ColorsKt.getLocalColors())).isLight() ? androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL) : AppColors.darkMenuBackground, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    // The background is AppColors.darkMenuBackground only when isLight is false, and
                    // white otherwise. Flags here are 0, unlike the fixed 1 in mode 0.
                    ReactionMenuKt.ReactionsList(this.onSelect, this.content, this.items, background, composer, 0);
                } else {
                    // On a skip, ReactionsList is not called at all for this recomposition.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
