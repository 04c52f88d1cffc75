/*
 * Volley error listener for an update made from the group call log screen. It shows a short toast
 * saying that setting a note or setting an agent failed, chosen by two flags fixed at
 * construction. No toast is shown once the fragment is no longer attached to an activity.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.tele2.R;

public final class SetFailureListener implements Response.ErrorListener {

    public final GroupCallLogFragment fragment;
    public final boolean isNoteUpdate;
    public final boolean isAgentUpdate;

    public SetFailureListener(
            final GroupCallLogFragment fragment,
            final boolean isNoteUpdate,
            final boolean isAgentUpdate) {
        this.fragment = fragment;
        this.isNoteUpdate = isNoteUpdate;
        this.isAgentUpdate = isAgentUpdate;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // getActivity() returns null after the fragment is detached, and then the error is dropped
        // silently.
        if (fragment.getActivity() != null) {
            // When both flags are true the note message wins, and when neither is true nothing is
            // shown.
            if (isNoteUpdate) {
                EvrizoAlertsManager.getInstance()
                    .showResourceToast(R.string.failed_to_set_note, Toast.LENGTH_SHORT);
            } else if (isAgentUpdate) {
                EvrizoAlertsManager.getInstance()
                    .showResourceToast(R.string.failed_to_set_agent, Toast.LENGTH_SHORT);
            }
        }
    }
}
