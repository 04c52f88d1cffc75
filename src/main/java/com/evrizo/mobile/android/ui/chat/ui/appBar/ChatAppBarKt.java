package com.evrizo.mobile.android.ui.chat.ui.appBar;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * ContextualAppBar under the name the first commit's lowered code calls it by, with its lowered
 * signature: Kotlin callers can't call a composable by hand.
 */
public final class ChatAppBarKt {
    private ChatAppBarKt() {
    }

    public static void ChatAppBar(List actions, PaddingValues contentPadding, Function0 onNavigationClick, Composer composer, int changed) {
        ContextualAppBarLayoutKt.ContextualAppBar(actions, contentPadding, onNavigationClick, composer, changed);
    }
}
