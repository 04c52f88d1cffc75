/*
 * Opens the caller-ID selection dialog through the controller's fragment manager, using a
 * timestamp shared through AppUtils to drop rapid repeat taps.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evrizo.mobile.android.AppUtils;

public final class OutboundCallerIdClickListener implements View.OnClickListener {
    public final CallerIdController fragment;

    public OutboundCallerIdClickListener(CallerIdController fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks within a second of the previous one
        if (SystemClock.elapsedRealtime() - AppUtils.lastSessionTime < 1000L) {
            return;
        }
        // The timestamp is updated only for accepted clicks.
        AppUtils.lastSessionTime = SystemClock.elapsedRealtime();

        androidx.fragment.app.DialogFragment outboundCallerIdFragment = new CallerIdSelectionFragment();
        FragmentManager manager = fragment.fragmentManager;
        outboundCallerIdFragment.show(manager, "outboundCallerIdFragment");
    }
}
