/*
 * On click, hangs up the call given at construction, then has the in-call screen show another live
 * call or close.
 */
package dialer;

import android.content.DialogInterface;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.ui.voip.CallController;

/**
 * "End conference" in the hang-up question: the conference call ends for everyone.
 */
public final class EndConferenceListener implements DialogInterface.OnClickListener {
    public final CallController controller;
    public final Call call;

    public EndConferenceListener(CallController controller, Call call) {
        this.controller = controller;
        this.call = call;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        call.hangup();
        // The ended call is passed on so that it is left out when the screen looks for a remaining
        // call.
        controller.callActions.onCallEnded(call);
    }
}
