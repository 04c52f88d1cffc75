/*
 * Holds two composable bodies for the create/edit group screen behind one Function2, chosen by
 * variant. Variant 0 draws the top app bar; its title, navigation icon and actions are built as
 * remembered composable lambdas from the view model and the states held here. Variant 1 replays a
 * ParticipantsList call with the stored callbacks and group data. Each constructor fixes its own
 * variant, and invoke() casts the Object and Function fields back to the types that constructor
 * stored. The field layout and the branches must therefore stay in step.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.runtime.State;

import com.evrizo.mobile.android.chat.data.GroupDataWrapper;
import app.compose.ComposeCalls;
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Field types differ per variant. Variant 0 holds MutableState states and a Function1 action; variant 1
 * holds Function0 callbacks and a GroupDataWrapper in groupData.
 */
public final class CreateGroupScaffoldContent implements Function2 {
    // Selects which composable body invoke() renders
    public final int variant;
    public final Object dialogState;
    public final Object groupData;
    public final Function0 onDismiss;
    public final Object state;
    public final CreateEditGroupViewModel viewModel;
    public final Function action;

    /**
     * Sets variant 1, and the trailing int is unused. Here state, dialogState and action all hold
     * Function0 callbacks, and the default branch casts them back to Function0.
     */
    public CreateGroupScaffoldContent(CreateEditGroupViewModel viewModel, Function0 onDismiss, Function0 state, GroupDataWrapper groupData, Function0 dialogState, Function0 action, int i) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.state = state;
        this.groupData = groupData;
        this.dialogState = dialogState;
        this.action = action;
    }

    /**
     * Sets variant 0. dialogState must be a MutableState at runtime even though the parameter is
     * declared State, because invoke() casts it to MutableState.
     */
    public CreateGroupScaffoldContent(CreateEditGroupViewModel viewModel, State state, State dialogState, Function0 onDismiss, Function1 action, State groupData) {
        this.variant = 0;
        this.viewModel = viewModel;
        this.state = state;
        this.dialogState = dialogState;
        this.onDismiss = onDismiss;
        this.action = action;
        this.groupData = groupData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Renders only when composer.shouldExecute accepts the low bits of the flags; otherwise only
                // composer.skipToGroupEnd() runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    State groupState = (State) this.state;
                    androidx.compose.runtime.MutableState dialogVisible = (androidx.compose.runtime.MutableState) this.dialogState;
                    Function1 onAction = (Function1) this.action;
                    State groupDataState = (State) this.groupData;
                    // The action bar color is read on each executing pass and handed to TopAppBar
                    // below.
                    long color = ComposeCalls.colorResource(com.evrizo.mobile.android.tele2.R.color.actionbar_color, composer, 0);
                    CreateEditGroupViewModel createEditGroupViewModel = this.viewModel;
                    // The title gets groupState through CreateGroupTitleContent's two-argument
                    // constructor, which selects its title branch. The navigation icon gets
                    // dialogVisible and onDismiss through createGroupNavigationIcon. The actions
                    // slot gets onAction and groupDataState through ChatComposeLambda variant 5.
                    ComposeCalls.TopAppBar(ComposableLambdaKt.rememberComposableLambda(-915904169, true, new CreateGroupTitleContent(createEditGroupViewModel, groupState), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-625559531, true, CreateEditGroupBodies.createGroupNavigationIcon(createEditGroupViewModel, dialogVisible, this.onDismiss), composer, 54), ComposableLambdaKt.rememberComposableLambda(1996659404, true, new ChatComposeLambda(createEditGroupViewModel, onAction, groupDataState, 5), composer, 54), color, 0L, 0.0f, composer, 3462, 98);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // The incoming int is ignored and a fixed 1 goes to updateChangedFlags. The three
                // Function0 fields and groupData are cast back and placed around the view model
                // and onDismiss in ParticipantsList's parameter order.
                CreateEditGroupUiKt.ParticipantsList(this.viewModel, this.onDismiss, (Function0) this.state, (GroupDataWrapper) this.groupData, (Function0) this.dialogState, (Function0) this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
