/*
 * Applies a caller ID reply. It parses the single caller ID from the body, stores it on the
 * CallerIdsManager, makes it the controller's selected caller ID, hides the progress bar and
 * redraws the caller ID text.
 */
package com.evrizo.mobile.android;

import android.view.View;

import com.android.volley.Response;
import com.evrizo.mobile.android.ui.fragments.CallerIdController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CallerIdResponseListener implements Response.Listener {

    // region fields

    public final CallerIdsManager callerIdsManager;
    public final CallerIdController.CallerIdDetailHolder fragmentHolder;

    // endregion

    // region defaults

    public CallerIdResponseListener(CallerIdsManager callerIdsManager, CallerIdController.CallerIdDetailHolder callerIdDetailHolder) {
        this.callerIdsManager = callerIdsManager;
        this.fragmentHolder = callerIdDetailHolder;
    }

    // endregion

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // The list holds at most one entry, the parsed caller ID, and stays empty for a null body.
        List<CallerId> callerIds = new ArrayList<>();
        if (jsonObject != null) {
            CallerId callerId = CallerIdsManager.parseCallerId(jsonObject);
            callerIdsManager.callerId = callerId;
            callerIds.add(callerId);
        }

        CallerIdController.CallerIdDetailHolder holder = fragmentHolder;
        View v;
        if ((v = holder.controller.progressBar) != null)
            v.setVisibility(View.GONE);

        // With a null body the earlier selection is kept, but the text is still redrawn with
        // false.
        if (callerIds.size() > 0) {
            holder.controller.selectedCallerId = callerIds.get(0);
        }
        holder.controller.updateCallerIdText(false);
    }
}
