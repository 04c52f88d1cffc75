/*
 * Handles a failed call-log request for GroupCallLogFragment. When the fragment is still attached,
 * it stops the activity's progress indicator, hides the empty view and raises an alert with the
 * failed-to-fetch message.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

public final class CallLogErrorListener implements Response.ErrorListener {
    public final GroupCallLogFragment fragment;

    public CallLogErrorListener(GroupCallLogFragment groupCallLogFragment) {
        this.fragment = groupCallLogFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        GroupCallLogFragment groupCallLogFragment = this.fragment;
        // A response can arrive after the fragment is detached, when getActivity is null and the
        // cast and getString below would fail, so nothing is done in that case.
        if (groupCallLogFragment.getActivity() != null && groupCallLogFragment.isAdded()) {
            ((MainFragmentActivity) groupCallLogFragment.getActivity()).showProgress(false);
            groupCallLogFragment.emptyView.setVisibility(View.GONE);
            EvrizoAlertsManager.getInstance().addAlert("groupLogFailed", groupCallLogFragment.getActivity().getString(R.string.failed_to_fetch_call_log), true);
        }
    }
}
