/*
 * Bundles several no-argument UI actions behind one Function0: variant picks the action that
 * invoke() runs, and the three Object fields owner, callback and state are cast back to different
 * types in each branch. The four-argument constructor lets the caller choose any variant. The
 * three-argument constructor fixes variant 4, the close-with-discard-check action. Each branch
 * casts the fields to the types it expects, so a variant paired with objects of other types fails
 * with ClassCastException on invoke. Each branch returns Unit.INSTANCE after its side effects.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.material.SwipeableState;

import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.chat.data.ParticipantsWrapper;
import com.evrizo.mobile.android.chat.data.RoomDataWrapper;
import com.evrizo.mobile.android.ui.chat.ui.MessageAction;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatListViewModel;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel;
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import reactions.ReactionOption;

public final class ChatActionHandler implements Function0 {
    // Selects which action invoke() performs
    public final int variant;
    /**
     * Untyped holder whose real type depends on variant: a Function0 in 0, 2 and 4, a
     * RoomDataWrapper in 1, a ReactionOption in 3, and a CreateEditGroupViewModel in the default
     * branch.
     */
    public final Object callback;
    /**
     * A CoroutineScope in 0, a ChatListViewModel in 1, a ChatViewViewModel in 2, a Function2 in 3,
     * the group view model in 4, and the dialog MutableState in the default branch.
     */
    public final Object owner;
    public final Object state;

    /**
     * Fixes variant 4: the group view model goes in owner, the discard-dialog flag in state, and
     * the close action in callback.
     */
    public ChatActionHandler(CreateEditGroupViewModel viewModel, androidx.compose.runtime.MutableState showDialog, Function0 onClose) {
        this.variant = 4;
        this.owner = viewModel;
        this.state = showDialog;
        this.callback = onClose;
    }

    /**
     * Argument order is owner, variant, callback, state; the caller must pass objects whose types
     * match the branch of invoke() that variant selects.
     */
    public ChatActionHandler(Object owner, int variant, Object callback, Object state) {
        this.variant = variant;
        this.owner = owner;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.owner;
                Function0 onSwiped = (Function0) this.callback;
                SwipeableState swipeableState = (SwipeableState) this.state;
                // launch returns at once and its Job is discarded, so invoke() does not wait for
                // SwipeUserListItemRemove to finish.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SwipeUserListItemRemove(onSwiped, swipeableState));
                return Unit.INSTANCE;
            case 1:
                ChatListViewModel chatListViewModel = (ChatListViewModel) this.owner;
                RoomDataWrapper roomDataWrapper = (RoomDataWrapper) this.callback;
                androidx.compose.runtime.MutableState dialogVisible = (androidx.compose.runtime.MutableState) this.state;
                // A null view model only skips the leave call, and roomDataWrapper is read only
                // when the view model is present; the dialog is hidden either way.
                if (chatListViewModel != null) {
                    chatListViewModel.leaveRoom(roomDataWrapper.getRoomId());
                }
                dialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ChatViewViewModel chatViewViewModel = (ChatViewViewModel) this.owner;
                Function0 onReply = (Function0) this.callback;
                MessageState messageState = (MessageState) ((androidx.compose.runtime.MutableState) this.state).getValue();
                // Only a Selected state yields a message; any other MessageState leaves
                // messageWrapper null, and that null is still handed to setMessageAction.
                MessageState.Selected selected = messageState instanceof MessageState.Selected ? (MessageState.Selected) messageState : null;
                MessageWrapper messageWrapper = selected != null ? selected.getMessage() : null;
                // The message was captured before this dismiss, so any state change the dismiss
                // causes does not alter which message becomes the reply target. Reply is set next,
                // then onReply runs.
                chatViewViewModel.onMessageAction(new MessageAction.DismissMessage(null));
                chatViewViewModel.setMessageAction(messageWrapper, MessageState.MessageActionType.Reply);
                onReply.invoke();
                return Unit.INSTANCE;
            case 3:
                ((Function2) this.owner).invoke((ReactionOption) this.callback, (MessageWrapper) this.state);
                return Unit.INSTANCE;
            case 4:
                CreateEditGroupViewModel createEditGroupViewModel = (CreateEditGroupViewModel) this.owner;
                androidx.compose.runtime.MutableState discardDialogVisible = (androidx.compose.runtime.MutableState) this.state;
                Function0 onClose = (Function0) this.callback;
                // With unsaved changes the discard dialog is shown instead of closing; a view
                // model with no changes closes at once.
                if (createEditGroupViewModel.isDirty()) {
                    discardDialogVisible.setValue(Boolean.TRUE);
                } else {
                    onClose.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Covers variant 5 and any other value. Here owner is the dialog flag and callback
                // is the view model, the reverse of variant 4. The dialog is hidden before the
                // participant is removed.
                androidx.compose.runtime.MutableState removeDialogVisible = (androidx.compose.runtime.MutableState) this.owner;
                CreateEditGroupViewModel groupViewModel = (CreateEditGroupViewModel) this.callback;
                ParticipantsWrapper participantsWrapper = (ParticipantsWrapper) this.state;
                removeDialogVisible.setValue(Boolean.FALSE);
                groupViewModel.removeParticipant(participantsWrapper);
                return Unit.INSTANCE;
        }
    }
}
