/*
 * Shows call history in a RecyclerView under one of three filters (all calls, missed calls, or
 * voicemail and inbox), with the list fed by CallLogViewModel's LiveData. The list is kept in the
 * fragment's own items list, which the SelectionTracker adapter reads by reference. Each filter
 * button sets filterType and the view model's uriType, reloads through applyFilter and then asks
 * for server data through loadInitialItems. showItems then diffs the new list against items and
 * copies it in. onResume and onPause pair the content-observer registration with the
 * AudioPlayerManager lifetime, so actionHandler is non-null only between them. Context-menu and
 * delete actions pack Bundles that CommunicationHistoryHelper turns into calls, deletes and syncs.
 */
package com.evrizo.mobile.android.ui.fragments

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.AudioPlayerManager
import com.evrizo.mobile.android.CallTransferManager
import com.evrizo.mobile.android.MenuSettingsLoader
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.NotificationHandler
import com.evrizo.mobile.android.EvrizoAlertsManager
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.EvrizoCallsManager
import com.evrizo.mobile.android.EvrizoChatsManager
import com.evrizo.mobile.android.permissions.BluetoothPermissionHelper
import com.evrizo.mobile.android.providers.CommunicationHistoryProvider
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.viewmodels.CallLogViewModel
import app.calllog.CommunicationHistoryHelper
import app.calls.SelectionTracker
import app.calls.CallLogItem
import listeners.OpenChatListener
import app.dialer.AudioRouteHelper
import diff.DiffCallback
import app.ui.dispatch.CreateEventResultListener
import logging.Logger2
import androidx.core.content.ContextCompat
import java.util.ArrayList
import java.util.HashMap

// Filter codes: 19 = all calls, 20 = missed calls, 21 = voicemail / inbox.
open class RecyclerFragment : DialogFragment(), SwipeRefreshLayout.OnRefreshListener, RecordingActionListener {

