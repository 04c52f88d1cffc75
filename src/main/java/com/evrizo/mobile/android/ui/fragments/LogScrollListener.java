/*
 * Pages a group call log while the user scrolls. On each downward scroll it checks whether the end
 * of the list is in view and whether both fragment flags allow loading. If so, it clears
 * showFilterMenu and asks the fragment to load entries for the selected group after the last
 * item's id. Clearing that flag keeps further scroll events from starting another load until it is
 * set again.
 */
package com.evrizo.mobile.android.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.evrizo.mobile.android.groups.GroupsLogItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class LogScrollListener extends RecyclerView.OnScrollListener {
    public final GroupCallLogFragment fragment;

    public LogScrollListener(GroupCallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        // Scrolls with dy <= 0 (upward, or horizontal only) are ignored.
        if (dy > 0) {
            GroupCallLogFragment fragment = this.fragment;
            int visibleCount = fragment.layoutManager.getChildCount();
            int totalCount = fragment.layoutManager.getItemCount();
            int firstVisible = fragment.layoutManager.findFirstVisibleItemPosition();
            // Load the next page once the end of the list comes into view
            if (fragment.showFilterMenu && fragment.loadOnStart
                    && visibleCount + firstVisible >= totalCount) {
                fragment.showFilterMenu = false;
                GroupCallLogFragment.CallLogAdapter adapter = fragment.adapter;
                ArrayList<GroupsLogItem> items = adapter.items;
                long noItem = -1L;
                // A null or empty list gives -1, so no load starts. A last item whose id is itself
                // -1 is treated the same way.
                if ((items != null && items.size() > 0 ? adapter.items.get(adapter.items.size() - 1).itemId : -1L) != -1L) {
                    int groupId = fragment.selectedGroupId;
                    GroupCallLogFragment.CallLogAdapter callLogAdapter = fragment.adapter;
                    ArrayList<GroupsLogItem> callLogItems = callLogAdapter.items;
                    // The same last-item id is computed again and passed as the paging cursor.
                    fragment.loadCallLogs(groupId, callLogItems != null && callLogItems.size() > 0 ? callLogAdapter.items.get(callLogAdapter.items.size() - 1).itemId : noItem);
                }
            }
        }
    }
}
