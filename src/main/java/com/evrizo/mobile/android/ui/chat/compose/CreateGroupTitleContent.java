/*
 * Packs four small composable bodies into one Function2: a swipeable participant item, a loading
 * indicator, failed-message options, and the create/edit group title. variant picks the body, and
 * the two Object fields are cast back in each branch, so each constructor call must supply the
 * types that branch expects. In the title branch, a created group shows its name, or its display
 * name when the name is empty. A group not yet created shows a fixed string resource instead.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.runtime.State;
import app.compose.ComposeCalls;

import com.evrizo.mobile.android.chat.data.GroupDataWrapper;
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * viewModel and state hold different types per variant: ParticipantsWrapper and Function0 in 0,
 * String and Modifier in 1, two Function0s in 2, and the view model and State in 3.
 */
public final class CreateGroupTitleContent implements Function2 {
    // Selects which composable body invoke() renders
    public final int variant;
    public final Object state;
    public final Object viewModel;

    /**
     * Fixes variant 2 for FailedMessageOptions: state is passed as its first callback and
     * viewModel as its second. The trailing int is unused.
     */
    public CreateGroupTitleContent(Function0 state, Function0 viewModel, int i) {
        this.variant = 2;
        this.state = state;
        this.viewModel = viewModel;
    }

    /**
     * Fixes variant 3, the title body; CreateGroupScaffoldContent uses this constructor for its
     * top app bar title.
     */
    public CreateGroupTitleContent(CreateEditGroupViewModel viewModel, State state) {
        this.variant = 3;
        this.viewModel = viewModel;
        this.state = state;
    }

    /**
     * General constructor for variants 0 and 1. variant is taken as given, and the third int is
     * unused.
     */
    public CreateGroupTitleContent(Object viewModel, Object state, int i, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // In this branch viewModel holds the participant and state holds the callback
                // passed to SwipeParticipantItem.
                AddParticipantsViewUiKt.SwipeParticipantItem((ParticipantsWrapper) this.viewModel, (Function0) this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // LoadingIndicator takes the updateChangedFlags result first and the string last, the reverse
                // of the field order.
                ChatListUiKt.LoadingIndicator(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49), composer, (androidx.compose.ui.Modifier) this.state, (String) this.viewModel);
                return unit;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                ChatViewUiKt.FailedMessageOptions((Function0) this.state, (Function0) this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                CreateEditGroupViewModel createEditGroupViewModel = (CreateEditGroupViewModel) this.viewModel;
                State groupState = (State) this.state;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Same skip check as the scaffold body: the title is built only when shouldExecute
                // allows it, and the else branch skips the group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String title;
                    // The created branch closes its group before reading state, while the other
                    // branch reads the string resource inside its group. Each startReplaceGroup is matched by
                    // exactly one endReplaceGroup.
                    if (createEditGroupViewModel.isGroupCreated()) {
                        composer.startReplaceGroup(226220820);
                        composer.endReplaceGroup();
                        // Example: with an empty name the title becomes getDisplayName(); any
                        // non-empty name is used as it is.
                        GroupDataWrapper value = (GroupDataWrapper) groupState.getValue();
                        title = value.getName();
                        if (title.length() == 0) {
                            title = value.getDisplayName();
                        }
                    } else {
                        composer.startReplaceGroup(226313386);
                        title = ComposeCalls.stringResource(com.evrizo.mobile.android.tele2.R.string.Start_group_Chat, composer, 0);
                        composer.endReplaceGroup();
                    }
                    long textColor = ComposeCalls.colorResource(com.evrizo.mobile.android.tele2.R.color.actionbar_text_color, composer, 0);
                    // Draws the chosen title across the full width, in the text color read just
                    // above.
                    ComposeCalls.Text(title, ComposeCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 0.0f, 0.0f, 16, 0.0f, 11), textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 48, 3120, 120824);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
