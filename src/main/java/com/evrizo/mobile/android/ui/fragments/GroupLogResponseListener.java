/*
 * Applies a successful group call log response to GroupCallLogFragment. The fragment's
 * callLogRepository parses the JSON, and the result either replaces the adapter items or is
 * appended to them. The list, app bar and empty view are then shown or hidden. The four filter
 * tabs get counts and chart slices from the repository's answered, missed and forwarded totals.
 * Finally it sets the header and title, refreshes the adapter, hides the activity progress and
 * sets loadOnStart from the repository's hintCount.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.groups.CallLogManager;
import com.evrizo.mobile.android.groups.GroupsLogItem;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ChartSlice;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class GroupLogResponseListener implements
        Response.Listener<JSONObject> {
    public final GroupCallLogFragment fragment;
    /**
     * A groupId of -1 makes the parsed response replace the adapter's items; any other id appends
     * to them.
     */
    public final long groupId;
    /**
     * A groupIndex of -1 selects the all-groups title below; other values are passed to the
     * repository's groupName.
     */
    public final int groupIndex;

    public GroupLogResponseListener(GroupCallLogFragment fragment, long groupId, int groupIndex) {
        this.fragment = fragment;
        this.groupId = groupId;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void onResponse(JSONObject response) {
        var fragment = this.fragment;
        // Call details are loaded and the groupLogFailed alert is cleared before the attached
        // check, so both happen even for a detached fragment.
        GroupCallLogFragment.loadCallDetails(fragment, fragment.selectedGroupId);

        EvrizoAlertsManager.getInstance().removeAlert("groupLogFailed");
        if (fragment.getActivity() != null && fragment.isAdded()) {
            fragment.showFilterMenu = true;
            if (this.groupId == -1L) {
                fragment.adapter.items = fragment.callLogRepository.parseCallLog(response);
            } else {
                GroupCallLogFragment.CallLogAdapter adapter = fragment.adapter;
                ArrayList<GroupsLogItem> items = fragment.callLogRepository.parseCallLog(response);
                adapter.items.addAll(items);
            }

            // With a filter other than ALL the list stays visible even when empty; the empty view
            // is only shown for an empty, unfiltered log.
            if (fragment.adapter.getItemCount() != 0 || fragment.filterType != GroupsLogItem.GroupCallItemType.ALL) {
                fragment.appBar.setVisibility(View.VISIBLE);
                fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
            } else {
                fragment.appBar.setVisibility(View.GONE);
                fragment.swipeRefreshLayout.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
                String emptyMessage;
                // Four empty messages: a selected group (selectedGroupId not -1) or all groups,
                // each in an assigned-to-me or general form; the group forms format in the group's
                // name.
                if (fragment.selectedGroupId != -1) {
                    if (fragment.assignedToMeMode) {
                        emptyMessage = fragment.getResources().getString(R.string.no_assigned_items_selected_filter, GroupCallLogFragment.getGroupName(fragment, fragment.selectedGroupId));
                    } else {
                        emptyMessage = fragment.getResources().getString(R.string.empty_group_call_log_selected_filter, GroupCallLogFragment.getGroupName(fragment, fragment.selectedGroupId));
                    }
                } else if (fragment.assignedToMeMode) {
                    emptyMessage = fragment.getResources().getString(R.string.no_assigned_items);
                } else {
                    emptyMessage = fragment.getResources().getString(R.string.empty_group_call_log);
                }

                TextView emptyViewItem = fragment.emptyView.findViewById(R.id.no_log_items_view);
                emptyViewItem.setText(emptyMessage);
            }

            if (fragment.assignedToMeMode) {
                // Example: with 7 adapter items the label reads the assigned-calls string, two
                // spaces, then (7).
                String callsAssignedToMe = fragment.getString(R.string.calls_assiged_to_me) + "  (" + fragment.adapter.getItemCount() + ")";
                fragment.assignedCallsTextView.setText(callsAssignedToMe);
            }

            CallLogManager manager = fragment.callLogRepository;
            int answered = manager.answeredCount;
            int missedCount = manager.missedCount;
            int forwardCount = manager.forwardedCount;
            // The total is the sum of the three counts, e.g. 5 answered, 2 missed and 1 forwarded
            // give 8; it is stored on the fragment for the slices below.
            int redColor = answered + missedCount + forwardCount;
            fragment.totalItemCount = redColor;

            fragment.allTab.setCount(redColor);
            fragment.missedTab.setCount(missedCount);
            fragment.answeredTab.setCount(answered);
            fragment.forwardedTab.setCount(forwardCount);

            // A tab whose count is zero gets a single grey 100-of-100 slice. Otherwise its
            // coloured slice is built against the total, with the remainder in grey; the all tab
            // instead uses red, yellow and green for missed, forwarded and answered.
            if (fragment.totalItemCount == 0) {
                fragment.allTab.setSlices(new ChartSlice(fragment.greyColor, 100, 100));
            } else {
                fragment.allTab.setSlices(new ChartSlice(fragment.redColor, fragment.totalItemCount, missedCount), new ChartSlice(fragment.yellowColor, fragment.totalItemCount, forwardCount), new ChartSlice(fragment.greenColor, fragment.totalItemCount, answered));
            }

            // Continuing the example, a total of 8 with 2 missed gives the missed tab a red slice
            // of 2 and a grey slice of 6.
            if (missedCount == 0) {
                fragment.missedTab.setSlices(new ChartSlice(fragment.greyColor, 100, 100));
            } else {
                fragment.missedTab.setSlices(new ChartSlice(fragment.redColor, fragment.totalItemCount, missedCount), new ChartSlice(fragment.greyColor, fragment.totalItemCount, fragment.totalItemCount - missedCount));
            }

            if (forwardCount == 0) {
                fragment.forwardedTab.setSlices(new ChartSlice(fragment.greyColor, 100, 100));
            } else {
                fragment.forwardedTab.setSlices(new ChartSlice(fragment.yellowColor, fragment.totalItemCount, forwardCount), new ChartSlice(fragment.greyColor, fragment.totalItemCount, fragment.totalItemCount - forwardCount));
            }

            if (answered == 0) {
                fragment.answeredTab.setSlices(new ChartSlice(fragment.greyColor, 100, 100));
            } else {
                fragment.answeredTab.setSlices(new ChartSlice(fragment.greenColor, fragment.totalItemCount, answered), new ChartSlice(fragment.greyColor, fragment.totalItemCount, fragment.totalItemCount - answered));
            }

            String titleText;
            // A preselected group's name takes precedence over groupIndex for both the header and
            // the title.
            if (fragment.preSelectedGroupId != -1) {
                titleText = fragment.preSelectedGroupName;
            } else if (this.groupIndex == -1) {
                titleText = fragment.getString(R.string.all) + " " + fragment.getString(R.string.groups);
            } else {
                titleText = fragment.callLogRepository.groupName(this.groupIndex);
            }

            fragment.groupLogHeader.setText(titleText);
            fragment.titleText.setText(titleText);
            // The whole list is redrawn because its items may have been replaced, not just
            // appended.
            fragment.adapter.notifyDataSetChanged();
            if (fragment.getActivity() != null) {
                ((MainFragmentActivity) fragment.getActivity()).showProgress(false);
            }

            int hintCount = fragment.callLogRepository.hintCount;
            // loadOnStart is true only when hintCount exceeds 30; any value of 30 or less,
            // including 0, sets it false.
            if (hintCount == 0 || hintCount <= 30) {
                fragment.loadOnStart = false;
            } else {
                fragment.loadOnStart = true;
            }
        }
    }
}
