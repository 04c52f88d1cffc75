package com.evrizo.mobile.android.ui.chat.compose;

import androidx.appcompat.widget.SearchView;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.AddParticipantsViewModel;
import kotlin.jvm.functions.Function0;

/**
 * The participant picker's composables (AddParticipantsBodies) under the class name and lowered signatures
 * the decompiled lambdas call them by: Kotlin lambdas can't call a composable with an explicit composer.
 */
public final class AddParticipantsViewUiKt {
    private AddParticipantsViewUiKt() {
    }

    public static void AddParticipantsScreen(AddParticipantsViewModel viewModel, SearchView searchView, Function0 onDismiss, Function0 onConfirm, Composer composer, int changed) {
        AddParticipantsBodies.AddParticipantsScreen(viewModel, searchView, onDismiss, onConfirm, composer, changed);
    }

    public static void AddParticipantsViewUi(AddParticipantsViewModel viewModel, SearchView searchView, PaddingValues padding, Function0 onConfirm, Composer composer, int changed) {
        AddParticipantsBodies.AddParticipantsViewUi(viewModel, searchView, padding, onConfirm, composer, changed);
    }

    /** SwipeUserListItem, by the name its restart (CreateGroupTitleContent) calls it. */
    public static void SwipeParticipantItem(ParticipantsWrapper participant, Function0 onRemove, Composer composer, int changed) {
        AddParticipantsBodies.SwipeUserListItem(participant, onRemove, composer, changed);
    }

    public static void ParticipantRow(ParticipantsWrapper participant, boolean enabled, Function0 onClick, Composer composer, int changed) {
        AddParticipantsBodies.ParticipantRow(participant, enabled, onClick, composer, changed);
    }
}
