/*
 * Forwards each call to the composable that does the work, in ModalEmojiSheetComposables or
 * ChatViewComposables, and passes the composer and changed flags through untouched. It keeps no
 * state and needs no order of calls. EmojiTabs and EmojiPicker also append a trailing defaults
 * mask, which their lowered callees take as a last argument.
 */
package com.evrizo.mobile.android.ui.reactions.components;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.ui.chat.compose.ChatViewComposables;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import reactions.ReactionOption;

/**
 * The reaction sheet's composables (ModalEmojiSheetLayout.kt, and the reaction lists of ChatViewUi.kt)
 * under the facade name and lowered signatures the decompiled lambdas call them by: Kotlin lambdas
 * can't call a composable with an explicit composer.
 */
public final class ModalEmojiSheetLayoutKt {
    /**
     * Only static forwards live here, so the class is never instantiated.
     */
    private ModalEmojiSheetLayoutKt() {
    }

    public static void EmojiTabs(boolean showEmojiSheet, Function1 onSelectEmoji, Function2 onRemoveEmoji, MessageWrapper clickedMessage, ModalBottomSheetState pickerTabState, ChatViewViewModel viewModel, ComposableLambdaImpl reactionPagerContent, Composer composer, int changed) {
        // ComposableLambdaImpl also implements Function2, so the cast hands the sheet content on
        // as a composable lambda taking (Composer, Int). The trailing 0 marks no parameter as
        // defaulted.
        ModalEmojiSheetComposables.EmojiTabs(showEmojiSheet, onSelectEmoji, onRemoveEmoji, clickedMessage, pickerTabState, viewModel, (Function2) reactionPagerContent, composer, changed, 0);
    }

    /** A null modifier takes the default. */
    public static void EmojiPicker(Modifier modifier, Function1 onSelectEmoji, Composer composer, int changed) {
        // Bit 0 of the trailing mask stands for the first parameter. A null modifier sets it to 1,
        // and the callee then uses its own default; a given modifier passes 0.
        ModalEmojiSheetComposables.EmojiPicker(modifier, onSelectEmoji, composer, changed, modifier == null ? 1 : 0);
    }

    /** SwipeableTabs, by the name the sheet content calls it. */
    public static void ReactionPagerContent(MessageWrapper message, ChatViewViewModel viewModel, Function2 onRemoveEmoji, Composer composer, int changed) {
        ModalEmojiSheetComposables.SwipeableTabs(message, viewModel, onRemoveEmoji, composer, changed);
    }

    public static void ReactionsList(MessageWrapper message, ChatViewViewModel viewModel, Function2 onRemoveEmoji, Composer composer, int changed) {
        // The reaction list and its items come from the chat view's composables, not from the
        // sheet's, and are only reachable here under this facade name.
        ChatViewComposables.ReactionsList(message, viewModel, onRemoveEmoji, composer, changed);
    }

    public static void ReactionItem(MessageWrapper message, ChatViewViewModel viewModel, int index, Function2 onRemoveEmoji, Composer composer, int changed) {
        ChatViewComposables.ReactionItem(message, viewModel, index, onRemoveEmoji, composer, changed);
    }

    public static void EmojiOptionTrigger(ReactionOption option, Modifier modifier, Composer composer, int changed) {
        // No defaults mask is appended here, so the callee takes the modifier exactly as passed.
        ModalEmojiSheetComposables.EmojiOptionTrigger(option, modifier, composer, changed);
    }
}
