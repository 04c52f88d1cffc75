/*
 * Shows a group call log as a scrollable list with four filter tabs (all, missed, forwarded,
 * answered) and lets agents and supervisors claim, release, reassign and annotate missed calls.
 * The fragment reads its setup from arguments in onCreateView, hands the group and user data to a
 * CallLogManager that builds every request URL, and sends Volley requests whose listeners take the
 * fragment and feed results back into the adapter. CallLogAdapter and CallLogViewHolder render
 * each GroupsLogItem and send taps to detail screens, the dialer, popup menus and note dialogs.
 * Those actions come back through updateCallLog, which sends a PUT for the chosen item. The
 * callLogRepository is created in onCreate and must be filled in before the first loadCallLogs
 * call, because the URL builders and the row permission checks read its fields.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.android.material.appbar.AppBarLayout;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.EvrizoCallsManager;
import com.evrizo.mobile.android.groups.CallLogManager;
import com.evrizo.mobile.android.groups.DistributionGroup;
import com.evrizo.mobile.android.groups.GroupsLogItem;
import com.evrizo.mobile.android.groups.HandledStatusInfo;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.ChartSlice;
import com.evrizo.mobile.android.ui.DonutTabItem;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.ThemeHelper;

import agents.AgentRepository;
import app.calls.CallLogParticipant;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import app.network3.HeadersJsonObjectRequest;
import app.network3.VolleyManager;
import app.concurrent.AsyncCallback;
import app.concurrent.TaskRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Fragment holding the list state, the filter selection and the per-group agent cache; the
 * listener classes it creates are given this instance and reach its public fields directly.
 */
