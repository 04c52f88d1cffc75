package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.material.p3_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.s_2;

import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel;

/**
 * Renders or recomposes the chat list screen depending on kind; both paths pass on the same view
 * model and content slots.
 */
public final class ChatListScreenContent implements kotlin.jvm.functions.Function2 {
    // 0 renders the scaffold, any other value recomposes the chat list screen
    public final int kind;
    public final ChatListViewModel viewModel;
    public final kotlin.jvm.functions.Function2 listContent;
    public final kotlin.jvm.functions.Function2 bottomBar;

    /**
     * Always builds kind 0.
     */
    public ChatListScreenContent(ChatListViewModel viewModel, kotlin.jvm.functions.Function2 listContent, kotlin.jvm.functions.Function2 bottomBar) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.listContent = listContent;
        this.bottomBar = bottomBar;
    }

    /**
     * Always builds kind 1. The int argument only selects this constructor and is never read.
     */
    public ChatListScreenContent(ChatListViewModel viewModel, kotlin.jvm.functions.Function2 listContent, kotlin.jvm.functions.Function2 bottomBar, int unused) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.listContent = listContent;
        this.bottomBar = bottomBar;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                i_2 composer = (i_2) composerObj;
                int changed = (Integer) changedObj;
                // The second argument is false only when the low two bits of changed are exactly
                // 2, e.g. 2 or 6. For 1 or 3 it is true.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    p3_2.a(null, null, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, q0.a_2.c(1774967490, new ChatComposeLambda(this.viewModel, this.listContent, this.bottomBar, 1), composer), composer, 0, 131071);
                } else {
                    composer.D();
                }
                return kotlin.Unit.INSTANCE;
            default:
                i_2 recomposer = (i_2) composerObj;
                // This path ignores changedObj and always passes flags from s_2.s(1).
                int updatedFlags = s_2.s(1);
                ChatListUiKt.ChatListScreen(this.viewModel, this.listContent, this.bottomBar, recomposer, updatedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
