package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.material.DrawerValue;
import androidx.compose.material.p3_2;
import androidx.compose.material.q3_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.p2_2;
import androidx.compose.runtime.s_2;

import com.evrizo.mobile.android.chat.util.ChatUtilKt;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel;

/**
 * Renders or recomposes the create/edit group screen. Kind 1 forwards every field to
 * CreateEditGroupScreen in that function's parameter order.
 */
public final class CreateEditGroupScreenContent implements kotlin.jvm.functions.Function2 {
    // 0 renders the scaffold, any other value recomposes the create/edit group screen
    public final int kind;
    public final kotlin.jvm.functions.Function0 onBack;
    public final CreateEditGroupViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onSave;
    public final kotlin.jvm.functions.Function1 onNameChanged;
    public final kotlin.jvm.functions.Function0 onAddMember;
    public final kotlin.jvm.functions.Function0 onRemoveMember;
    public final kotlin.jvm.functions.Function0 onDone;

    public CreateEditGroupScreenContent(CreateEditGroupViewModel viewModel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onNameChanged, kotlin.jvm.functions.Function0 onSave, kotlin.jvm.functions.Function0 onAddMember, kotlin.jvm.functions.Function0 onRemoveMember, kotlin.jvm.functions.Function0 onDone) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onNameChanged = onNameChanged;
        this.onSave = onSave;
        this.onAddMember = onAddMember;
        this.onRemoveMember = onRemoveMember;
        this.onDone = onDone;
    }

    /**
     * Parameter order differs from the other constructor: onBack comes first, and onSave comes
     * before onNameChanged, matching the call at the end of invoke. The int argument is never
     * read.
     */
    public CreateEditGroupScreenContent(kotlin.jvm.functions.Function0 onBack, CreateEditGroupViewModel viewModel, kotlin.jvm.functions.Function0 onSave, kotlin.jvm.functions.Function1 onNameChanged, kotlin.jvm.functions.Function0 onAddMember, kotlin.jvm.functions.Function0 onRemoveMember, kotlin.jvm.functions.Function0 onDone, int unused) {
        this.kind = 1;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.onSave = onSave;
        this.onNameChanged = onNameChanged;
        this.onAddMember = onAddMember;
        this.onRemoveMember = onRemoveMember;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                i_2 composer = (i_2) composerObj;
                int changed = (Integer) changedObj;
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    q3_2 scaffoldState = p3_2.d(androidx.compose.material.j1_2.a(DrawerValue.Closed, composer), composer, 2);
                    CreateEditGroupViewModel createEditGroupViewModel = this.viewModel;
                    // Starts as false until the inProgress source supplies a value.
                    f1_2 inProgress = r0.a_2.a(createEditGroupViewModel.inProgress, Boolean.FALSE, composer, 48);
                    f1_2 groupState = s_2.d(createEditGroupViewModel.groupState, composer);
                    // The cast requires showDiscardDialog to be a p2_2 holding a Boolean. A null
                    // value would throw on unboxing in the check below.
                    p2_2<Boolean> showDiscardDialog = (p2_2) createEditGroupViewModel.showDiscardDialog;
                    if (showDiscardDialog.getValue().booleanValue()) {
                        // Both branches call L, each with a distinct key, so the single F() after
                        // the if follows exactly one L call whichever branch runs.
                        composer.L(-1023047971);
                        String title = h1.e_2.a(composer, R.string.discard_changes);
                        String confirmText = h1.e_2.a(composer, R.string.discard);
                        String cancelText = h1.e_2.a(composer, R.string.button_cancel);
                        // Remembered discard callback, recreated only when onBack changes
                        boolean onBackChanged = composer.K(this.onBack);
                        Object remembered = composer.w();
                        if (onBackChanged || remembered == i_2.a_2.a) {
                            remembered = new androidx.compose.foundation.pager.h0_2(5, this.onBack);
                            composer.q(remembered);
                        }
                        // The same showDiscardDialog state is passed in, so the dialog works on
                        // the flag that gates this branch.
                        ChatUtilKt.ConfirmDialog(title, confirmText, cancelText, showDiscardDialog, (kotlin.jvm.functions.Function0) remembered, null, composer, 0, 32);
                    } else {
                        composer.L(-1028563956);
                    }
                    composer.F();
                    // groupState and showDiscardDialog are shared by the top slot and the body
                    // slot, so both read the same view model state.
                    p3_2.a(null, scaffoldState, q0.a_2.c(732728219, new CreateGroupScaffoldContent(createEditGroupViewModel, groupState, showDiscardDialog, this.onBack, this.onNameChanged, inProgress), composer), null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, q0.a_2.c(-1267822188, new GroupBodyContent(createEditGroupViewModel, this.onSave, this.onAddMember, this.onRemoveMember, this.onDone, groupState), composer), composer, 384, 131065);
                } else {
                    composer.D();
                }
                return kotlin.Unit.INSTANCE;
            default:
                i_2 recomposer = (i_2) composerObj;
                int updatedFlags = s_2.s(1);
                CreateEditGroupUiKt.CreateEditGroupScreen(this.onBack, this.viewModel, this.onSave, this.onNameChanged, this.onAddMember, this.onRemoveMember, this.onDone, recomposer, updatedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
