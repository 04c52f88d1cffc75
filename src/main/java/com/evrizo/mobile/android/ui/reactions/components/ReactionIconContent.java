/*
 * Function2 whose behaviour depends on the constructor used. The two-argument constructor sets
 * mode 0, and the three-argument one sets mode 1 and ignores its int. Mode 0 draws one reaction at
 * size 24, either as styled text through ReactionOptionText or as an emoji through EmojiTextView,
 * each inside its own replace group. Any other mode hands the same reaction and modifier to
 * ReactionOptionItem.
 */
package com.evrizo.mobile.android.ui.reactions.components;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;

import app.compose.ComposeCalls;

import reactions.ReactionOption;
import theme.AppColors;

public final class ReactionIconContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final ReactionOption reaction;
    public final androidx.compose.ui.Modifier modifier;

    public ReactionIconContent(ReactionOption reaction, androidx.compose.ui.Modifier modifier) {
        this.mode = 0;
        this.reaction = reaction;
        this.modifier = modifier;
    }

    public ReactionIconContent(ReactionOption reaction, androidx.compose.ui.Modifier modifier, int i) {
        this.mode = 1;
        this.reaction = reaction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                // The body runs only when shouldExecute agrees. Otherwise skipToGroupEnd keeps
                // what was drawn before.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ReactionOption reactionOption = this.reaction;
                    // Text reactions are drawn as styled text, the rest as emoji.
                    if (reactionOption.isText) {
                        // The two branches use different group keys, so the composer treats the
                        // text and emoji branches as separate groups when isText flips.
                        composer.startReplaceGroup(728737901);
                        // Text colour is lightReactionText when isLight on the current LocalColors value is
                        // true, and darkReactionText otherwise.
                        ReactionItemsKt.ReactionOptionText(ComposeCalls.TextStyle(0L, androidx.compose.ui.unit.TextUnitKt.getSp(24), null, 0L, 0, 0L, 16777213), ((Colors) composer.consume(ColorsKt.getLocalColors())).isLight() ? AppColors.lightReactionText : AppColors.darkReactionText, reactionOption, this.modifier, composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(729055124);
                        // The emoji size is passed as 24f, matching the 24 sp used for text
                        // reactions.
                        EmojiTextViewKt.EmojiTextView(reactionOption.emoji, 24.0f, this.modifier, composer, 48);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // The default branch covers every mode other than 0, and the constructors only ever
            // set 1.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObj;
                ((Number) changedObj).intValue();
                // Unlike mode 0, this branch discards the caller's changed value and passes a
                // fixed 1 to updateChangedFlags.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ReactionItemsKt.ReactionOptionItem(this.reaction, this.modifier, composer2, updatedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
