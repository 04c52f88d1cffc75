package com.evrizo.mobile.android.ui.fragments.compose;

import androidx.compose.runtime.Composer;

/**
 * The profile composables (ProfileComposables.kt, facade ProfileComposablesKt) under the facade name and
 * lowered signatures the decompiled lambdas call them by: Kotlin lambdas can't call a composable with an
 * explicit composer.
 */
public final class ProfileComposables {
    private ProfileComposables() {
    }

    /** The restart of the file's parameterless composable, the profile item divider. */
    public static void ProfileContent(Composer composer, int changed) {
        ProfileComposablesKt.ProfileItemDivider(composer, changed);
    }
}
