/*
 * Replays one of two reaction composables, chosen by classId: 0 calls ToggleActions and 1 calls
 * EmojiButton. The emoji and modifier fields hold two Function0 actions in mode 0, and the emoji
 * String and Modifier in mode 1; invoke casts them back per branch. In mode 0 totalCount carries
 * the changed mask, which gets bit 0 forced. In mode 1 it goes to EmojiButton as its third
 * argument, and the flags come from the constant 1.
 */
package com.evrizo.mobile.android.ui.chat.ui;

public final class ReactionLambda implements kotlin.jvm.functions.Function2 {
    // 0: toggle actions, 1: emoji button
    public final int classId;
    public final Object emoji;
    public final Object modifier;
    /**
     * hasReacted and userReacted reach both composables in the same relative order.
     */
    public final boolean hasReacted;
    public final int totalCount;
    public final boolean userReacted;

    /**
     * Mode 0 stores the two actions in emoji and modifier, and the final int in totalCount.
     */
    public ReactionLambda(boolean hasReacted, boolean userReacted, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, int totalCount) {
        this.classId = 0;
        this.hasReacted = hasReacted;
        this.userReacted = userReacted;
        this.emoji = firstAction;
        this.modifier = secondAction;
        this.totalCount = totalCount;
    }

    /**
     * Mode 1 stores real emoji and modifier values.
     */
    public ReactionLambda(String emoji, boolean hasReacted, int totalCount, boolean userReacted, androidx.compose.ui.Modifier modifier, int changed) {
        this.classId = 1;
        this.emoji = emoji;
        this.hasReacted = hasReacted;
        this.totalCount = totalCount;
        this.userReacted = userReacted;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) this.emoji;
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.modifier;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Dereferences the second argument only; null throws NullPointerException.
                changedArg.getClass();
                // In this mode totalCount is the stored changed mask, not a count, and ORing 1
                // forces bit 0.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.totalCount | 1);
                ChatUiKt.ToggleActions(this.hasReacted, this.userReacted, firstAction, secondAction, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            // Any classId other than 0 reaches EmojiButton, though the constructors set only 0 or
            // 1.
            default:
                String emoji = (String) this.emoji;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                changedArg.getClass();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                com.evrizo.mobile.android.ui.reactions.components.EmojiBarKt.EmojiButton(emoji, this.hasReacted, this.totalCount, this.userReacted, modifier, composer2, changedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
