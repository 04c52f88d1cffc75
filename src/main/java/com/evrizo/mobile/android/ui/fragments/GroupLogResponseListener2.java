/*
 * Handles a successful request for one group call-log entry. The JSON response is parsed into a
 * GroupsLogItem that replaces the adapter row at the stored position. That row is then redrawn and
 * call details are loaded for the fragment's selected group.
 */
package com.evrizo.mobile.android.ui.fragments;

import com.android.volley.Response;
import com.evrizo.mobile.android.groups.CallLogManager;
import com.evrizo.mobile.android.groups.GroupsLogItem;

import org.json.JSONObject;

public final class GroupLogResponseListener2 implements Response.Listener {
    public final GroupCallLogFragment fragment;
    public final int position;

    public GroupLogResponseListener2(GroupCallLogFragment groupCallLogFragment, int position) {
        this.fragment = groupCallLogFragment;
        this.position = position;
    }

    @Override
    public final void onResponse(Object obj) {
        GroupsLogItem parseLogItem = CallLogManager.parseLogItem((JSONObject) obj);
        // A null parse result leaves the list, the adapter and the call details untouched.
        if (parseLogItem != null) {
            GroupCallLogFragment groupCallLogFragment = this.fragment;
            int position = this.position;
            if (position >= 0 && position < groupCallLogFragment.adapter.items.size()) {
                GroupsLogItem groupsLogItem = groupCallLogFragment.adapter.items.get(position);
                // The new item takes callCount from the row it replaces, so a row showing 5 calls
                // still has 5 after the refresh.
                if (groupsLogItem != null) {
                    parseLogItem.callCount = groupsLogItem.callCount;
                }
                groupCallLogFragment.adapter.items.set(position, parseLogItem);
            }
            groupCallLogFragment.adapter.notifyItemChanged(position);
            GroupCallLogFragment.loadCallDetails(groupCallLogFragment, groupCallLogFragment.selectedGroupId);
        }
    }
}
