package com.evrizo.mobile.android.ui.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;
import kotlin.jvm.functions.Function4;

/**
 * The chat input (ChatInputKt.ChatInput) under the name the first commit's lowered code calls it
 * by, with its lowered signature: Kotlin callers can't call a composable by hand.
 */
public final class MessageInputKt {
    private MessageInputKt() {
    }

    public static void MessageInput(Modifier modifier, ChatViewViewModel viewModel, Function4 onMessageChange, Composer composer, int changed, int defaults) {
        ChatInputKt.ChatInput(modifier, viewModel, onMessageChange, composer, changed, defaults);
    }
}
