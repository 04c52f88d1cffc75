/*
 * Click handler that switches the group call log to the answered filter and marks the answered tab
 * as the only selected tab.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

import com.evrizo.mobile.android.groups.GroupsLogItem;

public final class GroupCallFilterListener implements View.OnClickListener {

    public final GroupCallLogFragment holder;


    public GroupCallFilterListener(GroupCallLogFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Logs are reloaded only when the filter actually changes; a repeated tap keeps the
        // current list but still resets the tab selection below.
        if(holder.filterType != GroupsLogItem.GroupCallItemType.ANSWERED) {
            holder.filterType = GroupsLogItem.GroupCallItemType.ANSWERED;
            holder.loadCallLogs(holder.selectedGroupId, -1L);
        }
        holder.allTab.setSelected(false);
        holder.missedTab.setSelected(false);
        holder.forwardedTab.setSelected(false);
        holder.answeredTab.setSelected(true);
    }
}
