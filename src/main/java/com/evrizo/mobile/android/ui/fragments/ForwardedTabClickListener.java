/*
 * Selects the forwarded-calls tab of the group call log: it marks only that tab as selected and
 * reloads the logs for the current group when the filter actually changes.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

import com.evrizo.mobile.android.groups.GroupsLogItem;

public final class ForwardedTabClickListener implements View.OnClickListener {
    public final GroupCallLogFragment fragment;

    public ForwardedTabClickListener(GroupCallLogFragment groupCallLogFragment) {
        this.fragment = groupCallLogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Tapping the already-active tab skips the reload but still resets the tab highlights.
        if (this.fragment.filterType != GroupsLogItem.GroupCallItemType.FORWARDED) {
            this.fragment.filterType = GroupsLogItem.GroupCallItemType.FORWARDED;
            this.fragment.loadCallLogs(this.fragment.selectedGroupId, -1L);
        }
        this.fragment.allTab.setSelected(false);
        this.fragment.missedTab.setSelected(false);
        this.fragment.forwardedTab.setSelected(true);
        this.fragment.answeredTab.setSelected(false);
    }
}
