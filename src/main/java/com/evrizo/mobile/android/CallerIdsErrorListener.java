/*
 * Handles a failed caller-id request. It hides the selection fragment's progress bar and, if the
 * fragment is still attached to an activity, shows a dialog offering retry or cancel. Both buttons
 * are routed back to that same fragment.
 */
package com.evrizo.mobile.android;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.fragments.CallerIdSelectionFragment;
import com.evrizo.mobile.android.ui.fragments.CallerIdSelectionFragment.CallerIdsFragmentListener;
import com.evrizo.mobile.android.ui.fragments.CancelClickListener;
import com.evrizo.mobile.android.ui.fragments.ConfirmClickListener;

import com.android.volley.NetworkResponse;
import app.network3.VolleyManager;

public final class CallerIdsErrorListener implements Response.ErrorListener {
    public final CallerIdsFragmentListener callback;

    public CallerIdsErrorListener(CallerIdsFragmentListener callerIdsFragmentListener) {
        this.callback = callerIdsFragmentListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (volleyError != null) {
            NetworkResponse networkResponse = volleyError.networkResponse;
        }
        VolleyManager.getErrorMessage(volleyError);
        // All UI state lives on the fragment reached through the callback, so this listener keeps
        // no state of its own beyond that reference.
        CallerIdSelectionFragment callerIdSelectionFragment = this.callback.fragment;
        View view = callerIdSelectionFragment.progressBar;
        if (view != null) {
            // GONE rather than INVISIBLE, so the bar also stops taking up layout space.
            view.setVisibility(View.GONE);
        }
        // getActivity() returns null once the fragment is detached. The dialog is then skipped,
        // and only the progress bar is hidden.
        FragmentActivity activity = callerIdSelectionFragment.getActivity();
        if (activity != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            // Not cancelable, so back presses and outside taps cannot dismiss it. The user must
            // pick retry or cancel, and each choice reaches the fragment through its own listener.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage(R.string.could_not_load_caller_ids);
            alertDialogBuilder.setPositiveButton(R.string.button_retry, new ConfirmClickListener(callerIdSelectionFragment));
            alertDialogBuilder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new CancelClickListener(callerIdSelectionFragment));
            alertDialogBuilder.show();
        }
    }
}
