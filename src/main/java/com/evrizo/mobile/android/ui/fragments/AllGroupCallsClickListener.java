/*
 * Switches the GroupCallLogFragment call log filter to show every call type, and marks All as the
 * selected tab among the four filter tabs.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;

import com.evrizo.mobile.android.groups.GroupsLogItem;

public final class AllGroupCallsClickListener implements View.OnClickListener {
        public final GroupCallLogFragment fragment;

        public AllGroupCallsClickListener(GroupCallLogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The log reloads only when the filter actually changes, so tapping All again does not
            // refetch.
            if (this.fragment.filterType != GroupsLogItem.GroupCallItemType.ALL) {
                this.fragment.filterType = GroupsLogItem.GroupCallItemType.ALL;
                this.fragment.loadCallLogs(this.fragment.selectedGroupId, -1L);
            }

            // The tabs are updated on every tap, including when no reload happens.
            this.fragment.allTab.setSelected(true);
            this.fragment.missedTab.setSelected(false);
            this.fragment.forwardedTab.setSelected(false);
            this.fragment.answeredTab.setSelected(false);
        }
    }
