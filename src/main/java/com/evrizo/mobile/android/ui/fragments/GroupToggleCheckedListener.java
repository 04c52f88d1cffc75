/*
 * Handles the login switch of a distribution group. It shows the updating text, turns on the
 * activity's progress indicator, and asks AgentRepository to log the current user in or out of
 * that group. A GroupsFetchCallback created on the fragment receives the outcome. The login label
 * changes to the requested state right away, before the request finishes.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.CompoundButton;
import android.widget.TextView;

import agents.AgentRepository;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.groups.DistributionGroup;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

public final class GroupToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DistributionGroup group;
    public final DistributionGroupsFragment.GroupsAdapter outerAdapter;
    public final DistributionGroupsFragment.GroupsAdapter.GroupViewHolder viewHolder;

    public GroupToggleCheckedListener(DistributionGroupsFragment.GroupsAdapter adapter, DistributionGroup group, DistributionGroupsFragment.GroupsAdapter.GroupViewHolder viewHolder) {
        this.outerAdapter = adapter;
        this.group = group;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Concatenating with an empty string turns groupId into a String, so 42 becomes "42".
        String groupId = "" + this.group.groupId;
        String agent = MobileConfig.getInstance().getUserIdentity();
        String domain = this.group.domain;

        TextView updatingText = this.viewHolder.freeAgentsText;
        TextView loginLabel = this.viewHolder.loginLabel;

        DistributionGroupsFragment frag = this.outerAdapter.fragment;
        updatingText.setText(frag.getString(R.string.distribution_groups_updaing));
        // The progress call is skipped when the fragment has no activity. The cast expects the
        // host to be MainFragmentActivity.
        if (frag.getActivity() != null)
            ((MainFragmentActivity)frag.getActivity()).showProgress(true);
        if (isChecked) {
            loginLabel.setText(R.string.logged_in);
            // frag.new creates the callback as an inner instance bound to this fragment, carrying
            // the same id and domain.
            AgentRepository.getInstance().login(groupId, domain, agent, frag.new GroupsFetchCallback(groupId, domain));
        } else {
            loginLabel.setText(R.string.logged_out);
            AgentRepository.getInstance().logout(groupId, domain, agent, frag.new GroupsFetchCallback(groupId, domain));
        }
    }
}
