/*
 * Wraps message in a new SelectMessage on each tap and passes it to onMessageAction, gated by the
 * state check below. classId 0, 1 and any other value take identical branches, so the id changes
 * nothing in behaviour. messageState is read at tap time rather than at construction.
 */
package com.evrizo.mobile.android.ui.chat.ui;

import androidx.compose.runtime.MutableState;

import com.evrizo.mobile.android.chat.data.MessageWrapper;
import com.evrizo.mobile.android.ui.chat.viewmodel.MessageState;

public final class MessageClickAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final kotlin.jvm.functions.Function1 onMessageAction;
    public final MessageWrapper message;
    /**
     * Read on each invoke, so a state change after construction is seen by the next tap.
     */
    public final MutableState messageState;

    public MessageClickAction(kotlin.jvm.functions.Function1 onMessageAction, MessageWrapper message, MutableState messageState, int classId) {
        this.classId = classId;
        this.onMessageAction = onMessageAction;
        this.message = message;
        this.messageState = messageState;
    }

    // Only forwards the click while the message is in the selected state
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // A null state value fails instanceof, so the tap does nothing then.
                if ((MessageState) this.messageState.getValue() instanceof MessageState.Selected) {
                    MessageAction.SelectMessage selectMessage = new MessageAction.SelectMessage(this.message);
                    this.onMessageAction.invoke(selectMessage);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if ((MessageState) this.messageState.getValue() instanceof MessageState.Selected) {
                    MessageAction.SelectMessage selectMessage2 = new MessageAction.SelectMessage(this.message);
                    this.onMessageAction.invoke(selectMessage2);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if ((MessageState) this.messageState.getValue() instanceof MessageState.Selected) {
                    MessageAction.SelectMessage selectMessage3 = new MessageAction.SelectMessage(this.message);
                    this.onMessageAction.invoke(selectMessage3);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
