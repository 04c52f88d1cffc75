/*
 * Function2 that draws AnimatedReactionOption again for one reaction, passing the captured id,
 * reaction and selection callback. The caller's changed value is ignored in favour of the stored
 * flags.
 */
package com.evrizo.mobile.android.ui.reactions.components;

import reactions.ReactionOption;

public final class ReactionSheetContent implements kotlin.jvm.functions.Function2 {
    public final int reactionId;
    public final ReactionOption reaction;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int flags;

    public ReactionSheetContent(int reactionId, ReactionOption reaction, kotlin.jvm.functions.Function1 onSelect, int flags) {
        this.reactionId = reactionId;
        this.reaction = reaction;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Number) changedObj).intValue();
        // The low bit is forced on before the call. For example, flags 6 becomes 7, and 7 stays 7.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ReactionMenuKt.AnimatedReactionOption(this.reactionId, this.reaction, this.onSelect, (androidx.compose.runtime.Composer) composerObj, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
