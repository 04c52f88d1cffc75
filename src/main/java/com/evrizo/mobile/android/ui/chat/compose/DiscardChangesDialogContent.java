/*
 * Renders the add-participants screen in one of two ways, picked by variant. Variant 0 draws the
 * body itself. When the view model's isSearching state is true, it first shows a confirm dialog to
 * discard changes. It then always draws a Scaffold whose content is a ChatComposeLambda built from
 * the view model, search view and onConfirm. Variant 1 replays an AddParticipantsScreen call with
 * the stored values. Both constructors take the same four values, and only their argument order
 * decides the variant.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.appcompat.widget.SearchView;
import androidx.compose.runtime.State;

import app.compose.ComposeCalls;
import com.evrizo.mobile.android.chat.util.ChatUtilKt;
import com.evrizo.mobile.android.ui.chat.viewmodel.AddParticipantsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DiscardChangesDialogContent implements Function2 {
    // Selects which composable body invoke() renders
    public final int variant;
    public final SearchView searchView;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final AddParticipantsViewModel viewModel;

    /**
     * Order viewModel, searchView, onDismiss, onConfirm sets variant 1; the trailing int is
     * unused.
     */
    public DiscardChangesDialogContent(AddParticipantsViewModel viewModel, SearchView searchView, Function0 onDismiss, Function0 onConfirm, int i) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.searchView = searchView;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    /**
     * Order viewModel, onDismiss, searchView, onConfirm sets variant 0.
     */
    public DiscardChangesDialogContent(AddParticipantsViewModel viewModel, Function0 onDismiss, SearchView searchView, Function0 onConfirm) {
        this.variant = 0;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.searchView = searchView;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AddParticipantsViewModel addParticipantsViewModel = this.viewModel;
                    // The same isSearching state both decides whether the dialog is shown and is
                    // handed to ConfirmDialog below as its visibility state.
                    if (((Boolean) ((State) addParticipantsViewModel.isSearching).getValue()).booleanValue()) {
                        // Each branch opens its own group with a distinct key, and the single
                        // composer.endReplaceGroup() after the if closes whichever one was opened. Keep them
                        // paired.
                        composer.startReplaceGroup(-723706276);
                        String title = ComposeCalls.stringResource(com.evrizo.mobile.android.tele2.R.string.discard_changes, composer, 0);
                        String confirmText = ComposeCalls.stringResource(com.evrizo.mobile.android.tele2.R.string.discard, composer, 0);
                        String cancelText = ComposeCalls.stringResource(com.evrizo.mobile.android.tele2.R.string.button_cancel, composer, 0);
                        androidx.compose.runtime.MutableState dialogVisible = addParticipantsViewModel.isSearching;
                        Function0 dismiss = this.onDismiss;
                        boolean changed = composer.changed(dismiss);
                        Object remembered = composer.rememberedValue();
                        // Reuses the remembered callback unless composer.changed reports that dismiss
                        // changed or the slot still holds Composer.Empty. A new one is then stored with
                        // composer.updateRememberedValue.
                        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            remembered = dismiss;
                            composer.updateRememberedValue(remembered);
                        }
                        // The dialog gets the three string resources, isSearching, and the
                        // remembered dismiss callback, so a dismiss always goes through that
                        // callback.
                        ChatUtilKt.ConfirmDialog(title, confirmText, cancelText, dialogVisible, (Function0) remembered, null, composer, 0, 32);
                    } else {
                        composer.startReplaceGroup(-726109675);
                    }
                    composer.endReplaceGroup();
                    // The Scaffold is drawn on every executing pass after the optional dialog, so
                    // the dialog is drawn alongside the screen rather than in place of it.
                    ComposeCalls.Scaffold(null, null, null, null, null, null, 0, false, null, true, null, 0.0f, 0L, 0L, 0L, 0L, 0L, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1567795983, true, new ChatComposeLambda(addParticipantsViewModel, this.searchView, this.onConfirm, 0), composer, 54), composer, 0, 0, 131071);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // All four stored values go to AddParticipantsScreen in field order, and a fixed 1
                // goes to updateChangedFlags.
                AddParticipantsViewUiKt.AddParticipantsScreen(this.viewModel, this.searchView, this.onDismiss, this.onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
