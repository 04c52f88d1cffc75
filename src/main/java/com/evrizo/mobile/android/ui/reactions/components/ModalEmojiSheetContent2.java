/*
 * Function2 that, when invoked with a Composer and a changed value, draws EmojiTabs again from the
 * eight values captured at construction. Every field is final and set once in the constructor.
 * Each call therefore passes the same enabled flag, callbacks, message, sheet state, view model
 * and composable content, and only the Composer differs between calls.
 */
package com.evrizo.mobile.android.ui.reactions.components;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;

public final class ModalEmojiSheetContent2 implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function2 content;
    public final MessageWrapper message;
    /**
     * Holds a ModalBottomSheetState, which EmojiTabs receives as its fifth argument.
     */
    public final ModalBottomSheetState style;
    public final ChatViewViewModel viewModel;
    public final ComposableLambdaImpl composableContent;
    public final int changedFlags;

    public ModalEmojiSheetContent2(boolean enabled, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function2 content, MessageWrapper message, ModalBottomSheetState style, ChatViewViewModel viewModel, ComposableLambdaImpl composableContent, int changedFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.message = message;
        this.style = style;
        this.viewModel = viewModel;
        this.composableContent = composableContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Number) changedObj).intValue();
        // The caller's changed value is read and then ignored. The stored changedFlags, with the
        // low bit forced on, go to updateChangedFlags instead.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order must match EmojiTabs exactly. The Composer cast throws
        // ClassCastException if invoke receives any other object.
        ModalEmojiSheetLayoutKt.EmojiTabs(this.enabled, this.onClick, this.content, this.message, this.style, this.viewModel, this.composableContent, (androidx.compose.runtime.Composer) composerObj, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
