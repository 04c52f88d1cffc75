/*
 * Function2 that renders a reaction as text by calling ReactionOptionText with the style, colour,
 * reaction and modifier captured at construction. Only the Composer changes between calls.
 */
package com.evrizo.mobile.android.ui.reactions.components;

import androidx.compose.ui.text.TextStyle;

import reactions.ReactionOption;

public final class ReactionLabelContent implements kotlin.jvm.functions.Function2 {
    public final TextStyle textStyle;
    /**
     * A Compose colour held as a long and passed unchanged to ReactionOptionText.
     */
    public final long colorValue;
    public final ReactionOption reaction;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The trailing int is accepted but not stored.
     */
    public ReactionLabelContent(TextStyle textStyle, long colorValue, ReactionOption reaction, androidx.compose.ui.Modifier modifier, int i) {
        this.textStyle = textStyle;
        this.colorValue = colorValue;
        this.reaction = reaction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Number) changedObj).intValue();
        // A fixed 7 is always passed to updateChangedFlags; the caller's changed value is read and discarded.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        ReactionItemsKt.ReactionOptionText(this.textStyle, this.colorValue, this.reaction, this.modifier, (androidx.compose.runtime.Composer) composerObj, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
