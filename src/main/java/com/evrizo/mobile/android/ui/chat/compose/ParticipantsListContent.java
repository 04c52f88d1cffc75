/*
 * Replays one of two participant composables as a (Composer, Int) lambda. Variant 0 draws a
 * ParticipantRow with a click callback, and variant 1 draws a ParticipantItem bound to the group
 * view model. The constructor picked sets variant and what target holds. The trailing int of both
 * constructors is unused, and the incoming int at invoke time is read and dropped.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import com.evrizo.mobile.android.chat.data.ParticipantsWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParticipantsListContent implements Function2 {
    public final boolean enabled;
    // Selects which composable body invoke() renders
    public final int variant;
    /**
     * Holds a Function0 click callback in variant 0 and a CreateEditGroupViewModel in variant 1.
     */
    public final Object target;
    public final ParticipantsWrapper participants;

    /**
     * Order participants, viewModel, enabled sets variant 1; ParticipantItem then receives enabled
     * after the view model.
     */
    public ParticipantsListContent(ParticipantsWrapper participants, CreateEditGroupViewModel viewModel, boolean enabled, int i) {
        this.variant = 1;
        this.participants = participants;
        this.target = viewModel;
        this.enabled = enabled;
    }

    /**
     * Order participants, enabled, onClick sets variant 0 and matches ParticipantRow's parameter
     * order.
     */
    public ParticipantsListContent(ParticipantsWrapper participants, boolean enabled, Function0 onClick, int i) {
        this.variant = 0;
        this.participants = participants;
        this.enabled = enabled;
        this.target = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Both branches pass a fixed 1 to updateChangedFlags rather than stored flags.
                int s = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AddParticipantsViewUiKt.ParticipantRow(this.participants, this.enabled, (Function0) this.target, composer, s);
                return Unit.INSTANCE;
            default:
                int s2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CreateEditGroupUiKt.ParticipantItem(this.participants, (CreateEditGroupViewModel) this.target, this.enabled, composer, s2);
                return Unit.INSTANCE;
        }
    }
}
