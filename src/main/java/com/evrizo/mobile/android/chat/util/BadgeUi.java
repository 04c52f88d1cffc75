package com.evrizo.mobile.android.chat.util;

import androidx.compose.runtime.Composer;

/**
 * The first commit's facade of the count badge (UnreadBadge, in ChatUtilKt.kt) with the lowered signature
 * ChatComposeLambda calls: Kotlin lambdas can't call a composable with an explicit composer.
 */
public final class BadgeUi {
    private BadgeUi() {
    }

    public static void CountBadge(int count, boolean isHighlight, Composer composer, int changed, int defaults) {
        ChatUtilKt.UnreadBadge(count, isHighlight, composer, changed, defaults);
    }
}
