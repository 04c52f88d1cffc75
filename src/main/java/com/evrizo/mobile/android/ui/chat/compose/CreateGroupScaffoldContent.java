package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.runtime.State;

import com.evrizo.mobile.android.chat.data.GroupDataWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel;
import composables.ComposableLambdas;
import core.FunctionBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import resources.ColorResources;

/**
 * Field types differ per variant. Variant 0 holds f1_2 states and a Function1 action; variant 1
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
    public final FunctionBase action;

    /**
     * Builds the variant 1 form, which renders ParticipantsList.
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

    public CreateGroupScaffoldContent(CreateEditGroupViewModel viewModel, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState dialogState, Function0 onDismiss, Function1 action, androidx.compose.runtime.MutableState groupData) {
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
                // Renders only when composer.p accepts the low bits of the flags; otherwise only
                // composer.skipToGroupEnd() runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    State groupState = (State) this.state;
                    androidx.compose.runtime.MutableState dialogVisible = (androidx.compose.runtime.MutableState) this.dialogState;
                    Function1 onAction = (Function1) this.action;
                    State groupDataState = (State) this.groupData;
                    long color = ColorResources.color(composer, com.evrizo.mobile.android.tele2.R.color.actionbar_color);
                    CreateEditGroupViewModel createEditGroupViewModel = this.viewModel;
                    // The title, navigation and body slots each get their own ComposableLambdas
                    // key. CreateGroupTitleContent is built through its variant 3 constructor and
                    // ChatComposeLambda with selector 5.
                    androidx.compose.material.g0_2.c(ComposableLambdas.create(-915904169, new CreateGroupTitleContent(createEditGroupViewModel, groupState), composer), null, ComposableLambdas.create(-625559531, new ComposeContentLambda(createEditGroupViewModel, 3, dialogVisible, this.onDismiss), composer), ComposableLambdas.create(1996659404, new ChatComposeLambda(createEditGroupViewModel, onAction, groupDataState, 5), composer), color, 0L, 0.0f, composer, 3462, 98);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Arguments go out in ParticipantsList's order, which does not follow the field
                // names: state, dialogState and action are all Function0 callbacks here.
                CreateEditGroupUiKt.ParticipantsList(this.viewModel, this.onDismiss, (Function0) this.state, (GroupDataWrapper) this.groupData, (Function0) this.dialogState, (Function0) this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
