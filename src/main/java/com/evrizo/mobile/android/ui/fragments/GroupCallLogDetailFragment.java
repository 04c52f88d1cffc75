/*
 * Shows a paged list of group call-log entries for one caller, and lets the user call back, edit
 * notes and change who handles missed calls. onCreate builds a CallLogManager, and onCreateView
 * configures it from the fragment arguments and stored config. loadCallLogs then fetches the first
 * page with Volley and fills CallLogAdapter, whose onBindViewHolder draws each row from a
 * GroupsLogItem. Taps on a row go to CallLogViewHolder, which opens a note dialog, a popup of
 * handling actions or an agent selector; those actions send a PUT through updateCallLog, whose
 * reply replaces the row in adapter.items. The adapter's items and positions and the agentsByGroup
 * cache are shared by the fragment, holders and adapter, and the cache is handed back to the
 * parent fragment in onDestroy.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.app.Dialog;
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.EvrizoCallsManager;
import com.evrizo.mobile.android.groups.CallLogManager;
import com.evrizo.mobile.android.groups.DistributionGroup;
import com.evrizo.mobile.android.groups.GroupsLogItem;
import com.evrizo.mobile.android.groups.GroupsLogItem.GroupCallForwardReason;
import com.evrizo.mobile.android.groups.GroupsLogItem.GroupCallHandledStatus;
import com.evrizo.mobile.android.groups.GroupsLogItem.GroupCallItemType;
import com.evrizo.mobile.android.groups.HandledStatusInfo;
import com.evrizo.mobile.android.tele2.R;
import com.evrizo.mobile.android.ui.MainFragmentActivity;
import com.evrizo.mobile.android.ui.ThemeHelper;
import agents.AgentRepository;
import app.calls.CallLogParticipant;
import app.ui.dispatch.CreateEventResultListener;
import app.network3.HeadersJsonObjectRequest;
import app.network3.VolleyManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Fragment holding the list, its header views and paging state; the inner holder and adapter
 * classes read and write these fields directly.
 */
public class GroupCallLogDetailFragment extends BaseFragment {

    /**
     * Created in onCreateView from VolleyManager; every list fetch and every PUT in updateCallLog
     * is added here, so it must exist before loadCallLogs runs.
     */
    public RequestQueue requestQueue;
    /**
     * Groups from the "groups" argument, handed to callLogManager in onCreateView.
     */
    public ArrayList<DistributionGroup> groups = null;
    public CallLogAdapter adapter;

    public int lastPosition;
    public LinearLayoutManager layoutManager;
    public TextView callCountView, callerIdView, callTypeView;
    public RecyclerView callLogList;
    public int itemCount;
    public String callerNumber = null;
    public GroupCallItemType itemType = null;
    public int itemGroupId = -1;
    public final int noSelectionId = -1;
    /**
     * Toggled by the checkable menu item; when true, loadCallLogs queries the pre-selected group
     * in all-calls mode and forces the ALL case in the header.
     */
    public boolean showAllCalls = false;
    /**
     * Requested page size; a reply with fewer rows than this marks the last page.
     */
    public final int pageSize = 30;
    /**
     * Cleared when a reply returns fewer than pageSize rows, set again when a full page arrives.
     */
    public boolean hasMorePages = true;
    public boolean isLoaded = true;
    public String preSelectedGroupName = null;

    public String groupDomain = null;

    /**
     * -1 means no pre-selected group; otherwise it wins over itemGroupId when the header names the
     * group.
     */
    public int preSelectedGroupId = -1;
    public ArrayList<DistributionGroup.AgentDTO> agentsInGroup = null;

    /**
     * Built in onCreate and configured in onCreateView; it builds URLs, parses replies and answers
     * the role checks used by rows and menus.
     */
    public CallLogManager callLogManager = null;

    // Agents cache :
    public HashMap<Integer, ArrayList<DistributionGroup.AgentDTO>> agentsByGroup = new HashMap<>();

