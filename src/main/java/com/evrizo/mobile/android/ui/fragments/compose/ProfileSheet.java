package com.evrizo.mobile.android.ui.fragments.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The profile sheet (ProfileComposables.kt's ProfileSheet) under the facade name and lowered signature
 * the first commit's scaffold body (x1_2 kind 5) calls it by; a null modifier takes the default.
 */
public final class ProfileSheet {
    private ProfileSheet() {
    }

    public static void ProfileViewScreen(ProfileViewViewModel viewModel, Function0 dismiss, Function0 onPickFromGallery, Function0 onTakePhoto, Function1 openRoleView, Function4 openProfileItemEditView, Modifier modifier, Composer composer, int changed) {
        ProfileComposablesKt.ProfileSheet(viewModel, dismiss, onPickFromGallery, onTakePhoto, openRoleView, openProfileItemEditView, modifier, composer, changed, modifier == null ? 64 : 0);
    }
}
