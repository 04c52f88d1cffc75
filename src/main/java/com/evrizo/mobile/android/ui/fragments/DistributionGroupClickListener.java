/*
 * Dialog click handler for the group call-log filter: it turns the fragment's selectedFilterIndex,
 * not the clicked position, into a group id, reloads the call logs and asks the activity to
 * rebuild its options menu.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.DialogInterface;

public final class DistributionGroupClickListener implements DialogInterface.OnClickListener {
    public final GroupCallLogFragment fragment;

    public DistributionGroupClickListener(GroupCallLogFragment groupCallLogFragment) {
        this.fragment = groupCallLogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GroupCallLogFragment groupCallLogFragment = this.fragment;
        // Index 0 is the "all groups" entry; the rest map onto the group list
        if (groupCallLogFragment.selectedFilterIndex == 0) {
            groupCallLogFragment.selectedGroupId = -1;
        } else {
            // Example: index 3 picks groups.get(2), so the index must stay within groups.size().
            groupCallLogFragment.selectedGroupId = groupCallLogFragment.groups.get(groupCallLogFragment.selectedFilterIndex - 1).groupId;
        }
        groupCallLogFragment.loadCallLogs(groupCallLogFragment.selectedGroupId, -1L);
        if (groupCallLogFragment.getActivity() != null) {
            groupCallLogFragment.getActivity().invalidateOptionsMenu();
        }
    }
}
