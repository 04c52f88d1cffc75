/*
 * Handles clicks on conference list rows. Type 0 either switches the active call or triggers a
 * call-control button, and any other type makes the owner's call leave its conference. The call,
 * listener and controller are read from the owning adapter at click time.
 */
package app.calls;

import android.view.View;

import logging.Logger2;
import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.ui.voip.CallActions;
import com.evrizo.mobile.android.ui.voip.CallController;

public final class VoipClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final ConferenceListAdapter owner;

    public VoipClickListener(ConferenceListAdapter conferencelistadapter, int type) {
        this.type = type;
        owner = conferencelistadapter;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CallActions callactions = owner.callListener;
                Call call = owner.call;
                callactions.getClass();

                Logger2.log(3, "VoipDialogFragment", " onConferenceItemClick clicked");

                // With the calls manager active but no connected pair, tapping a row just makes
                // that call active and closes the dialog.
                if (callactions.callsManager.isCallsManagerActive()
                        && !callactions.callsManager.hasConnectedPair()) {
                    callactions.callsManager.setActiveCall(call);
                    callactions.closeDialog();
                    return;
                }

                // Otherwise the button is clicked unless the manager is active and the call is on
                // hold, in which case nothing happens.
                if (!callactions.callController.isOnHold(call) && callactions.callsManager.isCallsManagerActive()
                        || !callactions.callsManager.isCallsManagerActive()) {
                    if (callactions.binding.mainCallLayout.call.isConference())
                        callactions.binding.mainCallLayout.controls.actionButton.performClick();
                    else
                        callactions.binding.otherCallLayout.controls.actionButton.performClick();
                }
                break;

            default:
                CallController callcontroller = owner.callController;
                Call call1 = owner.call;
                callcontroller.getClass();
                // Leaving needs a non-null call that reports canLeave(). Otherwise the click does
                // nothing.
                if (call1 != null && call1.canLeave()) {
                    call1.leaveConference();
                    return;
                }
                break;
        }
    }
}
