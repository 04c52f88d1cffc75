package com.evrizo.mobile.android.ui.fragments.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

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

    public static void ProfileContent(ProfileViewViewModel viewModel, Function0 openCropView, Function0 openCamera, Function1 openRoleView, Function4 openProfileItemEditView, Modifier modifier, Composer composer, int changed) {
        ProfileComposablesKt.ProfileContent(viewModel, openCropView, openCamera, openRoleView, openProfileItemEditView, modifier, composer, changed, 0);
    }

    /** The profile item divider, by the name the chat menus' content (ChatActionRenderer) calls it. */
    public static void Divider(Composer composer, int changed) {
        ProfileComposablesKt.ProfileItemDivider(composer, changed);
    }
}
