/*
 * Reacts to a failed caller ID change by showing the could_not_set_caller_id toast through
 * EvrizoAlertsManager.
 */
package com.evrizo.mobile.android;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.ContactsMerger;

import app.network3.VolleyManager;

public final class SetCallerIdErrorListener implements Response.ErrorListener {

    // region fields

    public final ContactsMerger fragment;

    // endregion

    // region defaults

    public SetCallerIdErrorListener(ContactsMerger fragment) {
        this.fragment = fragment;
    }

    // endregion

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            NetworkResponse networkResponse = error.networkResponse;
        }

        String message = VolleyManager.getErrorMessage(error);

        // Every failure, with or without a network response, shows the same resource string.
        EvrizoAlertsManager.getInstance().showResourceToast(R.string.could_not_set_caller_id, 0);
    }
}
