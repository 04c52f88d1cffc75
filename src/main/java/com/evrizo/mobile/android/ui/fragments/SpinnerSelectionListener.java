/*
 * Reacts when the user picks a different activity in a PresencePanel's spinner by asking the panel
 * to update presence with that activity's name and enabled flag.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrizo.mobile.android.UserActivity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final PresencePanel owner;

    public SpinnerSelectionListener(PresencePanel presencePanel) {
        this.owner = presencePanel;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        UserActivity selected;
        PresencePanel presencePanel = this.owner;
        // While the panel's enabled flag is set, a selection event only clears it, so one event is
        // skipped each time the flag is set.
        if (presencePanel.enabled) {
            presencePanel.enabled = false;
            return;
        }
        UserActivity userActivity = (UserActivity) presencePanel.activitySpinner.getSelectedItem();
        // Nothing is sent when the spinner has no item, when the panel has no selected activity
        // yet, or when the names match, so reselecting the current activity does not update
        // presence.
        if (userActivity == null || (selected = presencePanel.selectedActivity) == null || TextUtils.equals(userActivity.name, selected.name)) {
            return;
        }
        presencePanel.updatePresence((AppCompatActivity) presencePanel.fragment.getActivity(), userActivity.name, false, false, false, null, userActivity.enabled, false);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
