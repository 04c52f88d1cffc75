/*
 * Volley success handler for the group call log request. It parses the JSON through the fragment's
 * callLogRepository, updates the assigned-calls labels with the item count, and in assigned-to-me
 * mode swaps the list for an empty-state message when nothing comes back. It then hides the
 * activity's progress indicator. Each step reads and writes fields of GroupCallLogFragment
 * directly, so the fragment's views must already exist.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.evrizo.mobile.android.groups.GroupsLogItem;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class GroupsLogResponseListener implements Response.Listener {
    public final GroupCallLogFragment fragment;

    public GroupsLogResponseListener(GroupCallLogFragment groupCallLogFragment) {
        this.fragment = groupCallLogFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        // The response is cast to JSONObject, so the request must deliver a JSON object.
        JSONObject jSONObject = (JSONObject) obj;
        GroupCallLogFragment groupCallLogFragment = this.fragment;
        // A response that arrives after the fragment is detached is dropped before any view is
        // touched.
        if (groupCallLogFragment.getActivity() == null || !groupCallLogFragment.isAdded()) {
            return;
        }
        // The filter menu is enabled on any response the fragment still receives, whether or not
        // it holds items.
        groupCallLogFragment.showFilterMenu = true;
        ArrayList<GroupsLogItem> arrayList = groupCallLogFragment.callLogRepository.parseCallLog(jSONObject);
        // A null list from the parser counts as zero items.
        int size = arrayList != null ? arrayList.size() : 0;
        // The labels and empty state change only while the app bar and list are both visible.
        if (groupCallLogFragment.appBar.getVisibility() == View.VISIBLE && groupCallLogFragment.swipeRefreshLayout.getVisibility() == View.VISIBLE) {
            // Inside this block the list is shown and the empty view hidden, as the default before
            // the count is checked.
            groupCallLogFragment.appBar.setVisibility(View.VISIBLE);
            groupCallLogFragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
            groupCallLogFragment.emptyView.setVisibility(View.GONE);
            // With items, the count is appended after two spaces; for example 3 items gives the
            // label text followed by "  (3)".
            String string = groupCallLogFragment.getString(R.string.calls_assiged_to_me);
            if (size > 0) {
                groupCallLogFragment.assignedCallsTextView.setVisibility(View.VISIBLE);
                string = string + "  (" + size + ")";
            } else {
                // Outside assigned-to-me mode, an empty result only hides the count label and
                // leaves the list visible.
                if (groupCallLogFragment.assignedToMeMode) {
                    groupCallLogFragment.appBar.setVisibility(View.GONE);
                    groupCallLogFragment.swipeRefreshLayout.setVisibility(View.GONE);
                    groupCallLogFragment.emptyView.setVisibility(View.VISIBLE);
                    // A selectedGroupId of -1 uses the generic empty text; any other id formats
                    // the text with that group's name from getGroupName.
                    String resources = groupCallLogFragment.selectedGroupId == -1 ? groupCallLogFragment.getResources().getString(R.string.no_assigned_items) : groupCallLogFragment.getResources().getString(R.string.no_assigned_items_selected_filter, GroupCallLogFragment.getGroupName(groupCallLogFragment, groupCallLogFragment.selectedGroupId));
                    ((TextView) groupCallLogFragment.emptyView.findViewById(R.id.no_log_items_view)).setText(resources);
                }
                groupCallLogFragment.assignedCallsTextView.setVisibility(View.GONE);
            }
            // Both text views get the same string, which has no count suffix when the result is
            // empty.
            groupCallLogFragment.assignedCallsTextView.setText(string);
            groupCallLogFragment.assignedToMeTextView.setText(string);
        }
        // The progress indicator is hidden whether or not the block above ran, as long as the
        // fragment is still attached.
        if (groupCallLogFragment.getActivity() == null || !groupCallLogFragment.isAdded()) {
            return;
        }
        ((MainFragmentActivity) groupCallLogFragment.getActivity()).showProgress(false);
    }
}
