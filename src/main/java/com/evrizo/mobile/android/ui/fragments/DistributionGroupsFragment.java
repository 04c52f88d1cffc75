/*
 * Lists distribution groups in a RecyclerView and lets an agent log in or out of each one. On
 * resume, GroupsLoadTask first shows groups read from a cache file, then fetches groups from
 * AgentRepository in the background and passes the result to setGroups. setGroups sorts the groups
 * by name and pushes them into GroupsAdapter, so the fragment's groups field and the adapter's
 * list become one shared list object. Edit clicks on rows go through the static listener chosen in
 * onAttach. On success, GroupsFetchCallback refetches one group after a delay and replaces its
 * row.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import agents.AgentRepository;
import app.concurrent.AsyncCallback;
import app.concurrent.TaskRunner;
import com.evrizo.mobile.android.FileCache;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.groups.DistributionGroup;
import com.evrizo.mobile.android.groups.DistributionGroupParser;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;

/**
 * ACD Groups
 */
public class DistributionGroupsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /** Viewable groups */
    public ArrayList<DistributionGroup> groups = null;

    /** List of groups */
    public RecyclerView recyclerView;

    /** Pull to refresh */
    public SwipeRefreshLayout refreshLayout;

    /**
     * Static, so it is shared by every instance of the fragment and outlives any one of them.
     * onAttach sets it, onDetach may clear it, and GroupEditClickListener reads it on each click.
     */
    public static OnGroupEditListener listener;

    /**
     * Set groups to view.
     * @param groups to view
     */
    public static void setGroups(DistributionGroupsFragment view, List<DistributionGroup> groups) {
        // A detached fragment is left untouched, so results that arrive after detaching are
        // dropped.
        if (view.getActivity() == null) {
            return;
        } else if (groups == null) {
            // A null list only shows the empty view; the previous groups and adapter contents stay
            // as they were.
            if (view.getView() != null) {
                view.getView().findViewById(R.id.empty).setVisibility(View.VISIBLE);
            }
            return;
        }
        // The caller's list is stored, not copied, and it must be an ArrayList or this cast throws
        // ClassCastException.
        view.groups = (ArrayList<DistributionGroup>)groups;

        GroupsAdapter groupsAdapter = (GroupsAdapter)view.recyclerView.getAdapter();
        if (groupsAdapter != null) {
            ArrayList<DistributionGroup> sortedGroups = view.groups;
            // Sorting is done in place on the same list the fragment holds, and only when an
            // adapter exists. A list of zero or one item is left as it is.
            if (sortedGroups != null && sortedGroups.size() > 1) {
                sortedGroups.sort(new GroupNameComparator());
            }
            // Adapter and fragment now share this list, so later set or sort calls on either one
            // are seen by both.
            groupsAdapter.groups = sortedGroups;
            groupsAdapter.notifyDataSetChanged();
        }

        if (view.getView() != null) {
            // An empty list shows the empty view. INVISIBLE hides it but keeps its space in the
            // layout.
            if (groups.size() < 1) {
                view.getView().findViewById(R.id.empty).setVisibility(View.VISIBLE);
            } else {
                view.getView().findViewById(R.id.empty).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Passing false skips the cache step in onPreExecute, so a pull refetches from the
        // repository only.
        TaskRunner.execute(new GroupsLoadTask(false));

        // Stop the refresh indicator after a delay.
        EvrizoApplication.MainThread.runOnMainThreadDelayed(
                () -> refreshLayout.setRefreshing(false), 3000);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // An activity that implements OnGroupEditListener receives edit clicks; otherwise a
        // DistributionGroupListener is installed.
        if (context instanceof OnGroupEditListener) {
            listener = (OnGroupEditListener) context;
        } else {
            listener = new DistributionGroupListener();
        }
    }

    @Override
    public void onDetach() {
        // The static listener is cleared only when it is this activity and that activity is
        // finishing, so a configuration change keeps it. A DistributionGroupListener installed in
        // onAttach is not cleared here.
        if (listener == getActivity() && getActivity().isFinishing()) {
            listener = null;
        }
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The call-log menu appears only when the feature flag is on; with no value set, the flag
        // reads as off.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureGroupsCallLog, false)) {
            inflater.inflate(R.menu.acd_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.groups_fragment_root, container, false);

        refreshLayout = view.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.groups_recyclerview);
        // The adapter starts with an empty list so the first layout has something to bind;
        // setGroups fills it later.
        recyclerView.setAdapter(new GroupsAdapter(new ArrayList<>()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_group_log) {
            Fragment callLogsFragment = new GroupCallLogFragment();

            Bundle args = new Bundle();
            // groups is null until a load has reached setGroups, and it is passed on in that
            // state.
            args.putParcelableArrayList("groups", groups);
            callLogsFragment.setArguments(args);

            MainFragmentActivity activity = ((MainFragmentActivity) requireActivity());
            activity.showFragment(
                    callLogsFragment,
                    true
            );
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((MainFragmentActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.acd_groups_title));
        }

        // Runs on every resume, so returning to the screen always refetches. Passing true makes
        // onPreExecute show the cached groups first.
        TaskRunner.execute(new GroupsLoadTask(true));
    }

    /** Loads groups from file cache before loading it from backend. */
    public final class GroupsLoadTask extends AsyncCallback {

        /**
         * When true, onPreExecute shows cached groups and the progress indicator. onResume passes
         * true and onRefresh passes false.
         */
        public final boolean refreshing;

        public GroupsLoadTask(boolean refreshing) {
            super();
            this.refreshing = refreshing;
        }

        /** Reads and parses the cached groups file, null if missing or invalid. */
        private ArrayList<DistributionGroup> loadCachedGroups() {
            AgentRepository.getInstance();
            FragmentActivity activity = getActivity();
            // A missing or empty cache file gives null, not an empty list.
            String json = FileCache.getInstance(activity).readCacheFile("dist_groups.json");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                // A JSON parse failure is logged and treated the same as a missing cache.
                return DistributionGroupParser.parseGroups(json);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            if (refreshing) {
                List<DistributionGroup> groups = loadCachedGroups();

                // Progress is shown only when a cache was found; otherwise nothing changes on
                // screen until onResult.
                if (groups != null) {
                    groups = loadCachedGroups();
                    setGroups(DistributionGroupsFragment.this, groups);
                    if (getActivity() != null) {
                        ((MainFragmentActivity) getActivity()).showProgress(true);
                    }
                }
            }
        }

        @Override
        public Object call() throws Exception {
            List<DistributionGroup> groups = new ArrayList<>();
            // A detached fragment skips the fetch and returns an empty list.
            if (getActivity() != null) {
                groups = AgentRepository.getInstance().fetchGroups(getActivity());
            }
            return groups;
        }

        @Override
        public void onResult(Object result) {
            List<DistributionGroup> groups = (List<DistributionGroup>)result;
            // setGroups ignores the result if the fragment is detached and shows the empty view if
            // the result is null or empty.
            setGroups(DistributionGroupsFragment.this, groups);

            if (getActivity() != null) {
                ((MainFragmentActivity) getActivity()).showProgress(false);
            }
        }
    }

    /** Sorts groups by their name. */
    public static final class GroupNameComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            DistributionGroup lhsGroup = (DistributionGroup)lhs;
            DistributionGroup rhsGroup = (DistributionGroup)rhs;

            // String.compareTo compares UTF-16 code units and is case-sensitive, so "Zeta" sorts
            // before "alpha". A null name throws NullPointerException.
            return lhsGroup.name.compareTo(rhsGroup.name);
        }
    }

    /**
     * Adapter
     */
    public final class GroupsAdapter extends RecyclerView.Adapter<GroupsAdapter.GroupViewHolder> {

        /** Viewable groups */
        public ArrayList<DistributionGroup> groups;

        /** The fragment this adapter lists for; the row listeners reach it through here. */
        public final DistributionGroupsFragment fragment = DistributionGroupsFragment.this;

        public GroupsAdapter(ArrayList<DistributionGroup> groups) {
            this.groups = groups;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty instead of throwing.
            if (groups == null) {
                return 0;
            }

            return groups.size();
        }

        @Override
        public void onBindViewHolder(GroupViewHolder holder, int position) {
            DistributionGroup group = groups.get(position);

            SwitchCompat groupToggle = holder.groupToggle;
            TextView freeAgents = holder.freeAgentsText;
            View statistics = holder.statisticsLayout;
            View nightMode = holder.nightModeLayout;
            TextView calls = holder.callsText;
            TextView loginText = holder.loginLabel;
            ImageView editButton = holder.editButton;

            // A recycled holder may carry another group's listeners and a hidden toggle. They are
            // reset before setChecked runs so an old listener does not fire for this row.
            holder.groupToggle.setVisibility(View.VISIBLE);
            holder.groupToggle.setOnCheckedChangeListener(null);
            holder.loginLayout.setOnClickListener(null);

            boolean agent = false;
            boolean supervisor = false;
            // A group can grant both roles, and the type match ignores case, so "Agent" counts as
            // agent.
            for (DistributionGroup.RoleDTO role : group.roles) {
                if ("agent".equalsIgnoreCase(role.type)) {
                    agent = true;
                }
                if ("supervisor".equalsIgnoreCase(role.type)) {
                    supervisor = true;
                }
            }

            holder.groupName.setText(group.name);

            // Only supervisors get an edit button. INVISIBLE keeps the row layout the same width
            // either way.
            if (supervisor) {
                editButton.setVisibility(View.VISIBLE);
                editButton.setOnClickListener(new GroupEditClickListener(group));
            } else {
                editButton.setVisibility(View.INVISIBLE);
            }

            // For agents the toggle and label follow loggedIn, and the tag holds groupId. The
            // checked listener is attached after setChecked, so binding a row never triggers it.
            if (agent) {
                groupToggle.setChecked(group.loggedIn);
                if (group.loggedIn) {
                    loginText.setText(R.string.logged_in);
                } else {
                    loginText.setText(R.string.logged_out);
                }
                groupToggle.setTag(group.groupId);
                holder.loginLayout.setOnClickListener(new GroupToggleClickListener(this, holder));
                groupToggle.setOnCheckedChangeListener(new GroupToggleCheckedListener(this, group, holder));
            } else {
                // Non-members get no toggle, and loginLayout keeps the null click listener set
                // above.
                groupToggle.setVisibility(View.INVISIBLE);
                loginText.setText(R.string.groups_not_member);
            }

            // All four views are reset to their default visibility first because holders are
            // reused; the branches below then adjust them for this group.
            nightMode.setVisibility(View.GONE);
            statistics.setVisibility(View.VISIBLE);
            freeAgents.setVisibility(View.VISIBLE);
            calls.setVisibility(View.VISIBLE);

            // Night mode swaps the statistics block for the night-mode layout and leaves the count
            // texts unset.
            if (group.nightMode) {
                statistics.setVisibility(View.GONE);
                nightMode.setVisibility(View.VISIBLE);
            } else {
                // With a negative callCount the call count and the free-agents text are hidden.
                if (group.statistics.callsInQueue < 0) {
                    calls.setVisibility(View.INVISIBLE);
                    freeAgents.setVisibility(View.INVISIBLE);
                } else {
                    // With callsInQueue 3, loggedInAgents 5 and freeAgents 2, calls shows "3" and
                    // freeAgents shows "5 " followed by distribution_groups_free_agents_count
                    // formatted with "2".
                    calls.setText("" + group.statistics.callsInQueue);
                    String countString = "" + group.statistics.freeAgents;
                    freeAgents.setText(group.statistics.loggedInAgents + " " + getString(R.string.distribution_groups_free_agents_count, countString));
                }
            }
        }

        @Override
        public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent, the layout attributes on the item's root are not applied, and
            // the LayoutManager's default params are used instead.
            View itemView = LayoutInflater
                    .from(getActivity())
                    .inflate(R.layout.distribution_group_list_item, null);

            // Child views are looked up once here and reused by every later bind of this holder.
            GroupViewHolder viewHolder = new GroupViewHolder(itemView);
            viewHolder.groupName = (TextView) itemView.findViewById(R.id.groupName);
            viewHolder.groupToggle = (SwitchCompat) itemView.findViewById(R.id.groupToggle);
            viewHolder.loginLayout = (RelativeLayout) itemView.findViewById(R.id.login_layout);
            viewHolder.loginLabel = (TextView)itemView.findViewById(R.id.login);
            viewHolder.freeAgentsText = (TextView) itemView.findViewById(R.id.groupFree);
            viewHolder.callsText = (TextView) itemView.findViewById(R.id.groupCalls);
            viewHolder.nightModeLayout = (LinearLayout) itemView.findViewById(R.id.nightmode);
            viewHolder.editButton = (ImageView)itemView.findViewById(R.id.groupEditButton);
            viewHolder.statisticsLayout = (LinearLayout)itemView.findViewById(R.id.statisticsLayout);
            return viewHolder;
        }

        /** Group view */
        public final class GroupViewHolder extends RecyclerView.ViewHolder {

            /** Group name */
            public TextView groupName;

            /** Group status */
            public SwitchCompat groupToggle;

            /** Free agents */
            public TextView freeAgentsText;

            /** Calls in queue */
            public TextView callsText;

            /** Night mode layout */
            public LinearLayout nightModeLayout;

            /** Login statistics container */
            public LinearLayout statisticsLayout;

            /** Login layout. */
            public RelativeLayout loginLayout;

            /** Login label */
            public TextView loginLabel;

            /**
             * Edit button, visible only for groups where the user has the supervisor role.
             */
            public ImageView editButton;

            public GroupViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Callback for an agent status request on one group. groupId and groupName tell it which group
     * to refetch on success.
     */
    public final class GroupsFetchCallback implements AgentRepository.AgentStatusCallback {

        public final String groupId;
        public final String groupName;

        public GroupsFetchCallback(String groupId, String groupName) {
            this.groupId = groupId;
            this.groupName = groupName;
        }

        @Override
        public void onSuccess() {
            // Progress is hidden at once, and the single-group refetch runs 1000 ms later on the
            // main thread.
            if (getActivity() != null) {
                ((MainFragmentActivity) getActivity()).showProgress(false);
            }

            // Update the group after a delay.
            EvrizoApplication.MainThread.runOnMainThreadDelayed(
                    new Runnable() {

                        @Override
                        public void run() {
                            AgentRepository.getInstance().fetchGroup(groupId, groupName, true, new AgentRepository.GroupCallback() {
                                @Override
                                public void onGroupLoaded(DistributionGroup group) {
                                    // The fragment may have been detached during the delay; in
                                    // that case the loaded group is dropped.
                                    if (DistributionGroupsFragment.this.getActivity() == null) {
                                        return;
                                    }

                                    GroupsAdapter adapter = ((GroupsAdapter)DistributionGroupsFragment.this.recyclerView.getAdapter());
                                    // Replaces only the first row whose groupId compares equal
                                    // with ==, then redraws just that row. If no row matches, the
                                    // list is unchanged.
                                    for (int i = 0; i < adapter.groups.size(); i++) {
                                        DistributionGroup a = adapter.groups.get(i);
                                        if (a.groupId == group.groupId) {
                                            adapter.groups.set(i, group);
                                            adapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void onFailure() {}
                            });
                        }
                    }, 1000);
        }

        @Override
        public void onFailure() {
            // A detached fragment shows no toast and redraws nothing.
            if (DistributionGroupsFragment.this.getActivity() == null) {
                return;
            }

            EvrizoAlertsManager.getInstance()
                    .showToast(
                            Toast.LENGTH_LONG,
                            DistributionGroupsFragment.this.getActivity().getString(R.string.distribution_groups_failed_to_fetch));

            GroupsAdapter adapter = (GroupsAdapter) DistributionGroupsFragment.this.recyclerView.getAdapter();
            // Rebinding every row sets each toggle from its group's stored loggedIn, so a toggle
            // the user flipped shows the stored state again.
            adapter.notifyDataSetChanged();

            ((MainFragmentActivity) getActivity()).showProgress(false);
        }
    }

    /** Click listener handling edit click to group. */
    public interface OnGroupEditListener {
        /**
         * Called with the group whose edit button was tapped.
         */
        void onGroupEditClick(DistributionGroup group);
    }
}
