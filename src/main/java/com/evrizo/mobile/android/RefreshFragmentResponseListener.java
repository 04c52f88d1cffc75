/*
 * After a successful request, reloads the caller ID list through the CallerIdController held by
 * the ContactsMerger.
 */
package com.evrizo.mobile.android;

import com.android.volley.Response;
import com.evrizo.mobile.android.ui.fragments.CallerIdController;
import com.evrizo.mobile.android.ui.fragments.ContactsMerger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RefreshFragmentResponseListener implements Response.Listener {

    // region fields

    public final ContactsMerger fragment;

    // endregion

    // region defaults

    public RefreshFragmentResponseListener(ContactsMerger fragment) {
        this.fragment = fragment;
    }

    // endregion

    @Override
    public void onResponse(Object response){
        JSONObject jsonObject = (JSONObject) response;
        List<CallerId> callerIds = new ArrayList<>();

        ContactsMerger fragment = this.fragment;
        // fragment.query must be a CallerIdController for the cast to succeed, and the reload runs
        // for every successful reply.
        CallerIdController controller = (CallerIdController) fragment.query;
        controller.loadCallerIds();
    }
}
