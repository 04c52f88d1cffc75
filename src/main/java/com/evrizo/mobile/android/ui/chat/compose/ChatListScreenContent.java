/*
 * Serves as a Compose lambda taking a Composer and an Integer of change flags, where kind picks
 * one of two jobs over the same view model and two content lambdas. Kind 0, set by the
 * three-argument constructor, runs a scaffold whose content is a remembered ChatComposeLambda
 * built from those values, or skips its group when the composer reports nothing to run. Kind 1,
 * set by the four-argument constructor, calls ChatListUiKt.ChatListScreen again with the same
 * three values.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.runtime.Composer;

import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel;

public final class ChatListScreenContent implements kotlin.jvm.functions.Function2 {
    // 0 renders the scaffold, any other value recomposes the chat list screen
    public final int kind;
    public final ChatListViewModel viewModel;
    public final kotlin.jvm.functions.Function2 listContent;
    public final kotlin.jvm.functions.Function2 bottomBar;

    public ChatListScreenContent(ChatListViewModel viewModel, kotlin.jvm.functions.Function2 listContent, kotlin.jvm.functions.Function2 bottomBar) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.listContent = listContent;
        this.bottomBar = bottomBar;
    }

    /**
     * The extra int is never read; choosing this overload is what sets kind 1.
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
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                // The first argument is false only when the low two bits of changed are exactly
                // 2, e.g. 2 or 6. For 1 or 3 it is true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // ChatComposeLambda gets the same three captured values plus 1 as its last
                    // argument, and rememberComposableLambda stores it under a fixed key within
                    // this composer.
                    app.compose.ComposeCalls.Scaffold(null, null, null, null, null, null, 0, false, null, true, null, 0.0f, 0L, 0L, 0L, 0L, 0L, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1774967490, true, new ChatComposeLambda(this.viewModel, this.listContent, this.bottomBar, 1), composer, 54), composer, 0, 0, 131071);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer recomposer = (Composer) composerObj;
                // This path ignores changedObj and always passes flags from androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // The incoming composer is passed straight through, so the call joins whatever
                // composition invoked this lambda.
                ChatListUiKt.ChatListScreen(this.viewModel, this.listContent, this.bottomBar, recomposer, updatedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
