/*
 * Adapts a ChatViewViewModel and four Function0 callbacks into a Compose lambda whose kind selects
 * a composable from ChatViewUiKt. Kinds 0 and 1 call MessageOptionsSheet and ChatViewUI directly
 * with the captured values. Any other kind first asks the composer whether to run, skips its group
 * if not, and otherwise draws MessageOptionsSheet. The five-argument constructor fixes kind at 2,
 * while the seven-argument one takes kind from the caller. Every path forwards the callbacks in
 * constructor order, so what each field holds depends only on argument position at the call site.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.runtime.Composer;

import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;

public final class ChatViewContent3 implements kotlin.jvm.functions.Function2 {
    // 0 and 1 recompose the sheet and the chat view, any other value renders the sheet
    public final int kind;
    public final ChatViewViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onOpenInfo;
    public final kotlin.jvm.functions.Function0 onAttach;
    public final kotlin.jvm.functions.Function0 onSend;

    /**
     * ChatViewScreenContent uses this constructor, and its onMenu, onInfo and onSearch land here
     * in onOpenInfo, onAttach and onSend.
     */
    public ChatViewContent3(ChatViewViewModel viewModel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onOpenInfo, kotlin.jvm.functions.Function0 onAttach, kotlin.jvm.functions.Function0 onSend) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onOpenInfo = onOpenInfo;
        this.onAttach = onAttach;
        this.onSend = onSend;
    }

    /**
     * The sixth int is never read, and kind may be any int: every value other than 0 and 1 behaves
     * like 2.
     */
    public ChatViewContent3(ChatViewViewModel viewModel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onOpenInfo, kotlin.jvm.functions.Function0 onAttach, kotlin.jvm.functions.Function0 onSend, int unused, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onOpenInfo = onOpenInfo;
        this.onAttach = onAttach;
        this.onSend = onSend;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                // Kinds 0 and 1 ignore changedObj and pass flags from androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ChatViewUiKt.MessageOptionsSheet(this.viewModel, this.onBack, this.onOpenInfo, this.onAttach, this.onSend, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ChatViewUiKt.ChatViewUI(this.viewModel, this.onBack, this.onOpenInfo, this.onAttach, this.onSend, composer2, updatedFlags2);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                int changed = (Integer) changedObj;
                // Unlike kinds 0 and 1, this path reads changedObj, so the caller must pass an
                // Integer or the unboxing cast fails.
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Passes 0 as flags, unlike kind 0, which calls the same sheet with androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
                    ChatViewUiKt.MessageOptionsSheet(this.viewModel, this.onBack, this.onOpenInfo, this.onAttach, this.onSend, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
