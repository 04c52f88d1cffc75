package com.evrizo.mobile.android.ui.chat.compose;

import com.evrizo.mobile.android.ui.chat.ui.MessageAction;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;

import kotlinx.coroutines.flow.StateFlowImpl;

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
                this.viewModel.onAction(new MessageAction.DismissMessage(null));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.controller.refresh();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.viewModel.dialogVisible.k(null, Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                StateFlowImpl stateFlowImpl = this.viewModel.selectedMessage;
                // Atomically reset the flow to null
                while (true) {
                    // The value is re-read on each pass, so a write that lands between the read
                    // and j makes the loop retry instead of skipping the reset.
                    Object value = stateFlowImpl.getValue();
                    if (stateFlowImpl.j(value, null)) {
                        break;
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                StateFlowImpl stateFlowImpl2 = this.viewModel.replyMessage;
                // Atomically reset the flow to null
                while (true) {
                    Object value2 = stateFlowImpl2.getValue();
                    if (stateFlowImpl2.j(value2, null)) {
                        break;
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
