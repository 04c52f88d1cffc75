package com.evrizo.mobile.android.ui.chat.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * The facade ChatComposeLambda's header branch (2) calls, which the first commit lacks. Nothing in the first
 * commit builds that branch and the header's body is not in it, so the body is left out.
 */
public final class ChatAppBar {
    private ChatAppBar() {
    }

    public static void AppBarContent(String title, String subtitle, Function0 nav, Function0 onGroupManagement, Composer composer, int changed) {
    }
}
