/*
 * Opens the presence end-time dialog from ContactDetailsFragment. Each click builds a new
 * SetPresenceEndTimeFragment and stores it in the fragment's endTimeFragment field. Its arguments
 * are filled from the fragment's current presence state, and it is shown through the child
 * fragment manager under the tag endtimefragment.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evrizo.mobile.android.UserActivity;

public final class EndTimeClickListener2 implements View.OnClickListener {
    public final ContactDetailsFragment fragment;

    public EndTimeClickListener2(ContactDetailsFragment contactDetailsFragment) {
        this.fragment = contactDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        ContactDetailsFragment contactDetailsFragment = this.fragment;
        SetPresenceEndTimeFragment setPresenceEndTimeFragment = new SetPresenceEndTimeFragment();
        contactDetailsFragment.endTimeFragment = setPresenceEndTimeFragment;
        Bundle bundle = new Bundle();
        bundle.putString("expiry_time", contactDetailsFragment.lastSeen);
        UserActivity selectedActivity = contactDetailsFragment.getSelectedActivity();
        // activity_id is put only when an activity is selected, so the key is absent from the
        // arguments when none is.
        if (selectedActivity != null) {
            bundle.putString("activity_id", selectedActivity.name);
        }
        bundle.putBoolean("availability", contactDetailsFragment.online);
        bundle.putBoolean("contacts_presence", true);
        // Arguments are attached before show so they are already present when the dialog is
        // created.
        contactDetailsFragment.endTimeFragment.setArguments(bundle);
        DialogFragment dialogFragment = contactDetailsFragment.endTimeFragment;
        FragmentManager childFragmentManager = contactDetailsFragment.getChildFragmentManager();
        dialogFragment.show(childFragmentManager.beginTransaction(), "endtimefragment");
    }
}
