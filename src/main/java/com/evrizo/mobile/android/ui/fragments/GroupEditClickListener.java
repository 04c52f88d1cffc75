/*
 * Forwards an edit click on a group row to the static listener that
 * DistributionGroupsFragment.onAttach installs.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

import com.evrizo.mobile.android.groups.DistributionGroup;

public final class GroupEditClickListener implements View.OnClickListener {

    public final DistributionGroup group;

    public GroupEditClickListener(DistributionGroup group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so whatever onAttach last set is used.
        DistributionGroupsFragment.listener.onGroupEditClick(group);
    }
}
