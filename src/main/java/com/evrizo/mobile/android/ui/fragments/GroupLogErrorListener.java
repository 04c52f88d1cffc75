/*
 * Handles a failed group call log request by hiding the main activity's progress indicator and the
 * fragment's empty view.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

public final class GroupLogErrorListener implements
        Response.ErrorListener {
    public final GroupCallLogFragment fragment;

    public GroupLogErrorListener(GroupCallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        var fragment = this.fragment;
        // Skipped once the fragment is detached, since the activity cast and view access need an
        // attached fragment.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            ((MainFragmentActivity) fragment.getActivity()).showProgress(false);
            fragment.emptyView.setVisibility(View.GONE);
        }
    }
}