    /**
     * Load call logs from the server..
     *
     * @param pageSize      the record count per page
     * @param callerIdValue the caller id for which the logs are requested..
     * @param pageReference the record reference..
     */
    public final void loadCallLogs(final int pageSize,
                                   final String callerIdValue,
                                   final long pageReference) {

        // Single-group mode is the default; turning on showAllCalls widens the query to all calls
        // from the caller.
        boolean isCallLogForSingleGroup = !showAllCalls;

        // Example: opened with itemGroupId 12 and preSelectedGroupId 5, the default query uses 12
        // and the all-calls query uses 5.
        int groupId = showAllCalls ? preSelectedGroupId : itemGroupId;

        // Build a url to get call logs from the server..
        final String url = callLogManager.buildCallLogUrl(groupId, pageSize, pageReference,
                itemType, isCallLogForSingleGroup, callerIdValue);

        // The progress indicator is switched off again in both the success and the error listener.
        if (getActivity() != null) {
            ((MainFragmentActivity) getActivity()).showProgress(true);
        }

        // Runs on the main thread when the GET succeeds; pageReference and callerIdValue are the
        // values of this call, while the fragment fields are read when the reply arrives.
        final Response.Listener<JSONObject> callLogResponseListener
                = response -> {
            // A reply can arrive after the fragment is detached; getString and the views need an
            // attached fragment, so the reply is dropped then.
            if (getActivity() != null && isAdded()) {
                isLoaded = true;

                // Parse the items..
                ArrayList<GroupsLogItem> receivedItems = callLogManager.parseCallLog(response);
                // -1 marks a first page (initial load or menu toggle) and replaces the list; any
                // other reference appends the next page to the rows already shown.
                if (pageReference == -1) {
                    adapter.items = receivedItems;
                } else {
                    adapter.items.addAll(receivedItems);
                }

                // The counters are read from callLogManager after parseCallLog has run on this
                // reply.
                int answeredCount = callLogManager.answeredCount;
                int missedCount = callLogManager.missedCount;
                int forwardedCount = callLogManager.forwardedCount;

                int callCount = 0;
                String callTypeTitle = getString(R.string.all_calls);

                String groupName;
                // The pre-selected group takes precedence over the item's group; with neither set
                // the name is empty.
                if (preSelectedGroupId != -1) {
                    groupName = callLogManager.groupName(preSelectedGroupId);
                } else if (itemGroupId != -1) {
                    groupName = callLogManager.groupName(itemGroupId);
                } else {
                    groupName = "";
                }

                // An empty caller id is shown with the anonymous label, matching the menu title
                // built in onCreateOptionsMenu.
                if (TextUtils.isEmpty(callerIdValue)) {
                    callerIdView.setText(getString(R.string.callerid_anonymous));
                } else {
                    callerIdView.setText(callerIdValue);
                }

                // With showAllCalls on, the header always takes the ALL case, whatever type the
                // screen was opened with.
                GroupCallItemType presentItemType = showAllCalls ? GroupCallItemType.ALL : itemType;
                switch (presentItemType) {
                    case MISSED:
                        callTypeTitle = getString(R.string.missed_calls_for_group, groupName);
                        callCount = missedCount;
                        break;
                    case ANSWERED:
                        callCount = answeredCount;
                        callTypeTitle = getString(R.string.answered_calls_for_group, groupName);
                        break;
                    case FORWARDED:
                        callCount = forwardedCount;
                        callTypeTitle = getString(R.string.forwarded_calls_for_group, groupName);
                        break;
                    case ALL:
                        // Example: 4 answered, 2 missed and 1 forwarded give a header count of
                        // "(7)".
                        callCount = answeredCount + missedCount + forwardedCount;
                        // The group-specific title is used only when a pre-selected group exists;
                        // otherwise the plain all-calls title is shown.
                        callTypeTitle = preSelectedGroupId != -1 ?
                                getString(R.string.all_calls_for_group, groupName) :
                                getString(R.string.all_calls);
                        break;
                }

                // The count is passed as a String so MessageFormat does not add grouping
                // separators; 1234 shows as "(1234)" rather than "(1,234)".
                callCountView.setText(MessageFormat.format("({0})", String.valueOf(callCount)));
                callTypeView.setText(callTypeTitle);

                // A full refresh is needed because the list may have been replaced, not only
                // extended.
                adapter.notifyDataSetChanged();

                if (getActivity() != null) {
                    ((MainFragmentActivity) getActivity()).showProgress(false);
                }

                // Example with pageSize 30: a reply of 30 rows leaves hasMorePages true, while 12
                // rows or 0 rows set it false.
                if (receivedItems.size() == 0 || receivedItems.size() < this.pageSize) {
                    hasMorePages = false;
                } else {
                    hasMorePages = true;
                }
            }
        };

        // Runs only after Volley's retry policy set below gives up: 2500 ms first timeout, up to 3
        // retries, each timeout grown by the multiplier 2, so 2500, 7500, 22500, then 67500 ms.
        // Only the progress indicator is hidden; the list and header keep their previous contents.
        final Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null && isAdded()) {
                    ((MainFragmentActivity) getActivity()).showProgress(false);
                }
            }
        };

        // Create a headers request with the url generated above to fetch the call logs from server..
        final HeadersJsonObjectRequest headersRequest =
                new HeadersJsonObjectRequest(Request.Method.GET, url, null, callLogResponseListener, errorListener);

        // Add time out to the request..
        headersRequest.setRetryPolicy(new DefaultRetryPolicy(
                2500, 3, 2f));

        // Add the request to the request queue i.e to send it to the server..
        requestQueue.add(headersRequest);
    }

    /**
     * callLogManager must exist before onCreateView, which fills in its domain, user and group
     * fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.callLogManager = new CallLogManager();
    }

    /**
     * Titles the toggle item with the all_calls_from text, a space and the caller number, or the
     * anonymous label when the number is empty.
     */
    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {

        inflater.inflate(R.menu.group_logs_detailed_menu, menu);

        final MenuItem showMenuItem = menu.findItem(R.id.menu_show_all_calls);

        CharSequence showAllCallsFromTitle = TextUtils.concat(getString(R.string.all_calls_from), " ",
                TextUtils.isEmpty(callerNumber) ? getString(R.string.callerid_anonymous) : callerNumber);

        showMenuItem.setTitle(showAllCallsFromTitle);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Reads the arguments, configures callLogManager, builds the list and starts the first page
     * load; the adapter and header views are created before loadCallLogs because its reply writes
     * into them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.group_calllog_detailed_layout, container, false);

        if (getArguments() != null) {
            // groups stays null when the fragment has no arguments.
            groups = getArguments().getParcelableArrayList("groups");
        }

        // Get the caller id number from the arguments passed..
        callerNumber = getArguments().getString("callerNumber", null);

        String itemTypeString = getArguments().getString("selectedItemType", null);
        if (!TextUtils.isEmpty(itemTypeString)) {
            GroupCallItemType.stringToEnum(itemTypeString);
        }

        // itemGroupLogType sets the call type this screen filters by, which the header shows while
        // showAllCalls is off.
        String selectedItemGroupLogTypeString = getArguments().getString("itemGroupLogType", null);
        if (!TextUtils.isEmpty(selectedItemGroupLogTypeString)) {
            itemType = GroupCallItemType.stringToEnum(selectedItemGroupLogTypeString);
        }

        int selectedGroupId = getArguments().getInt("selectedGroupId", -1);
        // -1 when the argument is missing, which leaves the header group name empty unless a
        // pre-selected group exists.
        itemGroupId = getArguments().getInt("itemGroupId", -1);

        preSelectedGroupName = getArguments().getString("preSelectedGroupName", null);
        groupDomain = getArguments().getString("group_domain", null);
        preSelectedGroupId = getArguments().getInt("preSelectedGroupId", -1);

        agentsInGroup = getArguments().getParcelableArrayList("agentsInGroup");
        // Replaces the empty cache created at construction with the map passed in, so agent lists
        // fetched on an earlier screen are reused.
        agentsByGroup = (HashMap<Integer, ArrayList<DistributionGroup.AgentDTO>>) getArguments().getSerializable("agentsMap");

        // User domain and userName
        final String serverAddress = MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "");
        // Each value falls back to an empty string when the config holds none.
        final String userDomain = MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "");
        final String userName = MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "");
        final String ticket = MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");

        // The manager is configured here, before loadCallLogs below asks it for the first URL.
        callLogManager.domain = userDomain;
        callLogManager.userId = userName;
        callLogManager.singleGroupId = preSelectedGroupId;
        callLogManager.groups = groups;
        callLogManager.singleGroupAgents = agentsInGroup;
        callLogManager.singleGroupName = preSelectedGroupName;

        // Get the request queue from volley manager
        requestQueue = VolleyManager.getInstance(getActivity()).createRequestQueue();

        // Header views; loadCallLogs fills them when a page arrives.
        callCountView = view.findViewById(R.id.call_count);
        callerIdView = view.findViewById(R.id.caller_id_tv);
        callTypeView = view.findViewById(R.id.call_type_description);

        ((MainFragmentActivity) requireActivity()).setToolbarTitle(getString(R.string.tab_title_log));

        // Update the views..
        callCountView.setText("");
        // Cleared so nothing stale shows until the first reply.
        callerIdView.setText("");

        // Initialize all the list view and its properties..
        callLogList = view.findViewById(R.id.log_items_rv);
        // Fixed size lets RecyclerView skip re-measuring itself when item contents change.
        callLogList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        callLogList.setLayoutManager(layoutManager);
        adapter = new CallLogAdapter();
        callLogList.setAdapter(adapter);
        // Registers the list for context menus; each row also sets its holder as context-menu
        // listener.
        registerForContextMenu(callLogList);
        callLogList.setItemAnimator(new DefaultItemAnimator());

        // -1 is the first-page reference, so the reply replaces adapter.items rather than
        // appending.
        final int pageReference = -1;

        // Load the initial call logs..
        loadCallLogs(pageSize, callerNumber, pageReference);

        // The scroll listener receives this fragment, whose public paging fields and loadCallLogs
        // are reachable from it.
        callLogList.addOnScrollListener(new ScrollPaginationListener(this));

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Flipping the check flips showAllCalls and reloads from the first page, so the list is
     * replaced rather than appended.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_show_all_calls) {
            item.setChecked(!item.isChecked());
            showAllCalls = item.isChecked();
            loadCallLogs(pageSize, callerNumber, -1);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Listens on the activity's fragment manager, where showAgentSelector shows its dialog; tying
     * it to the view lifecycle removes the listener when the view is destroyed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        requireActivity().getSupportFragmentManager().setFragmentResultListener("req_code_agent_selector", getViewLifecycleOwner(), new CreateEventResultListener(this, 22));
    }


    /**
     * Returns the agents cache to the parent under "req_code_details_view", using the same
     * "agentsMap" key that onCreateView reads, so agents fetched here can be passed to later
     * screens.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Bundle result = new Bundle();
        result.putSerializable("agentsMap", agentsByGroup);
        GroupCallLogDetailFragment.this.getParentFragmentManager()
                .setFragmentResult("req_code_details_view", result);

    }

    /**
     * Update a callLog entry with notes and agent status..
     *
     * @param notes     the note to set
     * @param status    the handled status to set
     * @param agentName the agent the entry is updated for
     * @param id        the call log entry id
     */
    public final void updateCallLog(final String notes, final String status, final String agentName, long id, boolean setNotes, boolean setStatus, boolean setAgent, final int position) {

        // setAgent decides whether agentName goes into the item URL; the other values go in the
        // JSON body.
        final String url = callLogManager.buildItemUrl(id, agentName, setAgent);

        // Only flagged fields are sent. Example: assign to me has setStatus true and setNotes
        // false, so the body is {"state":"INPROGRESS"} and the note stays untouched.
        Map<String, String> params = new HashMap<>();

        if (setStatus) {
            params.put("state", status);
        }
        if (setNotes) {
            params.put("note", notes);
        }

        // Make a http put request to modify the call log entry
        JSONObject jsonRequest = new JSONObject(params);
        HeadersJsonObjectRequest jsonObjRequest = new HeadersJsonObjectRequest(Request.Method.PUT, url, jsonRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The reply is parsed as the updated entry; if parsing yields null the row is left
                // as it is.
                GroupsLogItem item = callLogManager.parseLogItem(response);
                if (item != null) {
                    GroupsLogItem oldItem;
                    // position comes from the holder and may be -1 or past the end after a reload,
                    // so the replace is bounds-checked.
                    if (position >= 0) {
                        if (position < adapter.items.size()) {
                            oldItem = adapter.items.get(position);
                            if (oldItem != null) {
                                // callCount is carried over from the shown entry, so the row keeps
                                // the count it had before the update.
                                item.callCount = oldItem.callCount;
                            }
                            adapter.items.set(position, item);
                        }
                    }

                    adapter.notifyItemChanged(position);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed note save shows the note toast first; a failed status change shows the
                // other toast; with neither flag set no toast is shown.
                if (getActivity() != null) {
                    if (setNotes) {
                        EvrizoAlertsManager.getInstance().showResourceToast(R.string.failed_to_set_note, Toast.LENGTH_SHORT);
                    } else if (setStatus) {
                        EvrizoAlertsManager.getInstance().showResourceToast(R.string.failed_to_set_agent, Toast.LENGTH_SHORT);
                    }
                }
            }
        });

        // Add the request to the request queue and wait for the response..
        requestQueue.add(jsonObjRequest);
    }

    /**
     * One row. item and position are set by onBindViewHolder and read by the click, popup and
     * touch handlers, so they refer to whatever row the holder last showed.
     */
    public final class CallLogViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnCreateContextMenuListener, PopupMenu.OnMenuItemClickListener, View.OnTouchListener {

        public GroupsLogItem item;
        public final TextView groupView;
        public final TextView receiverView;
        public final View groupReceiverConnector;
        public final View callIconLayout;
        public final View callLayout;
        public final TextView callTimeView;
        public final TextView callDayView;
        public final TextView queueTimeView;
        public final TextView callTimeTextView;
        public final TextView diversionNumberView;
        public final TextView metadataView;
        public final TextView colonSeparator;
        public final ImageView forwardScheduleImage;
        public final View oldMetadataView;
        public final View callerGroupConnector;
        public final View groupReceiverConnector1;
        public final View noteLayout;
        public final TextView noteDetailedView;
        public final ImageView pencilIcon;
        public final RelativeLayout receiverLayout;
        public final ImageView availableToPickIcon;
        public final ImageView noteIcon;
        /**
         * -1 until the first bind.
         */
        public int position = -1;

        public CallLogViewHolder(View itemView) {

            super(itemView);

            // The tag lets code holding only the row view get back to its holder.
            itemView.setTag(this);
            itemView.setOnClickListener(this);
            itemView.setOnCreateContextMenuListener(this);

            groupView = itemView.findViewById(R.id.group_tv);
            receiverView = itemView.findViewById(R.id.receiver_tv);
            groupReceiverConnector = itemView.findViewById(R.id.group_receiver_connector);
            callIconLayout = itemView.findViewById(R.id.call_icon_layout);
            callLayout = itemView.findViewById(R.id.call_layout);
            callTimeView = itemView.findViewById(R.id.call_time);
            callDayView = itemView.findViewById(R.id.call_day);
            queueTimeView = itemView.findViewById(R.id.queue_time_tv);
            callTimeTextView = itemView.findViewById(R.id.call_time_tv);
            diversionNumberView = itemView.findViewById(R.id.diversion_number_tv);
            metadataView = itemView.findViewById(R.id.metadata_tv);
            colonSeparator = itemView.findViewById(R.id.colonSeparator);
            forwardScheduleImage = itemView.findViewById(R.id.forward_schedule_image);
            oldMetadataView = itemView.findViewById(R.id.old_metadata_tv);
            callerGroupConnector = itemView.findViewById(R.id.caller_group_connector1);
            groupReceiverConnector1 = itemView.findViewById(R.id.group_receiver_connector1);
            noteLayout = itemView.findViewById(R.id.note_layout);
            noteDetailedView = itemView.findViewById(R.id.note_detailed);
            pencilIcon = itemView.findViewById(R.id.pencil_icon);
            receiverLayout = itemView.findViewById(R.id.receiver_layout);
            availableToPickIcon = itemView.findViewById(R.id.available_to_pick_icon);
            noteIcon = itemView.findViewById(R.id.note_icon);

            // These views route to onClick, which branches on the view id; taps elsewhere on the
            // row reach the default branch through itemView.
            pencilIcon.setOnClickListener(this);
            noteDetailedView.setOnClickListener(this);
            receiverLayout.setOnClickListener(this);
            callLayout.setOnClickListener(this);
            // Also gets a touch listener that only dims the call area while pressed; it returns
            // false, so the click still fires.
            callLayout.setOnTouchListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                // Tapping the call area calls the caller back; with call log V2 on and
                // callLogManager.isVisible true, the call is first marked in progress for the
                // current agent.
                case R.id.call_layout: {
                    if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false) && callLogManager.isVisible(item)) {
                        // The PUT is queued before the call starts, and its reply updates the row
                        // at this holder's position.
                        updateCallLog(null, GroupCallHandledStatus.INPROGRESS.name(), callLogManager.agentAddress(),
                                item.itemId, false, true, false, this.position);
                    }
                    // Call back the caller
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    String number = item.callerNumber;
                    // No call is started for an entry without a caller number or when the fragment
                    // is detached.
                    if (activity != null && !TextUtils.isEmpty(number)) {
                        EvrizoCallsManager.getInstance().startCall(number, activity, null, null);
                    }
                    break;
                }
                // Both the note text and the pencil open the same note editor.
                case R.id.note_detailed:
                case R.id.pencil_icon: {

                    // Records which row is being edited.
                    adapter.expandedPosition = this.position;

                    final GroupsLogItem clickedItem = this.item;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
                    alertDialogBuilder.setTitle(R.string.presence_note_tile);
                    final EditText input = new EditText(getActivity());
                    input.setInputType(InputType.TYPE_CLASS_TEXT);
                    input.setSingleLine(false);
                    input.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                    input.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(255)}); // Limit field to 255 chars
                    alertDialogBuilder.setView(input);

                    // The existing note is prefilled, with the cursor after its last character, so
                    // editing continues at the end.
                    HandledStatusInfo handledStatus = clickedItem.handledStatus;
                    if (handledStatus != null) {
                        String notes = handledStatus.note;
                        if (!TextUtils.isEmpty(notes)) {
                            input.setText(handledStatus.note);
                            input.setSelection(notes.length());
                        }
                    }

                    // The OK listener gets the fragment, the input field and the item captured
                    // here, so it saves against this entry even if the holder is rebound while the
                    // dialog is open.
                    alertDialogBuilder.setPositiveButton(getString(R.string.button_ok), new GroupCallDialogClickListener(GroupCallLogDetailFragment.this, input, clickedItem));
                    alertDialogBuilder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, new CancelOnClickListener());

                    Dialog dialog = alertDialogBuilder.create();
                    // The window exists once create() has run; asking for a visible soft keyboard
                    // opens it together with the dialog.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    dialog.show();

                    break;
                }
                // The handling popup exists only with call log V2 on and only for missed calls
                // that carry a handled status.
                case R.id.receiver_layout: {
                    if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false)) {

                        adapter.expandedPosition = this.position;

                        boolean isHandledBySelf = callLogManager.isHandledBySelf(item);

                        GroupsLogItem clickedItem = this.item;
                        if (clickedItem.itemType == GroupCallItemType.MISSED) {

                            HandledStatusInfo handledStatus = clickedItem.handledStatus;
                            if (handledStatus != null) {
                                // First gate: anyone may act on an unhandled call; a handled or
                                // in-progress call needs a supervisor of the group or the agent
                                // handling it; any other status shows no popup.
                                switch (handledStatus.status) {
                                    case UNHANDLED:
                                        break;
                                    case HANDLED: {
                                        if (!callLogManager.isSupervisor(item.groupId) && !isHandledBySelf) {
                                            return;
                                        }
                                        break;
                                    }
                                    case INPROGRESS: {
                                        if (!callLogManager.isHandledBySelf(item) &&
                                                !callLogManager.isSupervisor(item.groupId)) {
                                            return;
                                        }
                                        break;
                                    }
                                    default:
                                        return;
                                }
                                // Item ids: 104 assign to me, 105 unassign, 107 change assignee,
                                // 108 handled, 106 cancel; onMenuItemClick switches on them.
                                PopupMenu popup = new PopupMenu(requireContext(), v);
                                boolean isAgent = callLogManager.isAgent(item.groupId);
                                boolean isSupervisor = callLogManager.isSupervisor(item.groupId);
                                switch (handledStatus.status) {
                                    case UNHANDLED:
                                        // Unhandled calls: agents may take the call, and
                                        // supervisors may pick an assignee.
                                        if (isAgent) {
                                            popup.getMenu().add(Menu.NONE, 104, 0, R.string.assign_to_me);
                                        }
                                        if (isSupervisor) {
                                            popup.getMenu().add(Menu.NONE, 107, 0, R.string.change_assignee);
                                        }
                                        break;
                                    // Unassign on a handled call is offered to a supervisor or to
                                    // the agent who handled it.
                                    case HANDLED:
                                        if (isSupervisor || (isAgent && isHandledBySelf)) {
                                            popup.getMenu().add(Menu.NONE, 105, 0, R.string.unassign);
                                        }
                                        break;
                                    case INPROGRESS:
                                        MenuItem unassignMenuItem = null;
                                        MenuItem handledMenuItem = null;
                                        // Example: a supervisor who also handles the call gets 105
                                        // and 108 from this branch; the supervisor branch skips
                                        // them as already added and adds 107, and cancel follows,
                                        // four items in all.
                                        if (isAgent && isHandledBySelf) {
                                            unassignMenuItem = popup.getMenu().add(Menu.NONE, 105, 0, R.string.unassign);
                                            handledMenuItem = popup.getMenu().add(Menu.NONE, 108, 0, R.string.handled);
                                        }
                                        if (isSupervisor) {
                                            if (unassignMenuItem == null) {
                                                popup.getMenu().add(Menu.NONE, 105, 0, R.string.unassign);
                                            }
                                            if (handledMenuItem == null) {
                                                popup.getMenu().add(Menu.NONE, 108, 0, R.string.handled);
                                            }
                                            popup.getMenu().add(Menu.NONE, 107, 0, R.string.change_assignee);
                                        }
                                        break;
                                }

                                // Cancel is always added; 106 has no case in onMenuItemClick, so
                                // choosing it changes nothing.
                                popup.getMenu().add(Menu.NONE, 106, 0, R.string.button_cancel);
                                popup.setOnMenuItemClickListener(CallLogViewHolder.this);

                                // Tints the added items to the current theme before showing.
                                ThemeHelper.INSTANCE.tintMenuItems(getContext(), popup.getMenu());

                                popup.show();
                            }
                        }
                    }
                    break;
                }

                // Any other tap on the row toggles the note between collapsed and expanded, but
                // only when the note section is shown.
                default: {

                    // Handle toggling of the note layout..
                    if (noteLayout.getVisibility() == View.VISIBLE) {
                        noteDetailedView.setMaxLines(noteDetailedView.getMaxLines() == 1 ? Integer.MAX_VALUE : 1);
                        // Example: with row 3 expanded, tapping row 5 rebinds row 3 collapsed and
                        // row 5 expanded; tapping row 5 again sets selectedPosition to -1 and row
                        // 5 collapses. onBindViewHolder sets the final line count from
                        // selectedPosition.
                        if (this.position == adapter.selectedPosition) {
                            adapter.selectedPosition = -1;
                        } else {
                            adapter.notifyItemChanged(adapter.selectedPosition);
                            adapter.selectedPosition = this.position;
                        }
                        adapter.notifyItemChanged(this.position);
                    }
                    break;
                }
            }
        }

        /**
         * Opens the agent picker for this row's group, preselecting the agent now handling the
         * call by matching the participant id against agent ids; with a null list nothing is
         * shown.
         */
        public final void showAgentSelector(ArrayList<DistributionGroup.AgentDTO> agents) {

            AgentSelectorDialogFragment dialogFragment = new AgentSelectorDialogFragment();

            Bundle bundle = new Bundle();

            if (agents != null) {
                DistributionGroup.AgentDTO selectedAgent = null;
                if (this.item.handledStatus != null) {
                    CallLogParticipant participant = this.item.handledStatus.agent;
                    if (participant != null) {
                        String handledByAgentId = participant.id;
                        // Find the agent currently handling the call
                        for (DistributionGroup.AgentDTO agent : agents) {
                            if (agent.id.equals(handledByAgentId)) {
                                selectedAgent = agent;
                                break;
                            }
                        }
                    }
                }

                // Set the selected agent (if exists)
                if (selectedAgent != null) {
                    // Without a match the picker opens with no preselected agent.
                    bundle.putParcelable("selected_agent", selectedAgent);
                }

                // Set the agents arraylist..
                bundle.putParcelableArrayList("agent_arraylist", agents);

                dialogFragment.setArguments(bundle);
                // Shown on the activity's fragment manager, where onViewCreated registered the
                // "req_code_agent_selector" result listener.
                dialogFragment.show(requireActivity()
                        .getSupportFragmentManager(), "tag");
            }

        }

        /**
         * Hook to handle Call Log popup menu items.
         */
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Every action needs call log V2; with it off a popup click does nothing.
            if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false)) {
                switch (item.getItemId()) {
                    // Assign to me: status INPROGRESS for the current agent address, with the
                    // agent kept out of the URL.
                    case 104: {
                        updateCallLog(null, GroupCallHandledStatus.INPROGRESS.name(),
                                callLogManager.agentAddress(), this.item.itemId, false, true, false, position);
                        break;
                    }
                    // Unassign: status goes back to UNHANDLED.
                    case 105: {
                        updateCallLog(null, GroupCallHandledStatus.UNHANDLED.name(),
                                callLogManager.agentAddress(), this.item.itemId, false, true, false, position);
                        break;
                    }
                    // Change assignee looks for the group's agents in order: the agentsByGroup
                    // cache, then callLogManager.agentsForGroup, then a fetch from
                    // AgentRepository; the last two both fill the cache.
                    case 107: {

                        final int groupId = this.item.groupId;
                        if (agentsByGroup.containsKey(groupId)) {
                            showAgentSelector(agentsByGroup.get(groupId));
                        } else {
                            ArrayList<DistributionGroup.AgentDTO> agents = callLogManager.agentsForGroup(this.item.groupId);
                            // An empty list counts as missing and leads to a fetch.
                            if (agents != null && agents.size() > 0) {
                                agentsByGroup.put(groupId, agents);
                                showAgentSelector(agents);
                            } else {
                                // Fetch agents for the group..
                                String groupDomain = null;
                                // The domain passed in the arguments applies only to the
                                // pre-selected group; another group's domain comes from the group
                                // list, or is empty when the group is not found.
                                if (!TextUtils.isEmpty(GroupCallLogDetailFragment.this.groupDomain)
                                        && GroupCallLogDetailFragment.this.preSelectedGroupId == groupId) {
                                    groupDomain = GroupCallLogDetailFragment.this.groupDomain;
                                } else {
                                    // Find the group
                                    DistributionGroup group = callLogManager.findGroup(groupId);
                                    if (group != null) {
                                        groupDomain = group.domain;
                                    } else {
                                        groupDomain = "";
                                    }
                                }

                                if (getActivity() != null) {
                                    ((MainFragmentActivity) getActivity()).showProgress(true);
                                }

                                // The group id is passed as a string; the progress shown above is
                                // hidden in both callbacks.
                                AgentRepository.getInstance().fetchGroup("" + groupId, groupDomain, false, new AgentRepository.GroupCallback() {
                                    @Override
                                    public void onFailure() {
                                        EvrizoAlertsManager.getInstance().showResourceToast(R.string.failed_to_fetch_agents, Toast.LENGTH_SHORT);
                                        if (GroupCallLogDetailFragment.this.getActivity() != null) {
                                            ((MainFragmentActivity) GroupCallLogDetailFragment.this.getActivity()).showProgress(false);
                                        }
                                    }

                                    @Override
                                    public void onGroupLoaded(DistributionGroup distributionGroup) {
                                        // Sorts the fetched list in place by agent name before
                                        // caching, so the picker and later reuse see the same
                                        // order.
                                        Collections.sort(distributionGroup.agents, distributionGroup.new AgentNameComparator());
                                        ArrayList<DistributionGroup.AgentDTO> agents = distributionGroup.agents;
                                        agentsByGroup.put(groupId, agents);
                                        CallLogViewHolder.this.showAgentSelector(agents);
                                        if (GroupCallLogDetailFragment.this.getActivity() != null) {
                                            ((MainFragmentActivity) GroupCallLogDetailFragment.this.getActivity()).showProgress(false);
                                        }
                                    }
                                });
                            }
                        }

                        break;
                    }
                    // Mark handled: the current agent marks its own call; otherwise the status is
                    // set on behalf of the handling agent, whose id goes in the URL with setAgent
                    // true.
                    case 108: {
                        if (callLogManager.isHandledBySelf(this.item)) {
                            updateCallLog(null, GroupCallHandledStatus.HANDLED.name(),
                                    callLogManager.agentAddress(), this.item.itemId, false, true, false, position);
                        } else {
                            HandledStatusInfo handledStatus = this.item.handledStatus;
                            if (handledStatus != null && handledStatus.agent != null) {
                                String agent = handledStatus.agent.id;
                                // The id is cut at the first "@": "agent7@domain" becomes
                                // "agent7", and an id with no "@" is used whole.
                                int idx = agent.indexOf("@");
                                if (idx > -1) {
                                    agent = agent.substring(0, idx);
                                }
                                updateCallLog(null, GroupCallHandledStatus.HANDLED.name(),
                                        agent, this.item.itemId, false, true, true, position);
                            }
                        }

                        break;
                    }
                }
            }
            return false;
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v,
                                        ContextMenu.ContextMenuInfo menuInfo) {

        }

        /**
         * Gives the call area a press effect: half opacity on down, full opacity on up or cancel.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.call_layout) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        v.setAlpha(0.5f);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        v.setAlpha(1f);
                        break;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Holds the shown entries; loadCallLogs replaces or extends items, and updateCallLog swaps
     * single entries.
     */
    public final class CallLogAdapter extends RecyclerView.Adapter<CallLogViewHolder> {

        public ArrayList<GroupsLogItem> items;

        /**
         * Row whose note is shown in full; -1 means none.
         */
        public int selectedPosition = -1;
        /**
         * Set to the row whose note dialog or handling popup was opened last.
         */
        public int expandedPosition = -1;

        @Override
        public int getItemCount() {

            // items is null before the first page arrives, which shows as an empty list.
            if (items == null) {
                return 0;
            }

            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NotNull
        @Override
        public CallLogViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            View callLogItemView = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.groups_calllog_detailed_item, viewGroup, false);

            return new CallLogViewHolder(callLogItemView);
        }

        @Override
        public void onBindViewHolder(@NotNull CallLogViewHolder holder, int position) {


            // Only the selected row shows the whole note; other rows are capped at two lines.
            if (selectedPosition == position) {
                holder.noteDetailedView.setMaxLines(Integer.MAX_VALUE);
            } else {
                holder.noteDetailedView.setMaxLines(2);
            }

            GroupsLogItem groupsItem = items.get(position);

            holder.item = groupsItem;
            holder.groupView.setText(callLogManager.groupName(groupsItem.groupId));

            // Holders are recycled, so every receiver view is reset first; without this a row
            // could keep a previous row's agent, color or icon.
            holder.groupReceiverConnector.setVisibility(View.INVISIBLE);
            holder.receiverView.setVisibility(View.INVISIBLE);
            holder.receiverView.setTextColor(EvrizoApplication.Companion.getAppContext().getColor(R.color.white));
            holder.availableToPickIcon.setVisibility(View.INVISIBLE);
            holder.receiverLayout.setBackgroundResource(R.drawable.round_edge_gray_background);
            holder.receiverLayout.setVisibility(View.INVISIBLE);

            // Missed calls show their handling state; other calls show who took or received the
            // call.
            if (holder.item.itemType == GroupCallItemType.MISSED) {
                holder.receiverLayout.setClickable(MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false));

                HandledStatusInfo handledStatus = holder.item.handledStatus;
                if (handledStatus != null) {
                    // The agent name, falling back to the number when no name is set; empty when
                    // no agent is recorded.
                    String agent = "";
                    CallLogParticipant participant = handledStatus.agent;
                    if (participant != null) {
                        agent = participant.name;
                        if (agent == null) {
                            agent = participant.number;
                        }
                    }

                    // UNHANDLED shows an empty hollow chip with the pick icon, HANDLED a filled
                    // chip with the agent, and INPROGRESS a hollow chip with the agent in the
                    // theme's primary text color.
                    switch (handledStatus.status) {
                        case UNHANDLED:
                            holder.receiverView.setVisibility(View.INVISIBLE);
                            holder.groupReceiverConnector.setVisibility(View.VISIBLE);
                            holder.availableToPickIcon.setVisibility(View.VISIBLE);
                            holder.receiverLayout.setVisibility(View.VISIBLE);
                            holder.receiverLayout.setBackgroundResource(R.drawable.round_edge_gray_hollow_background);
                            holder.receiverLayout.setTag("");
                            break;
                        case HANDLED:
                            holder.receiverView.setVisibility(View.VISIBLE);
                            holder.groupReceiverConnector.setVisibility(View.VISIBLE);
                            holder.availableToPickIcon.setVisibility(View.INVISIBLE);
                            holder.receiverLayout.setVisibility(View.VISIBLE);
                            holder.receiverLayout.setBackgroundResource(R.drawable.round_edge_gray_background);
                            holder.receiverView.setText(agent);
                            break;
                        case INPROGRESS:
                            holder.receiverView.setVisibility(View.VISIBLE);
                            holder.groupReceiverConnector.setVisibility(View.VISIBLE);
                            holder.availableToPickIcon.setVisibility(View.INVISIBLE);
                            holder.receiverLayout.setVisibility(View.VISIBLE);
                            holder.receiverLayout.setBackgroundResource(R.drawable.round_edge_gray_hollow_background);
                            holder.receiverView.setTextColor(ThemeHelper.getTextColorPrimary(getContext()));
                            holder.receiverView.setText(agent);
                            break;
                    }
                }
            } else {
                // Only missed-call chips are clickable.
                holder.receiverLayout.setClickable(false);

                // Show who received or got the forwarded call
                CallLogParticipant participant = holder.item.itemType == GroupCallItemType.FORWARDED
                        ? holder.item.forwardedTo : holder.item.agent;
                // Forwarded calls name the forward target and other calls the answering agent,
                // name first and number as fallback.
                String receiver = null;
                if (participant != null) {
                    receiver = participant.name;
                    if (receiver == null) {
                        receiver = participant.number;
                    }
                }

                // With no receiver, the chip and its connector are hidden.
                if (TextUtils.isEmpty(receiver)) {
                    holder.groupReceiverConnector.setVisibility(View.INVISIBLE);
                    holder.receiverView.setVisibility(View.INVISIBLE);
                    holder.receiverLayout.setVisibility(View.INVISIBLE);
                } else {
                    holder.receiverLayout.setBackgroundResource(R.drawable.round_edge_gray_background);
                    holder.receiverLayout.setVisibility(View.VISIBLE);
                    holder.groupReceiverConnector.setVisibility(View.VISIBLE);
                    holder.receiverView.setVisibility(View.VISIBLE);
                    holder.receiverView.setText(receiver);
                }
            }

            // update becomes true only for forwarded calls with a NIGHTMODE or QUEUE_CLOSED
            // reason, which show an icon instead of the durations.
            boolean update = false;
            // The note section is hidden by default and shown only for answered and missed calls
            // with call log V2 on.
            holder.noteLayout.setVisibility(View.GONE);
            Drawable drawable = null;
            switch (this.items.get(position).itemType) {
                case ANSWERED: {

                    holder.callIconLayout.setBackgroundResource(R.drawable.circle_hollow_green);

                    if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false)) {
                        holder.noteLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case FORWARDED: {
                    drawable = null;
                    holder.callIconLayout.setBackgroundResource(R.drawable.circle_hollow_yellow);
                    GroupCallForwardReason reason = holder.item.forwardReason;
                    if (reason != null) {
                        switch (reason) {
                            case NIGHTMODE: {
                                update = true;
                                drawable = EvrizoApplication.Companion.getAppContext().getDrawable(R.drawable.ic_content_fwdschedule);
                                break;
                            }
                            case QUEUE_CLOSED: {
                                update = true;
                                drawable = EvrizoApplication.Companion.getAppContext().getDrawable(R.drawable.ic_content_fwdclosed);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                    break;
                }
                case MISSED: {
                    if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureGroupsCallLogV2, false)) {
                        holder.noteLayout.setVisibility(View.VISIBLE);
                    }
                    holder.callIconLayout.setBackgroundResource(R.drawable.circle_hollow_red);
                    break;
                }
            }

            // With a reason icon the duration views are GONE; otherwise they are reset to visible
            // and their final state is set below.
            if (update) {
                holder.oldMetadataView.setVisibility(View.GONE);
                holder.callerGroupConnector.setVisibility(View.GONE);
                holder.groupReceiverConnector1.setVisibility(View.GONE);

                holder.callTimeTextView.setVisibility(View.GONE);
                holder.queueTimeView.setVisibility(View.GONE);

                holder.forwardScheduleImage.setVisibility(View.VISIBLE);
                holder.forwardScheduleImage.setImageDrawable(drawable);
            } else {
                holder.oldMetadataView.setVisibility(View.INVISIBLE);
                holder.callerGroupConnector.setVisibility(View.INVISIBLE);
                holder.groupReceiverConnector1.setVisibility(View.INVISIBLE);

                holder.callTimeTextView.setVisibility(View.VISIBLE);
                holder.queueTimeView.setVisibility(View.VISIBLE);

                holder.forwardScheduleImage.setVisibility(View.GONE);
            }

            // clear() before setTime drops any leftover fields; the start time is parsed as ISO
            // UTC and shown in local format.
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.setTime(AppUtils.parseIsoUtc(holder.item.startTime));
            holder.callTimeView.setText(AppUtils.formatTime(calendar.getTime(), requireContext()));

            // Calls from today show only the time; older calls also get a relative day label.
            boolean isToday = DateUtils.isToday(calendar.getTimeInMillis());
            if (isToday) {
                holder.callDayView.setVisibility(View.GONE);
            } else {
                holder.callDayView.setVisibility(View.VISIBLE);
                holder.callDayView.setText(AppUtils.formatRelativeDay(AppUtils.parseIsoUtc(holder.item.startTime), true, false));
            }

            // Queue and call durations are shown only when no forward reason icon is displayed
            if (!update) {
                // A zero duration hides its view with INVISIBLE, which keeps its space so the row
                // layout stays aligned.
                if (holder.item.queueDuration == 0) {
                    holder.queueTimeView.setVisibility(View.INVISIBLE);
                } else {
                    holder.queueTimeView.setVisibility(View.VISIBLE);
                    holder.queueTimeView.setText(AppUtils.formatSeconds(holder.item.queueDuration));
                }

                if (holder.item.callDuration == 0) {
                    holder.callTimeTextView.setVisibility(View.INVISIBLE);
                } else {
                    holder.callTimeTextView.setVisibility(View.VISIBLE);
                    holder.callTimeTextView.setText(AppUtils.formatSeconds(holder.item.callDuration));
                }
            }

            // The separator sits between the diversion number and the metadata and stays only when
            // both are non-empty; a diversion number with empty metadata hides it.
            holder.colonSeparator.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(holder.item.diversionNumber)) {
                holder.diversionNumberView.setVisibility(View.VISIBLE);
                holder.diversionNumberView.setText(holder.item.diversionNumber);
            } else {
                holder.diversionNumberView.setVisibility(View.GONE);
                holder.colonSeparator.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(holder.item.callMetaData)) {
                holder.metadataView.setVisibility(View.VISIBLE);
                holder.metadataView.setText(holder.item.callMetaData);
            } else {
                holder.metadataView.setVisibility(View.GONE);
                holder.colonSeparator.setVisibility(View.GONE);
            }

            // Note permissions are worked out only when the note section is visible.
            if (holder.noteLayout.getVisibility() == View.VISIBLE) {
                boolean isSuperVisorForGroup = callLogManager.isSupervisor(holder.item.groupId);
                boolean isHandledBySelf = callLogManager.isHandledBySelf(holder.item);

                String note = "";
                boolean enableNoteForNonAnsweredCalls = false;
                HandledStatusInfo handledStatus = holder.item.handledStatus;
                if (handledStatus != null) {
                    if (!TextUtils.isEmpty(handledStatus.note)) {
                        note = holder.item.handledStatus.note;
                    }

                    if (holder.item.handledStatus.status == GroupCallHandledStatus.UNHANDLED) {
                        enableNoteForNonAnsweredCalls = true;
                    }
                }

                // Answered calls can always take a note; other calls only for a group supervisor,
                // the handling agent, or while the call is unhandled.
                boolean canAddNote = false;
                if (holder.item.itemType == GroupCallItemType.ANSWERED) {
                    canAddNote = true;
                    holder.pencilIcon.setVisibility(View.VISIBLE);
                } else if (isSuperVisorForGroup || isHandledBySelf || enableNoteForNonAnsweredCalls) {
                    canAddNote = true;
                    holder.pencilIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.pencilIcon.setVisibility(View.INVISIBLE);
                }

                holder.noteDetailedView.setText(note);
                // An empty note text is tappable when a note may be added; with a note present the
                // text is not clickable and the icon is at full opacity.
                if (TextUtils.isEmpty(note)) {
                    holder.noteDetailedView.setClickable(canAddNote);
                    holder.noteIcon.setAlpha(0.7f);
                } else {
                    holder.noteDetailedView.setClickable(false);
                    holder.noteIcon.setAlpha(1f);
                }
            }

            // Stored last; click handlers and updateCallLog use it to find this row in
            // adapter.items.
            holder.position = position;
        }
    }
}
