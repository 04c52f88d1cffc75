/*
 * Gives Java-visible static entry points to the create and edit group composables in
 * CreateEditGroupBodies. Each method takes the Composer and the $changed bitmask last and hands
 * every argument on unchanged. Two of them, the ParticipantsList overload with a leading boolean
 * and GroupNameRow, both lead to AddParticipantsRow, so either name draws the same add button. The
 * other ParticipantsList overload draws the whole member list. No state is held here.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import com.evrizo.mobile.android.chat.data.GroupDataWrapper;
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The create / edit group composables (CreateEditGroupBodies) under the class name and lowered signatures
 * the decompiled lambdas call them by: Kotlin lambdas can't call a composable with an explicit composer.
 */
public final class CreateEditGroupUiKt {
    /**
     * Private constructor, because the class only forwards calls and is never instantiated.
     */
    private CreateEditGroupUiKt() {
    }

    public static void CreateEditGroupScreen(Function0 onBack, CreateEditGroupViewModel viewModel, Function0 onAddParticipants, Function1 onCreate, Function0 onLeave, Function0 onPickImage, Function0 onTakePhoto, Composer composer, int changed) {
        CreateEditGroupBodies.CreateEditGroupScreen(onBack, viewModel, onAddParticipants, onCreate, onLeave, onPickImage, onTakePhoto, composer, changed);
    }

    public static void ParticipantsList(CreateEditGroupViewModel viewModel, Function0 onAddParticipants, Function0 onLeave, GroupDataWrapper groupData, Function0 onPickImage, Function0 onTakePhoto, Composer composer, int changed) {
        // This overload draws the whole member list. Its first parameter type is a view model
        // rather than a boolean, which is what keeps it apart from the add-button overload below.
        CreateEditGroupBodies.ParticipantsList(viewModel, onAddParticipants, onLeave, groupData, onPickImage, onTakePhoto, composer, changed);
    }

    public static void GroupDetails(Function0 onPickImage, Function0 onTakePhoto, CreateEditGroupViewModel viewModel, GroupDataWrapper groupData, Modifier modifier, Composer composer, int changed) {
        CreateEditGroupBodies.GroupDetails(onPickImage, onTakePhoto, viewModel, groupData, modifier, composer, changed);
    }

    /** The add-participants button (AddParticipantsRow), by the name GroupParticipantsItem calls it. */
    public static void ParticipantsList(boolean isEditable, CreateEditGroupViewModel viewModel, GroupDataWrapper groupData, Function0 onAddParticipants, Composer composer, int changed) {
        // The drawn button calls onAddParticipants directly when tapped.
        CreateEditGroupBodies.AddParticipantsRow(isEditable, viewModel, groupData, onAddParticipants, composer, changed);
    }

    /** The same, by the name its restart (GroupContentLambda) calls it. */
    public static void GroupNameRow(boolean isEditable, CreateEditGroupViewModel viewModel, GroupDataWrapper groupData, Function0 onAddParticipants, Composer composer, int changed) {
        CreateEditGroupBodies.AddParticipantsRow(isEditable, viewModel, groupData, onAddParticipants, composer, changed);
    }

    public static void ParticipantItem(ParticipantsWrapper participant, CreateEditGroupViewModel viewModel, boolean enabled, Composer composer, int changed) {
        // enabled decides whether a swipe or menu action opens the remove confirmation.
        // GroupParticipantsEmptyResult passes false only for the signed-in user's own row.
        CreateEditGroupBodies.ParticipantItem(participant, viewModel, enabled, composer, changed);
    }

    public static void ParticipantsDivider(MutableState leaveDialog, Composer composer, int changed) {
        // leaveDialog is the flag created in ParticipantsList. The leave button sets it to true,
        // and ParticipantsList then shows the leave confirmation when it recomposes.
        CreateEditGroupBodies.ParticipantsDivider(leaveDialog, composer, changed);
    }
}
