package com.evrizo.mobile.android.ui.chat.compose;

import com.evrizo.mobile.android.ui.chat.ui.MessageAction;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * kind selects the action. 0 dismisses the message, 1 refreshes, 2 sets dialogVisible to false, 3
 * clears the selected message, and every other value clears the reply message.
 */
public final class ChatViewActions implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ChatViewViewModel viewModel;

    public ChatViewActions(ChatViewViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onMessageAction(new MessageAction.DismissMessage(null));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.refreshMessages();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.isLoadingMessages().setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                MutableStateFlow stateFlowImpl = this.viewModel.getEditingMessage();
                // Atomically reset the flow to null
                while (true) {
                    // The value is re-read on each pass, so a write that lands between the read
                    // and compareAndSet makes the loop retry instead of skipping the reset.
                    Object value = stateFlowImpl.getValue();
                    if (stateFlowImpl.compareAndSet(value, null)) {
                        break;
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                MutableStateFlow stateFlowImpl2 = this.viewModel.getReplyToMessage();
                // Atomically reset the flow to null
                while (true) {
                    Object value2 = stateFlowImpl2.getValue();
                    if (stateFlowImpl2.compareAndSet(value2, null)) {
                        break;
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
