package com.evrizo.mobile.android.ui.chat.ui;

import com.evrizo.mobile.android.chat.data.MessageWrapper;

/**
 * Press handler whose four classId branches behave the same. Unlike MessageClickAction, it checks
 * no state: every call wraps message in a new SelectMessage and passes it to onName,
 * as the other unconditional press handlers (SelectionOffsetHandler) do.
 */
public final class MessageActionLambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final kotlin.jvm.functions.Function1 onName;
    public final MessageWrapper message;

    public MessageActionLambda(kotlin.jvm.functions.Function1 onName, MessageWrapper message, int classId) {
        this.classId = classId;
        this.onName = onName;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                MessageAction.SelectMessage pressMessage = new MessageAction.SelectMessage(this.message);
                this.onName.invoke(pressMessage);
                return kotlin.Unit.INSTANCE;
            case 1:
                MessageAction.SelectMessage pressMessage2 = new MessageAction.SelectMessage(this.message);
                this.onName.invoke(pressMessage2);
                return kotlin.Unit.INSTANCE;
            case 2:
                MessageAction.SelectMessage pressMessage3 = new MessageAction.SelectMessage(this.message);
                this.onName.invoke(pressMessage3);
                return kotlin.Unit.INSTANCE;
            default:
                MessageAction.SelectMessage pressMessage4 = new MessageAction.SelectMessage(this.message);
                this.onName.invoke(pressMessage4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
