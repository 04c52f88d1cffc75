package com.evrizo.mobile.android.ui.fragments.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.evrizo.mobile.android.Role;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The role sheet and list (ProfileComposables) under the names the first commit's lowered code
 * calls them by, with their lowered signatures: Kotlin callers can't call a composable by hand.
 */
public final class RoleComposablesKt {
    private RoleComposablesKt() {
    }

    public static void RoleSelectionScreen(Role role, Function1 onClickItem, Function0 dismiss, Composer composer, int changed) {
        ProfileComposablesKt.RoleSheet(role, onClickItem, dismiss, composer, changed);
    }

    public static void RoleSelectionContent(Role role, Function1 onClickItem, Modifier modifier, Composer composer, int changed) {
        ProfileComposablesKt.RoleList(role, onClickItem, modifier, composer, changed);
    }
}
