/*
 * Selects the missed-calls tab of the group call log, marking only that tab as selected.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

import com.evrizo.mobile.android.groups.GroupsLogItem;

public final class MissedCallsTabListener implements View.OnClickListener {
    public final GroupCallLogFragment fragment;

    public MissedCallsTabListener(GroupCallLogFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        GroupCallLogFragment f = fragment;
        // Reloads the selected group's logs only when the filter changes, so repeated taps cost
        // nothing; the highlights are reset either way.
        if (f.filterType != GroupsLogItem.GroupCallItemType.MISSED) {
            f.filterType = GroupsLogItem.GroupCallItemType.MISSED;
            f.loadCallLogs(f.selectedGroupId, -1L);
        }
        f.allTab.setSelected(false);
        f.missedTab.setSelected(true);
        f.forwardedTab.setSelected(false);
        f.answeredTab.setSelected(false);
    }
}
