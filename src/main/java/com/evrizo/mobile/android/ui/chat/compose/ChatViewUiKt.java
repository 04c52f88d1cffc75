/*
 * Gives Java-visible static entry points to the chat view's composables. Each method passes its
 * arguments, the current Composer and the $changed bitmask straight on to the matching
 * ChatViewComposables method, in the same order, and returns nothing. No state is kept here. Each
 * call must come from code already running inside a composition on that composer. The changed bits
 * must describe the arguments the way the callee expects, because they are forwarded without being
 * adjusted.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.chat.data.RoomDataWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;
import kotlin.jvm.functions.Function2;
import reactions.ReactionOption;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The chat view's composables (ChatViewUi.kt, facade ChatViewComposables) under the facade name the
 * first commit's lowered code calls them by, with their lowered signatures (explicit composer and
 * $changed): Kotlin callers can't call a composable by hand.
 */
public final class ChatViewUiKt {
    /**
     * Private constructor, because the class holds only static forwarders and is never
     * instantiated.
     */
    private ChatViewUiKt() {
    }

    public static void ChatViewUI(ChatViewViewModel viewModel, Function0 onBackPressed, Function0 onDetailsClick, Function0 onPhoneClick, Function0 onReplyClick, Composer composer, int changed) {
        // The five callbacks are passed on as raw Function0 values, so their order here is the
        // only thing tying each one to its role.
        ChatViewComposables.ChatViewUI(viewModel, onBackPressed, onDetailsClick, onPhoneClick, onReplyClick, composer, changed);
    }

    /** The reactions sheet's list of every reaction (ReactionsList). */
    public static void MessageReactionsView(MessageWrapper message, ChatViewViewModel viewModel, Function2 onRemoveEmoji, Composer composer, int changed) {
        // The parameter order matches ReactionsList, so the changed bits for message, viewModel
        // and onRemoveEmoji keep their meaning unchanged.
        ChatViewComposables.ReactionsList(message, viewModel, onRemoveEmoji, composer, changed);
    }

    public static void ReactionSenderRow(RoomDataWrapper wrapper, String userId, ReactionOption reaction, Function2 onRemoveEmoji, MessageWrapper option, Composer composer, int changed) {
        ChatViewComposables.ReactionSenderRow(wrapper, userId, reaction, onRemoveEmoji, option, composer, changed);
    }

    public static void ChatViewList(PaddingValues paddingValues, ChatViewViewModel viewModel, LazyListState listState, CoroutineScope scope, Modifier modifier, Function1 onSelect, Function0 onBack, Function1 onShowReactions, Function0 onHideSheet, Composer composer, int changed) {
        // listState and scope are handed through as they are, so the list and its caller share one
        // scroll state and one coroutine scope.
        ChatViewComposables.ChatViewList(paddingValues, viewModel, listState, scope, modifier, onSelect, onBack, onShowReactions, onHideSheet, composer, changed);
    }

    public static void MessageOptionsSheet(ChatViewViewModel model, Function0 onCopy, Function0 onReply, Function0 onDelete, Function0 onEdit, Composer composer, int changed) {
        ChatViewComposables.MessageOptionsSheet(model, onCopy, onReply, onDelete, onEdit, composer, changed);
    }

    public static void DayHeader(String dayString, boolean capitalize, Composer composer, int changed, int defaults) {
        // defaults is Compose's default-argument mask. When the bit for capitalize is set,
        // DayHeader ignores the value passed here and uses its own default instead.
        ChatViewComposables.DayHeader(dayString, capitalize, composer, changed, defaults);
    }

    public static void EditedLabel(boolean visible, Composer composer, int changed) {
        ChatViewComposables.EditedLabel(visible, composer, changed);
    }

    public static void ChatCreatedNotice(String dayString, Composer composer, int changed) {
        ChatViewComposables.ChatCreatedNotice(dayString, composer, changed);
    }

    public static void SystemMessageText(String message, Composer composer, int changed) {
        ChatViewComposables.SystemMessageText(message, composer, changed);
    }

    public static void FailedMessageOptions(Function0 onResendMessage, Function0 onDeleteMessage, Composer composer, int changed) {
        // The order is resend, then delete; SentMessageItem builds them as ResendOrDeleteAction 0
        // and 1.
        ChatViewComposables.FailedMessageOptions(onResendMessage, onDeleteMessage, composer, changed);
    }
}
