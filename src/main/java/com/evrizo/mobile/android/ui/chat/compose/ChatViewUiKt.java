package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.runtime.Composer;
import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.chat.data.RoomDataWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;
import kotlin.jvm.functions.Function2;
import reactions.ReactionOption;
import kotlin.jvm.functions.Function0;

/**
 * The chat view's composables (ChatViewUi.kt, facade ChatViewComposables) under the facade name the
 * first commit's lowered code calls them by, with their lowered signatures (explicit composer and
 * $changed): Kotlin callers can't call a composable by hand.
 */
public final class ChatViewUiKt {
    private ChatViewUiKt() {
    }

    public static void ChatViewUI(ChatViewViewModel viewModel, Function0 onBackPressed, Function0 onDetailsClick, Function0 onPhoneClick, Function0 onReplyClick, Composer composer, int changed) {
        ChatViewComposables.ChatViewUI(viewModel, onBackPressed, onDetailsClick, onPhoneClick, onReplyClick, composer, changed);
    }

    /** The reactions sheet's list of every reaction (ReactionsList). */
    public static void MessageReactionsView(MessageWrapper message, ChatViewViewModel viewModel, Function2 onRemoveEmoji, Composer composer, int changed) {
        ChatViewComposables.ReactionsList(message, viewModel, onRemoveEmoji, composer, changed);
    }

    public static void ReactionSenderRow(RoomDataWrapper wrapper, String userId, ReactionOption reaction, Function2 onRemoveEmoji, MessageWrapper option, Composer composer, int changed) {
        ChatViewComposables.ReactionSenderRow(wrapper, userId, reaction, onRemoveEmoji, option, composer, changed);
    }
}
