/*
 * Handles fragment results for a GroupCallLogFragment, with the behaviour chosen by the mode given
 * at construction. Mode 0 accepts only details-view results and stores their agentsMap on the
 * owner. Any other mode accepts only agent-selector results. It assigns the chosen agent to the
 * adapter's selected log item by calling updateCallLog with the INPROGRESS status. A request key
 * that does not match the mode is ignored.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;

import com.evrizo.mobile.android.groups.DistributionGroup;
import com.evrizo.mobile.android.groups.GroupsLogItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupFragmentResultListener implements androidx.fragment.app.FragmentResultListener {
    public final int mode;

    public final GroupCallLogFragment owner;
    public GroupFragmentResultListener(GroupCallLogFragment owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        switch (this.mode) {
            case 0: {
                if (requestKey.equals("req_code_details_view")) {
                    HashMap map_ = (HashMap) result.getSerializable("agentsMap");
                    owner.agentsByGroup = map_;
                }
                return;
            }
            default: {
                if (requestKey.equals("req_code_agent_selector")) {
                    DistributionGroup.AgentDTO agent = (DistributionGroup.AgentDTO) result.getParcelable("selected_agent");
                    if (agent != null) {
                        GroupCallLogFragment.CallLogAdapter adapter = owner.adapter;
                        int selectedPosition = adapter.selectedPosition;
                        if (selectedPosition > -1) {
                            ArrayList<GroupsLogItem> items = adapter.items;
                            // The selected position is checked against the list size, so a stale
                            // selection beyond the end, or a null item list, returns without any
                            // update.
                            GroupsLogItem logItem = items != null && items.size() > selectedPosition
                                    ? adapter.items.get(selectedPosition) : null;
                            if (logItem == null) {
                                return;
                            }
                            String number = agent.id;
                            int posx = number.indexOf("@");
                            // Keeps only the part of the agent id before the first @. For example,
                            // 101@x gives 101, and an id with no @ is used whole.
                            String numberFinal = posx > -1 ? number.substring(0, posx) : number;
                            owner.updateCallLog(null,
                                    GroupsLogItem.GroupCallHandledStatus.INPROGRESS.name(),
                                    numberFinal, logItem.itemId, false,
                                    true, true, selectedPosition);
                        }
                    }
                }
                return;
            }
        }
    }
}
