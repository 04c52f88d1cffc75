package com.evrizo.mobile.android.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Request
import listeners.OpenChatListener
import com.evrizo.mobile.android.tele2.R as StethoR
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.AudioPlayerManager
import com.evrizo.mobile.android.CallTransferManager
import com.evrizo.mobile.android.ConnectionListener
import com.evrizo.mobile.android.ConnectivityListener
import com.evrizo.mobile.android.ContactAddErrorListener
import com.evrizo.mobile.android.ContactAddedListener
import com.evrizo.mobile.android.MappingFunction
import com.evrizo.mobile.android.VcardShareHelper
import com.evrizo.mobile.android.ContactsManager
import com.evrizo.mobile.android.DirectoryField
import com.evrizo.mobile.android.DirectoryFields
import com.evrizo.mobile.android.IllegalActivityIdException
import com.evrizo.mobile.android.IllegalRoleIdException
import com.evrizo.mobile.android.JsonObjectResponseListener
import com.evrizo.mobile.android.EmptyErrorListener
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.Role
import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.EvrizoAlertsManager
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.EvrizoCallsManager
import com.evrizo.mobile.android.EvrizoChatsManager
import com.evrizo.mobile.android.UserActivity
import com.evrizo.mobile.android.UserConfigManager
import com.evrizo.mobile.android.VoipCallsController
import com.evrizo.mobile.android.permissions.BluetoothPermissionHelper
import com.evrizo.mobile.android.presence.FuturePresenceManager
import com.evrizo.mobile.android.rx.services.contacts.CombinedContactLoader
import com.evrizo.mobile.android.rx.services.contacts.ContactInfoManager
import com.evrizo.mobile.android.rx.services.contacts.ContactsRepository
import com.evrizo.mobile.android.rx.services.contacts.ContactStatusUpdater
import com.evrizo.mobile.android.rx.services.contacts.model.ActivityDTO
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.ThemeHelper
import com.evrizo.mobile.android.ui.viewmodels.ContactDetailViewModel
import de.hdodenhof.circleimageview.CircleImageView
import dialogs.ProgressDialogs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Collections
import java.util.LinkedList
import java.util.Optional
import java.util.TreeMap
import logging.Logger2
import app.network3.HeadersJsonObjectRequest
import observers.ResultObserver
import org.json.JSONObject
import app.presence.PresenceCallback
import app.presence.PresenceManager

class ContactDetailsFragment : BaseFragment(), ConnectionListener, SwipeRefreshLayout.OnRefreshListener, ConnectivityListener, RecordingActionListener {
    /**
     * Set by bindPresence to the contact's current activity id, or "" when the presence has no
     * activity; the activity spinner selects the entry whose name equals it, and it is the key for
     * the activity label lookup.
     */
    @JvmField var activityId: String? = null
    /**
     * Set by bindPresence, "" when absent; the role spinner selects the entry whose roleId equals
     * it, and read-only mode looks the role name up with it.
     */
    @JvmField var roleId: String? = null
    /**
     * Presence note shown in the note field; bindPresence writes "" when the presence has none.
     */
    @JvmField var note: String? = null
    /**
     * Raw timestamp read from the activity data and parsed with AppUtils.parseIsoUtc; "" and the
     * literal "never" both mean no end time is shown.
     */
    @JvmField var lastSeen: String = ""
    /**
     * Mirrors the green or red presence icon choice in bindPresence; being in a call changes the
     * icon but leaves this flag as it was.
     */
    @JvmField var online = false
    // The end-time dialog last opened by EndTimeClickListener2.
    @JvmField var endTimeFragment: androidx.fragment.app.DialogFragment? = null
    @JvmField var pendingRefresh = false
    @JvmField var pendingUpdate = false
    /**
     * Assigned by setupTransferButton. setTransferEnabled dereferences it with !!, so the
     * transferListener callbacks expect setupTransferButton to have run first, which onCreateView
     * does only when a vcardDTO argument is present.
     */
    @JvmField var transferLayout: View? = null
    /**
     * The swipe container; onRefresh turns its spinner off through a delayed runnable two seconds
     * after the swipe.
     */
    @JvmField var swipeContainer: SwipeRefreshLayout? = null
    /**
     * Created on the first non-null history cursor and kept for the fragment's life, tied to the
     * log_root_layout of the first root view; onResume gives it an audio player and onPause
     * releases it.
     */
    @JvmField var callController: CallLogRowBinder? = null
    @JvmField var photoView: ImageView? = null
    /**
     * Fragment-scoped view model obtained in onCreateView; almost every method dereferences it
     * with !!, so none of them may run before the first onCreateView.
     */
    @JvmField var viewModel: ContactDetailViewModel? = null
    /**
     * Saved from onCreateOptionsMenu; resetActionBar and showActionBarLoading toggle its
     * actionbar_menu item and skip it while it is still null.
     */
    @JvmField var optionsMenu: Menu? = null
    /**
     * Created lazily on the first permission request while the fragment is attached, and reused
     * for retries.
     */
    @JvmField var callLogPermissions: BluetoothPermissionHelper? = null
    @JvmField var rootView: View? = null
    /**
     * True when a call transfer can be offered. onCreateView and every reloadContact refresh it
     * from CallTransferManager.isTransferAvailable(), and it is passed as whiteList to
     * populateVcard and setupTransferButton.
     */
    @JvmField var transferAllowed = false
    /**
     * Set by bindPresence from the contact's inlist flag; decides between the filled and hollow
     * star when contactStatus is empty.
     */
    @JvmField var isFavorite = false
    /**
     * False for contacts of type INHERITED or local; when false the status icon is hidden and
     * delete is not offered.
     */
    @JvmField var isManageable = false
    /**
     * Name of a ContactsManager.ContactStatus value (FAVORITE, VIP, BLOCKED, CONTACT) copied from
     * the contact by bindPresence, or empty. The menu handlers compare it by name to choose what
     * add, remove and block do.
     */
    @JvmField var contactStatus: String? = null
    /**
     * Registered into CallTransferManager.transferListeners in onResume and removed in onPause.
     * HTTP transfer mode greys out the transfer button (alpha 0.7, disabled) and DTMF mode
     * re-enables it.
     */
    @JvmField val transferListener: CallTransferManager.TransferStateListener = object : CallTransferManager.TransferStateListener {
        override fun onHttpTransferMode() {
            setTransferEnabled(false)
        }

        override fun onDtmfTransferMode() {
            setTransferEnabled(true)
        }
    }
    /**
     * Header name: the contact's display name, else the displayName argument, else "". onRefresh
     * takes the contact-refresh path only when it is non-empty, and the block dialog title and the
     * transfer dialogs use it.
     */
    @JvmField var contactName: String? = null
    /**
     * Set from EvrizoChatsManager.isChatAvailableFor in bindPresence; the chat row's click handler
     * is attached there after this is set, so the !! in that handler finds a value.
     */
    @JvmField var chatEnabled: Boolean? = null
    /**
     * Name passed in the displayName argument; used only as the fallback when the contact's own
     * display name is empty.
     */
    @JvmField var displayName: String? = null
    /**
     * One holder for the contact data, the vcard data and the avatar bitmap; the reference never
     * changes, its fields are replaced as arguments and loads arrive, and the binders read from
     * it.
     */
    @JvmField val contactInfo: CombinedContactInfo = CombinedContactInfo(null, null, null)
    /**
     * Presence access rights parsed in bindPresence; each stays null until then, and
     * setupFutureEvents treats a null future right as NONE. The other three decide which presence
     * sections are shown and whether they are editable.
     */
    @JvmField var futureRights: ContactsManager.PresenceAccessRight? = null
    @JvmField var activityRights: ContactsManager.PresenceAccessRight? = null
    @JvmField var roleRights: ContactsManager.PresenceAccessRight? = null
    @JvmField var noteRights: ContactsManager.PresenceAccessRight? = null
    /**
     * Created by the first setupFutureEvents call and reused afterwards, so its contactId is the
     * one seen on that first call; its context and container are repointed to the current view
     * every time.
     */
    @JvmField var futureEventsState: ScheduleViewState? = null
    /**
     * Found in the presence frame by bindPresence; updatePresence shows and hides activityProgress
     * with !!, so it needs bindPresence to have run.
     */
    @JvmField var roleSpinner: Spinner? = null
    @JvmField var activitySpinner: Spinner? = null
    @JvmField var activityProgress: ProgressBar? = null
    @JvmField var roleProgress: ProgressBar? = null

