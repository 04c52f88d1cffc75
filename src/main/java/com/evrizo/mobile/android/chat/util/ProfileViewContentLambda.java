/*
 * Packs three composable calls into one class, chosen by the variant that each constructor fixes:
 * a confirm dialog with a description, profile content padded by PaddingValues, and profile
 * content with a caller-given Modifier. The fields are shared slots whose names fit variants 1 and
 * 2. Variant 0 stores its title, message, confirm and cancel strings in viewModel, onAction,
 * onEvent and onChange, its MutableState in modifier and its dismiss callback in onNavigate.
 * invoke casts each slot back to the type the matching constructor put there.
 */
package com.evrizo.mobile.android.chat.util;


import com.evrizo.mobile.android.ui.fragments.compose.ProfileComposables;
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileViewContentLambda implements Function2 {
    public final int variant;
    public final Object viewModel;
    public final kotlin.jvm.functions.Function0 onNavigate;
    public final Object onAction;
    public final Object onEvent;
    public final Object onChange;
    public final Object modifier;

    /**
     * Variant 0 keeps strings and state in fields typed Object, so the casts in case 0 must follow
     * this exact slot order.
     */
    public ProfileViewContentLambda(String title, String message, String confirmText, String cancelText, androidx.compose.runtime.MutableState state, kotlin.jvm.functions.Function0 onDismiss, int i) {
        this.variant = 0;
        this.viewModel = title;
        this.onAction = message;
        this.onEvent = confirmText;
        this.onChange = cancelText;
        this.modifier = state;
        this.onNavigate = onDismiss;
    }

    /**
     * Variant 1 keeps PaddingValues in the modifier slot, and case 1 turns it into a real Modifier
     * when invoke runs.
     */
    public ProfileViewContentLambda(ProfileViewViewModel viewModel, kotlin.jvm.functions.Function0 onNavigate, kotlin.jvm.functions.Function0 onAction, Function1 onEvent, kotlin.jvm.functions.Function4 onChange, androidx.compose.foundation.layout.PaddingValues padding) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.onEvent = onEvent;
        this.onChange = onChange;
        this.modifier = padding;
    }

    public ProfileViewContentLambda(ProfileViewViewModel viewModel, kotlin.jvm.functions.Function0 onNavigate, kotlin.jvm.functions.Function0 onAction, Function1 onEvent, kotlin.jvm.functions.Function4 onChange, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 2;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.onEvent = onEvent;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Number)p2).intValue();
                // Unlike the other branches, this one builds its flag word from a fixed constant
                // run through updateChangedFlags rather than from a captured value.
                ChatUtilKt.ConfirmDialogWithDescription((String) this.viewModel, (String) this.onAction, (String) this.onEvent, (String) this.onChange, (androidx.compose.runtime.MutableState) this.modifier, this.onNavigate, composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                // When the low two bits of p2 equal 2, the composer may skip. For example, p2 = 2
                // passes false and, if skipping is allowed, jumps to the group end without
                // drawing.
                if (composer.shouldExecute((((Number)p2).intValue() & 3) != 2, (int) (((Number)p2).intValue() & 1))) {
                    androidx.compose.foundation.layout.PaddingValues padding = (androidx.compose.foundation.layout.PaddingValues) this.modifier;
                    // The insets covered by padding are consumed before the same padding is
                    // applied. This keeps nested inset-aware modifiers from adding that space a
                    // second time.
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.WindowInsetsPaddingKt.consumeWindowInsets(androidx.compose.ui.Modifier.Companion, padding), padding);
                    ProfileComposables.ProfileContent((ProfileViewViewModel) this.viewModel, this.onNavigate, (kotlin.jvm.functions.Function0) this.onAction, (Function1) this.onEvent, (kotlin.jvm.functions.Function4) this.onChange, paddedModifier, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Number)p2).intValue();
                // Passes the stored Modifier unchanged, with flags derived from 1 alone, and
                // ignores p2.
                ProfileComposables.ProfileContent((ProfileViewViewModel) this.viewModel, this.onNavigate, (kotlin.jvm.functions.Function0) this.onAction, (Function1) this.onEvent, (kotlin.jvm.functions.Function4) this.onChange, (androidx.compose.ui.Modifier) this.modifier, composer, (int) androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