public class GroupCallLogFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public int visibleItemCount;
    public int totalItemCount;
    public int pastVisibleItems;

    public DonutTabItem allTab = null;
    public DonutTabItem missedTab = null;
    public DonutTabItem forwardedTab = null;
    public DonutTabItem answeredTab = null;
    public AppBarLayout appBar = null;

    public RecyclerView recyclerView;
    public CallLogAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RequestQueue requestQueue;

    public ArrayList<DistributionGroup> groups = null;

    public TextView groupLogHeader = null;
    public TextView assignedCallsTextView = null;
    public TextView assignedToMeTextView = null;
    public TextView titleText = null;

    /**
     * Placeholder colours that onCreateView overwrites with the log colour resources, so they only
     * matter if read before the view is created.
     */
    public int redColor = -4111056;
    public int yellowColor = -1064137;
    public int greenColor = -5387960;
    public int greyColor = -13882322;

    /**
     * Current tab filter; it is passed to buildCallLogUrl on every normal load, and onCreateView
     * marks the matching tab as selected from it.
     */
    public GroupsLogItem.GroupCallItemType filterType = GroupsLogItem.GroupCallItemType.ALL;

    /**
     * Group whose log is shown; -1 means no single group, and the filter dialog then preselects
     * its "All" entry at index 0.
     */
    public int selectedGroupId = -1;
    public int selectedFilterIndex = 0;

    /**
     * Set from the "preSelectedGroupId" argument; when it is not -1 the fragment is scoped to one
     * group, the filter menu is not inflated and the group name can come from
     * preSelectedGroupName.
     */
    public boolean loadOnStart = true;
    public int preSelectedGroupId = -1;
    public String preSelectedGroupName = null;
    public String groupDomain = null;

    /**
     * Agents of the preselected group, taken from arguments and given to the repository as
     * singleGroupAgents; it is passed on to the detail and assigned-calls screens.
     */
    public ArrayList<DistributionGroup.AgentDTO> agentsInGroup = null;

    public View emptyView;

    /**
     * Built in onCreate and configured in onCreateView; it supplies URLs, group names, permission
     * checks and agent lists for the whole fragment.
     */
    public CallLogManager callLogRepository = null;
    public boolean assignedToMeMode = false;
    /**
     * Cache of agent lists keyed by group id, filled when a change-assignee menu needs them and
     * cleared on pull-to-refresh so the next reassignment fetches fresh lists.
     */
    public HashMap<Integer, ArrayList<DistributionGroup.AgentDTO>> agentsByGroup = new HashMap<>();
    /**
     * Shared by every row, so the group-list reload in bindCallLogItem runs at most twice for the
     * fragment's lifetime, not twice per row.
     */
    public int agentNameFetchAttempts = 0;
    public boolean showFilterMenu = true;

    public GroupCallLogFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Rebuilds a GroupsLogItem field by field from the menu item's intent extras; the nested
        // "agent", "forwardedTo" and "handledStatus" bundles are decoded only when present, so an
        // item without them keeps those fields null.
        GroupsLogItem itemData = null;
        Bundle b = item.getIntent() != null ? item.getIntent().getExtras() : null;
        if (b != null) {
            itemData = new GroupsLogItem();
            itemData.itemId = b.getLong("itemId");
            itemData.groupId = b.getInt("groupId");
            itemData.callCount = b.getInt("callCount");
            itemData.itemType = GroupsLogItem.GroupCallItemType.fromInt(b.getInt("itemType"));
            itemData.forwardReason =  GroupsLogItem.GroupCallForwardReason.fromInt(b.getInt("forwardReason"));
            itemData.startTime = b.getString("startTime");
            itemData.callDuration = b.getInt("callDuration");
            itemData.queueDuration = b.getInt("queueDuration");
            itemData.callMetaData = b.getString("callMetaData");
            itemData.diversionNumber = b.getString("diversionNumber");
            itemData.callerNumber = b.getString("callerNumber");
            itemData.noteIncluded = b.getBoolean("noteIncluded");

            Bundle agentBundle = b.getBundle("agent");
            if (agentBundle != null) {
                itemData.agent = CallLogParticipant.fromBundle(agentBundle);
            }

            Bundle forwardedToBundle = b.getBundle("forwardedTo");
            if (forwardedToBundle != null) {
                itemData.forwardedTo = CallLogParticipant.fromBundle(forwardedToBundle);
            }

            // The handled-status bundle keeps its status under the int key "state", which
            // GroupCallHandledStatus.fromInt turns back into the enum.
            Bundle handledStatusBundle = b.getBundle("handledStatus");
            if (handledStatusBundle != null) {
                HandledStatusInfo handledStatusInfo = new HandledStatusInfo();
                handledStatusInfo.status =
                    GroupsLogItem.GroupCallHandledStatus.fromInt(handledStatusBundle.getInt("state"));
                Bundle hsAgentBundle = handledStatusBundle.getBundle("agent");
                if (hsAgentBundle != null) {
                    handledStatusInfo.agent = CallLogParticipant.fromBundle(hsAgentBundle);
                }
                handledStatusBundle.getString("timeStamp");
                handledStatusInfo.note = handledStatusBundle.getString("note");
                itemData.handledStatus = handledStatusInfo;
            }
        }

        return super.onContextItemSelected(item);
    }

    /**
     * Static so listener classes holding the fragment can reload the assigned-calls list; nothing
     * is sent unless the V2 call log feature flag is on.
     */
    public static void loadCallDetails(
        GroupCallLogFragment fragment,
        int groupId
    ) {
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false)) {
            // Progress is shown only while the fragment is attached, because the cast needs a live
            // MainFragmentActivity.
            if (fragment.getActivity() != null && fragment.isAdded()) {
                ((MainFragmentActivity) fragment.getActivity()).showProgress(true);
            }
            // -1 is passed as the update time, as the fragment itself does for a fresh load rather
            // than an incremental one.
            String url = fragment.callLogRepository.buildAssignedUrl(groupId, -1);

            HeadersJsonObjectRequest callLogRequest =
                new HeadersJsonObjectRequest(
                    Request.Method.GET,
                    url,
                    null,
                    new GroupsLogResponseListener(fragment),
                    new GroupLogErrorListener(fragment)
                );
            // Volley retry policy: 2500 ms initial timeout, up to 3 retries, timeout grown by
            // twice itself each time, so attempts wait about 2500, 7500, 22500 and 67500 ms.
            callLogRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 2f));
            fragment.requestQueue.add(callLogRequest);
        }
    }

    /**
     * Resolves a group's display name: with a loaded group list it scans for a matching groupId
     * and returns null when none matches; without a list it can only return the preselected
     * group's name, and only if one was supplied.
     */
    public static String getGroupName(GroupCallLogFragment fragment, int groupId) {
        String name = null;
        if (fragment.groups == null) {
            // With no group list the groupId argument is not checked; the preselected name is
            // returned for any id.
            if (fragment.preSelectedGroupId != -1 && !TextUtils.isEmpty(fragment.preSelectedGroupName)) {
                name = fragment.preSelectedGroupName;
            }
        } else {
            for (int i = 0; i < fragment.groups.size(); i ++) {
                DistributionGroup group = fragment.groups.get(i);
                if (group.groupId == groupId) {
                    name = group.name;
                    break;
                }
            }
        }
        return name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, so the view setup can fill in its fields and the
        // first load can build URLs from them.
        callLogRepository = new CallLogManager();

    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        // The group filter is offered only when the log spans several groups; a fragment opened
        // for one preselected group gets no menu from here.
        if (preSelectedGroupId == -1) {
            inflater.inflate(R.menu.group_logs_menu, menu);
            // An outlined filter icon signals that all groups are shown, and a filled one that a
            // single group is selected.
            if (selectedGroupId == -1) {
                menu.findItem(R.id.menu_choose_filter).setIcon(R.drawable.ic_navbar_filteroutline);
            } else {
                menu.findItem(R.id.menu_choose_filter).setIcon(R.drawable.ic_navbar_filter);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(
        @NotNull LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Theme-dependent colours are read here because the activity is needed; the grey one
        // paints the placeholder donut slices below.
        redColor = requireActivity().getColor(R.color.red_group_log);
        yellowColor = requireActivity().getColor(R.color.yellow_group_log);
        greenColor = requireActivity().getColor(R.color.green_group_log);
        greyColor = requireActivity().getColor(R.color.grey_group_log);

        // Each fragment view gets its own request queue from VolleyManager, and every request in
        // this fragment is added to it.
        requestQueue = VolleyManager.getInstance(requireActivity()).createRequestQueue();

        // groups stays null when the log is scoped to one preselected group; later code uses that
        // null to choose between preselected-group data and the group list.
        if (getArguments() != null) {
            groups = getArguments().getParcelableArrayList("groups");
        }

        preSelectedGroupId = getArguments().getInt("preSelectedGroupId", -1);
        preSelectedGroupName = getArguments().getString("preSelectedGroupName", null);
        groupDomain = getArguments().getString("group_domain", null);
        agentsInGroup = getArguments().getParcelableArrayList("agentsInGroup");

        // Order matters: a preselected group first becomes the selection, then assigned-to-me mode
        // may override it with the explicit "selectedGroupId" argument.
        if (preSelectedGroupId != -1) {
            selectedGroupId = preSelectedGroupId;
        }

        assignedToMeMode = getArguments().getBoolean("callsAssignedToMeMode", false);
        if (assignedToMeMode) {
            selectedGroupId = getArguments().getInt("selectedGroupId", -1);
        }

        MobileConfig mobileConfig = MobileConfig.getInstance();
        mobileConfig.getString(MobileConfig.Keys.ServerAddress, "");
        String userDomain = mobileConfig.getString(MobileConfig.Keys.UserDomain, "");
        String userName = mobileConfig.getString(MobileConfig.Keys.UserName, "");
        mobileConfig.getString(MobileConfig.Keys.Ticket, "");
        // The repository is given the same single-group and group-list data the fragment holds,
        // plus the user's domain and name from MobileConfig, which its URL builders and ownership
        // checks depend on.
        callLogRepository.singleGroupId = preSelectedGroupId;
        callLogRepository.groups = groups;
        callLogRepository.singleGroupAgents = agentsInGroup;
        callLogRepository.singleGroupName = preSelectedGroupName;
        callLogRepository.domain = userDomain;
        callLogRepository.userId = userName;
        View rootView = inflater.inflate(R.layout.group_calllog_layout, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

        assignedToMeTextView = (TextView) rootView.findViewById(R.id.assigned_to_me_textview);

        View tabsContainerLayout = rootView.findViewById(R.id.tabs_container_layout);
        appBar = (AppBarLayout) rootView.findViewById(R.id.id_appbar);

        allTab = (DonutTabItem) rootView.findViewById(R.id.all_tab);
        missedTab = (DonutTabItem) rootView.findViewById(R.id.missed_tab);
        forwardedTab = (DonutTabItem) rootView.findViewById(R.id.forwarded_tab);
        answeredTab = (DonutTabItem) rootView.findViewById(R.id.answered_tab);

        groupLogHeader = (TextView) rootView.findViewById(R.id.group_log_header);
        groupLogHeader.setText("");
        setHasOptionsMenu(true);

        View callsAssignedHeader = rootView.findViewById(R.id.calls_assigned_to_me_header);
        titleText = (TextView) rootView.findViewById(R.id.title_text);
        assignedCallsTextView = (TextView) rootView.findViewById(R.id.assigned_calls_textview);

        // Every tab starts with a zero count and a single full grey slice; the real counts and
        // slices are set later by code that handles the load response.
        allTab.setCount(0);
        allTab.setTabTitle(getString(R.string.all));
        missedTab.setCount(0);
        missedTab.setTabTitle(getString(R.string.filter_missed_calls));
        forwardedTab.setCount(0);
        forwardedTab.setTabTitle(getString(R.string.forwarded));
        answeredTab.setCount(0);
        answeredTab.setTabTitle(getString(R.string.answered));
        allTab.setTabIconHidden(false);
        missedTab.setTabIconImage(R.drawable.ic_content_missedsmall);
        forwardedTab.setTabIconImage(R.drawable.ic_content_forwardedsmall);
        answeredTab.setTabIconImage(R.drawable.ic_content_answeredsmall);

        allTab.setSlices(new ChartSlice[]{new ChartSlice(greyColor, 100, 100)});
        missedTab.setSlices(new ChartSlice[]{new ChartSlice(greyColor, 100, 100)});
        forwardedTab.setSlices(new ChartSlice[]{new ChartSlice(greyColor, 100, 100)});
        answeredTab.setSlices(new ChartSlice[]{new ChartSlice(greyColor, 100, 100)});

        // All tabs are cleared first so exactly one, matching filterType, ends up selected.
        allTab.setSelected(false);
        missedTab.setSelected(false);
        forwardedTab.setSelected(false);
        answeredTab.setSelected(false);
        switch (filterType) {
            case ALL: {
                allTab.setSelected(true);
                break;
            }
            case ANSWERED: {
                answeredTab.setSelected(true);
                break;
            }
            case FORWARDED: {
                forwardedTab.setSelected(true);
                break;
            }
            case MISSED: {
                missedTab.setSelected(true);
                break;
            }
        }

        // Each tab gets its own listener class holding this fragment; the answered tab uses
        // GroupCallFilterListener.
        allTab.setOnClickListener(new AllGroupCallsClickListener(this));
        missedTab.setOnClickListener(new MissedCallsTabListener(this));
        forwardedTab.setOnClickListener(new ForwardedTabClickListener(this));
        answeredTab.setOnClickListener(new GroupCallFilterListener(this));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_group_log_items);
        recyclerView.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager's vertical constant, not reversed.
        layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        emptyView = rootView.findViewById(R.id.empty);
        adapter = new CallLogAdapter();
        recyclerView.setAdapter(adapter);

        // Registers the list for context menus; the row holders add no entries of their own in
        // onCreateContextMenu.
        registerForContextMenu(recyclerView);

        // First load uses the resolved group selection and -1 as the update time, after the
        // adapter is attached so results have somewhere to go.
        loadCallLogs(selectedGroupId, -1);

        recyclerView.addOnScrollListener(new LogScrollListener(this));

        // In V2, assigned-to-me mode swaps the filter tabs for the assigned-calls header; the
        // normal mode instead makes the "assigned calls" text open that mode.
        if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false)) {
            if (assignedToMeMode) {
                tabsContainerLayout.setVisibility(View.GONE);
                callsAssignedHeader.setVisibility(View.VISIBLE);
            } else {
                assignedCallsTextView.setOnClickListener(assignedCallsClickListener);
            }

        }

        return rootView;
    }

    /**
     * Opens a new instance of this fragment in assigned-to-me mode, copying over the group list,
     * agents, preselected group, domain and current selection so it shows the same scope.
     */
    public final View.OnClickListener assignedCallsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Open Assigned calls screen.

            GroupCallLogFragment groupCallLogFragment = new GroupCallLogFragment();
            Bundle bundle = new Bundle();

            if (groups != null) {
                bundle.putParcelableArrayList("groups", groups);
            }

            if (agentsInGroup != null) {
                bundle.putParcelableArrayList("agentsInGroup", agentsInGroup);
            }

            // The id is re-read from the arguments here and written back to the field before it is
            // forwarded.
            if (preSelectedGroupId != -1) {
                preSelectedGroupId = getArguments().getInt("preSelectedGroupId", -1);
                bundle.putInt("preSelectedGroupId", preSelectedGroupId);
            }

            // Always forwarded, because the new instance reads "selectedGroupId" from arguments
            // only in assigned-to-me mode.
            bundle.putInt("selectedGroupId", selectedGroupId);

            if (!TextUtils.isEmpty(preSelectedGroupName)) {
                bundle.putString("preSelectedGroupName", preSelectedGroupName);
            }

            if (!TextUtils.isEmpty(groupDomain)) {
                bundle.putString("group_domain", groupDomain);
            }

            bundle.putBoolean("callsAssignedToMeMode", true);

            groupCallLogFragment.setArguments(bundle);
            ((MainFragmentActivity) requireActivity()).showFragment(groupCallLogFragment, true);
        }
    };

    /**
     * Shows a single-choice dialog of "All" plus each group's name; applying it is handled by
     * DistributionGroupClickListener and choices by SelectedItemListener, which both get this
     * fragment.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_choose_filter) {
            // Dialog entries are offset by one, with "All" at index 0; with no group list the item
            // array stays null.
            CharSequence[] items = null;
            if (groups != null) {
                items = new CharSequence[groups.size() + 1];
                items[0] = getString(R.string.all);
                int i = 1;
                for (int j = 0; j < groups.size(); j++) {
                    items[i++] = groups.get(j).name;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(getString(R.string.filter_by_group));

            // Finds the list index of the selected group; when nothing matches it stays -1, so the
            // offset below gives 0 and preselects "All".
            int selectedIndex = -1;
            if (groups != null) {
                for (int j = 0; j < groups.size(); j++) {
                    int groupId = groups.get(j).groupId;
                    if (groupId == selectedGroupId) {
                        selectedIndex = j;
                        break;
                    }
                }
            }
            // Example: selectedGroupId equal to the group at list index 2 gives
            // selectedFilterIndex 3, the fourth dialog entry; the field is kept so the dialog
            // listeners can read the current choice.
            selectedFilterIndex = selectedIndex + 1;
            builder.setSingleChoiceItems(items, selectedFilterIndex, new SelectedItemListener(this));
            builder.setPositiveButton(R.string.apply, new DistributionGroupClickListener(this));
            builder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new NoOpClickListener());
            builder.setOnCancelListener(new DismissCancelListener());
            builder.create().show();

            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainFragmentActivity) requireActivity()).setToolbarTitle(getString(R.string.tab_title_log));
    }

    /**
     * Pull-to-refresh reloads from scratch and drops the cached agent lists.
     */
    @Override
    public void onRefresh() {
        loadCallLogs(selectedGroupId, -1);
        if (agentsByGroup != null) {
            agentsByGroup.clear();
        }

        // The spinner is stopped after a fixed 3 seconds, whatever the state of the request.
        EvrizoApplication.MainThread.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);

    }

    /**
     * Listens for results from the agent selector and the call detail screen; tying them to the
     * view lifecycle removes them when the view is destroyed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // The same listener class serves both keys and is told apart by the integer passed in: 1
        // for the agent selector, 0 for the details view.
        fragmentManager.setFragmentResultListener(
            "req_code_agent_selector",
            getViewLifecycleOwner(),
            new GroupFragmentResultListener(this, 1)
        );
        fragmentManager.setFragmentResultListener(
            "req_code_details_view",
            getViewLifecycleOwner(),
            new GroupFragmentResultListener(this, 0)
        );
    }

    /**
     * Sends a GET for log entries, from the assigned-calls endpoint in assigned-to-me mode or else
     * from the filtered log endpoint; timeUpdated and the group id are also handed to
     * GroupLogResponseListener so the response can be matched to the request.
     */
    public void loadCallLogs(int selectedGroupId, long timeUpdated) {
        String url;

        // The assigned-calls URL ignores filterType, which fits that mode hiding the filter tabs.
        if (assignedToMeMode) {
            url = callLogRepository.buildAssignedUrl(selectedGroupId, timeUpdated);
        } else {
            url =
                callLogRepository.buildCallLogUrl(
                    selectedGroupId,
                    30,
                    timeUpdated,
                    filterType,
                    true,
                    null
                );
        }

        // Progress is shown before the request is queued and stays on until a listener hides it.
        if (getActivity() != null) {
            ((MainFragmentActivity) getActivity()).showProgress(true);
        }

        HeadersJsonObjectRequest callLogRequest =
            new HeadersJsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new GroupLogResponseListener(this, timeUpdated, selectedGroupId),
                new CallLogErrorListener(this)
            );
        // Same retry schedule as loadCallDetails: timeouts of 2500, 7500, 22500 and 67500 ms over
        // three retries.
        callLogRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 3, 2f));
        requestQueue.add(callLogRequest);
    }

    /**
     * Reloads the group list through AgentRepository when a row finds no group name, then rebinds
     * all rows so the names appear.
     */
    public final class LoadGroupsTask extends AsyncCallback {

        @Override
        public void onPreExecute() {
            if (getActivity() != null) {
                ((MainFragmentActivity) getActivity()).showProgress(true);
            }
        }

        /**
         * Returns an empty list when the fragment is detached, and onResult then installs that
         * empty list.
         */
        @Override
        public Object call() throws Exception {
            ArrayList groupList = new ArrayList<>();

            if (getActivity() != null) {
                AgentRepository agentRepository = AgentRepository.getInstance();
                FragmentActivity activity = getActivity();
                groupList = agentRepository.loadAgents(activity);
            }

            return groupList;
        }

        /**
         * Only the repository's group list is replaced; the fragment's own groups field is left as
         * it was.
         */
        @Override
        public void onResult(Object result) {
            List resultList = (List) result;
            callLogRepository.groups = (ArrayList<DistributionGroup>) resultList;
            adapter.notifyDataSetChanged();
            if (getActivity() != null) {
                ((MainFragmentActivity) getActivity()).showProgress(false);
            }
        }
    }

    /**
     * Sends a PUT for one log item, with the agent carried in the URL built by buildItemUrl and
     * only the flagged fields in the JSON body; position lets GroupLogResponseListener2 update the
     * matching row.
     */
    public void updateCallLog(
        String note,
        String state,
        String agent,
        long itemId,
        boolean updateNote,
        boolean updateState,
        boolean updateAgent,
        int position
    ) {
        String url = callLogRepository.buildItemUrl(itemId, agent, updateAgent);
        // Example: updateState true, updateNote false and state "HANDLED" gives the body
        // {"state":"HANDLED"}; with both flags off the body is an empty object.
        HashMap<String, String> jsonValues = new HashMap<String, String>();
        if (updateState) {
            jsonValues.put("state", state);
        }
        if (updateNote) {
            jsonValues.put("note", note);
        }

        // SetFailureListener is told which fields were being changed, so it can handle note and
        // state failures differently.
        HeadersJsonObjectRequest request =
            new HeadersJsonObjectRequest(
                Request.Method.PUT,
                url,
                new JSONObject(jsonValues),
                new GroupLogResponseListener2(this, position),
                new SetFailureListener(this, updateNote, updateState)
            );
        requestQueue.add(request);
    }

    /**
     * Binds GroupsLogItem rows; items is set from outside and a null list shows no rows.
     */
    public final class CallLogAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<GroupsLogItem> items;
        /**
         * Row whose popup or note dialog was opened last, kept so code outside the holder can find
         * the row being changed.
         */
        public int selectedPosition = -1;
        /**
         * In assigned-to-me mode, the one row whose note is fully expanded, or -1 for none.
         */
        public int expandedPosition = -1;

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
            ((CallLogViewHolder) holder).bindCallLogItem(items, position);
        }

        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
        ) {
            View itemView =
                LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.groups_calllog_item, parent, false);
            return new CallLogViewHolder(itemView);
        }
    }

    /**
     * Holds one row's views and handles its taps: row body, call button, assignee chip, note text
     * and pencil, plus the popup menu and a press effect on the call button.
     */
    public final class CallLogViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener,
        View.OnCreateContextMenuListener,
        PopupMenu.OnMenuItemClickListener,
        View.OnTouchListener {

        public final TextView callerIdText;
        public final TextView groupText;
        public final TextView receiverText;
        public final View groupReceiverConnector;
        public final View callIconLayout;
        public final View callLayout;
        public final TextView numberOfCalls;
        public final TextView callTime;
        public final TextView callDay;
        public final View spacerView;
        public final ImageView forwardScheduleImage;
        public final RelativeLayout receiverLayout;
        public final ImageView availableToPickIcon;
        public final ImageView noteIcon;
        public final View extraSpacing;
        public final View noteLayout;
        public final TextView noteDetailed;
        public final ImageView pencilIcon;
        public final ImageView noteIconLarge;

        /**
         * Position passed at the last bind, used to pick the row for updates, expansion and popup
         * targeting.
         */
        public int adapterPosition = -1;
        public GroupsLogItem item;

        public CallLogViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnCreateContextMenuListener(this);

            callerIdText = (TextView) itemView.findViewById(R.id.caller_id_tv);
            groupText = itemView.findViewById(R.id.group_tv);
            receiverText = itemView.findViewById(R.id.receiver_tv);
            groupReceiverConnector = itemView.findViewById(R.id.group_receiver_connector);
            callIconLayout = itemView.findViewById(R.id.call_icon_layout);
            callLayout = itemView.findViewById(R.id.call_layout);
            numberOfCalls = itemView.findViewById(R.id.number_of_calls);
            callTime = itemView.findViewById(R.id.call_time);
            callDay = itemView.findViewById(R.id.call_day);
            spacerView = itemView.findViewById(R.id.spacer_view);
            forwardScheduleImage = itemView.findViewById(R.id.forward_schedule_image);
            receiverLayout = itemView.findViewById(R.id.receiver_layout);
            availableToPickIcon = itemView.findViewById(R.id.available_to_pick_icon);
            noteIcon = itemView.findViewById(R.id.note_icon);
            extraSpacing = itemView.findViewById(R.id.extra_spacing);
            noteLayout = itemView.findViewById(R.id.note_layout);
            noteDetailed = itemView.findViewById(R.id.note_detailed);
            pencilIcon = (ImageView) itemView.findViewById(R.id.pencil_icon);
            noteIconLarge = (ImageView) itemView.findViewById(R.id.note_icon_large);
            pencilIcon.setOnClickListener(this);
            noteDetailed.setOnClickListener(this);
            callLayout.setOnClickListener(this);
            // The touch listener only changes the alpha and returns false, so the click listener
            // on the same view still fires.
            callLayout.setOnTouchListener(this);
            // Tapping the assignee chip does anything only when the V2 call log feature flag is
            // on.
            if (
                MobileConfig
                    .getInstance()
                    .getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false)
            ) {
                receiverLayout.setOnClickListener(this);
            }
        }

        /**
         * Fills every view from the item at the holder's absolute adapter position, resetting
         * visibility first because recycled holders keep the previous row's state.
         */
        void bindCallLogItem(ArrayList<GroupsLogItem> items, int position) {
            GroupsLogItem grItem = items.get(getAbsoluteAdapterPosition());

            callerIdText.setVisibility(View.VISIBLE);
            groupText.setVisibility(View.VISIBLE);
            receiverText.setVisibility(View.VISIBLE);
            groupReceiverConnector.setVisibility(View.VISIBLE);
            numberOfCalls.setVisibility(View.VISIBLE);
            spacerView.setVisibility(View.VISIBLE);
            forwardScheduleImage.setVisibility(View.GONE);
            noteLayout.setVisibility(View.GONE);

            this.item = grItem;

            if (TextUtils.isEmpty(item.callerNumber)) {
                callerIdText.setText(getString(R.string.callerid_anonymous));
            } else {
                callerIdText.setText(item.callerNumber);
            }

            // The name comes from the repository's group list, which LoadGroupsTask can replace.
            String groupName = callLogRepository.groupName(item.groupId);

            if (TextUtils.isEmpty(groupName)) {
                // Group names are not loaded yet; load them at most twice
                if (agentNameFetchAttempts++ <= 1) {
                    TaskRunner.execute(new LoadGroupsTask());
                }
            }

            groupText.setText(groupName);

            // Receiver chip defaults to hidden; the branches below show it only when there is an
            // agent or a handling state to display.
            groupReceiverConnector.setVisibility(View.INVISIBLE);
            receiverText.setVisibility(View.INVISIBLE);
            receiverText.setTextColor(ThemeHelper.getTextColorPrimary(getContext()));

            availableToPickIcon.setVisibility(View.INVISIBLE);
            receiverLayout.setBackgroundResource(R.drawable.round_edge_gray_background);
            receiverLayout.setVisibility(View.INVISIBLE);

            // Missed calls show their handling state in the chip, which is tappable only with the
            // V2 feature; other call types show the agent who took or received the call.
            if (item.itemType == GroupsLogItem.GroupCallItemType.MISSED) {
                receiverLayout.setClickable(
                    MobileConfig
                        .getInstance()
                        .getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false)
                );
                HandledStatusInfo handlingInfo = item.handledStatus;
                if (handlingInfo != null) {
                    // Agent label prefers the number and falls back to the name when the number is
                    // null; with no agent it stays empty.
                    String agentNumber = "";
                    if (handlingInfo.agent != null) {
                        String id = handlingInfo.agent.number == null
                            ? handlingInfo.agent.name
                            : handlingInfo.agent.number;
                        agentNumber = id;
                    }

                    // UNHANDLED shows an outlined chip with the pick-up icon and no text;
                    // INPROGRESS shows an outlined chip with the agent; HANDLED shows a filled
                    // chip with the agent.
                    switch (handlingInfo.status) {
                        case UNHANDLED: {
                            receiverText.setVisibility(View.INVISIBLE);
                            groupReceiverConnector.setVisibility(View.VISIBLE);
                            availableToPickIcon.setVisibility(View.VISIBLE);
                            receiverLayout.setVisibility(View.VISIBLE);
                            receiverLayout.setBackgroundResource(R.drawable.round_edge_gray_hollow_background);
                            // An empty tag on the chip marks an unhandled row.
                            receiverLayout.setTag("");
                            break;
                        }
                        case INPROGRESS: {
                            receiverText.setVisibility(View.VISIBLE);
                            groupReceiverConnector.setVisibility(View.VISIBLE);
                            availableToPickIcon.setVisibility(View.INVISIBLE);
                            receiverLayout.setVisibility(View.VISIBLE);
                            receiverLayout.setBackgroundResource(R.drawable.round_edge_gray_hollow_background);
                            receiverText.setTextColor(ThemeHelper.getTextColorPrimary(getContext()));
                            receiverText.setText(agentNumber);
                            break;
                        }
                        case HANDLED: {
                            receiverText.setVisibility(View.VISIBLE);
                            groupReceiverConnector.setVisibility(View.VISIBLE);
                            availableToPickIcon.setVisibility(View.INVISIBLE);
                            receiverLayout.setVisibility(View.VISIBLE);
                            receiverLayout.setBackgroundResource(R.drawable.round_edge_gray_background);
                            String name = agentNumber;
                            receiverText.setText(name);
                            break;
                        }
                    }
                }
            } else {
                // Forwarded calls name the forward target, others the answering agent, using the
                // same number-then-name choice.
                receiverLayout.setClickable(false);
                String agentNumber = null;
                if (item.itemType == GroupsLogItem.GroupCallItemType.FORWARDED) {
                    if (item.forwardedTo != null) {
                        agentNumber =
                            item.forwardedTo.number == null
                                ? item.forwardedTo.name
                                : item.forwardedTo.number;
                    }
                } else {
                    if (item.agent != null) {
                        agentNumber = item.agent.number == null
                            ? item.agent.name
                            : item.agent.number;
                    }
                }

                // With no label the whole chip and connector are hidden instead of shown empty.
                if (TextUtils.isEmpty(agentNumber)) {
                    groupReceiverConnector.setVisibility(View.INVISIBLE);
                    receiverText.setVisibility(View.INVISIBLE);
                    receiverLayout.setVisibility(View.INVISIBLE);
                } else {
                    receiverLayout.setBackgroundResource(R.drawable.round_edge_gray_background);
                    receiverLayout.setVisibility(View.VISIBLE);
                    groupReceiverConnector.setVisibility(View.VISIBLE);
                    receiverText.setVisibility(View.VISIBLE);
                    receiverText.setText(agentNumber);
                }
            }

            // The circle colour follows the call type: red for missed, green for answered, yellow
            // for forwarded; forwards for night mode or a closed queue also get a reason icon.
            boolean isForwardSchedule = false;
            boolean isForwardClosed = false;
            Drawable drawable = null;

            switch (this.item.itemType) {
                case MISSED: {
                    callIconLayout.setBackgroundResource(R.drawable.circle_hollow_red);
                    // The note panel appears only for missed calls in assigned-to-me mode with the
                    // V2 flag on; later steps check this visibility to decide whether to fill it.
                    if (
                        MobileConfig
                            .getInstance()
                            .getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false) &&
                        assignedToMeMode
                    ) {
                        noteLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case ANSWERED: {
                    callIconLayout.setBackgroundResource(R.drawable.circle_hollow_green);
                    break;
                }
                case FORWARDED: {
                    callIconLayout.setBackgroundResource(R.drawable.circle_hollow_yellow);
                    if (this.item.forwardReason != null) {
                        switch (this.item.forwardReason) {
                            case NIGHTMODE: {
                                isForwardSchedule = true;
                                drawable =
                                    getContext()
                                        .getDrawable(R.drawable.ic_content_fwdschedule);
                                break;
                            }
                            case QUEUE_CLOSED: {
                                isForwardClosed = true;
                                drawable =
                                    getContext()
                                        .getDrawable(R.drawable.ic_content_fwdclosed);
                                break;
                            }
                        }
                    }

                    break;
                }
            }

            // A forward-reason icon takes the place of the call count, spacer and note icon.
            if (isForwardSchedule || isForwardClosed) {
                spacerView.setVisibility(View.INVISIBLE);
                numberOfCalls.setVisibility(View.INVISIBLE);
                noteIcon.setVisibility(View.INVISIBLE);
                extraSpacing.setVisibility(View.INVISIBLE);
                forwardScheduleImage.setVisibility(View.VISIBLE);
                forwardScheduleImage.setImageDrawable(drawable);
            } else {
                spacerView.setVisibility(View.VISIBLE);
                numberOfCalls.setVisibility(View.VISIBLE);
                noteIcon.setVisibility(View.INVISIBLE);
                extraSpacing.setVisibility(View.INVISIBLE);
                forwardScheduleImage.setVisibility(View.INVISIBLE);
            }

            // Outside assigned-to-me mode a small note icon marks rows that have a note, either by
            // flag or by a non-empty handled-status note.
            if (!assignedToMeMode) {
                if (this.item.noteIncluded) {
                    noteIcon.setVisibility(View.VISIBLE);
                } else if (
                    this.item.handledStatus != null &&
                    !TextUtils.isEmpty(this.item.handledStatus.note)
                ) {
                    noteIcon.setVisibility(View.VISIBLE);
                }
            }

            // Repeat callers show a count, for example "(3)" when callCount is 3; a count of 1 or
            // less hides it, and this runs after the forward-reason step.
            if (item.callCount > 1) {
                numberOfCalls.setVisibility(View.VISIBLE);
                numberOfCalls.setText("(" + item.callCount + ")");
            } else {
                numberOfCalls.setVisibility(View.INVISIBLE);
            }

            // startTime is an ISO UTC string; the clock time is always shown and the day label
            // only when the call was not today.
            Calendar itemTime = Calendar.getInstance();
            itemTime.clear();
            java.util.Date startTime = AppUtils.parseIsoUtc(this.item.startTime);
            itemTime.setTime(startTime);
            this.callTime.setText(AppUtils.formatTime(itemTime.getTime(), requireContext()));

            if (DateUtils.isToday(itemTime.getTimeInMillis())) {
                this.callDay.setVisibility(View.GONE);
            } else {
                this.callDay.setVisibility(View.VISIBLE);
                callDay.setText(AppUtils.formatRelativeDay(startTime, true, false));
            }

            // Note editing is allowed for a supervisor, for the agent handling the call, or while
            // the call is still unhandled; other users see the note with no pencil.
            if (noteLayout.getVisibility() == View.VISIBLE) {
                String note = "";
                boolean isSupervisor = callLogRepository.isSupervisor(item.groupId);
                boolean isHandledBySelf = callLogRepository.isHandledBySelf(item);
                boolean isNoteEditable = false;
                boolean isUnhandled = false;
                if (item.handledStatus != null) {
                    if (!TextUtils.isEmpty(item.handledStatus.note)) {
                        note = item.handledStatus.note;
                    }
                    isUnhandled = item.handledStatus.status ==
                        GroupsLogItem.GroupCallHandledStatus.UNHANDLED;
                }

                if (isSupervisor || isHandledBySelf || isUnhandled) {
                    isNoteEditable = true;
                    pencilIcon.setVisibility(View.VISIBLE);
                } else {
                    isNoteEditable = false;
                    pencilIcon.setVisibility(View.INVISIBLE);
                }

                noteDetailed.setText(note);

                // An empty note can be tapped to add one when editing is allowed and gets a dimmed
                // icon; an existing note is edited only through the pencil.
                if (TextUtils.isEmpty(note)) {
                    noteDetailed.setClickable(isNoteEditable);
                    noteIconLarge.setAlpha(.7f);
                } else {
                    noteDetailed.setClickable(false);
                    noteIconLarge.setAlpha(1f);
                }
            }

            // The item is also stored as the row view's tag, and the position is kept for later
            // click handling.
            itemView.setTag(grItem);
            adapterPosition = position;

            // In assigned-to-me mode only the expanded row shows the full note; others are cut to
            // two lines.
            if (x4Assigned()) {
                if (adapter.expandedPosition == position) {
                    noteDetailed.setMaxLines(Integer.MAX_VALUE);
                } else {
                    noteDetailed.setMaxLines(2);
                }

            }
        }

        private boolean x4Assigned() {
            return GroupCallLogFragment.this.assignedToMeMode;
        }

        /**
         * Adds no entries; the list's context menu is registered by the fragment.
         */
        @Override
        public void onCreateContextMenu(
            ContextMenu menu,
            View v,
            ContextMenu.ContextMenuInfo menuInfo
        ) {
        }

        /**
         * Dispatches by the tapped view's id; the row body, call button, assignee chip, and note
         * text or pencil each have their own branch.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.group_log_item_layout: {

                    // In assigned-to-me mode a row tap toggles note expansion instead of opening
                    // details, and does nothing when the note panel is hidden.
                    if (assignedToMeMode) {
                        if (noteLayout.getVisibility() == View.VISIBLE) {
                            boolean isMax = noteDetailed.getMaxLines() == 1;
                            noteDetailed.setMaxLines(
                                isMax ? Integer.MAX_VALUE : 1
                            );

                            // Example: row 1 expanded and row 3 tapped: row 1 is refreshed,
                            // expandedPosition becomes 3 and row 3 is refreshed, so bind applies
                            // full height to 3 and two lines to 1; tapping row 3 again sets -1.
                            if (adapterPosition == adapter.expandedPosition) {
                                adapter.expandedPosition = -1;
                            } else {
                                adapter.notifyItemChanged(adapter.expandedPosition);
                                adapter.expandedPosition = adapterPosition;
                            }
                            adapter.notifyItemChanged(adapterPosition);
                        }
                        return;
                    }

                    // Opens the detail screen with the same group scope: preselected-group data
                    // when there is no group list, else the list, plus the cached agent map and
                    // the filters needed to list this caller's calls.
                    GroupCallLogDetailFragment fragment = new GroupCallLogDetailFragment();
                    Bundle args = new Bundle();

                    if (groups == null) {
                        args.putString("preSelectedGroupName", preSelectedGroupName);
                        args.putInt("preSelectedGroupId", preSelectedGroupId);
                        args.putString("group_domain", groupDomain);
                        args.putParcelableArrayList("agentsInGroup", agentsInGroup);
                    } else {
                        args.putParcelableArrayList("groups", groups);
                    }

                    args.putSerializable("agentsMap", agentsByGroup);

                    args.putString("callerNumber", item.callerNumber);
                    args.putString("selectedItemType", filterType.name());
                    args.putString("itemGroupLogType", item.itemType.name());
                    args.putInt("selectedGroupId", selectedGroupId);
                    args.putInt("itemGroupId", item.groupId);

                    fragment.setArguments(args);
                    ((MainFragmentActivity) requireActivity()).showFragment(fragment, true);
                    break;
                }
                // In V2, tapping call marks the item INPROGRESS with the current agent when the
                // repository allows, then dials the caller if a number exists.
                case R.id.call_layout: {
                    if (
                        MobileConfig
                            .getInstance()
                            .getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false)
                    ) {
                        if (callLogRepository.isVisible(item)) {
                            updateCallLog(
                                null,
                                GroupsLogItem.GroupCallHandledStatus.INPROGRESS.name(),
                                callLogRepository.agentAddress(),
                                item.itemId,
                                false,
                                true,
                                false,
                                adapterPosition
                            );
                        }
                    }
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    String callerNumber = item.callerNumber;
                    if (activity != null && !TextUtils.isEmpty(callerNumber)) {
                        EvrizoCallsManager.getInstance().startCall(callerNumber, activity, null, null);
                    }
                    break;
                }
                // Opens the assignment popup for a missed call; the first switch lets others
                // through only as supervisors for in-progress and handled calls, and the second
                // builds the menu for the role.
                case R.id.receiver_layout: {
                    if (
                        MobileConfig
                            .getInstance()
                            .getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false)
                    ) {
                        // Recorded before any early return so the selected row is known even when
                        // no popup is shown.
                        adapter.selectedPosition = adapterPosition;

                        HandledStatusInfo handlingInfo = item.handledStatus;
                        boolean handledBySelf = callLogRepository.isHandledBySelf(item);
                        if (item.itemType == GroupsLogItem.GroupCallItemType.MISSED) {
                            if (handlingInfo != null) {
                                switch (handlingInfo.status) {
                                    case UNHANDLED: {
                                        break;
                                    }
                                    case INPROGRESS: {
                                        if (
                                            !callLogRepository.isHandledBySelf(item) &&
                                                !callLogRepository.isSupervisor(item.groupId)
                                        ) {
                                            return;
                                        }
                                        break;
                                    }
                                    case HANDLED: {
                                        if (
                                            !callLogRepository.isSupervisor(item.groupId) &&
                                                !handledBySelf
                                        ) {
                                            return;
                                        }
                                        break;
                                    }
                                    default:
                                        return;
                                }

                                PopupMenu popup = new PopupMenu(requireContext(), v);
                                boolean isAgent = callLogRepository.isAgent(item.groupId);
                                boolean isSupervisor = callLogRepository.isSupervisor(item.groupId);

                                // Example: a supervisor who is not the assignee of an in-progress
                                // call gets Unassign, Handled, Change assignee and Cancel; the
                                // null checks stop duplicates when the same user is also the
                                // assigned agent.
                                switch (handlingInfo.status) {
                                    case UNHANDLED: {
                                        if (isAgent) {
                                            popup
                                                .getMenu()
                                                .add(Menu.NONE, MENU_ITEM_ASSIGN_TO_ME, 0, R.string.assign_to_me);
                                        }
                                        if (isSupervisor) {
                                            popup
                                                .getMenu()
                                                .add(Menu.NONE, MENU_ITEM_CHANGE_ASSIGNEE, 0, R.string.change_assignee);
                                        }
                                        break;
                                    }
                                    case INPROGRESS: {
                                        MenuItem unassign = null;
                                        MenuItem setHandled = null;
                                        if (isAgent && handledBySelf) {
                                            unassign = popup
                                                .getMenu()
                                                .add(Menu.NONE, MENU_ITEM_UNASSIGN, 0, R.string.unassign);
                                            setHandled = popup
                                                .getMenu()
                                                .add(Menu.NONE, MENU_ITEM_SET_HANDLED, 0, R.string.handled);
                                        }
                                        if (isSupervisor) {
                                            if (unassign == null) {
                                                popup
                                                    .getMenu()
                                                    .add(
                                                        Menu.NONE,
                                                        MENU_ITEM_UNASSIGN,
                                                        0,
                                                        R.string.unassign
                                                    );
                                            }
                                            if (setHandled == null) {
                                                popup
                                                    .getMenu()
                                                    .add(
                                                        Menu.NONE,
                                                        MENU_ITEM_SET_HANDLED,
                                                        0,
                                                        R.string.handled
                                                    );
                                            }
                                            popup
                                                .getMenu()
                                                .add(Menu.NONE, MENU_ITEM_CHANGE_ASSIGNEE, 0, R.string.change_assignee);
                                        }
                                        break;
                                    }
                                    case HANDLED: {
                                        if (isSupervisor || (isAgent && handledBySelf)) {
                                            popup
                                                .getMenu()
                                                .add(Menu.NONE, MENU_ITEM_UNASSIGN, 0, R.string.unassign);
                                        }
                                        break;
                                    }
                                }

                                // Cancel has no case in onMenuItemClick, so choosing it only
                                // closes the popup.
                                popup
                                    .getMenu()
                                    .add(Menu.NONE, MENU_ITEM_CANCEL, 0, R.string.button_cancel);

                                // Menu items are tinted to the current theme before the popup is
                                // shown.
                                ThemeHelper.INSTANCE.tintMenuItems(getContext(), popup.getMenu());

                                popup.setOnMenuItemClickListener(this);
                                popup.show();
                            }
                        }
                    }
                    break;
                }
                // Opens a note dialog for this row, prefilled with the current note and the cursor
                // at its end; OK hands the input and item to CallLogSaveClickListener.
                case R.id.pencil_icon:
                case R.id.note_detailed: {
                    adapter.selectedPosition = adapterPosition;
                    GroupsLogItem item = this.item;

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
                    dialogBuilder.setTitle(R.string.presence_note_tile);
                    final EditText input = new EditText(getActivity());
                    input.setInputType(InputType.TYPE_CLASS_TEXT);
                    input.setSingleLine(false);
                    input.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    // Multi-line plain text, capped at 255 characters.
                    input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});

                    dialogBuilder.setView(input);

                    if (item.handledStatus != null) {
                        String noteText = item.handledStatus.note;
                        if (!TextUtils.isEmpty(noteText)) {
                            input.setText(item.handledStatus.note);
                            input.setSelection(noteText.length());
                        }
                    }

                    dialogBuilder.setPositiveButton(
                        getString(R.string.button_ok),
                        new CallLogSaveClickListener(GroupCallLogFragment.this, input, item)
                    );

                    dialogBuilder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new CancelDialogClickListener());
                    dialogBuilder.show();
                    break;
                }
            }
        }

        /**
         * Turns a popup choice into a PUT through updateCallLog; returns false and does nothing
         * unless the V2 flag is on.
         */
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (
                MobileConfig
                    .getInstance()
                    .getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false)
            ) {
                switch (menuItem.getItemId()) {
                    case MENU_ITEM_ASSIGN_TO_ME: {
                        updateCallLog(
                            null,
                            GroupsLogItem.GroupCallHandledStatus.INPROGRESS.name(),
                            callLogRepository.agentAddress(),
                            item.itemId,
                            false,
                            true,
                            false,
                            adapterPosition
                        );
                        break;
                    }
                    // Unassign resets the state to UNHANDLED with updateAgent false, so only the
                    // state field changes.
                    case MENU_ITEM_UNASSIGN: {
                        updateCallLog(
                            null,
                            GroupsLogItem.GroupCallHandledStatus.UNHANDLED.name(),
                            callLogRepository.agentAddress(),
                            item.itemId,
                            false,
                            true,
                            false,
                            adapterPosition
                        );
                        break;
                    }
                    // Finds the group's agents for the selector, trying the cache, then the
                    // repository, then a network fetch; each successful source fills agentsByGroup
                    // so later taps skip the fetch.
                    case MENU_ITEM_CHANGE_ASSIGNEE: {
                        int groupId = item.groupId;
                        ArrayList<DistributionGroup.AgentDTO> agents = null;
                        if (agentsByGroup.containsKey(groupId)) {
                            agents = agentsByGroup.get(groupId);
                            showAgentSelector(agents);
                        } else {
                            DistributionGroup group = null;
                            agents = callLogRepository.agentsForGroup(item.groupId);
                            if (agents != null && agents.size() > 0) {
                                agentsByGroup.put(groupId, agents);
                                showAgentSelector(agents);
                            } else {
                                // The fetch needs the group's domain: the passed-in groupDomain
                                // when this is the preselected group, else the domain of the group
                                // from the repository, or empty if not found.
                                String domain = "";
                                if (
                                    !TextUtils.isEmpty(groupDomain) && preSelectedGroupId == groupId
                                ) {
                                    domain = groupDomain;
                                } else {
                                    group = callLogRepository.findGroup(groupId);
                                    domain = group != null ? group.domain : "";
                                }

                                if (getActivity() != null) {
                                    ((MainFragmentActivity) getActivity()).showProgress(true);
                                }
                                AgentRepository.getInstance().fetchGroup(
                                    "" + groupId,
                                    domain,
                                    Boolean.FALSE,
                                    new AgentRepository.GroupCallback() {
                                        @Override
                                        public void onFailure() {
                                            EvrizoAlertsManager.getInstance()
                                                .showResourceToast(R.string.failed_to_fetch_agents, Toast.LENGTH_SHORT);
                                            if (getActivity() != null) {
                                                ((MainFragmentActivity) getActivity()).showProgress(false);
                                            }
                                        }

                                        @Override
                                        public void onGroupLoaded(DistributionGroup loadedGroup) {
                                            // Fetched agents are sorted by name before caching and
                                            // display.
                                            Collections.sort(loadedGroup.agents, loadedGroup.new AgentNameComparator());
                                            ArrayList<DistributionGroup.AgentDTO> groupAgents = loadedGroup.agents;
                                            agentsByGroup.put(groupId, groupAgents);
                                            showAgentSelector(groupAgents);
                                            if (getActivity() != null) {
                                                ((MainFragmentActivity) getActivity()).showProgress(false);
                                            }
                                        }
                                    }
                                );
                            }
                        }

                        break;
                    }
                    // The handling agent marks their own call with their address; otherwise, such
                    // as for a supervisor, the handling agent's id is sent with updateAgent true
                    // so the agent stays recorded.
                    case MENU_ITEM_SET_HANDLED: {
                        if (callLogRepository.isHandledBySelf(item)) {
                            updateCallLog(
                                null,
                                GroupsLogItem.GroupCallHandledStatus.HANDLED.name(),
                                callLogRepository.agentAddress(),
                                item.itemId,
                                false,
                                true,
                                false,
                                adapterPosition
                            );
                        } else {
                            HandledStatusInfo handledStatus = item.handledStatus;
                            if (handledStatus != null && handledStatus.agent != null) {
                                String agentAddress = handledStatus.agent.id;
                                // Drops everything from '@' onwards, e.g. "x@y" becomes "x"; an id
                                // without '@' is kept whole.
                                int atIndex = agentAddress.indexOf("@");
                                if (atIndex > -1) {
                                    agentAddress = agentAddress.substring(0, atIndex);
                                }
                                updateCallLog(
                                    null,
                                    GroupsLogItem.GroupCallHandledStatus.HANDLED.name(),
                                    agentAddress,
                                    item.itemId,
                                    false,
                                    true,
                                    true,
                                    adapterPosition
                                );
                            }
                        }

                        break;
                    }
                }
            }
            return false;
        }

        /**
         * Dims the call button to half opacity while pressed and restores it on release or cancel;
         * returning false leaves click handling unchanged.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (view.getId() == R.id.call_layout) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        view.setAlpha(.5f);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        view.setAlpha(1f);
                        break;
                    }
                }
            }

            return false;
        }

        /**
         * Shows the agent picker dialog, preselecting the agent whose id equals the current
         * handler's id; a null list shows nothing.
         */
        public void showAgentSelector(ArrayList<DistributionGroup.AgentDTO> agentArrayList) {
            if (agentArrayList != null) {
                AgentSelectorDialogFragment alertDialog = new AgentSelectorDialogFragment();
                Bundle args = new Bundle();
                DistributionGroup.AgentDTO agent = null;
                if (this.item.handledStatus != null && this.item.handledStatus.agent != null) {
                    String agentId = this.item.handledStatus.agent.id;
                    for (DistributionGroup.AgentDTO candidate : agentArrayList) {
                        if (candidate.id.equals(agentId)) {
                            agent = candidate;
                            break;
                        }
                    }
                }

                if (agent != null) {
                    args.putParcelable("selected_agent", agent);
                }
                args.putParcelableArrayList("agent_arraylist", agentArrayList);
                alertDialog.setArguments(args);
                alertDialog.show(requireActivity().getSupportFragmentManager(), "tag");
            }
        }
    }

    /**
     * Ids for the popup entries added in onClick and read in onMenuItemClick; each value is
     * distinct so the switch can tell them apart.
     */
    private final int MENU_ITEM_ASSIGN_TO_ME = 104;
    private final int MENU_ITEM_UNASSIGN = 105;
    private final int MENU_ITEM_CANCEL = 106;
    private final int MENU_ITEM_CHANGE_ASSIGNEE = 107;
    private final int MENU_ITEM_SET_HANDLED = 108;
}
