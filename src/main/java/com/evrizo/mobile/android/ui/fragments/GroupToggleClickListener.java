/*
 * Handles a click on a distribution group row. It shows the updating text, sets the login label,
 * and flips the row's switch with toggle(), which fires any checked-change listener attached to
 * that switch.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evrizo.mobile.android.tele2.R;

public final class GroupToggleClickListener implements View.OnClickListener {
    public final DistributionGroupsFragment.GroupsAdapter groupsFragmentHolder;
    public final DistributionGroupsFragment.GroupsAdapter.GroupViewHolder viewHolder;

    public GroupToggleClickListener(DistributionGroupsFragment.GroupsAdapter groupsFragmentHolder, DistributionGroupsFragment.GroupsAdapter.GroupViewHolder viewHolder) {
        this.groupsFragmentHolder = groupsFragmentHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        viewHolder.freeAgentsText.setText(this.groupsFragmentHolder.fragment.getString(R.string.distribution_groups_updaing));
        // The label is chosen from the state read before the toggle below. For example, a checked
        // switch shows logged_in and is then unchecked.
        if (viewHolder.groupToggle.isChecked()) {
            ((TextView)v.findViewById(R.id.login)).setText(R.string.logged_in);
        }
        else {
            ((TextView)v.findViewById(R.id.login)).setText(R.string.logged_out);
        }
        ((SwitchCompat)v.findViewById(R.id.groupToggle)).toggle();
    }
}
