/*
 * A single Function2 that replays one of four composables, chosen by classId. 0 calls
 * DebouncedClickSecondary, 1 calls DebouncedClick, 2 calls DebouncedClickPrimary, and any other
 * value calls AnimatedReactionCount. The first constructor takes classId from its caller for the
 * click variants. The second fixes it at 3, which reaches the default branch, and there the
 * changed field is passed through as AnimatedReactionCount's first argument.
 */
package com.evrizo.mobile.android.ui.chat.ui;

public final class ComposeLambdaDispatcher implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int classId;
    public final kotlin.jvm.functions.Function0 onClickCallback;

    public ComposeLambdaDispatcher(kotlin.jvm.functions.Function0 onClickCallback, int changed, int classId) {
        this.classId = classId;
        this.onClickCallback = onClickCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The cast fails with ClassCastException if the second argument is not an Integer; the
        // getClass or intValue call in each branch then fails with NullPointerException on null.
        Integer flags = (Integer) changedArg;
        switch (classId) {
            case 0:
                flags.getClass();
                // In the three click branches the stored mask gets bit 0 forced before it reaches
                // the composable.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChatUiKt.DebouncedClickSecondary(this.onClickCallback, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                flags.intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChatUiKt.DebouncedClick(this.onClickCallback, composer, changedFlags2);
                return kotlin.Unit.INSTANCE;
            case 2:
                flags.intValue();
                int changedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChatUiKt.DebouncedClickPrimary(this.onClickCallback, composer, changedFlags3);
                return kotlin.Unit.INSTANCE;
            default:
                flags.getClass();
                // The flags come from the constant 1 here, since in this mode changed is handed to
                // AnimatedReactionCount as its first argument instead of being used as a mask.
                int changedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                com.evrizo.mobile.android.ui.reactions.components.ReactionMenuKt.AnimatedReactionCount(this.changed, this.onClickCallback, composer, changedFlags4);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Setting classId to 3 sends every invoke to the default branch, because no case label matches
     * 3.
     */
    public ComposeLambdaDispatcher(int changed, kotlin.jvm.functions.Function0 onClickCallback, int flags) {
        this.classId = 3;
        this.changed = changed;
        this.onClickCallback = onClickCallback;
    }
}
