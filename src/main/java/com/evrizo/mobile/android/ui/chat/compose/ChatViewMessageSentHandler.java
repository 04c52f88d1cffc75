/*
 * Handles a MessageWrapper by first clearing the isSending flag and then branching on the current
 * message state. When that state is MessageState.Selected, it only asks the view model to dismiss
 * the message. Otherwise it stores the wrapper in replyTarget and launches showBottomSheetAndMark
 * on the given scope with the sheet state and view model.
 */
package com.evrizo.mobile.android.ui.chat.compose;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.ui.chat.ui.MessageAction;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ChatViewMessageSentHandler implements kotlin.jvm.functions.Function1 {
    public final ChatViewViewModel viewModel;
    public final CoroutineScope scope;
    public final MutableState isSending;
    public final State messageState;
    public final MutableState replyTarget;
    public final ModalBottomSheetState scaffoldState;

    public ChatViewMessageSentHandler(ChatViewViewModel viewModel, CoroutineScope scope, MutableState isSending, State messageState, MutableState replyTarget, ModalBottomSheetState scaffoldState) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.isSending = isSending;
        this.messageState = messageState;
        this.replyTarget = replyTarget;
        this.scaffoldState = scaffoldState;
    }

    @Override
    public final Object invoke(Object obj) {
        MessageWrapper wrapper = (MessageWrapper) obj;
        // The flag is cleared before the branch, so both paths leave isSending false.
        this.isSending.setValue(Boolean.FALSE);
        if ((this.messageState.getValue() instanceof MessageState.Selected)) {
            this.viewModel.onMessageAction(new MessageAction.DismissMessage(null));
        } else {
            // This is written before the launch, so replyTarget already holds the wrapper when the
            // coroutine starts.
            this.replyTarget.setValue(wrapper);
            ModalBottomSheetState sheet = this.scaffoldState;
            ChatViewViewModel model = this.viewModel;
            // launch returns at once, so invoke does not wait for the sheet, and any exception
            // inside the coroutine goes to the scope rather than to this caller.
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (s, c) -> ShowBottomSheetAndMarkKt.showBottomSheetAndMark(sheet, model, (kotlin.coroutines.Continuation) c));
        }
        return kotlin.Unit.INSTANCE;
    }
}
