/*
 * Shows the agents of one distribution group in a swipe-to-refresh list, where each row's switch
 * logs its agent into or out of the group. onViewCreated reads the group id, name and domain from
 * the arguments, plus an optional preloaded agent list. onResume and pull-to-refresh call
 * loadAgents, which fetches the group through AgentRepository after a one-second delay. Each list
 * is sorted by name and diffed against the adapter's own copy, so only changed rows rebind. A
 * successful login or logout reloads the list; a failed one flips the switch back and shows a
 * toast.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import android.widget.Toast;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.groups.DistributionGroup;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.AgentsDiffCallback;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import agents.AgentRepository;


public class DistributionGroupFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set from getArguments in onViewCreated; onCheckedChanged and onResume read the group id,
     * name and domain from it.
     */
    public Bundle arguments;
    /**
     * Latest sorted list, taken from the "agents" argument or the last fetch, and handed on to the
     * call log screen; the adapter keeps its own copy.
     */
    public List<DistributionGroup.AgentDTO> agents;
    public String groupDomain;
    /**
     * Holds -1 when the arguments carry no "group_id", and then onResume and onRefresh skip
     * loading.
     */
    public int groupId;
    public String groupName;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Created once with an empty list, so the same adapter outlives view recreation and each load
     * diffs against the rows it last showed.
     */
    public final AgentAdapter agentAdapter = new AgentAdapter(new ArrayList());

    public final class AgentAdapter extends RecyclerView.Adapter<AgentViewHolder> {
        /**
         * The adapter's own list; each load clears and refills it right after dispatching the
         * diff, so it matches the rows the RecyclerView was told about.
         */
        public final ArrayList<DistributionGroup.AgentDTO> agents;

        public AgentAdapter(ArrayList<DistributionGroup.AgentDTO> arrayList) {
            this.agents = arrayList;
        }

        /**
         * Partial bind used when DiffUtil delivers a change payload. An empty payload list falls
         * back to the full bind. Only the first payload is read, as a Bundle with optional
         * "isLoggedIn", "firstName" and "lastName" keys, and a missing name half comes from the
         * bound agent. Example: a payload holding only lastName "Lee" over a bound agent named Ann
         * shows "Ann Lee".
         */
        public final void onBindViewHolder(AgentViewHolder agentViewHolder, int i, List<Object> list) {
            if (list.isEmpty()) {
                onBindViewHolder(agentViewHolder, i);
                return;
            }
            Bundle bundle = (Bundle) list.get(0);
            if (bundle != null) {
                SwitchCompat switchCompat = agentViewHolder.loginToggle;
                if (bundle.containsKey("isLoggedIn")) {
                    // The listener is detached around setChecked so that showing the server's
                    // state does not fire onCheckedChanged and send another login or logout.
                    switchCompat.setOnCheckedChangeListener(null);
                    switchCompat.setChecked(bundle.getBoolean("isLoggedIn"));
                    switchCompat.setOnCheckedChangeListener(agentViewHolder);
                    switchCompat.invalidate();
                }
                // When both name keys are present, this block and the next one each set the same
                // combined text.
                if (bundle.containsKey("firstName")) {
                    String string = bundle.getString("firstName");
                    if (bundle.containsKey("lastName")) {
                        switchCompat.setText(string + " " + bundle.getString("lastName"));
                    } else {
                        switchCompat.setText(new StringBuilder().append(string).append(" ").append(agentViewHolder.boundAgent.lastName).toString());
                    }
                    switchCompat.invalidate();
                }
                if (bundle.containsKey("lastName")) {
                    String string2 = bundle.getString("lastName");
                    if (bundle.containsKey("firstName")) {
                        switchCompat.setText(bundle.getString("firstName") + " " + string2);
                    } else {
                        switchCompat.setText(agentViewHolder.boundAgent.firstName + " " + string2);
                    }
                    switchCompat.invalidate();
                }
            }
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final AgentViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
            return new AgentViewHolder(LayoutInflater.from(DistributionGroupFragment.this.getActivity()).inflate(R.layout.agent_list_item, viewGroup, false));
        }

        /**
         * Full bind. It records the agent on the holder, where onCheckedChanged later reads its
         * id, and shows "firstName lastName" with the switch set from loggedIn.
         */
        public final void onBindViewHolder(AgentViewHolder agentViewHolder, int i) {
            DistributionGroup.AgentDTO agentDTO = this.agents.get(i);
            SwitchCompat switchCompat = agentViewHolder.loginToggle;
            DistributionGroup.AgentDTO previousAgent = agentViewHolder.boundAgent;
            // Listeners are removed when the holder moves to a different agent, so setChecked
            // below does not send a login or logout for the new agent. For the same agent the
            // checked listener is detached just before setChecked.
            if (previousAgent != null && !TextUtils.equals(previousAgent.id, agentDTO.id)) {
                switchCompat.setOnCheckedChangeListener(null);
                switchCompat.setOnClickListener(null);
            }
            agentViewHolder.boundAgent = agentDTO;
            switchCompat.setText(agentDTO.firstName + " " + agentDTO.lastName);
            switchCompat.setOnCheckedChangeListener(null);
            switchCompat.setChecked(agentDTO.loggedIn);
            // Listeners are attached only after setChecked, so from here on only the user's own
            // toggles reach the holder.
            switchCompat.setOnClickListener(agentViewHolder);
            switchCompat.setOnCheckedChangeListener(agentViewHolder);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final int getItemCount() {
            ArrayList<DistributionGroup.AgentDTO> arrayList = this.agents;
            // A null list counts as zero rows.
            return arrayList == null ? 0 : arrayList.size();
        }
    }

    /**
     * Orders agents by displayName after lowercasing both sides, so "bob" sorts before "Carl".
     */
    public final class AgentNameComparator implements Comparator<DistributionGroup.AgentDTO> {
        @Override // java.util.Comparator
        public final int compare(DistributionGroup.AgentDTO agentDTO, DistributionGroup.AgentDTO agentDTO2) {
            return agentDTO.displayName().toLowerCase().compareTo(agentDTO2.displayName().toLowerCase());
        }
    }

    /**
     * One row of the list. It acts as both listeners of its switch, and boundAgent ties the row to
     * the agent it currently shows.
     */
    public final class AgentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public DistributionGroup.AgentDTO boundAgent;
        public final SwitchCompat loginToggle;

        public AgentViewHolder(View view) {
            super(view);
            this.loginToggle = (SwitchCompat) view.findViewById(R.id.agent_login_toggle);
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(final CompoundButton compoundButton, boolean isChecked) {
            // The int id becomes a string through "" +, so 42 becomes "42", the form that login,
            // logout and loadAgents take.
            final String groupIdText = "" + DistributionGroupFragment.this.arguments.getInt("group_id");
            final String groupNameText = "" + DistributionGroupFragment.this.arguments.getString("group_name");
            final String domain = "" + DistributionGroupFragment.this.arguments.getString("group_domain");
            // Login callback. Success reloads the group so the row shows the server's state.
            // Failure undoes the toggle and shows the failed-login message with the group name; a
            // NullPointerException on that path is caught and dropped.
            AgentRepository.AgentStatusCallback agentStatusCallback = new AgentRepository.AgentStatusCallback() {
                @Override
                public void onSuccess() {
                    DistributionGroupFragment.this.loadAgents(groupIdText, domain);
                }

                @Override
                public void onFailure() {
                    CompoundButton switchCompat;
                    try {
                        switchCompat = AgentViewHolder.this.loginToggle;
                        switchCompat.setOnCheckedChangeListener(null);
                        CompoundButton compoundButton2 = compoundButton;
                        // The revert runs with the listener detached so it does not start a new
                        // request; a switch turned on whose login fails goes back to off.
                        compoundButton2.setChecked(!compoundButton2.isChecked());
                        switchCompat.setOnCheckedChangeListener(AgentViewHolder.this);
                        EvrizoAlertsManager manager = EvrizoAlertsManager.getInstance();
                        String string = EvrizoApplication.MainThread.getAppContext().getString(R.string.distribution_groups_failed_login, groupNameText);
                        manager.getClass();
                        EvrizoAlertsManager.showToast(Toast.LENGTH_LONG, string);
                    } catch (NullPointerException ignored) {
                    }
                }
            };
            // Logout callback. It works like the login one but uses the failed-logout message and
            // has no NullPointerException catch.
            AgentRepository.AgentStatusCallback agentStatusCallback2 = new AgentRepository.AgentStatusCallback() {
                @Override
                public void onSuccess() {
                    DistributionGroupFragment.this.loadAgents(groupIdText, domain);
                }

                @Override
                public void onFailure() {
                    SwitchCompat switchCompat = AgentViewHolder.this.loginToggle;
                    switchCompat.setOnCheckedChangeListener(null);
                    CompoundButton compoundButton2 = compoundButton;
                    compoundButton2.setChecked(!compoundButton2.isChecked());
                    switchCompat.setOnCheckedChangeListener(AgentViewHolder.this);
                    EvrizoAlertsManager manager = EvrizoAlertsManager.getInstance();
                    String string = EvrizoApplication.MainThread.getAppContext().getString(R.string.distribution_groups_failed_logout, groupNameText);
                    manager.getClass();
                    EvrizoAlertsManager.showToast(Toast.LENGTH_LONG, string);
                }
            };
            // The switch's new state picks the call: checked means the user turned it on, so a
            // login is sent for the bound agent; unchecked sends a logout.
            if (compoundButton.isChecked()) {
                AgentRepository repository = AgentRepository.getInstance();
                String agentId = this.boundAgent.id;
                repository.getClass();
                AgentRepository.login(groupIdText, domain, agentId, agentStatusCallback);
                return;
            }
            AgentRepository repository2 = AgentRepository.getInstance();
            String agentId2 = this.boundAgent.id;
            repository2.getClass();
            AgentRepository.logout(groupIdText, domain, agentId2, agentStatusCallback2);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int id = this.groupId;
        if (id != -1) {
            loadAgents(id + "", this.groupDomain);
        }
        EvrizoApplication.MainThread.runOnMainThreadDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                DistributionGroupFragment.this.refreshLayout.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Shows the activity's progress indicator at once. After a one-second delay on the main thread
     * it calls AgentRepository.fetchGroup with false as the third argument. Both callbacks hide
     * the layout's progress_bar and the activity indicator. getView and getActivity are checked
     * for null because the fragment may have left the screen by the time the result arrives.
     */
    public final void loadAgents(final String groupIdText, final String domain) {
        if (getActivity() != null) {
            ((MainFragmentActivity) getActivity()).setProgressVisible(true);
        }
        EvrizoApplication.MainThread.runOnMainThreadDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AgentRepository repository = AgentRepository.getInstance();
                Boolean bool = Boolean.FALSE;
                AgentRepository.GroupCallback agentFetchCallback = new AgentRepository.GroupCallback() {
                    @Override
                    public void onGroupLoaded(DistributionGroup distributionGroup) {
                        DistributionGroupFragment distributionGroupFragment = DistributionGroupFragment.this;
                        // The list is sorted twice, first with the group's own comparator and then
                        // with this fragment's name comparator, which sets the final order.
                        Collections.sort(distributionGroup.agents, distributionGroup.new AgentNameComparator());
                        distributionGroupFragment.agents = distributionGroup.agents;
                        Collections.sort(distributionGroupFragment.agents, new AgentNameComparator());
                        AgentAdapter agentAdapter = distributionGroupFragment.agentAdapter;
                        // The cast requires the group's agents list to be an ArrayList.
                        ArrayList newAgents = (ArrayList) distributionGroupFragment.agents;
                        ArrayList oldAgents = agentAdapter.agents;
                        AgentsDiffCallback agentsDiffCallback = new AgentsDiffCallback();
                        agentsDiffCallback.oldList = oldAgents;
                        agentsDiffCallback.newList = newAgents;
                        // The diff is computed while the adapter still holds the old list, so the
                        // positions it reports are valid when they are dispatched.
                        DiffUtil.calculateDiff(agentsDiffCallback).dispatchUpdatesTo(agentAdapter);
                        // Copying into the adapter's list instead of sharing the fetched one means
                        // the next diff compares against exactly what is on screen.
                        oldAgents.clear();
                        oldAgents.addAll(newAgents);
                        if (DistributionGroupFragment.this.getView() != null) {
                            View progressBar = DistributionGroupFragment.this.getView().findViewById(R.id.progress_bar);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                        if (DistributionGroupFragment.this.getActivity() != null) {
                            ((MainFragmentActivity) DistributionGroupFragment.this.getActivity()).setProgressVisible(false);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (DistributionGroupFragment.this.getView() != null) {
                            View progressBar = DistributionGroupFragment.this.getView().findViewById(R.id.progress_bar);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                        if (DistributionGroupFragment.this.getActivity() != null) {
                            ((MainFragmentActivity) DistributionGroupFragment.this.getActivity()).setProgressVisible(false);
                        }
                    }
                };
                repository.getClass();
                repository.fetchGroup(groupIdText, domain, bool, agentFetchCallback);
            }
        }, 1000);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The group call log menu appears only when the FeatureGroupsCallLog flag is on.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureGroupsCallLog, false)) {
            menuInflater.inflate(R.menu.acd_menu, menu);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Wires the swipe container to this fragment's onRefresh and attaches the long-lived
        // adapter to a linear list; orientation 1 is vertical, and the list is not reversed.
        View viewInflate = layoutInflater.inflate(R.layout.agents_fragment_root, viewGroup, false);
        this.refreshLayout = (SwipeRefreshLayout) viewInflate.findViewById(R.id.swipe_container);
        this.refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(R.id.agents_recyclerview);
        recyclerView.setAdapter(this.agentAdapter);
        getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setHasOptionsMenu(true);
        return viewInflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Opens the group call log with this group preselected, passing its domain and the current
        // agent list.
        if (menuItem.getItemId() == R.id.menu_group_log) {
            GroupCallLogFragment groupCallLogFragment = new GroupCallLogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("preSelectedGroupId", this.groupId);
            bundle.putString("preSelectedGroupName", this.groupName);
            bundle.putString("group_domain", this.groupDomain);
            bundle.putParcelableArrayList("agentsInGroup", (ArrayList) this.agents);
            groupCallLogFragment.setArguments(bundle);
            ((MainFragmentActivity) requireActivity()).showFragment(groupCallLogFragment, true);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        int id = this.groupId;
        if (id != -1) {
            if (getView() != null) {
                View progressBar = getView().findViewById(R.id.progress_bar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
            loadAgents(id + "", this.groupDomain);
        }
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(this.arguments.getString("group_name"));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getArguments() == null) {
            return;
        }
        Bundle arguments = getArguments();
        this.arguments = arguments;
        // A preloaded "agents" list is shown at once, sorted and diffed into the adapter just like
        // a fetched one, before onResume starts a fetch.
        if (arguments.containsKey("agents")) {
            this.agents = arguments.getParcelableArrayList("agents");
            Collections.sort(this.agents, new AgentNameComparator());
            ArrayList newAgents = (ArrayList) this.agents;
            AgentAdapter agentAdapter = this.agentAdapter;
            ArrayList oldAgents = agentAdapter.agents;
            AgentsDiffCallback agentsDiffCallback = new AgentsDiffCallback();
            agentsDiffCallback.oldList = oldAgents;
            agentsDiffCallback.newList = newAgents;
            DiffUtil.calculateDiff(agentsDiffCallback).dispatchUpdatesTo(agentAdapter);
            oldAgents.clear();
            oldAgents.addAll(newAgents);
        }
        // Missing keys give -1 and empty strings; -1 makes the load paths skip fetching.
        this.groupId = arguments.getInt("group_id", -1);
        this.groupDomain = arguments.getString("group_domain", "");
        this.groupName = arguments.getString("group_name", "");
    }
}
