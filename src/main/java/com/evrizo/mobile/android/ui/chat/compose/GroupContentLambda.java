/*
 * Replays one of two composable calls through a (Composer, Int) lambda. Variant 0 draws the group
 * name row on the create/edit group screen, and variant 1 draws the bottom emoji bar for a
 * reaction summary. The constructor chosen fixes variant and decides what the two Object fields
 * hold, and each branch casts them back. Both branches ignore the incoming int and pass the stored
 * flags, with bit 0 set, through updateChangedFlags.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import com.evrizo.mobile.android.chat.data.GroupDataWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel;
import com.evrizo.mobile.android.ui.reactions.components.EmojiBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import reactions.ReactionSummary;

public final class GroupContentLambda implements Function2 {
    // Selects which composable body invoke() renders
    public final int variant;
    /**
     * Holds the GroupDataWrapper in variant 0 and a Modifier in variant 1.
     */
    public final Object modifier;
    /**
     * Becomes GroupNameRow's first argument in variant 0 and BottomEmojiBar's third argument in
     * variant 1.
     */
    public final boolean isEditable;
    public final Function0 onAction;
    public final int flags;
    /**
     * Holds the CreateEditGroupViewModel in variant 0 and the ReactionSummary in variant 1.
     */
    public final Object viewModel;

    public GroupContentLambda(boolean isEditable, CreateEditGroupViewModel viewModel, GroupDataWrapper groupData, Function0 onAction, int flags) {
        this.variant = 0;
        this.flags = flags;
        this.isEditable = isEditable;
        this.viewModel = viewModel;
        this.modifier = groupData;
        this.onAction = onAction;
    }

    public GroupContentLambda(ReactionSummary reactionSummary, androidx.compose.ui.Modifier modifier, boolean isEditable, Function0 onAction, int flags) {
        this.variant = 1;
        this.flags = flags;
        this.viewModel = reactionSummary;
        this.modifier = modifier;
        this.isEditable = isEditable;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                int s = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CreateEditGroupUiKt.GroupNameRow(this.isEditable, (CreateEditGroupViewModel) this.viewModel, (GroupDataWrapper) this.modifier, this.onAction, composer, s);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                int s2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EmojiBarKt.BottomEmojiBar((ReactionSummary) this.viewModel, (androidx.compose.ui.Modifier) this.modifier, this.isEditable, this.onAction, composer, s2);
                return Unit.INSTANCE;
        }
    }
}
