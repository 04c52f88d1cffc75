/*
 * Opens the dialog for choosing when the presence set on a PresencePanel expires. On a click it
 * creates a SetPresenceEndTimeFragment and stores it on the panel as presenter. It fills the
 * dialog's arguments from the panel's availability time, selected activity and available flag. It
 * then shows the dialog through the panel's FragmentManager under the tag "endtimefragment".
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evrizo.mobile.android.UserActivity;

import com.evrizo.mobile.android.AppUtils;

public final class EndTimeClickListener implements View.OnClickListener {
    public final PresencePanel owner;

    public EndTimeClickListener(PresencePanel presencePanel) {
        this.owner = presencePanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ignore clicks that come within a second of the previous one.
        if (SystemClock.elapsedRealtime() - AppUtils.lastSessionTime < 1000) {
            return;
        }
        AppUtils.lastSessionTime = SystemClock.elapsedRealtime();
        PresencePanel presencePanel = this.owner;
        presencePanel.presenter = new SetPresenceEndTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("expiry_time", presencePanel.availabilityTime);
        UserActivity selectedActivity = presencePanel.getSelectedActivity();
        if (selectedActivity != null) {
            // activity_id is left out of the arguments when no activity is selected.
            bundle.putString("activity_id", selectedActivity.name);
        }
        bundle.putBoolean("availability", presencePanel.available);
        bundle.putBoolean("contacts_presence", false);
        presencePanel.presenter.setArguments(bundle);
        DialogFragment dialogFragment = presencePanel.presenter;
        FragmentManager fragmentManager = presencePanel.fragmentManager;
        fragmentManager.getClass();
        dialogFragment.show(fragmentManager, "endtimefragment");
    }
}
