package dialer;

import android.content.DialogInterface;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.ui.voip.CallController;

/**
 * "Leave" in the hang-up question: this user leaves and the others stay in the conference.
 */
public final class LeaveConferenceListener implements DialogInterface.OnClickListener {
    public final CallController controller;
    public final Call call;

    public LeaveConferenceListener(CallController controller, Call call) {
        this.controller = controller;
        this.call = call;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        call.leaveConference();
        controller.callActions.onCallEnded(call);
    }
}