    /**
     * Enabling the options menu is what makes the framework call onCreateOptionsMenu and
     * onPrepareOptionsMenu for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The first call inflates the layout, creates the view model and binds from the arguments;
     * later calls reuse the stored rootView and only attach a history observer for the new view
     * lifecycle, so nothing is re-bound from the arguments.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A retained view can still be held by its old parent while a removal transition runs;
        // endViewTransition ends that transition so the same view can be returned and attached
        // again.
        if (rootView != null) {
            if (rootView!!.parent != null) {
                val parent = rootView!!.parent as ViewGroup
                parent.endViewTransition(rootView)
            }
            // The new view lifecycle needs its own history observer.
            viewModel!!.cursorData!!.observe(viewLifecycleOwner) { cursor -> bindHistory(cursor); reloadContact() }
            return rootView
        }
        rootView = inflater.inflate(R.layout.contact_details_fragment_v2, container, false)
        // Scoped to this fragment, so the model and its cursorData survive view recreation; it is
        // handed the arguments before getContactId is used below.
        viewModel = ViewModelProvider(this)[ContactDetailViewModel::class.java]
        viewModel!!.arguments = arguments
        swipeContainer = rootView!!.findViewById(R.id.swipe_container)!!
        swipeContainer!!.setOnRefreshListener(this)
        swipeContainer!!.setSize(SwipeRefreshLayout.DEFAULT)
        photoView = rootView!!.findViewById(R.id.detail_header_photo)!!
        // Read before the vcard rows and the transfer button are built, because both take it as
        // their whiteList.
        transferAllowed = CallTransferManager.isTransferAvailable()
        if (arguments != null) {
            // The contactDTO must be stored before the vcard and photo branches: populateVcard,
            // setupTransferButton's click handler and bindPhoto all dereference
            // contactInfo.contactDTO with !!.
            if (arguments!!.containsKey("contactDTO")) {
                contactInfo.contactDTO = arguments!!.getParcelable("contactDTO")
                bindPresence(rootView!!)
            }
            if (arguments!!.containsKey("vcardDTO")) {
                contactInfo.vcardDTO = arguments!!.getParcelable("vcardDTO")
                populateVcard(rootView!!, transferAllowed)
                setupTransferButton(rootView!!, transferAllowed)
            }
            if (arguments!!.containsKey("profilePicture")) {
                val bytes = arguments!!.getByteArray("profilePicture")
                // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and a
                // null bitmap makes bindPhoto fall back to the default avatar.
                contactInfo.bitmap = if (bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
                bindPhoto(photoView)
            }
            if (arguments!!.containsKey("displayName")) {
                displayName = arguments!!.getString("displayName")
            }
            // When a contact is present its image id decides the final photo: a positive id
            // fetches the avatar asynchronously and replaces any argument bitmap when it arrives,
            // while zero or below clears the bitmap at once and shows the default avatar even if a
            // profilePicture argument was given.
            if (contactInfo.contactDTO != null) {
                loadContactPhoto(contactInfo.contactDTO!!.image, viewModel!!.getContactId())
            }
        }
        // Runs after bindPresence so futureRights is already parsed; without a contactDTO argument
        // futureRights stays null, becomes NONE and the section is hidden.
        setupFutureEvents(rootView!!)
        val model = viewModel!!
        // cursorData is null only the first time this view model is used, so the history load is
        // started once; later views reuse the existing LiveData and its current cursor.
        if (model.cursorData == null) {
            model.cursorData = MutableLiveData()
            model.reloadContacts()
        }
        // Every new history cursor is bound into the history section, and the contact is reloaded.
        model.cursorData!!.observe(viewLifecycleOwner) { cursor -> bindHistory(cursor); reloadContact() }
        return rootView
    }

    /** The contact's history rows (the view model's cursor) in the history section, one ItemBindRunnable a row. */
    fun bindHistory(cursor: android.database.Cursor?) {
        // A null cursor leaves the section as it is.
        if (cursor == null) return
        // The binder is created once against the first root view's log_root_layout; because
        // onCreateView keeps returning that same view, the binder stays attached to the shown
        // layout.
        if (callController == null) {
            callController = CallLogRowBinder(rootView!!.findViewById(R.id.log_root_layout), requireActivity() as AppCompatActivity, this)
        }
        // Each row index gets its own ItemBindRunnable posted to the UI thread, so binding happens
        // after this method returns and the runnables read the cursor then; with 3 rows, indexes
        // 0, 1 and 2 are posted in that order.
        for (i in 0 until cursor.count) EvrizoApplication.runOnUiThread(ItemBindRunnable(callController!!, i, cursor))
    }

    /**
     * A child fragment that posts a result under custom_activity_scenario_req_key causes a contact
     * reload; the listener is tied to the view lifecycle, so it is dropped with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.setFragmentResultListener("custom_activity_scenario_req_key", viewLifecycleOwner) { _, _ ->
            reloadContact()
        }
    }

    /**
     * Losing the connection reloads the contact, as onConnected below does when it returns.
     */
    override fun onDisconnected2() {
        reloadContact()
    }

    /**
     * Swipe-to-refresh. Three timers run: the contact refresh message after 100 ms,
     * FragmentRefreshRunnable after 300 ms and the swipe spinner being cleared after 2000 ms,
     * whatever the outcome of the loads.
     */
    override fun onRefresh() {
        val callLogAdapter: CallLogRowBinder? = callController
        if (callLogAdapter != null) {
            // Marks the history binder for a reset and drops the player's media URI; a player that
            // is still playing keeps its URI and is left alone.
            callLogAdapter.resetPending = true
            val player = callLogAdapter.audioPlayer
            if (player != null && !player.isPlayingSafe()) {
                callLogAdapter.audioPlayer!!.mediaUri = null
            }
        }
        // Progress dialog with an empty message; it is not dismissed in this method.
        ProgressDialogs.show(activity, "", false)
        // With a known name the contacts manager's handler gets a delayed message carrying the
        // name, with arg1 and what both 1, and the fragment schedules FragmentRefreshRunnable;
        // without a name the contact is just reloaded directly.
        if (!TextUtils.isEmpty(contactName)) {
            val name = contactName
            if (!TextUtils.isEmpty(name)) {
                // Ask the contacts manager to refresh this contact shortly
                val manager = ContactsManager.getInstance()
                val message = Message.obtain()
                message.arg1 = 1
                message.what = 1
                message.obj = name
                manager.handler.sendMessageDelayed(message, 100L)
            } else {
                ContactsManager.getInstance().scheduleSync()
            }
            EvrizoApplication.postDelayed(FragmentRefreshRunnable(this), 300)
        } else {
            reloadContact()
        }
        // The spinner is switched off two seconds after the swipe regardless of whether any load
        // finished.
        EvrizoApplication.postDelayed(Runnable { swipeContainer!!.isRefreshing = false }, 2000)
    }

    override fun onConnected() {
        reloadContact()
    }

    override fun onConnectivityChanged(isAvailable: Boolean) {
        // Reloads only when the flag actually changes. reloadContact then overwrites
        // transferAllowed with CallTransferManager.isTransferAvailable(), so the value passed in
        // here lasts only until the reload.
        if (transferAllowed != isAvailable) {
            transferAllowed = isAvailable
            reloadContact()
        }
    }

    /**
     * The helper is built on first use with the host activity's result registry and the key
     * call_log_items, and only while attached; if the fragment is detached and no helper exists
     * yet, the request is skipped.
     */
    override fun onCallLogPermissionRequested() {
        if (activity != null) {
            if (callLogPermissions == null) {
                callLogPermissions = BluetoothPermissionHelper(
                    requireActivity().activityResultRegistry, requireActivity() as AppCompatActivity,
                    "call_log_items"
                )
            }
        }
        if (callLogPermissions != null) callLogPermissions!!.requestBluetoothPermissions()
    }

    /**
     * Retrying takes the same path as the first request: the cached helper, or a newly built one,
     * asks for the permissions again.
     */
    override fun onCallLogPermissionRetry() {
        if (activity != null) {
            if (callLogPermissions == null) {
                callLogPermissions = BluetoothPermissionHelper(
                    requireActivity().activityResultRegistry, requireActivity() as AppCompatActivity,
                    "call_log_items"
                )
            }
        }
        if (callLogPermissions != null) callLogPermissions!!.requestBluetoothPermissions()
    }

