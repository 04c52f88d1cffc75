/*
 * Provides a Compose lambda for the group create/edit screen, with kind choosing one of two paths
 * over the same view model and six callbacks. Kind 0, from the seven-argument constructor,
 * remembers a ScaffoldState and collects as state the LiveData from getHasMultipleParticipants and
 * the group StateFlow. It then shows a ConfirmDialog while the view model's dialog flag is true
 * and draws ComposeCalls.Scaffold with a CreateGroupScaffoldContent and a GroupBodyContent lambda.
 * Kind 0 skips its group when the composer reports nothing to run. Kind 1, from the eight-argument
 * constructor, calls CreateEditGroupUiKt.CreateEditGroupScreen again with the stored values.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.material.DrawerValue;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.compose.ComposeCalls;
import com.evrizo.mobile.android.chat.util.ChatUtilKt;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel;

public final class CreateEditGroupScreenContent implements kotlin.jvm.functions.Function2 {
    // 0 renders the scaffold, any other value recomposes the create/edit group screen
    public final int kind;
    /**
     * In kind 0, onBack feeds both the discard dialog's confirm action and
     * CreateGroupScaffoldContent.
     */
    public final kotlin.jvm.functions.Function0 onBack;
    public final CreateEditGroupViewModel viewModel;
    /**
     * In kind 0, onAddParticipants, onLeave, onPickImage and onTakePhoto reach only
     * GroupBodyContent, while onNameChanged, the only Function1, reaches only
     * CreateGroupScaffoldContent.
     */
    public final kotlin.jvm.functions.Function0 onAddParticipants;
    public final kotlin.jvm.functions.Function1 onNameChanged;
    public final kotlin.jvm.functions.Function0 onLeave;
    public final kotlin.jvm.functions.Function0 onPickImage;
    public final kotlin.jvm.functions.Function0 onTakePhoto;

    /**
     * This is the kind 0 constructor. onLeave, onPickImage and onTakePhoto share the type
     * Function0, so passing them in the wrong order still compiles and changes which callback
     * GroupBodyContent gets for each.
     */
    public CreateEditGroupScreenContent(CreateEditGroupViewModel viewModel, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onNameChanged, kotlin.jvm.functions.Function0 onAddParticipants, kotlin.jvm.functions.Function0 onLeave, kotlin.jvm.functions.Function0 onPickImage, kotlin.jvm.functions.Function0 onTakePhoto) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onNameChanged = onNameChanged;
        this.onAddParticipants = onAddParticipants;
        this.onLeave = onLeave;
        this.onPickImage = onPickImage;
        this.onTakePhoto = onTakePhoto;
    }

    /**
     * Parameter order differs from the other constructor: onBack comes first, and onAddParticipants comes
     * before onNameChanged, matching the call at the end of invoke. The int argument is never
     * read.
     */
    public CreateEditGroupScreenContent(kotlin.jvm.functions.Function0 onBack, CreateEditGroupViewModel viewModel, kotlin.jvm.functions.Function0 onAddParticipants, kotlin.jvm.functions.Function1 onNameChanged, kotlin.jvm.functions.Function0 onLeave, kotlin.jvm.functions.Function0 onPickImage, kotlin.jvm.functions.Function0 onTakePhoto, int unused) {
        this.kind = 1;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.onAddParticipants = onAddParticipants;
        this.onNameChanged = onNameChanged;
        this.onLeave = onLeave;
        this.onPickImage = onPickImage;
        this.onTakePhoto = onTakePhoto;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The drawer starts Closed, and this remembered ScaffoldState is the one
                    // passed to ComposeCalls.Scaffold below.
                    ScaffoldState scaffoldState = ScaffoldKt.rememberScaffoldState(androidx.compose.material.DrawerKt.rememberDrawerState(DrawerValue.Closed, null, composer, 6, 2), null, composer, 0, 2);
                    CreateEditGroupViewModel createEditGroupViewModel = this.viewModel;
                    // Until the converted LiveData emits, inProgress reads false, so the first
                    // composition passes false to CreateGroupScaffoldContent.
                    State inProgress = SnapshotStateKt.collectAsState(androidx.lifecycle.FlowLiveDataConversions.asFlow(createEditGroupViewModel.getHasMultipleParticipants()), Boolean.FALSE, null, composer, 48, 2);
                    // groupState is shared by CreateGroupScaffoldContent and GroupBodyContent, so
                    // both read the same collected value.
                    State groupState = SnapshotStateKt.collectAsState(createEditGroupViewModel.getGroupStateFlow(), null, composer, 0, 1);
                    // The cast requires showDiscardDialog to be a State holding a Boolean. A null
                    // value would throw on unboxing in the check below.
                    State<Boolean> showDiscardDialog = (State) createEditGroupViewModel.getShowDialog();
                    // Reading the state during composition makes this lambda recompose when the
                    // flag flips, which adds or removes the dialog.
                    if (showDiscardDialog.getValue().booleanValue()) {
                        // Both branches call startReplaceGroup, each with a distinct key, so the single endReplaceGroup() after
                        // the if follows exactly one startReplaceGroup call whichever branch runs.
                        composer.startReplaceGroup(-1023047971);
                        String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.discard_changes, composer, 0);
                        String confirmText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.discard, composer, 0);
                        String cancelText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.button_cancel, composer, 0);
                        // Remembered discard callback, recreated only when onBack changes
                        boolean onBackChanged = composer.changed(this.onBack);
                        Object remembered = composer.rememberedValue();
                        if (onBackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            remembered = this.onBack;
                            composer.updateRememberedValue(remembered);
                        }
                        // The confirm callback is onBack itself, taken from the remembered slot.
                        // showDiscardDialog is passed as a MutableState, so getShowDialog must
                        // return a writable state or this cast throws.
                        ChatUtilKt.ConfirmDialog(title, confirmText, cancelText, (androidx.compose.runtime.MutableState) showDiscardDialog, (kotlin.jvm.functions.Function0) remembered, null, composer, 0, 32);
                    } else {
                        // The empty branch still opens a group under its own key, so the dialog's
                        // composition state is dropped when the flag turns false.
                        composer.startReplaceGroup(-1028563956);
                    }
                    composer.endReplaceGroup();
                    // CreateGroupScaffoldContent receives showDiscardDialog, onBack, onNameChanged
                    // and inProgress, and GroupBodyContent receives the other four callbacks and
                    // groupState.
                    ComposeCalls.Scaffold(null, scaffoldState, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(732728219, true, new CreateGroupScaffoldContent(createEditGroupViewModel, groupState, showDiscardDialog, this.onBack, this.onNameChanged, inProgress), composer, 54), null, null, null, 0, false, null, true, null, 0.0f, 0L, 0L, 0L, 0L, 0L, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1267822188, true, new GroupBodyContent(createEditGroupViewModel, this.onAddParticipants, this.onLeave, this.onPickImage, this.onTakePhoto, groupState), composer, 54), composer, 384, 0, 131065);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer recomposer = (Composer) composerObj;
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // The stored values are passed in the second constructor's parameter order, with
                // the composer supplied by the caller.
                CreateEditGroupUiKt.CreateEditGroupScreen(this.onBack, this.viewModel, this.onAddParticipants, this.onNameChanged, this.onLeave, this.onPickImage, this.onTakePhoto, recomposer, updatedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
