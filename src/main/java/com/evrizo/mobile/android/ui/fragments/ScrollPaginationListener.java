/*
 * Starts loading the next page of a group call log when a downward scroll reaches the end of the
 * list, reading and writing paging state on GroupCallLogDetailFragment.
 */
package com.evrizo.mobile.android.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.groups.GroupsLogItem;

import org.jetbrains.annotations.NotNull;

public final class ScrollPaginationListener extends RecyclerView.OnScrollListener {
    public final GroupCallLogDetailFragment owner;

    public ScrollPaginationListener(GroupCallLogDetailFragment owner) {
        this.owner = owner;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        long lastItemId;
        // Only downward scrolls, with dy above 0, are checked; upward and horizontal-only scrolls
        // load nothing.
        if (dy > 0) {
            GroupCallLogDetailFragment groupCallLogDetailFragment = this.owner;
            groupCallLogDetailFragment.itemCount = groupCallLogDetailFragment.layoutManager.getChildCount();
            groupCallLogDetailFragment.lastPosition = groupCallLogDetailFragment.layoutManager.getItemCount();
            int firstVisible = groupCallLogDetailFragment.layoutManager.findFirstVisibleItemPosition();
            // Load the next page once the end of the list is reached
            if (groupCallLogDetailFragment.isLoaded && groupCallLogDetailFragment.hasMorePages && groupCallLogDetailFragment.itemCount + firstVisible >= groupCallLogDetailFragment.lastPosition) {
                // Clearing isLoaded first makes later scroll events skip loading until it is set
                // true again.
                groupCallLogDetailFragment.isLoaded = false;
                GroupCallLogDetailFragment.CallLogAdapter callLogAdapter = groupCallLogDetailFragment.adapter;
                if (callLogAdapter.items == null || callLogAdapter.items.size() <= 0) {
                    lastItemId = -1;
                } else {
                    lastItemId = callLogAdapter.items.get(callLogAdapter.items.size() - 1).itemId;
                }
                // The last item's itemId is the paging cursor; with no items it is -1 and no
                // request is sent, though isLoaded stays false.
                if (lastItemId != -1) {
                    String contactNumber = groupCallLogDetailFragment.callerNumber;
                    GroupCallLogDetailFragment.CallLogAdapter callLogAdapter2 = groupCallLogDetailFragment.adapter;
                    long lastId = callLogAdapter2.items != null ? callLogAdapter2.items.size() > 0 ? callLogAdapter2.items.get(callLogAdapter2.items.size() - 1).itemId : -1L : -1L;
                    groupCallLogDetailFragment.loadCallLogs(groupCallLogDetailFragment.pageSize, contactNumber, lastId);
                }
            }
        }
    }
}