    /**
     * The menu is kept so the loading state can later disable and re-enable its actionbar_menu
     * item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.contact_details_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        optionsMenu = menu
    }

    @SuppressLint("SetTextI18n")
    fun setupFutureEvents(v: View) {
        // Before bindPresence has run the rights are unknown and are treated as NONE, which hides
        // the section.
        if (futureRights == null) {
            futureRights = ContactsManager.PresenceAccessRight.NONE
        }
        val futureListConatiner = v.findViewById<LinearLayout>(R.id.future_events_layout)!!
        val fdto = viewModel!!.getContactId()
        if (fdto != null && fdto.trim { it <= ' ' }
                .endsWith("@fnr") || futureRights == ContactsManager.PresenceAccessRight.NONE) {
            v.findViewById<View>(R.id.future)!!.visibility = View.GONE
            return
        }
        v.findViewById<View>(R.id.future)!!.visibility = View.VISIBLE
        v.findViewById<View>(R.id.futuretitle)!!.visibility = View.VISIBLE
        v.findViewById<View>(R.id.futuretitle)!!.setTag(R.id.TAG_STICKY, "sticky")
        val title = v.findViewById<TextView>(R.id.future_title)!!
        // The title is the schedule title followed by " - " and the word for today, both from
        // resources.
        title.text = getString(R.string.schedule_presence_title) + " - " + getString(R.string.today)
        // First call only: the state starts with empty event lists and the contact id seen now.
        if (futureEventsState == null) {
            val fState = ScheduleViewState()
            fState.context = null
            fState.presenceEvents = ArrayList()
            fState.eventsByMonth = TreeMap<Any, Any>()
            fState.contactId = fdto
            futureEventsState = fState
        }

        // Clear the previously shown events
        if (futureEventsState!!.container != null) {
            val container =
                futureEventsState!!.container!!.findViewById<LinearLayout>(R.id.future_events)!!
            container?.removeAllViews()
        }
        // The state is repointed at the current view's context and list container, which the
        // callback fills when the fetch returns.
        val state = futureEventsState!!
        state.context = v.context
        state.container = futureListConatiner
        val future_contactId: String? = state.contactId
        // The window is local today from 00:00:00 to 23:59:59.999, formatted as UTC; in a zone at
        // UTC+2 the start at local midnight becomes 22:00 of the previous day in UTC, so the fetch
        // follows the local day rather than the UTC day.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        val start = AppUtils.formatIsoUtc(calendar.time)
        val calendar1 = Calendar.getInstance()
        calendar1[Calendar.HOUR_OF_DAY] = 23
        calendar1[Calendar.MINUTE] = 59
        calendar1[Calendar.SECOND] = 59
        calendar1[Calendar.MILLISECOND] = 999
        calendar1[Calendar.DAY_OF_MONTH] = calendar1[Calendar.DAY_OF_MONTH]
        val end = AppUtils.formatIsoUtc(calendar1.time)
        // SchedulePresenceCallback receives the same state object, so results land in the
        // container set just above.
        FuturePresenceManager.fetchFuturePresence(future_contactId, start, end, SchedulePresenceCallback(state))
        // Opens SchedulePresenceFragment for this contact through the host, which must be a
        // MainFragmentActivity; each right is put in the arguments only when it is non-null, so
        // the new screen gets what bindPresence parsed.
        v.findViewById<View>(R.id.future_more)!!.setOnClickListener {
            if (activity != null) {
                val mainActivity = activity as MainFragmentActivity
                val future = futureRights
                val activityAccess = activityRights
                val roleAccess = roleRights
                val noteAccess = noteRights
                val fragment: Fragment = SchedulePresenceFragment()
                val bundle = Bundle()
                bundle.putString("contactId", fdto)
                if (future != null) {
                    bundle.putParcelable("futurePresenceRights", future)
                }
                if (activityAccess != null) {
                    bundle.putParcelable("activityRights", activityAccess)
                }
                if (roleAccess != null) {
                    bundle.putParcelable("roleRights", roleAccess)
                }
                if (noteAccess != null) {
                    bundle.putParcelable("noteRights", noteAccess)
                }
                fragment.arguments = bundle
                mainActivity.showFragment(fragment, true)
            }
        }
    }

    /**
     * Handles the status menu. Every branch returns true except delete, which shows its dialog and
     * then falls through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Add does nothing when the contact is already FAVORITE. With the contact-status feature
        // on it asks for FAVORITE status; otherwise ids containing "internal" are POSTed to the
        // buddy list and the rest are PUT to the contacts list, each at the base URL with the id
        // appended as a path segment.
        if (item.itemId == R.id.menu_add_contact) {
            if (!TextUtils.equals(contactStatus, ContactsManager.ContactStatus.FAVORITE.name)) {
                if (MobileConfig.getInstance().getBoolean(
                        MobileConfig.Keys.FeatureContactStatus,
                        false
                    )
                ) updateContactStatus(
                    ContactDTO.ContactStatus.FAVORITE
                ) else if (viewModel!!.getContactId()!!.contains("internal")) {
                    // Internal ids are posted with an empty JSON body; getContactId()!! above
                    // requires an id. When the buddy list URL is unavailable nothing is sent, but
                    // the contact is still reloaded.
                    val id = viewModel!!.getContactId()
                    val uri = ApiUrls.buddyListUrl()
                    if (uri != null) {
                        val endpoint = uri.buildUpon().appendPath(id).build()
                        val request = HeadersJsonObjectRequest(
                            Request.Method.POST,
                            endpoint.toString(),
                            JSONObject(),
                            JsonObjectResponseListener(),
                            EmptyErrorListener()
                        )
                        EvrizoApplication.instance.networkManager.createRequestQueue().add(request)
                    }
                    // The reload starts right away, not after the request finishes, so it can
                    // still return the old state.
                    reloadContact()
                } else {
                    val manager = ContactsManager.getInstance()
                    val id = viewModel!!.getContactId()
                    val uri = ApiUrls.contactsListUrl()
                    if (uri != null) {
                        // Before the PUT, a CONTACT_ADD_STATE broadcast announces state 256 for
                        // this contact id; a NullPointerException from sending it is swallowed so
                        // the request still goes out.
                        val intent = Intent("CONTACT_ADD_STATE")
                        intent.putExtra("contact_id", id)
                        intent.putExtra("state", 256)
                        try {
                            EvrizoApplication.instance.sendBroadcast(intent)
                        } catch (e: NullPointerException) {
                        }
                        val endpoint = uri.buildUpon().appendPath(id).build()
                        val request = HeadersJsonObjectRequest(
                            Request.Method.PUT,
                            endpoint.toString(),
                            JSONObject(),
                            ContactAddedListener(manager, id),
                            ContactAddErrorListener(manager, id)
                        )
                        EvrizoApplication.instance.networkManager.createRequestQueue().add(request)
                    }
                    reloadContact()
                }
                // Shows the action bar progress and disables the status item; resetActionBar,
                // called from onStop and from updateContactStatus on error, turns them back.
                showActionBarLoading()
                return true
            }
            return true
        } else if (item.itemId == R.id.menu_remove_contact) {
            if (TextUtils.equals(contactStatus, ContactsManager.ContactStatus.FAVORITE.name) || TextUtils.equals(
                    contactStatus,
                    ContactsManager.ContactStatus.VIP.name
                )
            ) {
                //Handle Favorite un-favoriting
                val message = getString(R.string.un_favorite_contact_confirmation_message)
                val notposvButtonStr = getString(R.string.remove_from_favorites)
                // For VIP the title names removal from VIP; for FAVORITE it reuses the
                // remove-from-favorites text, while the message is the same for both.
                val title: String = if (TextUtils.equals(
                        contactStatus,
                        ContactsManager.ContactStatus.VIP.name
                    )
                ) getString(R.string.remove_from_vip) else notposvButtonStr
                val builder = AlertDialog.Builder(requireActivity())
                builder.setMessage(message)
                builder.setPositiveButton(
                    R.string.button_ok,
                    ContactStatusDialogListener(this)
                )
                // OK passes the fragment to ContactStatusDialogListener and cancel to
                // DismissClickListener2.
                builder.setNegativeButton(R.string.button_cancel, DismissClickListener2(this))
                builder.setTitle(title)
                builder.create().show()
                return true
            } else if (TextUtils.equals(contactStatus, ContactsManager.ContactStatus.BLOCKED.name)) {
                // Unblocking sets the status to CONTACT when the contact-status feature is on,
                // else asks the contacts manager to remove the contact, telling it whether the id
                // contains "internal".
                if (MobileConfig.getInstance().getBoolean(
                        MobileConfig.Keys.FeatureContactStatus,
                        false
                    )
                ) updateContactStatus(
                    ContactDTO.ContactStatus.CONTACT
                ) else {
                    ContactsManager.getInstance().requestRemoveContact(
                        viewModel!!.getContactId(), viewModel!!.getContactId()!!.contains("internal")
                    )
                    reloadContact()
                }
                return true
            }
            return true
        } else if (item.itemId == R.id.delete) {
            val message = getString(R.string.delete_contact_confirmation_message)
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(message)
            builder.setPositiveButton(
                R.string.button_ok,
                ContactDeleteConfirmListener(this)
            )
            builder.setNegativeButton(R.string.button_cancel, DismissAndRefreshDialogListener(this))
            builder.setTitle(R.string.delete_contact)
            builder.create().show()
        } else if (item.itemId == R.id.menu_block_contact) {
            // The title embeds the contact name. The message, and so the dialog, depends on
            // status: FAVORITE or VIP use the block-and-unfavorite text, CONTACT the plain block
            // text, and any other status (BLOCKED or empty) leaves the message empty, so no dialog
            // appears.
            val title = getString(R.string.block_contact, contactName)
            var message: String? = ""
            if (TextUtils.equals(contactStatus, ContactsManager.ContactStatus.FAVORITE.name) || TextUtils.equals(
                    contactStatus,
                    ContactsManager.ContactStatus.VIP.name
                )
            ) {
                message = getString(R.string.block_and_unfavorite_contact_confirmation_message)
            } else if (TextUtils.equals(
                    contactStatus,
                    ContactsManager.ContactStatus.CONTACT.name
                )
            ) {
                message = getString(R.string.block_contact_confirmation_message)
            }
            if (!TextUtils.isEmpty(message)) {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setMessage(message)
                builder.setPositiveButton(
                    R.string.button_ok,
                    BlockContactDialogListener(this)
                )
                builder.setNegativeButton(R.string.button_cancel, DismissAndRefreshDialogListenerAlt(this))
                builder.setTitle(title)
                builder.create().show()
            }
            return true
        } else if (item.itemId == R.id.menu_vip_contact) {
            // Marking VIP is skipped when the contact is already VIP.
            if (!TextUtils.equals(contactStatus, ContactsManager.ContactStatus.VIP.name)) {
                updateContactStatus(ContactDTO.ContactStatus.VIP)
                showActionBarLoading()
            }
            return true
        } else if (item.itemId == R.id.share) {
            val fragmentActivity = activity
            // The shared helper is created once, and each share points it at the current activity.
            if (VcardShareHelper.instance == null) {
                val helper = VcardShareHelper()
                helper.context = fragmentActivity
                VcardShareHelper.instance = helper
            }
            val shareHelper = VcardShareHelper.instance
            shareHelper.context = fragmentActivity
            // The combined contact for this id is loaded on the io scheduler with false as the
            // last argument, where reloadContact passes true, and delivered on the main thread to
            // a ResultObserver wrapping the helper.
            val mankutyh = viewModel!!.getContactId()
            CombinedContactLoader.loadCombinedContact(shareHelper.context, mankutyh, false)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultObserver(shareHelper))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Undoes onResume: hides the action bar progress and removes the connection and transfer
     * listeners.
     */
    override fun onPause() {
        if (activity != null) {
            (activity as MainFragmentActivity).showActionBarProgress(false)
        }
        EvrizoApplication.instance.removeConnectionListener(this)
        CallTransferManager.removeCallTransferListener(this)
        val listeners = CallTransferManager.transferListeners
        // transferListeners may still be null if onResume never created it. The iterator pass
        // removes every entry that is this exact listener object, and the remove call afterwards
        // removes any equal entry as well.
        if (listeners != null && listeners.contains(transferListener)) {
            val iterator = CallTransferManager.transferListeners.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() === transferListener) {
                    iterator.remove()
                }
            }
            CallTransferManager.transferListeners.remove(transferListener)
        }
        // The audio player is released and cleared so onResume builds a fresh one.
        val controller = callController
        if (controller != null) {
            val player = controller.audioPlayer
            if (player != null) {
                player.releasePlayer()
                controller.audioPlayer = null
            }
        }
        // The audio route is reset and the audio manager stopped only when no call is active, so a
        // call in progress keeps its audio setup.
        if (!EvrizoCallsManager.hasActiveCall()) {
            EvrizoApplication.instance.engineManager.engine.getAudioController().resetAudioRoute()
            EvrizoApplication.instance.engineManager.engine.getAudioController().stopRtcAudioManager()
        }
        super.onPause()
    }

    /**
     * Recomputes the menu from the state bindPresence left behind; bindPresence calls
     * invalidateOptionsMenu, which brings the menu back through here after each bind.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Delete shows only for ids containing "internal" that are manageable; the !! requires a
        // contact id.
        menu.findItem(R.id.delete).isVisible =
            viewModel!!.getContactId()!!.contains("internal") && isManageable
        // The status icon follows contactStatus: empty uses the filled or hollow star by
        // isFavorite, BLOCKED the block icon, VIP the heart, CONTACT the hollow star and FAVORITE
        // the filled star; any other value leaves the icon as inflated. Non-manageable contacts
        // have the item hidden.
        if (isManageable) {
            if (TextUtils.isEmpty(contactStatus)) {
                if (isFavorite) {
                    menu.findItem(R.id.actionbar_menu).setIcon(R.drawable.ic_navbar_star)
                } else {
                    menu.findItem(R.id.actionbar_menu)
                        .setIcon(R.drawable.ic_navbar_star_hollow)
                }
            } else if (TextUtils.equals(contactStatus, ContactsManager.ContactStatus.BLOCKED.name)) {
                menu.findItem(R.id.actionbar_menu).setIcon(R.drawable.ic_navbar_block)
            } else if (TextUtils.equals(contactStatus, ContactsManager.ContactStatus.VIP.name)) {
                menu.findItem(R.id.actionbar_menu).setIcon(R.drawable.ic_navbar_heart)
            } else if (TextUtils.equals(contactStatus, ContactsManager.ContactStatus.CONTACT.name)) {
                menu.findItem(R.id.actionbar_menu)
                    .setIcon(R.drawable.ic_navbar_star_hollow)
            } else if (TextUtils.equals(contactStatus, ContactsManager.ContactStatus.FAVORITE.name)) {
                menu.findItem(R.id.actionbar_menu).setIcon(R.drawable.ic_navbar_star)
            }
        } else {
            menu.findItem(R.id.actionbar_menu).isVisible = false
        }
        // Without a network, add and remove are disabled and their icons drawn at alpha 128 of
        // 255, about half opacity; with a network they are re-enabled at the full 255.
        if (!AppUtils.isNetworkAvailable(activity)) {
            menu.findItem(R.id.menu_add_contact).isEnabled = false
            menu.findItem(R.id.menu_remove_contact).isEnabled = false
            menu.findItem(R.id.menu_add_contact).icon!!.alpha = 128
            menu.findItem(R.id.menu_remove_contact).icon!!.alpha = 128
        } else {
            menu.findItem(R.id.menu_add_contact).isEnabled = true
            menu.findItem(R.id.menu_remove_contact).isEnabled = true
            menu.findItem(R.id.menu_add_contact).icon!!.alpha = 255
            menu.findItem(R.id.menu_remove_contact).icon!!.alpha = 255
        }
        // Block and VIP items are visible only with the contact-status feature on; the flag counts
        // as false when unset.
        if (!MobileConfig.getInstance()
                .getBoolean(MobileConfig.Keys.FeatureContactStatus, false)
        ) {
            menu.findItem(R.id.menu_block_contact).isVisible = false
            menu.findItem(R.id.menu_vip_contact).isVisible = false
        } else {
            menu.findItem(R.id.menu_block_contact).isVisible = true
            menu.findItem(R.id.menu_vip_contact).isVisible = true
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Counterpart of onPause: sets the title from the contact, registers the listeners, and gives
     * the history binder a new audio player if it has none.
     */
    override fun onResume() {
        super.onResume()
        if (contactInfo.contactDTO != null && activity != null) {
            (activity as MainFragmentActivity).setContactTitle(contactInfo.contactDTO!!.displayName)
        }
        EvrizoApplication.instance.addConnectionListener(this)
        CallTransferManager.addCallTransferListener(this)
        // The shared set is created on demand so the add below never runs on null.
        if (CallTransferManager.transferListeners == null) {
            CallTransferManager.transferListeners = HashSet<CallTransferManager.TransferStateListener>()
        }
        CallTransferManager.transferListeners.add(transferListener)
        val controller: CallLogRowBinder? = callController
        if (controller != null) {
            if (controller.audioPlayer == null) {
                controller.audioPlayer = AudioPlayerManager(controller.activity)
            }
        }
    }

    /**
     * Clears the loading state so it does not outlast the screen.
     */
    override fun onStop() {
        resetActionBar()
        super.onStop()
    }

    /**
     * The activity spinner's selection, or null when the spinner is missing or empty; the cast
     * relies on the spinner holding ActivitySpinnerAdapter's UserActivity items.
     */
    val selectedActivity: UserActivity?
        get() {
            if (activitySpinner != null && activitySpinner!!.count > 0) {
                return activitySpinner!!.selectedItem as UserActivity
            }
            return null
        }

    /**
     * Undo of showActionBarLoading: hides the host's action bar progress and re-enables the status
     * menu item.
     */
    fun resetActionBar() {
        if (activity != null) {
            (activity as MainFragmentActivity).showActionBarProgress(false)
        }
        if (optionsMenu != null) {
            val item = optionsMenu!!.findItem(R.id.actionbar_menu)
            if (item != null) {
                item.isEnabled = true
            }
        }
    }

    /**
     * id is the contact's image id. A positive id fetches the avatar on the io scheduler and binds
     * it on the main thread; an error, or an id of zero or below, binds a null bitmap, which
     * bindPhoto shows as the default avatar. An id of 0 never starts a fetch.
     */
    fun loadContactPhoto(id: Int, contactId: String?) {
        if (id > 0) {
            ContactInfoManager.getInstance(activity).getAvatar(contactId, id.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(o: Any) {
                        contactInfo.bitmap = o as Bitmap
                        bindPhoto(photoView)
                    }

                    override fun onError(e: Throwable) {
                        contactInfo.bitmap = null
                        bindPhoto(photoView)
                    }

                    override fun onComplete() {}
                })
        } else {
            contactInfo.bitmap = null
            bindPhoto(photoView)
        }
    }

    /**
     * Runs ContactStatusUpdater as the emitter of an observable on the io scheduler; any emitted
     * JSON is ignored. Completion reloads the contact, and an error logs the stack trace and
     * resets the action bar.
     */
    fun updateContactStatus(status: ContactDTO.ContactStatus) {
        val statusService = ContactsRepository.getInstance(activity)
        val id = viewModel!!.getContactId()
        val update = ContactStatusUpdater(statusService, status, id)
        ObservableCreate<JSONObject>(update).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<JSONObject> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(o: JSONObject) {}
                override fun onError(e: Throwable) {
                    Logger2.d("DetailsFragmentRx", Log.getStackTraceString(e))
                    resetActionBar()
                }

                override fun onComplete() {
                    reloadContact()
                }
            })
    }

    /**
     * Disabled means alpha 0.7, the same dim used while the button is pressed; enabled restores
     * full opacity.
     */
    fun setTransferEnabled(enabled: Boolean) {
        transferLayout!!.isEnabled = enabled
        if (enabled) {
            transferLayout!!.alpha = 1f
        } else {
            transferLayout!!.alpha = 0.7f
        }
    }

    /**
     * Shows the host's action bar progress and disables the status item, so it cannot be clicked
     * again until resetActionBar re-enables it.
     */
    fun showActionBarLoading() {
        if (activity != null) {
            (activity as MainFragmentActivity).showActionBarProgress(true)
        }
        if (optionsMenu != null) {
            val item = optionsMenu!!.findItem(R.id.actionbar_menu)
            if (item != null) {
                item.isEnabled = false
            }
        }
    }

    /**
     * Reloads the combined contact for the view model's id on the io scheduler and delivers it on
     * the main thread to a ResultObserver holding this fragment; transfer availability is
     * refreshed first, replacing whatever onConnectivityChanged stored.
     */
    fun reloadContact() {
        val id = viewModel!!.getContactId()
        //Check again for calltransfer enabled-state
        transferAllowed = CallTransferManager.isTransferAvailable()
        val fragmentActivity = activity
        CombinedContactLoader.loadCombinedContact(fragmentActivity, id, true)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(this, 8, id, false))
    }

    /**
     * Binds everything taken from contactInfo.contactDTO, which must be set: rights, presence
     * frame, status, header name and chat row. Each right string defaults to "NONE" when the
     * presence or its value is missing and is then turned into a PresenceAccessRight.
     */
    @SuppressLint("SetTextI18n")
    fun bindPresence(v: View) {
        val nameLayout = v.findViewById<View>(R.id.header)!!
        val presenceFrame = v.findViewById<View>(R.id.presence)!!
        isFavorite = contactInfo.contactDTO!!.inlist
        val type = contactInfo.contactDTO!!.type
        // isManageable is false when the type is INHERITED or local; a type of "local" therefore
        // hides the status icon and the delete item.
        isManageable = !(TextUtils.equals(type, "INHERITED") || "local" == type)
        val presenceDTO = Optional.ofNullable(contactInfo.contactDTO)
            .map(MappingFunction(2)).orElse(null) as PresenceDTO?
        val noteAccess = Optional.ofNullable(presenceDTO)
            .map(MappingFunction(4))
            .orElse("NONE") as String
        val roleAccess = Optional.ofNullable(presenceDTO)
            .map(MappingFunction(5))
            .orElse("NONE") as String
        val activityAccess = Optional.ofNullable(presenceDTO)
            .map(MappingFunction(3))
            .orElse("NONE") as String
        futureRights = ContactsManager.PresenceAccessRight.getEnum(
            Optional.ofNullable(presenceDTO)
                .map(MappingFunction(6))
                .orElse("NONE") as String
        )
        activityRights = ContactsManager.PresenceAccessRight.getEnum(activityAccess)
        noteRights = ContactsManager.PresenceAccessRight.getEnum(noteAccess)
        roleRights = ContactsManager.PresenceAccessRight.getEnum(roleAccess)
        chatEnabled = EvrizoChatsManager.isChatAvailableFor(contactInfo.contactDTO!!)
        activitySpinner = presenceFrame.findViewById<View>(R.id.activity_spinner) as Spinner?
        roleSpinner = presenceFrame.findViewById<View>(R.id.role_spinner) as Spinner?
        activityProgress =
            presenceFrame.findViewById<View>(R.id.progress_bar_activity) as ProgressBar?
        roleProgress = presenceFrame.findViewById<View>(R.id.progress_bar_role) as ProgressBar?
        val tmpStr = ""
        // The frame is hidden when there is no presence, when the id contains "internal", when the
        // contact type is PERSONAL, or when note, role and activity rights are all NONE; the
        // future right plays no part here. The id check needs a non-null contact id.
        if (presenceDTO == null || viewModel!!.getContactId()!!
                .contains("internal") || "PERSONAL" == contactInfo.contactDTO!!.type
        ) {
            presenceFrame.visibility = View.GONE
        } else if (noteRights === ContactsManager.PresenceAccessRight.NONE
            && roleRights === ContactsManager.PresenceAccessRight.NONE
            && activityRights === ContactsManager.PresenceAccessRight.NONE
        ) {
            presenceFrame.visibility = View.GONE
        } else {
            presenceFrame.visibility = View.VISIBLE
            val noteView = presenceFrame.findViewById<View>(R.id.noteTextField) as TextView
            // Optional.of is safe from here on only because the first branch already ruled out a
            // null presence, so later edits must keep that order.
            note = Optional.of(presenceDTO)
                .map(MappingFunction(7))
                .orElse("") as String
            noteView.text = note
            // Write access turns the note into a clickable field with an edit icon and
            // PresenceNoteButtonClickListener; other rights only remove the compound drawables.
            if (noteRights === ContactsManager.PresenceAccessRight.WRITE) {
                noteView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_content_edit, 0
                )
                noteView.isClickable = true
                noteView.setOnClickListener(PresenceNoteButtonClickListener(this))
            } else {
                // Remove any compound drawables
                noteView.setCompoundDrawables(null, null, null, null)
            }
            var iconRes: Int
            val activityTextView = presenceFrame.findViewById<View>(R.id.activity_textview) as TextView
            val activityIconTextView = presenceFrame.findViewById<View>(R.id.presence_icon_text) as LinearLayout
            val activityText: String
            val activityDTO = Optional.of(presenceDTO)
                .map(MappingFunction(8))
                .orElse(null) as ActivityDTO?
            activityId = Optional.ofNullable(activityDTO)
                .map(MappingFunction(9))
                .orElse("") as String
            // The label comes from the configured activity with this id; a missing activity, a
            // null value or an IllegalActivityIdException all give "".
            activityText = try {
                if (UserConfigManager.getInstance().getActivity(activityId) != null) {
                    UserConfigManager.getInstance().getActivity(activityId).value ?: ""
                } else {
                    ""
                }
            } catch (e: IllegalActivityIdException) {
                ""
            }
            lastSeen = Optional.ofNullable(activityDTO)
                .map(MappingFunction(10))
                .orElse("") as String
            var activityExpiryString = ""
            // A real timestamp is parsed as ISO UTC and shown as a today-or-date text; "" and
            // "never" leave the expiry text empty, so no end line appears.
            if (!lastSeen.isEmpty() && lastSeen != "never") {
                val expiryDate = AppUtils.parseIsoUtc(lastSeen)
                activityExpiryString =
                    AppUtils.formatTodayOrDate(expiryDate, EvrizoApplication.instance)
            }
            // Green when the activity data reports true, red otherwise or when there is no
            // activity data. Being in a call then replaces the icon with the line-state icon,
            // after online was already set.
            iconRes = if (Optional.ofNullable(activityDTO)
                    .map(MappingFunction(11))
                    .orElse(false) as Boolean
            ) {
                online = true
                R.drawable.ic_presence_green
            } else {
                online = false
                R.drawable.ic_presence_red
            }
            if (contactInfo.contactDTO!!.incall) {
                iconRes = R.drawable.ic_line_state
            }
            val custom_event_edit_btn = presenceFrame.findViewById<View>(R.id.custom_activity_button)!!
                    as ImageView
            // With write access the text and icon views are hidden and the spinner shows every
            // configured activity, with the current activity's text, expiry and icon handed to the
            // adapter for the closed view.
            if (activityRights === ContactsManager.PresenceAccessRight.WRITE) {
                activityTextView.visibility = View.GONE
                activityIconTextView.visibility = View.GONE
                presenceFrame.findViewById<View>(R.id.activity_spinner_layout)!!.visibility =
                    View.VISIBLE
                val acta = activity
                val acts = UserConfigManager.getInstance().getActivities()
                val adapter = ActivitySpinnerAdapter(
                    acta!!, R.layout.spinner_item
                )
                // The adapter's own activities list and ArrayAdapter's list get the same items in
                // the same order; getItem reads the first, getView and getDropDownView read the
                // second, so positions match.
                adapter.activities = LinkedList<UserActivity>(acts)
                adapter.addAll(adapter.activities!!)
                adapter.presenceIcon = iconRes
                adapter.activityText = activityText
                adapter.expiryText = activityExpiryString
                adapter.selectedActivityId = activityId
                adapter.setDropDownViewResource(R.layout.spinner_activity_layout)
                activitySpinner!!.adapter = adapter
                // Finds the position whose activity name equals activityId; with no match or an
                // empty id, selection stays -1 and no selection is set.
                var selection = -1
                if (!TextUtils.isEmpty(activityId) && activitySpinner != null) {
                    for (i in 0 until activitySpinner!!.adapter.count) {
                        if ((activitySpinner!!.adapter.getItem(i) as UserActivity)
                                .name == activityId
                        ) {
                            selection = i
                            break
                        }
                    }
                }
                if (selection > -1 && activitySpinner!!.adapter.count > 0) {
                    // The false argument selects without animation; the listeners are attached
                    // only after this initial selection.
                    activitySpinner!!.setSelection(selection, false)
                }
                activitySpinner!!.setOnItemSelectedListener(ActivityItemSelectedListener(this, adapter))
                activitySpinner!!.setOnTouchListener(SearchFocusTouchListener(this))
                // The custom activity button opens the end-time dialog through
                // EndTimeClickListener2, and is wired only in write mode.
                custom_event_edit_btn.setOnClickListener(EndTimeClickListener2(this))
            } else {
                // Read-only mode shows the icon and label text; the expiry line, the
                // presence_activity_ends text followed by the expiry in bold, is filled and shown
                // only when an expiry text exists.
                activityTextView.visibility = View.VISIBLE
                activityIconTextView.visibility = View.VISIBLE
                presenceFrame.findViewById<View>(R.id.activity_spinner_layout)!!.visibility =
                    View.GONE
                val activityIconV = presenceFrame.findViewById<View>(R.id.image1) as CircleImageView
                activityIconV.visibility = View.VISIBLE
                activityIconV.setImageResource(iconRes)
                activityTextView.text = activityText
                if (!TextUtils.isEmpty(activityExpiryString)) {
                    val activityExpiryV =
                        presenceFrame.findViewById<View>(R.id.activity_expiry_textview) as TextView
                    activityExpiryV.text = Html.fromHtml(
                        getString(R.string.presence_activity_ends) + " <b>" + activityExpiryString + "</b>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    activityExpiryV.visibility = View.VISIBLE
                }
            }

            // Display role
            val roleTextView = presenceFrame.findViewById<View>(R.id.roleTextField) as TextView
            // Role follows the same pattern: write access shows a spinner over every configured
            // role with the current roleId preselected; otherwise the text shows the role's name,
            // or "" when the role is missing, its name is null or the id raises
            // IllegalRoleIdException, which is logged.
            roleId = Optional.of(presenceDTO)
                .map(MappingFunction(12))
                .orElse("") as String
            if (roleRights === ContactsManager.PresenceAccessRight.WRITE) {
                roleTextView.visibility = View.GONE
                roleSpinner!!.visibility = View.VISIBLE
                val acta = activity
                // Roles are listed in the order of the configuration map's values.
                val roles = Collections.unmodifiableCollection(UserConfigManager.getInstance().roles.values)
                val adapter = RoleSpinnerAdapter(
                    acta!!, android.R.layout.simple_spinner_item
                )
                adapter.addAll(LinkedList(roles))
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                roleSpinner!!.adapter = adapter
                var selection = -1
                if (!TextUtils.isEmpty(roleId) && roleSpinner != null) {
                    for (i in 0 until roleSpinner!!.adapter.count) {
                        if ((roleSpinner!!.adapter.getItem(i) as Role)
                                .roleId == roleId
                        ) {
                            selection = i
                            break
                        }
                    }
                }
                if (selection > -1) {
                    roleSpinner!!.setSelection(selection)
                }
                roleSpinner!!.setOnItemSelectedListener(PresenceSpinnerListener(this, adapter))
                roleSpinner!!.setOnTouchListener(SettingsTouchListener(this))
            } else {
                val roleText: String
                roleText = try {
                    if (UserConfigManager.getInstance().getRole(roleId) != null) {
                        UserConfigManager.getInstance().getRole(roleId).roleName ?: ""
                    } else {
                        ""
                    }
                } catch (e: IllegalRoleIdException) {
                    Logger2.d("DetailsFragmentRx", Log.getStackTraceString(e))
                    ""
                }
                roleTextView.text = roleText
                roleTextView.visibility = View.VISIBLE
                roleSpinner!!.visibility = View.GONE
            }
        }
        // Status and name are updated even when the presence frame is hidden;
        // invalidateOptionsMenu makes onPrepareOptionsMenu rebuild the icons from the new status.
        contactStatus = contactInfo.contactDTO!!.contactStatus
        if (activity != null) {
            activity!!.invalidateOptionsMenu()
        }
        contactName = contactInfo.contactDTO!!.displayName
        // The name falls back to the displayName argument, then to "".
        if (TextUtils.isEmpty(contactName)) {
            contactName = if (!TextUtils.isEmpty(displayName)) {
                displayName
            } else {
                tmpStr
            }
        }
        val nameView = nameLayout.findViewById<TextView>(R.id.detail_header_name)!!
        nameView.text = contactName
        // The chat row is created once and found again by its DATA_TYPE_CHAT tag; populateVcard
        // removes only phone-number and field rows, so this row survives vcard rebuilds.
        if (EvrizoChatsManager.isChatAvailableFor(contactInfo.contactDTO!!)) {
            val vcardLayout = v.findViewById<LinearLayout>(R.id.vcard)!!
            var chat_row_v = vcardLayout.findViewWithTag<View?>("DATA_TYPE_CHAT")
            if (chat_row_v == null) {
                val inflater = LayoutInflater.from(v.context)
                chat_row_v = inflater.inflate(R.layout.detail_row, null)
                chat_row_v.tag = "DATA_TYPE_CHAT"
                vcardLayout.addView(chat_row_v)
            }
            val dVdr = chat_row_v!!.findViewById<View>(R.id.divider1)!!
            dVdr.visibility = View.INVISIBLE
            val title = chat_row_v.findViewById<TextView>(R.id.text1)!!
            val addchat = chat_row_v.findViewById<View>(R.id.second_action_button) as ImageView
            title.text = resources.getString(R.string.detail_start_chat_title)
            val value = chat_row_v.findViewById<TextView>(StethoR.id.text2)!!
            value.visibility = View.GONE
            addchat.setImageResource(R.drawable.ic_content_chat_normal)
            addchat.isClickable = false
            val chatA: String? = contactInfo.contactDTO!!.id
            chat_row_v.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val args = Bundle()
                    args.putString("id", chatA)
                    args.putString("displayname", contactName)
                    if (activity != null) {
                        // At click time MATRIX_CHAT wins over LEGACY_CHAT. Matrix opens through
                        // the host's chatController with the action bar progress shown; legacy
                        // hands the id and display name bundle to the host, which must implement
                        // CollaborationFragment.SessionSelectListener. With neither type enabled,
                        // or chat disabled, the click does nothing.
                        if (chatEnabled!!) {
                            if (EvrizoChatsManager.enabledChatTypes.contains(EvrizoChatsManager.ChatType.MATRIX_CHAT)) {
                                val mainActivity = activity as MainFragmentActivity
                                val contactDTO = contactInfo.contactDTO
                                mainActivity.showActionBarProgress(true)
                                mainActivity.chatController.openChat(
                                    chatA!!, OpenChatListener(
                                        mainActivity, chatA, contactDTO
                                    )
                                )
                            } else if (EvrizoChatsManager.enabledChatTypes.contains(
                                    EvrizoChatsManager.ChatType.LEGACY_CHAT
                                )
                            ) {
                                (activity as CollaborationFragment.SessionSelectListener).onSessionSelected(args)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Sends a presence change for contactId: shows the activity progress, builds the body from
     * activityId, roleId and setActivity with the other two fields null, and posts it to the
     * contact's presence URI; both callbacks hide the progress, and failure also shows a toast.
     */
    fun updatePresence(
        setActivity: Boolean?, contactId: String?,
        activityId: String?, roleId: String?
    ) {
        activityProgress!!.visibility = View.VISIBLE
        // Inside this object expression "this" is the PresenceCallback (a ContactReloader), not the
        // fragment, so that is what ViewRefreshRunnable receives, with 0 on failure and 1 on success.
        val presenceCB: PresenceCallback = object : ContactReloader(this@ContactDetailsFragment), PresenceCallback {
            override fun onFailure() {
                EvrizoApplication.runOnUiThread(ViewRefreshRunnable(this, 0))
                activityProgress!!.visibility = View.GONE
                EvrizoAlertsManager.showToast(Toast.LENGTH_SHORT, getString(R.string.failed_to_update_presence))
            }

            override fun onSuccess() {
                EvrizoApplication.runOnUiThread(ViewRefreshRunnable(this, 1))
                activityProgress!!.visibility = View.GONE
            }
        }
        val contactUri = PresenceManager.buildPresenceUri(contactId)
        val body =
            PresenceManager.createPresenceJson(activityId, null, null, roleId, setActivity)
        PresenceManager.performNetworkRequest(
            contactUri.toString(),
            contactId,
            body,
            presenceCB
        )
    }

    /**
     * Tags the image with the contact id, so contactInfo.contactDTO must be set. The fade-in is
     * attached only while the view has no drawable, so the first image fades in and later
     * replacements do not; without a bitmap the default avatar is used, but only while the
     * fragment has a context.
     */
    fun bindPhoto(imageView: ImageView?) {
        if (imageView != null) {
            imageView.tag = contactInfo.contactDTO!!.id
            if (imageView.drawable == null) {
                val fadeIn = AnimationUtils.loadAnimation(
                    EvrizoApplication.instance, R.anim.fadein
                )
                imageView.animation = fadeIn
            }
            if (contactInfo.bitmap != null) {
                imageView.setImageBitmap(contactInfo.bitmap)
            } else if (context != null) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_avatar
                    )
                )
            }
        }
    }

    /**
     * whiteList is the transfer availability. Without it, or without a preferred number, the
     * button is hidden and the global transferInProgress flag is cleared; otherwise it is shown
     * and enabled unless a transfer is in progress.
     */
    fun setupTransferButton(v: View, whiteList: Boolean) {
        val contactDTO = contactInfo.contactDTO
        var transferNumber: String? = null
        if (contactDTO != null) {
            transferNumber = contactDTO.preferredNumber
        }
        val tLayout = v.findViewById<View>(R.id.transferLayout)!!
        transferLayout = tLayout
        if (!whiteList || TextUtils.isEmpty(transferNumber)) {
            CallTransferManager.transferInProgress = false
            tLayout.visibility = View.GONE
            return
        } else {
            tLayout.visibility = View.VISIBLE
        }
        tLayout.isClickable = true
        // Dims to 0.7 on press and restores on release or cancel; returning false leaves the event
        // to the click listener.
        tLayout.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> transferLayout!!.alpha = 0.7f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> transferLayout!!.alpha = 1f
                else -> {}
            }
            false
        }
        // The number is read again at click time, so it follows any later change to
        // contactInfo.contactDTO.
        tLayout.setOnClickListener {
            transferCall(
                this@ContactDetailsFragment,
                contactInfo.contactDTO!!.preferredNumber
            )
        }
        setTransferEnabled(!CallTransferManager.transferInProgress)
    }

    /**
     * Rebuilds the vcard rows. Phone-number and field rows are removed and recreated on each call;
     * the preferred-number, email and address rows are found again by tag and refilled, so
     * repeated calls do not duplicate them.
     */
    fun populateVcard(v: View, whiteList: Boolean) {
        val vcardLayout = v.findViewById<LinearLayout>(R.id.vcard)!!
        // findViewWithTag returns one match at a time, so removal repeats until no row with the
        // tag remains.
        while (vcardLayout.findViewWithTag<View?>("DATA_TYPE_PHONENUMBER") != null) {
            vcardLayout.removeView(vcardLayout.findViewWithTag<View>("DATA_TYPE_PHONENUMBER"))
        }
        while (vcardLayout.findViewWithTag<View?>("DATA_TYPE_FIELD") != null) {
            vcardLayout.removeView(vcardLayout.findViewWithTag<View>("DATA_TYPE_FIELD"))
        }
        var title: TextView
        var value: TextView
        var extensionIcon: ImageView
        // Requires contactInfo.contactDTO; an empty preferred number skips the call row.
        val primaryPhone: String? = contactInfo.contactDTO!!.preferredNumber
        if (!TextUtils.isEmpty(primaryPhone)) {
            var child_row_v = vcardLayout.findViewWithTag<View?>("DATA_TYPE_PREFERRED_NUMBER")
            if (child_row_v == null) {
                val inflater = LayoutInflater.from(v.context)
                child_row_v = inflater.inflate(R.layout.detail_row, null)
                child_row_v.tag = "DATA_TYPE_PREFERRED_NUMBER"
                vcardLayout.addView(child_row_v)
            }
            val prefdVdr = child_row_v!!.findViewById<View>(R.id.divider1)!!
            prefdVdr.visibility = View.INVISIBLE
            title = child_row_v.findViewById(R.id.text1)!!
            title.text = resources.getString(R.string.detail_call_title)
            extensionIcon = child_row_v.findViewById(R.id.second_action_button)!!
            extensionIcon.setImageResource(R.drawable.ic_content_call)
            child_row_v.findViewById<View>(R.id.second_action_button)!!.isClickable = true
            // In a call the value line shows the in-call text; otherwise it is hidden.
            if (contactInfo.contactDTO!!.incall) {
                value = child_row_v.findViewById(StethoR.id.text2)!!
                value.text = resources.getString(R.string.detail_start_call_incall)
            } else {
                child_row_v.findViewById<View>(StethoR.id.text2)!!.visibility = View.GONE
            }
            child_row_v.findViewById<View>(R.id.second_action_button)!!
                .setOnClickListener {
                    EvrizoCallsManager.getInstance().startCall(
                        primaryPhone, activity,
                        contactInfo.contactDTO!!.id, contactInfo.contactDTO
                    )
                }
            // With transfer allowed the row gets a transfer action but is itself hidden, leaving
            // the transferLayout from setupTransferButton, which is shown under the same two
            // conditions; without transfer the row is visible with the transfer icon hidden.
            if (whiteList) {
                child_row_v.findViewById<View>(R.id.action_icon_three)!!.visibility = View.VISIBLE
                child_row_v.findViewById<View>(R.id.action_icon_three)!!.isClickable = true
                child_row_v.findViewById<View>(R.id.action_icon_three)!!.setOnClickListener {
                    transferCall(
                        this@ContactDetailsFragment,
                        primaryPhone
                    )
                }
                child_row_v.findViewById<View>(R.id.action_icon_three_divider)!!.visibility =
                    View.VISIBLE
                child_row_v.visibility = View.GONE
            } else {
                child_row_v.findViewById<View>(R.id.action_icon_three)!!.visibility = View.GONE
                child_row_v.findViewById<View>(R.id.action_icon_three_divider)!!.visibility =
                    View.GONE
                child_row_v.visibility = View.VISIBLE
            }
        }
        // The email row is filled from the vcard's email value and opens a mailto intent on click;
        // resolveActivity skips the start when no app can handle it.
        if (contactInfo.vcardDTO != null && contactInfo.vcardDTO!!.getDescription().getEmail() != null) {
            var child_row_v = vcardLayout.findViewWithTag<View?>("DATA_TYPE_EMAIL")
            if (child_row_v == null) {
                val inflater = LayoutInflater.from(v.context)
                child_row_v = inflater.inflate(R.layout.detail_row, null)
                child_row_v.tag = "DATA_TYPE_EMAIL"
                vcardLayout.addView(child_row_v)
            }
            val email_data = child_row_v!!.findViewById<View>(R.id.divider1)!!
            email_data.visibility = View.INVISIBLE
            title = child_row_v.findViewById(R.id.text1)!!
            title.setText(R.string.detail_email_title)
            value = child_row_v.findViewById(StethoR.id.text2)!!
            value.text = contactInfo.vcardDTO!!.getDescription().getEmail().getValue()
            value.setTextIsSelectable(true)
            extensionIcon = child_row_v.findViewById(R.id.second_action_button)!!
            extensionIcon.setImageResource(R.drawable.ic_content_email)
            extensionIcon.isClickable = false
            val email: String? = contactInfo.vcardDTO!!.getDescription().getEmail().getValue()
            child_row_v.setOnClickListener {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
                if (intent.resolveActivity(EvrizoApplication.instance.packageManager) != null) {
                    startActivity(intent)
                }
            }
        }

        // Address
        if (contactInfo.vcardDTO != null && contactInfo.vcardDTO!!.getDescription().getAdr() != null) {
            var child_row_v = vcardLayout.findViewWithTag<View?>("DATA_TYPE_ADDRESS")
            if (child_row_v == null) {
                val inflater = LayoutInflater.from(v.context)
                child_row_v = inflater.inflate(R.layout.detail_row, null)
                child_row_v.tag = "DATA_TYPE_ADDRESS"
                vcardLayout.addView(child_row_v)
            }
            val address_data = child_row_v!!.findViewById<View>(R.id.divider1)!!
            address_data.visibility = View.INVISIBLE
            title = child_row_v.findViewById(R.id.text1)!!
            title.setText(R.string.add_local_contact_section_header_address)
            val street: String? = contactInfo.vcardDTO!!.getDescription()
                .getAdr().getStreet()
            val city: String? = contactInfo.vcardDTO!!.getDescription()
                .getAdr().getLocality()
            val state: String? = contactInfo.vcardDTO!!.getDescription()
                .getAdr().getPcode()
            val country: String? = contactInfo.vcardDTO!!.getDescription()
                .getAdr().getCountry()
            // Address lines end with a newline after each non-empty part, taken from street,
            // locality, postal code and country; street "A", empty locality, code "1" and country
            // "C" give "A\n1\nC\n".
            var address = if (!TextUtils.isEmpty(street)) "$street\n" else ""
            address += if (!TextUtils.isEmpty(city)) "$city\n" else ""
            address += if (!TextUtils.isEmpty(state)) "$state\n" else ""
            address += if (!TextUtils.isEmpty(country)) "$country\n" else ""
            value = child_row_v.findViewById(StethoR.id.text2)!!
            value.text = address
        }

        // Show the organization
        var headerInfo: String? = ""
        if (contactInfo.vcardDTO != null && contactInfo.vcardDTO!!.getDescription()
                .getOrg() != null
        ) {
            val company_data: String? = contactInfo.vcardDTO!!.getDescription().getOrg()
                .getOrgname()
            val title_data: String? = contactInfo.vcardDTO!!.getDescription().getOrg()
                .getOrgunit()
            // The header info is the org unit and org name joined by ", ": unit "U" with name "N"
            // gives "U, N", name alone gives "N", unit alone "U", and neither gives "".
            var contatInfo = if (!TextUtils.isEmpty(title_data)) title_data else ""
            contatInfo += if (!TextUtils.isEmpty(company_data)) {
                (if (!TextUtils.isEmpty(title_data)) ", " else "") + company_data
            } else {
                ""
            }
            headerInfo = contatInfo
        }
        if (contactInfo.vcardDTO != null && contactInfo.vcardDTO!!.getDescription() != null) {
            // Show phone numbers
            if (contactInfo.vcardDTO!!.getDescription().getTel() != null) {
                // One new row per number, with an SMS action to the number, a call action, and,
                // when transfer is allowed, a transfer action.
                for (cp in contactInfo.vcardDTO!!.getDescription().getTel()) {
                    val row_v = LayoutInflater.from(v.context).inflate(R.layout.detail_row, null)
                    row_v.tag = "DATA_TYPE_PHONENUMBER"
                    vcardLayout.addView(row_v)
                    val contactId: String? = contactInfo.contactDTO!!.id
                    val extension: String? = cp.getValue()
                    row_v.findViewById<View>(R.id.divider1)!!.visibility = View.VISIBLE
                    row_v.findViewById<View>(R.id.second_action_button)!!.visibility = View.VISIBLE
                    val second_action = row_v.findViewById<ImageView>(R.id.second_action_button)!!
                    second_action.setImageResource(R.drawable.ic_content_sms)
                    row_v.findViewById<View>(R.id.second_action_button)!!.setOnClickListener {
                        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", extension, null))
                        if (intent.resolveActivity(EvrizoApplication.instance.packageManager) != null) {
                            startActivity(intent)
                        }
                    }
                    row_v.findViewById<View>(R.id.second_action_button)!!.isClickable = true
                    title = row_v.findViewById(R.id.text1)!!
                    title.setText(R.string.detail_call_title)
                    value = row_v.findViewById(StethoR.id.text2)!!
                    value.text = cp.getValue()
                    value.setTextIsSelectable(true)
                    val callAction = row_v.findViewById<ImageView>(R.id.action_icon)!!
                    callAction.visibility = View.VISIBLE
                    callAction.isClickable = true
                    callAction.setImageResource(R.drawable.ic_content_call)
                    callAction.setOnClickListener {
                        EvrizoCallsManager.getInstance().startCall(
                            extension, activity,
                            contactId, contactInfo.contactDTO
                        )
                    }
                    if (whiteList) {
                        row_v.findViewById<View>(R.id.action_icon_three)!!.visibility = View.VISIBLE
                        row_v.findViewById<View>(R.id.action_icon_three)!!.setOnClickListener {
                            transferCall(this@ContactDetailsFragment, extension)
                        }
                        row_v.findViewById<View>(R.id.action_icon_three)!!.isClickable = true
                        row_v.findViewById<View>(R.id.action_icon_three_divider)!!.visibility = View.VISIBLE
                    } else {
                        row_v.findViewById<View>(R.id.action_icon_three)!!.visibility = View.GONE
                        row_v.findViewById<View>(R.id.action_icon_three_divider)!!.visibility = View.GONE
                    }
                }
            }
            // Show the vcard fields
            for (f in contactInfo.vcardDTO!!.getDescription().getField()) {
                // Every field gets a row, but only rows with a non-empty value other than the
                // literal "null" are added to the layout; the others are still filled but never
                // shown.
                val child_row_v = LayoutInflater.from(v.context).inflate(R.layout.detail_row, null)
                child_row_v.tag = "DATA_TYPE_FIELD"
                if (!TextUtils.isEmpty(f.getValue()) && "null" != f.getValue()) {
                    vcardLayout.addView(child_row_v)
                }
                child_row_v.findViewById<View>(R.id.divider1)!!.visibility = View.INVISIBLE

                // With directory fields enabled the label comes from the configured field, else from the field map
                if (!MobileConfig.getInstance()
                        .getBoolean(
                            MobileConfig.Keys.FeatureDirectoryFields,
                            false
                        )
                ) {
                    title = child_row_v.findViewById(R.id.text1)!!
                    title.text = getString(R.string.detail_field_title)
                } else {
                    // A field id missing from the configured directory fields triggers a
                    // configuration update request and falls back to the formatted id; a known
                    // field uses its subtitle, or its formatted title when the subtitle is empty.
                    val fieldType = f.getId()
                    val manager = UserConfigManager.getInstance()
                    val fields = manager.directoryFields
                    val field: DirectoryField?
                    if (!fields.containsKey(fieldType)) {
                        manager.requestUpdate()
                        field = null
                    } else {
                        field = fields[fieldType]
                    }
                    if (field != null) {
                        val labelStr: String?
                        labelStr = if (!TextUtils.isEmpty(field.subtitle)) {
                            field.subtitle
                        } else {
                            DirectoryFields.formatFieldTitle(field.title)
                        }
                        title = child_row_v.findViewById(R.id.text1)!!
                        title.text = labelStr
                    } else {
                        title = child_row_v.findViewById(R.id.text1)!!
                        title.text = DirectoryFields.formatFieldTitle(fieldType)
                    }
                }
                if (!TextUtils.isEmpty(f.getValue())
                    && "null" != f.getValue()
                ) {
                    value = child_row_v.findViewById(StethoR.id.text2)!!
                    value.text = f.getValue()
                    value.setTextIsSelectable(true)
                }
            }
        }
        val headerView = v.findViewById<View>(R.id.header)!!
        val infoView = headerView.findViewById<TextView>(R.id.detail_header_info)!!
        // headerInfo stays "" without an organization, which clears the header info line.
        infoView.text = "" + headerInfo
    }

    /**
     * Activity spinner adapter. It keeps a separate activities list that getItem reads, returning
     * null when that list is empty, while the views read ArrayAdapter's own copy. The closed view
     * shows the live text, expiry and presence icon passed by bindPresence for the selected
     * activity, and plain labels for any other entry.
     */
    class ActivitySpinnerAdapter(context: Context, resource: Int) :
        ArrayAdapter<Any?>(context, resource) {
        @JvmField var activities: LinkedList<UserActivity>? = null
        @JvmField var presenceIcon = 0
        @JvmField var activityText: String? = null
        @JvmField var expiryText: String? = null
        @JvmField var selectedActivityId: String? = null

        /**
         * Indexes the separate list, which callers must fill in the same order as the adapter's
         * own items.
         */
        override fun getItem(i: Int): Any? {
            if (activities != null && !activities!!.isEmpty()) {
                return activities!![i]
            }
            return null
        }

        override fun getDropDownView(position: Int, cinvertView: View?, parent: ViewGroup): View {
            var convertView = cinvertView
            val activity = super.getItem(position) as UserActivity
            // The NO_ACTIVITY_SET entry always gets a freshly inflated view; its icon is never
            // made visible below, so a recycled view that showed an icon for another entry would
            // otherwise keep it.
            if (convertView == null || "NO_ACTIVITY_SET" == activity.name) {
                convertView = LayoutInflater.from(context)
                    .inflate(R.layout.spinner_activity_layout, null)
            }
            val title = convertView!!.findViewById<TextView>(R.id.text1)!!
            val content = convertView.findViewById<TextView>(StethoR.id.text2)!!
            title.text = activity.value
            if ("NO_ACTIVITY_SET" != activity.name) {
                val icon = convertView.findViewById<View>(R.id.image1) as CircleImageView
                icon.visibility = View.VISIBLE
                if (activity.enabled) {
                    icon.setImageResource(R.drawable.ic_presence_green)
                } else {
                    icon.setImageResource(R.drawable.ic_presence_red)
                }
                // This padding is in raw pixels, not dp.
                title.compoundDrawablePadding = 8
            }
            title.setTextColor(ThemeHelper.getTextColorPrimary(context))

            // Padding of 10dp on the left, top and bottom
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
            ).toInt()
            // At a density of 2.0 the 10dp padding is 20 pixels; toInt drops any fraction, so 27.5
            // becomes 27. The right padding is kept as it was.
            convertView.setPadding(
                padding, padding, convertView.paddingRight,
                padding
            )
            return convertView
        }

        /**
         * The time row is hidden first and shown again only for the selected activity with a
         * non-empty expiry text.
         */
        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, cinvertView: View?, parent: ViewGroup): View {
            var convertView = cinvertView
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.spinner_activity_layout, null)
            }
            val title = convertView!!.findViewById<TextView>(R.id.text1)!!
            val content = convertView.findViewById<TextView>(StethoR.id.text2)!!
            val timeLayout = convertView.findViewById<View>(R.id.time_layout)!!
            timeLayout.visibility = View.GONE
            val activity = super.getItem(position) as UserActivity
            if (selectedActivityId != null && TextUtils.equals(
                    selectedActivityId,
                    activity.name
                )
            ) {
                if (activityText != null) {
                    title.text = activityText
                    if (!TextUtils.isEmpty(expiryText)) {
                        content.text = Html.fromHtml(
                            context.getString(R.string.presence_activity_ends) + " <b>" + expiryText + "</b>",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                        convertView.findViewById<View>(R.id.time_layout)!!.visibility = View.VISIBLE
                    }
                } else {
                    title.text = activity.value
                }
                val icon = convertView.findViewById<View>(R.id.image1) as CircleImageView
                icon.visibility = View.VISIBLE
                // A presenceIcon of 0 means none was given, so the icon falls back to green or red
                // by the activity's enabled flag.
                if (presenceIcon != 0) {
                    icon.setImageResource(presenceIcon)
                } else {
                    if (activity.enabled) {
                        icon.setImageResource(R.drawable.ic_presence_green)
                    } else {
                        icon.setImageResource(R.drawable.ic_presence_red)
                    }
                }
            } else {
                title.text = activity.value
                val icon = convertView.findViewById<View>(R.id.image1) as CircleImageView
                icon.visibility = View.VISIBLE
                if (activity.enabled) {
                    icon.setImageResource(R.drawable.ic_presence_green)
                } else {
                    icon.setImageResource(R.drawable.ic_presence_red)
                }
            }
            title.setTextColor(ThemeHelper.getTextColorPrimary(context))
            content.setTextColor(ThemeHelper.getTextColorPrimary(context))
            return convertView
        }
    }

    /**
     * Role spinner adapter; both views show the role's name in the theme's primary text color and
     * require a non-null role at every position.
     */
    class RoleSpinnerAdapter(context: Context, resource: Int) :
        ArrayAdapter<Role?>(context, resource) {
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_spinner_dropdown_item, null)
            }
            val role = getItem(position)
            val title = convertView!!.findViewById<View>(android.R.id.text1) as TextView
            title.text = role!!.roleName
            title.setTextColor(ThemeHelper.getTextColorPrimary(context))

            // Padding of 10dp on the left, top and bottom
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
            ).toInt()
            convertView.setPadding(
                padding, padding, convertView.paddingRight,
                padding
            )
            return convertView
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_spinner_item, null)
            }
            val role = getItem(position)
            val title = convertView!!.findViewById<View>(android.R.id.text1) as TextView
            title.text = role!!.roleName
            title.setTextColor(ThemeHelper.getTextColorPrimary(context))
            return convertView
        }
    }

    companion object {
        /**
         * With a current VoIP call the number goes to a blind-transfer dialog; without one the
         * transfer options are shown with a CallTransferListener, which requires the host to be an
         * AppCompatActivity. The contact name is passed in both cases.
         */
        @JvmStatic
        fun transferCall(
            fragment: ContactDetailsFragment,
            transferNumber: String?
        ) {
            if (VoipCallsController.getInstance().currentCall != null) {
                val context = fragment.context
                CallTransferManager.showBlindTransferDialog(transferNumber, fragment.contactName, context)
            } else {
                CallTransferManager.showTransferOptions(
                    fragment.activity as AppCompatActivity,
                    transferNumber,
                    fragment.contactName,
                    CallTransferListener()
                )
            }
        }
    }

    /** The presence update's callback (updatePresence): holds the details screen whose contact ViewRefreshRunnable reloads. */
    open class ContactReloader(@JvmField val outer: ContactDetailsFragment)
}