    /**
     * Created in onResume and released and nulled in onPause, so code that can run outside that
     * window must null-check it, as the filter listeners and onRefresh do.
     */
    var actionHandler: AudioPlayerManager? = null
    /**
     * Given the items list by reference in onCreateView, so whatever items holds is what the
     * adapter binds.
     */
    @JvmField var adapter: SelectionTracker? = null
    var isVoicemail: Boolean = false
    /**
     * onCreate sets it to 21 when the arguments flag voicemail and to 19 otherwise; after that,
     * focus on a filter button overwrites it.
     */
    var filterType: Int = 19
    var allButton: Button? = null
    var voicemailButton: Button? = null
    var missedCallsButton: Button? = null
    var layoutManager: LinearLayoutManager? = null
    var viewModel: CallLogViewModel? = null
    var permissionHelper: BluetoothPermissionHelper? = null
    /**
     * Set in onCreateView to the activity's display width in pixels, and left at 0 if no activity
     * is attached at that moment.
     */
    @JvmField var sortOrder: Int = 0
    var recyclerView: RecyclerView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * The list currently shown. The adapter holds this same instance, so clearing or refilling it
     * here changes what the adapter sees.
     */
    val items: ArrayList<CallLogItem> = ArrayList()
    @JvmField var emptyView: View? = null
    var rootView: View? = null
    /**
     * Passed to DeleteDialogFragment as "label"; it stays empty until a filter button first gains
     * focus.
     */
    var filterLabel: String = ""
    /**
     * Read and reset by showItems: when true, the next non-empty list scrolls to the last visible
     * position instead of the first.
     */
    @JvmField var pendingScroll: Boolean = false
    var contactListener: ContactItemListener? = null
    var headerText: TextView? = null
    /**
     * Registered in the field initializer, which keeps registration ahead of the fragment being
     * created, as the Activity Result API requires. Whatever result comes back is ignored, and the
     * recording and voicemail log types are refreshed.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        CommunicationHistoryHelper.updateLogOfType(CommunicationHistoryProvider.LOG_TYPES.RECORDING.name, CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name)
    }

    /**
     * Registered twice in onViewCreated, once through LocalBroadcastManager and once on the
     * context. onDestroyView removes the local registration and onDestroy removes the context one.
     * Only the "voicemail" action reaches it.
     */
    val callLogReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "voicemail") {
                // Voicemail updates require an attached listener.
                contactListener!!
            }
        }
    }

    /**
     * Receives each new list. Only while the fragment is visible does it diff and swap items,
     * restoring a scroll position read before the dispatch. Example: with positions 4 to 10
     * visible, it scrolls to 4 when pendingScroll is false and to 10 when it is true. It skips
     * scrolling when the last visible position is 0 or -1. The loading state, empty view and
     * options menu are updated even when the fragment is hidden.
     */
    fun showItems(list: ArrayList<CallLogItem>) {
        if (isVisible) {
            val findFirstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
            val findLastVisibleItemPosition = layoutManager!!.findLastVisibleItemPosition()
            // The diff must be computed before items is replaced, because DiffCallback compares
            // the old contents of items with list.
            DiffUtil.calculateDiff(DiffCallback(items, list)).dispatchUpdatesTo(adapter!!)
            if (list.size > 0) {
                if (!pendingScroll) {
                    recyclerView!!.scrollToPosition(findFirstVisibleItemPosition)
                } else if (findLastVisibleItemPosition > 0) {
                    recyclerView!!.scrollToPosition(findLastVisibleItemPosition)
                }
                pendingScroll = false
            }
            items.clear()
            items.addAll(list)
        }
        // Ends the loading state that applyFilter turned on.
        if (activity != null) {
            (activity as MainFragmentActivity).setLoading(false)
        }
        if (list.size > 0) {
            emptyView!!.visibility = View.GONE
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        // Rebuilding the menu reruns onCreateOptionsMenu, which hides delete based on emptyView.
        // The visibility set just above must therefore come first.
        activity!!.invalidateOptionsMenu()
    }

    /**
     * Callers set viewModel.uriType before calling this; the arguments Bundle goes to loadLogs
     * unchanged, and loading stays on until showItems runs.
     */
    fun applyFilter() {
        viewModel!!.loadLogs(arguments)
        if (activity != null) {
            (activity as MainFragmentActivity).setLoading(true)
        }
    }

    /**
     * The host becomes contactListener only if it implements ContactItemListener. Otherwise the
     * field stays null, and the context-menu paths that use it with !! would throw.
     */
    public override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContactItemListener) {
            contactListener = context
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Comparing with true turns a missing arguments Bundle into false.
        isVoicemail = arguments?.getBoolean("voicemail", false) == true
        if (isVoicemail) {
            filterType = 21
        } else {
            filterType = 19
        }
    }

    /**
     * The helper is created once per fragment and only while an activity is attached; with no
     * activity and no helper, the ?. call skips the request.
     */
    override fun onCallLogPermissionRequested() {
        if (activity != null && permissionHelper == null) {
            permissionHelper = BluetoothPermissionHelper(activity!!.activityResultRegistry, activity as AppCompatActivity, "call_log_items")
        }
        permissionHelper?.requestBluetoothPermissions()
    }

    /**
     * Same lazy creation and request as onCallLogPermissionRequested.
     */
    override fun onCallLogPermissionRetry() {
        if (activity != null && permissionHelper == null) {
            permissionHelper = BluetoothPermissionHelper(activity!!.activityResultRegistry, activity as AppCompatActivity, "call_log_items")
        }
        permissionHelper?.requestBluetoothPermissions()
    }

    public override fun onDestroy() {
        // Marks everything up to the newest item as read: only voicemail items in voicemail mode,
        // all types otherwise.
        if (isVoicemail) {
            CommunicationHistoryHelper.markRead(EvrizoApplication.instance, CommunicationHistoryHelper.getLatestItemId(EvrizoApplication.instance, CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name))
        } else {
            CommunicationHistoryHelper.markRead(EvrizoApplication.instance, CommunicationHistoryHelper.getLatestItemId(EvrizoApplication.instance))
        }
        if (activity != null) {
            try {
                activity!!.unregisterReceiver(callLogReceiver)
            } catch (e: IllegalArgumentException) {
                // Receiver was not registered.
            }
        }
        super.onDestroy()
    }

    /**
     * Needs emptyView, so the menu must not be built before onCreateView has run. Delete is hidden
     * while the empty view shows.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.contact_history_menu, menu)
        val findItem = menu.findItem(R.id.delete)
        if (emptyView!!.visibility == View.VISIBLE) {
            findItem.isVisible = false
        } else {
            findItem.isVisible = true
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete) {
            // This local shadows the field: this.filterType is the 19/20/21 code, while the local
            // holds the log type names to delete.
            var filterType: Array<String>? = null
            when (this.filterType) {
                // With the voicemail menu hidden, code 19 leaves the array null, and
                // DeleteDialogFragment then falls back to the latest item of every type.
                19 -> if (MenuSettingsLoader.getInstance().isMenuItemVisible(activity, "menu_voicemail")) {
                    filterType = arrayOf(
                        CommunicationHistoryProvider.LOG_TYPES.MISSED_CALL.name, CommunicationHistoryProvider.LOG_TYPES.INCOMING_CALL.name, CommunicationHistoryProvider.LOG_TYPES.OUTGOING_CALL.name
                    )
                }

                20 -> filterType = arrayOf(CommunicationHistoryProvider.LOG_TYPES.MISSED_CALL.name)
                // Example: code 21 with the voicemail menu visible deletes VOICEMAIL in voicemail
                // mode, and RECORDING plus FAX otherwise. With that menu hidden it deletes all
                // three types.
                21 -> filterType = if (MenuSettingsLoader.getInstance().isMenuItemVisible(activity, "menu_voicemail")) {
                    if (isVoicemail) {
                        arrayOf(CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name)
                    } else {
                        arrayOf(CommunicationHistoryProvider.LOG_TYPES.RECORDING.name, CommunicationHistoryProvider.LOG_TYPES.FAX.name)
                    }
                } else {
                    arrayOf(
                        CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name, CommunicationHistoryProvider.LOG_TYPES.RECORDING.name, CommunicationHistoryProvider.LOG_TYPES.FAX.name
                    )
                }
            }
            val bundle = Bundle()
            bundle.putStringArray("itemTypes", filterType)
            bundle.putString("label", filterLabel)
            bundle.putInt("filter", this.filterType)
            bundle.putBoolean("isVoicemailMode", isVoicemail)
            val deleteDialogFragment = DeleteDialogFragment()
            deleteDialogFragment.arguments = bundle
            deleteDialogFragment.show(parentFragmentManager, "DeleteDialog")
        }
        // Returns the superclass result even after showing the delete dialog.
        return super.onOptionsItemSelected(item)
    }

    public override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Voicemail mode is checked first, so its title wins over any filterType. Code 19 keeps
        // the "delete all" title.
        var string = resources.getString(R.string.delete_all)
        if (isVoicemail) {
            string = resources.getString(R.string.delete_messages)
        } else if (filterType == 20) {
            string = resources.getString(R.string.delete_missed_calls)
        } else if (filterType == 21) {
            string = resources.getString(R.string.delete_inbox)
        }

        menu.findItem(R.id.delete).title = string
        // With no network, delete is disabled and its icon drawn at alpha 128, about half of the
        // full 255.
        if (!AppUtils.isNetworkAvailable(activity)) {
            menu.findItem(R.id.delete).isEnabled = false
            menu.findItem(R.id.delete).icon!!.alpha = 128
        } else {
            menu.findItem(R.id.delete).isEnabled = true
            menu.findItem(R.id.delete).icon!!.alpha = 255
        }
    }

    /**
     * The inflated view is kept in rootView and reused on later calls. In that case any pending
     * transition on the old parent is ended so the view can be attached again, and items and the
     * adapter cache are cleared. logs is then observed again under the new viewLifecycleOwner,
     * because LiveData drops observers whose lifecycle is destroyed. Only the first call inflates
     * and wires everything.
     */
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView != null) {
            if (rootView!!.parent != null) {
                (rootView!!.parent as ViewGroup).endViewTransition(rootView!!)
            }
            if (viewModel != null) {
                items.clear()
                adapter!!.itemCache?.clear()
                val model = viewModel!!
                // Creates empty LiveData if the model has none yet, so observe never runs on null.
                if (model.logs == null) {
                    model.logs = MutableLiveData()
                }
                model.logs!!.observe(viewLifecycleOwner, ListChangeObserver(this, 0))
            }
            return rootView
        }
        rootView = inflater.inflate(R.layout.contact_history, container, false)
        // Scoped to this fragment's ViewModelStore, so the model and its logs outlive view
        // recreation and configuration changes.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(CallLogViewModel::class.java)
        viewModel!!.args = arguments
        viewModel!!.loading = isVoicemail

        recyclerView = rootView!!.findViewById(R.id.call_log_recyclerview)
        val filtersView = rootView!!.findViewById<View>(R.id.calllog_filters)!!
        emptyView = rootView!!.findViewById(R.id.empty)
        headerText = rootView!!.findViewById(R.id.HeaderText)

        val audioRouteHelper = AudioRouteHelper()
        // Every adapter field is set before it is attached to the RecyclerView. contactListener is
        // copied now, so it reflects whatever onAttach stored.
        val callLogAdapter = SelectionTracker()
        callLogAdapter.selectedItems = HashMap()
        callLogAdapter.selectedItem = null
        callLogAdapter.contextMenuEnabled = true
        callLogAdapter.items = items
        callLogAdapter.context = context
        callLogAdapter.permissionListener = this
        callLogAdapter.resultLauncher = activityResultLauncher
        adapter = callLogAdapter
        callLogAdapter.contactListener = contactListener
        callLogAdapter.audioRouteHelper = audioRouteHelper
        callLogAdapter.isVoicemail = isVoicemail
        callLogAdapter.scroller = recyclerView
        recyclerView!!.adapter = callLogAdapter

        layoutManager = LinearLayoutManager(activity)
        recyclerView!!.layoutManager = layoutManager
        // With no item animator, the updates dispatched by showItems apply without change
        // animations.
        recyclerView!!.itemAnimator = null

        swipeRefreshLayout = rootView!!.findViewById(R.id.swipe_container)
        swipeRefreshLayout!!.setOnRefreshListener(this)
        swipeRefreshLayout!!.setSize(SwipeRefreshLayout.DEFAULT)

        allButton = filtersView.findViewById(R.id.button1)
        val model = viewModel!!
        if (model.logs == null) {
            model.logs = MutableLiveData()
        }
        model.logs!!.observe(viewLifecycleOwner, ListChangeObserver(this, 1))

        // The filter buttons react to focus, not clicks. Each time a button gains focus it sets
        // the header text, label, filterType and uriType, reloads, stops playback, clears the
        // player selection and then asks the server for items.
        allButton!!.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                headerText!!.setText(R.string.log_empty_all)
                filterLabel = resources.getString(R.string.filter_all)
                filterType = 19
                viewModel!!.uriType = 19
                applyFilter()
                if (actionHandler != null) {
                    actionHandler!!.stopMediaPlayer()
                    // Clearing currentId and selectedPosition stops the adapter from marking a row
                    // as playing under the new filter.
                    actionHandler!!.currentId = ""
                    actionHandler!!.selectedPosition = -1
                }
                loadInitialItems(this@RecyclerFragment)
            }
        }

        missedCallsButton = filtersView.findViewById(R.id.button3)
        missedCallsButton!!.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                headerText!!.setText(R.string.log_empty_missed_calls)
                filterLabel = resources.getString(R.string.filter_missed_calls)
                filterType = 20
                viewModel!!.uriType = 20
                applyFilter()
                if (actionHandler != null) {
                    actionHandler!!.stopMediaPlayer()
                    actionHandler!!.currentId = ""
                    actionHandler!!.selectedPosition = -1
                }
                loadInitialItems(this@RecyclerFragment)
            }
            // Runs on every focus change of this button, losing focus included, and scrolls the
            // list by one pixel.
            recyclerView!!.scrollBy(0, 1)
        }

        voicemailButton = filtersView.findViewById(R.id.button2)
        voicemailButton!!.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (isVoicemail) {
                    headerText!!.setText(R.string.log_empty_voicemail)
                } else {
                    headerText!!.setText(R.string.log_empty_inbox)
                }
                filterLabel = resources.getString(R.string.filter_voice)
                filterType = 21
                viewModel!!.uriType = 21
                applyFilter()
                if (actionHandler != null) {
                    actionHandler!!.stopMediaPlayer()
                    actionHandler!!.currentId = ""
                    actionHandler!!.selectedPosition = -1
                }
                loadInitialItems(this@RecyclerFragment)
            }
        }

        // In voicemail mode the filter row is hidden, so filterType keeps the 21 that onCreate
        // set.
        if (isVoicemail) {
            filtersView.visibility = View.GONE
            rootView!!.findViewById<ImageView>(R.id.EmptyListIcon)!!.setImageResource(R.drawable.ic_background_voicemail)
        }

        // Each of these listeners receives the fragment itself; their behaviour lives in their own
        // classes.
        recyclerView!!.addOnScrollListener(EndOfListScrollListener(this))
        ItemTouchHelper(SwipeToDeleteCallback(this)).attachToRecyclerView(recyclerView)
        recyclerView!!.addOnItemTouchListener(SelectionTouchListener(this))
        if (activity != null) {
            sortOrder = activity!!.resources.displayMetrics.widthPixels
        }
        recyclerView!!.setOnTouchListener(RecyclerTouchListener(this))
        return rootView
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RECEIVER_NOT_EXPORTED limits the context registration to broadcasts from this app, while
        // LocalBroadcastManager covers in-process broadcasts. Both use the same "voicemail"
        // filter.
        val intentFilter = IntentFilter()
        intentFilter.addAction("voicemail")
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(callLogReceiver, intentFilter)
        ContextCompat.registerReceiver(requireContext(), callLogReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Registered on the activity's fragment manager under "edit_private_contact_code", and
        // bound to this view's lifecycle, so it is removed with the view.
        requireActivity().supportFragmentManager.setFragmentResultListener("edit_private_contact_code", viewLifecycleOwner, CreateEventResultListener<Any?>(this, 16))
    }

    public override fun onDestroyView() {
        // Removes only the LocalBroadcastManager registration; the context registration remains
        // until onDestroy.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(callLogReceiver)
        super.onDestroyView()
    }

    /**
     * Called from onResume. Moving focus to the current filter's button fires that button's focus
     * listener whenever focus actually changes, which reloads the list.
     */
    fun focusFilterButton() {
        when (filterType) {
            20 -> missedCallsButton?.requestFocus()
            21 -> voicemailButton?.requestFocus()
            else -> allButton?.requestFocus()
        }
    }

    public override fun onResume() {
        super.onResume()
        val model = viewModel!!
        // notifyForDescendants is false, so only changes reported on historyUri itself reach the
        // view model's observer. onPause removes the observer.
        EvrizoApplication.instance.contentResolver.registerContentObserver(CommunicationHistoryProvider.historyUri, false, model.observer)
        Logger2.log(Log.DEBUG, "ComHistListFragmentViewModel", "observer set *!*!*!*!*!*")
        // A new player per resume, linked both ways with the adapter. onPause releases it.
        actionHandler = AudioPlayerManager(activity)
        actionHandler!!.adapter = adapter
        adapter!!.audioPlayer = actionHandler
        if (isVoicemail) {
            (activity as MainFragmentActivity).setToolbarTitle(resources.getString(R.string.voicemail))
        } else {
            (activity as MainFragmentActivity).setToolbarTitle(resources.getString(R.string.sync_call_log_label))
        }
        // After one second it requests a log update: voicemail only in voicemail mode, or the
        // empty type string otherwise.
        EvrizoApplication.runOnMainThreadDelayed({
            CommunicationHistoryHelper.updateLog(EvrizoApplication.instance, if (isVoicemail) CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name else "", true)
        }, 1000)
        // Clears two notifications by id whenever the list comes to the front.
        NotificationHandler.cancelNotification(7)
        NotificationHandler.cancelNotification(8)
        focusFilterButton()
    }

    public override fun onPause() {
        // Assumes onResume created the player.
        actionHandler!!.releasePlayer()
        actionHandler = null
        // The audio route is reset only when no call is active, so an ongoing call keeps its
        // routing.
        if (!EvrizoCallsManager.hasActiveCall()) {
            EvrizoApplication.instance.engineManager.engine.audioController.resetAudioRoute()
            EvrizoApplication.instance.engineManager.engine.audioController.stopRtcAudioManager()
        }
        val model = viewModel!!
        EvrizoApplication.instance.contentResolver.unregisterContentObserver(model.observer)
        Logger2.log(Log.DEBUG, "ComHistListFragmentViewModel", "observer cleared *!*!*!*!*!*")
        super.onPause()
    }

    /**
     * Rebuilds a CallLogItem from the extras of the chosen menu item's intent. The intent, its
     * extras and "name" must be present, or !! throws. A "type" that is not a LOG_TYPES name makes
     * valueOf throw IllegalArgumentException.
     */
    override fun onContextItemSelected(menuItem: MenuItem): Boolean {
        val extras = menuItem.intent!!.extras!!
        val callLogItem = CallLogItem()
        callLogItem.contactId = extras.getString("contactId")
        callLogItem.id = extras.getString("id")
        callLogItem.type = (extras.getString("type"))?.let { CommunicationHistoryProvider.LOG_TYPES.valueOf(it) }
        callLogItem.callItemId = extras.getString("callItemId")
        callLogItem.click2CallUri = extras.getString("click2CallUri")
        callLogItem.seen = extras.getBoolean("isSeen")
        callLogItem.name = extras.getString("name")!!
        callLogItem.number = extras.getString("number")
        callLogItem.presenceActId = extras.getString("presenceActId")
        callLogItem.inCall = extras.getBoolean("inCall")
        callLogItem.isPresenceAvailable = extras.getBoolean("isPresenceAvailable")
        callLogItem.startTime = extras.getString("startTime")
        callLogItem.url = extras.getString("url")
        callLogItem.capChat = extras.getBoolean("capChat")
        callLogItem.capSms = extras.getBoolean("capSms")
        callLogItem.capCollaboration = extras.getBoolean("capCollaboration")
        callLogItem.capPartialCollaboration = extras.getBoolean("capPartialCollaboration")
        callLogItem.licenseCollaboration = extras.getBoolean("licenseCollaboration")
        callLogItem.isPlayed = extras.getBoolean("isPlayed")
        callLogItem.lookup = extras.getString("lookup")

        // From API 33 the typed getParcelableExtra overload is used; older versions use the
        // untyped one.
        val contactDTO = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            menuItem.intent!!.getParcelableExtra("contactDTO", ContactDTO::class.java)
        } else {
            menuItem.intent!!.getParcelableExtra<ContactDTO>("contactDTO")
        }

        when (menuItem.itemId) {
            101 -> {
                EvrizoCallsManager.getInstance().startCall(callLogItem.number, activity, callLogItem.contactId, null)
                return true
            }

            102 -> {
                // With chat enabled, the code falls out of the when and returns true at the end,
                // even when no activity is attached and nothing opens.
                if (EvrizoChatsManager.isChatFeatureEnabled()) {
                    (getActivity() as MainFragmentActivity?)?.let { activity ->
                        val contactId = callLogItem.contactId
                        activity.setLoading(true)
                        activity.chatLauncher.open(contactId!!, OpenChatListener(activity, contactId, contactDTO))
                    }
                } else {
                    contactListener!!.onSendMessage(callLogItem)
                    return true
                }
            }

            104 -> {
                contactListener!!.onContactDetails(callLogItem)
                return true
            }

            105 -> {
                val itemId = callLogItem.id
                val callItemId = callLogItem.callItemId
                val title = if (isVoicemail) {
                    R.string.delete_message
                } else {
                    R.string.delete_log_item_dialog_title
                }

                val message = if (isVoicemail) {
                    R.string.message_will_be_permanently_deleted_confirmation
                } else {
                    R.string.delete_log_item_dialog_text
                }

                val builder = AlertDialog.Builder(requireActivity())
                builder.setMessage(message)
                builder.setTitle(title)
                // Deleting a row above the selected one shifts selectedPosition down so it still
                // points to the same entry. Example: with 5 selected, deleting position 2 makes it
                // 4; deleting 5 or later leaves it at 5. actionHandler must exist here, so this
                // path needs the fragment resumed.
                builder.setPositiveButton(R.string.delete_ok_button) { _, _ ->
                    val item = menuItem
                    if (item.intent != null && item.intent!!.hasExtra("position")) {
                        val intExtra = item.intent!!.getIntExtra("position", -1)
                        if (intExtra > -1 && actionHandler!!.selectedPosition > intExtra) {
                            val currentIndex = actionHandler!!.selectedPosition
                            actionHandler!!.selectedPosition = currentIndex - 1
                        }
                    }
                    // callItemId is passed only when it is non-empty and not the string "0";
                    // otherwise only the item id is deleted.
                    if (!TextUtils.isEmpty(callItemId) && "0" != callItemId) {
                        CommunicationHistoryHelper.deleteItems(requireActivity(), itemId!!, callItemId!!)
                    } else {
                        CommunicationHistoryHelper.deleteItems(requireActivity(), itemId!!)
                    }
                }
                builder.setNegativeButton(android.R.string.cancel, EmptyClickListener())
                builder.create().show()
                return true
            }

            106 -> {
                val addEditPrivateContact = AddEditPrivateContact()
                addEditPrivateContact.arguments = menuItem.intent!!.extras
                val supportFragmentManager = parentFragmentManager
                addEditPrivateContact.show(supportFragmentManager.beginTransaction(), "addeditprivatecontactfragment")
                return true
            }

            107 -> {
                // A CALL action starts an attended transfer to "prefNumber"; a "blindTransfer"
                // action only opens the blind-transfer dialog. Any other action falls through to
                // return true.
                if (menuItem.intent != null && TextUtils.equals(menuItem.intent!!.action, "android.intent.action.CALL")) {
                    CallTransferManager.transferCall(activity as AppCompatActivity, menuItem.intent!!.getStringExtra("prefNumber"), MobileConfig.TransferTypes.ATTENDED_TRANSFER, CallTransferListener())
                    return true
                }
                if (menuItem.intent != null && menuItem.intent!!.action == "blindTransfer") {
                    CallTransferManager.showBlindTransferDialog(menuItem.intent!!.getStringExtra("prefNumber"), menuItem.intent!!.getStringExtra("name"), context)
                    return true
                }
            }

            else -> return super.onContextItemSelected(menuItem)
        }
        return true
    }

    /**
     * Clears the cache and player selection, but keeps currentId while something is playing so
     * playback goes on. It asks for a log update, then after a fixed two seconds stops the spinner
     * and loads items, whether or not the update has finished.
     */
    override fun onRefresh() {
        adapter!!.itemCache?.clear()
        if (actionHandler != null) {
            if (!actionHandler!!.isPlayingSafe()) {
                actionHandler!!.currentId = ""
            }
            actionHandler!!.selectedPosition = -1
        }
        CommunicationHistoryHelper.updateLog(requireActivity(), if (isVoicemail) CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL.name else "", true)
        EvrizoApplication.runOnMainThreadDelayed({
            swipeRefreshLayout!!.isRefreshing = false
            loadInitialItems(this@RecyclerFragment)
        }, 2000)
    }

    companion object {
        @JvmStatic
        fun loadInitialItems(fragment: RecyclerFragment) {
            Logger2.log(Log.DEBUG, "ComHistListFragment", "loadInitialItems()")
            try {
                val filterType = fragment.filterType
                if (filterType == 19) {
                    val olderThan = CommunicationHistoryHelper.getOldestItemId(
                        fragment.activity!!, CommunicationHistoryProvider.LOG_TYPES.INCOMING_CALL.name, CommunicationHistoryProvider.LOG_TYPES.OUTGOING_CALL.name
                    )
                    if (!TextUtils.isEmpty(olderThan)) {
                        val bundle = Bundle()
                        bundle.putString("olderThan", olderThan)
                        // The limit is stored as the string "30", not as an int.
                        bundle.putString("limit", 30.toString())
                        bundle.putBoolean("force", true)
                        bundle.putBoolean("expedited", true)
                        CommunicationHistoryHelper.submitSync(bundle)
                        return
                    }
                    CommunicationHistoryHelper.fetchLatestLog()
                    return
                }
                // Code 20: with an oldest missed-call id it pages older; with none it submits a
                // forced, expedited sync of up to 30 MISSED_CALL items.
                if (filterType == 20) {
                    val type = CommunicationHistoryProvider.LOG_TYPES.MISSED_CALL
                    val olderThan = CommunicationHistoryHelper.getOldestItemId(fragment.activity!!, type.name)
                    if (!TextUtils.isEmpty(olderThan)) {
                        CommunicationHistoryHelper.fetchOlderLogs(olderThan, type.name)
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("limit", 30.toString())
                    bundle.putString("itemType", type.name)
                    bundle.putBoolean("force", true)
                    bundle.putBoolean("expedited", true)
                    CommunicationHistoryHelper.submitSync(bundle)
                    return
                }
                // Code 21 covers only VOICEMAIL in voicemail mode, and RECORDING plus VOICEMAIL
                // otherwise.
                if (filterType == 21) {
                    if (fragment.isVoicemail) {
                        val type = CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL
                        val olderThan = CommunicationHistoryHelper.getOldestItemId(fragment.activity!!, type.name)
                        if (!TextUtils.isEmpty(olderThan)) {
                            CommunicationHistoryHelper.fetchOlderLogs(olderThan, type.name)
                            return
                        }
                        CommunicationHistoryHelper.updateLogOfType(type.name)
                        return
                    }
                    val recording = CommunicationHistoryProvider.LOG_TYPES.RECORDING
                    val voicemail = CommunicationHistoryProvider.LOG_TYPES.VOICEMAIL
                    val olderThan = CommunicationHistoryHelper.getOldestItemId(fragment.activity!!, recording.name, voicemail.name)
                    if (!TextUtils.isEmpty(olderThan)) {
                        CommunicationHistoryHelper.fetchOlderLogs(olderThan, recording.name, voicemail.name)
                        return
                    }
                    CommunicationHistoryHelper.updateLogOfType(recording.name, voicemail.name)
                }
            } catch (e: NullPointerException) {
                // The !! on fragment.activity throws NullPointerException once the fragment is
                // detached, and it lands here.
                Logger2.error("ComHistList", "view gone")
            }
        }
    }

    /**
     * Implemented by the host activity and captured in onAttach; this fragment calls only
     * onSendMessage and onContactDetails.
     */
    interface ContactItemListener {
        fun onSendMessage(item: CallLogItem)
        fun onContactDetails(item: CallLogItem)
        fun onItemClicked(item: CallLogItem)
    }

    /**
     * Reads "filter", "isVoicemailMode" and "itemTypes" from the arguments that
     * onOptionsItemSelected sets. Voicemail mode changes both title and message only when the
     * filter is 21.
     */
    open class DeleteDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val parent = AlertDialog.Builder(requireActivity())
            var string = resources.getString(R.string.delete_all)
            var isVoicemailMode = false
            if (requireArguments().getInt("filter") == 20) {
                string = resources.getString(R.string.delete_missed_calls)
            } else if (requireArguments().getInt("filter") == 21) {
                isVoicemailMode = requireArguments().getBoolean("isVoicemailMode", false)
                string = if (isVoicemailMode) {
                    resources.getString(R.string.delete_messages)
                } else {
                    resources.getString(R.string.delete_inbox)
                }
            }
            parent.setTitle(string)
            val message: String? = if (isVoicemailMode) {
                resources.getString(R.string.messages_will_be_permanently_deleted_confirmation)
            } else {
                resources.getString(R.string.delete_log_items_confirmation)
            }
            parent.setMessage(message)
            parent.setPositiveButton(R.string.delete_ok_button) { _, _ ->
                val activity = activity
                val stringArray = requireArguments().getStringArray("itemTypes")
                val bundle = Bundle()
                // Flattens the type names into numbered keys. Example: ["MISSED_CALL"] becomes
                // type_count 1 and itemType0 "MISSED_CALL". A null array adds no type keys.
                if (stringArray != null) {
                    bundle.putInt("type_count", stringArray.size)
                    for (i in stringArray.indices) {
                        bundle.putString("itemType$i", stringArray[i])
                    }
                }
                // The delete runs up to the newest item of those types, or of all types when none
                // were given. It is skipped when that id is null or the string "null".
                val untilItemId = if (stringArray != null) {
                    CommunicationHistoryHelper.getLatestItemId(activity, *stringArray)
                } else {
                    CommunicationHistoryHelper.getLatestItemId(activity)
                }
                if (untilItemId != null && "null" != untilItemId) {
                    bundle.putString("untilItemId", untilItemId)
                    bundle.putString("sync_action", "delete")
                    bundle.putBoolean("force", true)
                    bundle.putBoolean("expedited", true)
                    CommunicationHistoryHelper.submitSync(bundle)
                }
            }
            parent.setNegativeButton(android.R.string.cancel, DismissClickListener())
            return parent.create()
        }
    }

    /**
     * A plain holder: name defaults to "Unknown", and isSeen is kept as a String rather than a
     * Boolean.
     */
    class HistoryEntry {
        var name: String? = "Unknown"
        var displayName: String?=null
        var contactId: String? = null
        var number: String? = null
        var id: String? = null
        var callItemId: String? = null
        var isSelected: Boolean = false
        var click2CallUri: String? = null
        var isSeen: String? = null
    }


    /**
     * Dismisses explicitly; used as the negative button of DeleteDialogFragment.
     */
    class DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }
    /**
     * Does nothing, because AlertDialog already dismisses itself when one of its buttons is
     * pressed.
     */
    class EmptyClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        }
    }

    /**
     * Shows the success toast only for a blind transfer over HTTP; every other result is silent.
     */
    class CallTransferListener : CallTransferManager.TransferCallback {
        override fun onTransferResult(transport: CallTransferManager.Transport, type: MobileConfig.TransferTypes) {
            if (type == MobileConfig.TransferTypes.BLIND_TRANSFER && transport == CallTransferManager.Transport.HTTP) {
                EvrizoAlertsManager.showResourceToast(R.string.transfer_done, Toast.LENGTH_SHORT)
            }
        }

        /**
         * Adds an alert under the "transferfailed" key carrying the given error text, which may be
         * null.
         */
        override fun onTransferRequested(error: String?) {
            EvrizoAlertsManager.getInstance().addAlert("transferfailed", error, true)
        }
    }

}
