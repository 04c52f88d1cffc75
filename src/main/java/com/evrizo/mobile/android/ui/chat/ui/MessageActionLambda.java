package com.evrizo.mobile.android.ui.chat.ui;

import com.evrizo.mobile.android.chat.data.MessageWrapper;

/**
 * Press handler whose four classId branches behave the same. Unlike MessageClickAction, it checks
 * no state: every call wraps message in a new PressMessage and passes it to onName.
 */
public final class MessageActionLambda implements hh.a_2 {
    public final int classId;
    public final hh.l_2 onName;
    public final MessageWrapper message;

    public MessageActionLambda(hh.l_2 onName, MessageWrapper message, int classId) {
        this.classId = classId;
        this.onName = onName;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                MessageAction.PressMessage pressMessage = new MessageAction.PressMessage(this.message);
                this.onName.invoke(pressMessage);
                return ug.n_2.a;
            case 1:
                MessageAction.PressMessage pressMessage2 = new MessageAction.PressMessage(this.message);
                this.onName.invoke(pressMessage2);
                return ug.n_2.a;
            case 2:
                MessageAction.PressMessage pressMessage3 = new MessageAction.PressMessage(this.message);
                this.onName.invoke(pressMessage3);
                return ug.n_2.a;
            default:
                MessageAction.PressMessage pressMessage4 = new MessageAction.PressMessage(this.message);
                this.onName.invoke(pressMessage4);
                return ug.n_2.a;
        }
    }
}
