package com.evrizo.mobile.android.ui.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * FileMessageContentKt.LayoutWrapper under the name the first commit's lowered code calls it by,
 * with its lowered signature: Kotlin callers can't call a composable by hand.
 */
public final class ChatLayoutKt {
    private ChatLayoutKt() {
    }

    public static void ChatLayout(Modifier modifier, Function2 content, Function2 leading, Composer composer, int changed) {
        FileMessageContentKt.LayoutWrapper(modifier, content, leading, composer, changed);
    }
}
