/*
 * Shows the details of one phone number: a header with name and photo, a call row for the matching
 * contact, and a list of past communication events. Fragment arguments go to
 * ContactEventsViewModel, whose lookup and search cursors are observed through
 * ExternalNumberObserver once the contacts permission is granted, either in onCreateView or later
 * in onRequestPermissionsResult. The public bindContactInfo and showCallLog take a Cursor and
 * rebuild the header and the history list from it. Options menu items carry intents whose extras
 * become arguments of the AddEditPrivateContact dialog; lookupKey, set by bindContactInfo, decides
 * whether those extras carry a lookup key or the raw number. History rows are tagged with a
 * HistoryEntry and a CallLogItemHolder that the click listeners read back to call, open voicemail
 * or play recordings.
 */
package com.evrizo.mobile.android.ui.fragments

import android.util.Log
import logging.Logger2
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider
import app.calllog.CommunicationHistoryHelper
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.CallScreen as AudioPlayerManager2
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoCallsManager
import com.evrizo.mobile.android.permissions.PermissionsHandler
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.VoiceMailCallbackActivity
import com.evrizo.mobile.android.ui.fragments.RecyclerFragment.HistoryEntry
import com.evrizo.mobile.android.ui.viewmodels.ContactEventsViewModel
import java.util.concurrent.TimeUnit

/**
 * number comes from the arguments and lookupKey from the contact cursor; the lateinit views are
 * bound in onCreateView and must exist before either bind method runs.
 */
class ExternalNumberFragment : BaseFragment() {

    lateinit var viewModel: ContactEventsViewModel
    /**
     * Read from the "number" argument in onCreateView; it is shown in the header until a display
     * name replaces it, and it is sent in the menu intents whenever lookupKey is null.
     */
    var number: String? = null
    /**
     * Set by bindContactInfo from the contact row's lookup column; once non-null, the menu intents
     * carry it instead of the number.
     */
    var lookupKey: String? = null

    lateinit var externalNumberRoot: ViewGroup
    lateinit var logRoot: ViewGroup
    lateinit var headerName: TextView
    lateinit var headerPhoto: ImageView

    /**
     * Attached to every history row under TAG_VIEW_HOLDER, but only recording rows fill
     * actionButton, which RecordingClickListener passes to the player so the icon can follow
     * playback.
     */
    class CallLogItemHolder {
        var actionButton: ImageView ?= null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Scoped to this fragment's ViewModelStore, so the same instance is returned for as long
        // as the fragment's store lives.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ContactEventsViewModel::class.java]
        // Hands the fragment arguments to the view model before onCreateView asks it for any
        // cursor.
        viewModel.arguments = arguments
    }

    /**
     * Builds one intent per add action; the intents differ only in private_contact_type, and when
     * both are known the lookup key wins over the number. onOptionsItemSelected later reuses these
     * extras as the dialog arguments.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.external_number_menu, menu)

        val intent = Intent(activity, MainFragmentActivity::class.java)
        intent.putExtra("private_contact_type", AddEditPrivateContact.PRIVATE_CONTACT_TYPE.NORMAL.name)
        // Until bindContactInfo finds a contact, lookupKey is null and the raw number is sent; the
        // invalidateOptionsMenu call there makes this method run again with the lookup key.
        if (lookupKey != null) {
            intent.putExtra("lookup", lookupKey)
        } else {
            intent.putExtra("number", number)
        }
        menu.findItem(R.id.add).intent = intent

        val favoriteIntent = Intent(activity, MainFragmentActivity::class.java)
        favoriteIntent.putExtra("private_contact_type", AddEditPrivateContact.PRIVATE_CONTACT_TYPE.FAVORITE.name)
        if (lookupKey != null) {
            favoriteIntent.putExtra("lookup", lookupKey)
        } else {
            favoriteIntent.putExtra("number", number)
        }
        menu.findItem(R.id.add_as_favorite).intent = favoriteIntent

        val vipIntent = Intent(activity, MainFragmentActivity::class.java)
        vipIntent.putExtra("private_contact_type", AddEditPrivateContact.PRIVATE_CONTACT_TYPE.VIP.name)
        if (lookupKey != null) {
            vipIntent.putExtra("lookup", lookupKey)
        } else {
            vipIntent.putExtra("number", number)
        }
        menu.findItem(R.id.add_as_vip).intent = vipIntent

        val blockedIntent = Intent(activity, MainFragmentActivity::class.java)
        blockedIntent.putExtra("private_contact_type", AddEditPrivateContact.PRIVATE_CONTACT_TYPE.BLOCKED.name)
        if (lookupKey != null) {
            blockedIntent.putExtra("lookup", lookupKey)
        } else {
            blockedIntent.putExtra("number", number)
        }
        menu.findItem(R.id.add_as_blocked).intent = blockedIntent

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views are bound here, before any observer is attached, because bindContactInfo and
        // showCallLog write into them.
        val root = inflater.inflate(R.layout.external_number_details, container, false)
        externalNumberRoot = root.findViewById<View>(R.id.external_number_root) as ViewGroup
        logRoot = root.findViewById<View>(R.id.log_root_layout) as ViewGroup
        headerName = root.findViewById<View>(R.id.detail_header_name) as TextView
        headerPhoto = root.findViewById<View>(R.id.detail_header_photo) as ImageView
        root.findViewById<View>(R.id.camera_icon)!!.visibility = View.GONE

        if (arguments != null) {
            // The argument may be absent, in which case number stays null.
            number = arguments!!.getString("number")
        }
        headerName.setTextIsSelectable(true)
        // Null and empty numbers are treated alike and both turn the options menu off.
        if (TextUtils.isEmpty(number)) {
            // No number: no options menu
            setHasOptionsMenu(false)
        }

        // Request the contacts permission if it has not been granted yet
        if (!PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
            // Observation is deferred: onRequestPermissionsResult attaches the observers once the
            // user answers the request.
            PermissionsHandler.getInstance().requestContactsPermission(this)
            return root
        } else {
            // viewLifecycleOwner ties delivery to the view's lifetime rather than the fragment's.
            viewModel.lookupNumberCursor()
                .observe(
                    viewLifecycleOwner,
                    ExternalNumberObserver(this, 2)
                )
            val searchCursor = viewModel.searchCursor
            if (searchCursor == null) {
                viewModel.refreshCursors()
            }
            searchCursor!!
                .observe(
                    viewLifecycleOwner,
                    ExternalNumberObserver(this, 3)
                )
            // Start di loading.
            viewModel.refreshCursors()
        }
        return root
    }
    /**
     * Each of the four add items opens AddEditPrivateContact as a dialog, using the extras
     * prepared in onCreateOptionsMenu as its arguments; the base implementation is still called
     * and its result returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == R.id.add || item.itemId == R.id.add_as_blocked || item.itemId == R.id.add_as_favorite
            || item.itemId == R.id.add_as_vip
        ) {
            val frag = AddEditPrivateContact()
            frag.arguments = item.intent!!.extras
            frag.show(
                requireActivity().supportFragmentManager.beginTransaction(),
                "addeditprivatecontactfragment"
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Blocked and VIP are shown only when FeatureContactStatus is true, which defaults to
        // false when unset; add and favorite keep their inflated visibility.
        val mobileConfig = MobileConfig.getInstance()
        if (!mobileConfig.getBoolean(MobileConfig.Keys.FeatureContactStatus,false)) {
            menu.findItem(R.id.add_as_blocked).isVisible = false
            menu.findItem(R.id.add_as_vip).isVisible = false
        } else {
            menu.findItem(R.id.add_as_blocked).isVisible = true
            menu.findItem(R.id.add_as_vip).isVisible = true
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled here; any other code reaches only the base call.
        if (requestCode == 1) {
            var permissionDenied = false
            // A single denied entry marks the whole request as denied; grants are only logged.
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Logger2.log(
                        Log.DEBUG, "Permissions",
                        "Permission Granted: " + permissions[i]
                    )
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionDenied = true
                }
            }
            // These observers use the fragment itself as lifecycle owner, unlike the
            // viewLifecycleOwner used in onCreateView.
            if (!permissionDenied) {
                viewModel.lookupNumberCursor()
                    .observe(this, ExternalNumberObserver(this, 0))
            } else {
                //Set number as name
                headerName.text = number
            }
            // The history cursor is observed whether or not the permission was granted, so the
            // event list can appear without contact data.
            val searchCursor = viewModel.searchCursor
            if (searchCursor == null) {
                viewModel.refreshCursors()
            }
            searchCursor!!
                .observe(this, ExternalNumberObserver(this, 1))
            // Start di loading.
            viewModel.refreshCursors()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The add/edit dialog is shown on the activity's fragment manager, so its result arrives
        // here and closes these details (the main screen returns to the previous screen; another
        // host activity is finished). Registering with viewLifecycleOwner removes the listener when
        // the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener("edit_private_contact_code", viewLifecycleOwner, FragmentResultListener { _, _ ->
            (activity as? MainFragmentActivity)?.returnToPrevious() ?: activity?.finish()
        })
    }

    /**
     * Dials the row's isSeen value, which showCallLog fills from the number column; the clicked
     * view must carry a HistoryEntry under TAG_INFO or the cast fails.
     */
    inner class CallClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val item = v!!.getTag(R.id.TAG_INFO) as HistoryEntry

            EvrizoCallsManager.getInstance().startCall(item.isSeen, activity, item.contactId, null)
        }
    }

    /**
     * Rows whose HistoryEntry.number (filled from data6) is empty do nothing; otherwise the
     * activity gets isSeen as "number" and number as "callbackUrl".
     */
    inner class VoiceMailClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val item = v!!.getTag(R.id.TAG_INFO) as HistoryEntry
            if (!TextUtils.isEmpty(item.number)) {
                val intent = Intent(activity, VoiceMailCallbackActivity::class.java)
                intent.putExtra("contact.id", item.contactId)
                intent.putExtra("number", item.isSeen)
                intent.putExtra("callbackUrl", item.number)
                intent.putExtra("displayname", item.name)
                startActivity(intent)
            }
        }
    }

    /**
     * Toggles playback of the recording addressed by callItemId: while a player is playing, the
     * same URI stops it, and in every other case play starts with this row's button so its icon
     * follows the player.
     */
    inner class RecordingClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val item = v!!.getTag(R.id.TAG_INFO) as HistoryEntry
            if (!TextUtils.isEmpty(item.callItemId)) {
                val ticket = MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket,"")
                // The URI is callItemId plus a "t" query parameter read from MobileConfig,
                // defaulting to an empty string; comparing its string form with currentUri
                // identifies the item being played.
                val uri = Uri.parse("${item.callItemId}?t=$ticket")
                if (v.getTag(R.id.TAG_VIEW_HOLDER) != null) {
                    val holder = v.getTag(R.id.TAG_VIEW_HOLDER) as CallLogItemHolder
                    val actionButton = holder.actionButton
                    actionButton?.let {
                        val mediaPlayer = AudioPlayerManager2.getInstance().mediaPlayer

                        if (mediaPlayer != null && mediaPlayer.isPlaying) {
                            if (TextUtils.equals(uri.toString(), AudioPlayerManager2.getInstance().currentUri.toString())) {
                                AudioPlayerManager2.getInstance().stop()
                            } else {
                                // Some other audio is playing keep this button in sync
                                AudioPlayerManager2.getInstance().play(uri, item.id, actionButton, activity)
                            }
                        } else {
                            AudioPlayerManager2.getInstance().play(uri, item.id, actionButton, activity)
                        }
                    }
                }
            }

            // Runs on every click, even when callItemId is empty and nothing plays; it needs the
            // id that showCallLog set on the entry.
            CommunicationHistoryHelper.markPlayed(item.id!!)
        }
    }

    /**
     * Gives fax rows a listener that does nothing.
     */
    class EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }

    /**
     * Fills the header and the number row from the first row of the contact cursor; with no rows
     * the header keeps the raw number and the detail area stays empty. The detail area is cleared
     * first, so a repeated delivery replaces the row instead of adding another.
     */
    fun bindContactInfo(c: Cursor) {
        externalNumberRoot.removeAllViews()
        headerName.text = number
        if (c.moveToFirst()) {
            lookupKey = AppUtils.getStringColumn(c, "lookup")
            val displayName = AppUtils.getStringColumn(c, "display_name")
            // An empty display name leaves the number as header text and the activity title
            // unchanged.
            if (displayName.isNotEmpty()) {
                headerName.text = displayName
                (activity as? MainFragmentActivity)?.updateTitle(displayName)
            }
            val photouri = AppUtils.getStringColumn(c, "photo_uri")
            if (photouri.isNotEmpty()) {
                headerPhoto.setImageURI(Uri.parse(photouri))
            }
            val numberStr = AppUtils.getStringColumn(c, "number")
            // The call icon dials numberStr from the cursor, not the number argument; when that
            // column is empty no row is added.
            if (numberStr.isNotEmpty()) {
                val detailItem =
                    LayoutInflater.from(activity).inflate(R.layout.detail_row, externalNumberRoot, false)
                val label = detailItem.findViewById<View>(R.id.text1) as TextView
                val data = detailItem.findViewById<View>(R.id.text2) as TextView
                label.setText(R.string.call)
                data.text = numberStr
                data.setTextIsSelectable(true)
                val callAction = detailItem.findViewById<View>(R.id.second_action_button) as ImageView
                callAction.setImageResource(R.drawable.ic_content_call)
                callAction.isClickable = true
                callAction.setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            EvrizoCallsManager.getInstance().startCall(numberStr,activity,null, null)
                        }
                    })

                externalNumberRoot.addView(detailItem)
            }
            //now show menu item
            activity!!.invalidateOptionsMenu()
        }
    }

    /**
     * Rebuilds the history list from the search cursor: a section header when there are rows, then
     * one view per row whose layout and listener depend on itemType, each tagged with its
     * HistoryEntry and holder. moveToNext starts from the cursor's current position, so a fresh
     * cursor sitting before its first row is read from the start.
     */
    fun showCallLog(c: Cursor) {

        logRoot.removeAllViews()

        var eventView: View
        // With an empty cursor, no header is added and the list stays empty.
        if (c.count > 0) {
            // Section header.
            val item = LayoutInflater.from(activity).inflate(R.layout.title_header, null, false)
            val title = item.findViewById<View>(R.id.TextView01) as TextView
            title.setText(R.string.tab_title_log)
            logRoot.addView(item)
        }
        while (c.moveToNext()) {
            var callbackBtn: ImageView? = null
            val info: HistoryEntry = HistoryEntry()
            val holder = CallLogItemHolder()
            val itemType = AppUtils.getStringColumn(c, "itemType")
            // Call rows get CallClickListener only when the number column is non-empty; otherwise
            // the call button is hidden but keeps its space, since INVISIBLE is used rather than
            // GONE.
            if (itemType == "INCOMING_CALL") {
                eventView = LayoutInflater.from(activity).inflate(
                        R.layout.details_comhist_list_item_incoming, logRoot, false
                    )
                val n = AppUtils.getStringColumn(c, "number")
                if (n != null && n.isNotEmpty()) {
                    eventView.setOnClickListener(CallClickListener())
                } else {
                    eventView.findViewById<View>(R.id.second_action_button)!!.visibility =
                        View.INVISIBLE
                }
            } else if (itemType == "OUTGOING_CALL") {
                eventView = LayoutInflater.from(activity).inflate(
                    R.layout.details_comhist_list_item_outgoing, logRoot, false
                )
                val n = AppUtils.getStringColumn(c, "number")
                if (n != null && n.isNotEmpty()) {
                    eventView.setOnClickListener(CallClickListener())
                } else {
                    eventView.findViewById<View>(R.id.second_action_button)!!.visibility =
                        View.INVISIBLE
                }
            } else if (itemType == "MISSED_CALL") {
                eventView = LayoutInflater.from(activity).inflate(
                    R.layout.details_comhist_list_item_missed, logRoot, false
                )
                val n = AppUtils.getStringColumn(c, "number")
                if (n != null && n.isNotEmpty()) {
                    eventView.setOnClickListener(CallClickListener())
                } else {
                    eventView.findViewById<View>(R.id.second_action_button)!!.visibility =
                        View.INVISIBLE
                }
            } else if (itemType == "VOICEMAIL") {
                eventView = LayoutInflater.from(activity).inflate(
                    R.layout.details_comhist_list_item_voicemail, logRoot, false
                )
                // Voicemail rows always get the listener; it checks for an empty number itself.
                eventView.setOnClickListener(VoiceMailClickListener())
            } else if (itemType == "RECORDING") {
                eventView = LayoutInflater.from(activity).inflate(
                    R.layout.details_comhist_list_item_recording, logRoot, false
                )
                eventView.setOnClickListener(RecordingClickListener())
                // Set the image based on if the audio is being played.
                callbackBtn = eventView.findViewById<View>(R.id.second_action_button) as ImageView
                holder.actionButton = callbackBtn
                // While something plays, only the row whose itemId equals currentId shows pause
                // and becomes the player's iconView, and other rows keep the layout's icon; with
                // nothing playing, every row shows play.
                if (AudioPlayerManager2.getInstance().mediaPlayer != null && AudioPlayerManager2.getInstance().mediaPlayer!!.isPlaying) {
                    val itemId = AppUtils.getStringColumn(c, "itemId")
                    val currentId: String? = AudioPlayerManager2.getInstance().currentId
                    if (!TextUtils.isEmpty(currentId) && itemId == currentId) {
                        // This is the audio I am playing.
                        callbackBtn.setImageResource(R.drawable.ic_content_pause)
                        // Keep an active refernce to this button.
                        AudioPlayerManager2.getInstance().iconView = callbackBtn
                    }
                } else {
                    callbackBtn.setImageResource(R.drawable.ic_content_play)
                }
                // Non-clickable, so taps on the button fall through to eventView and its
                // RecordingClickListener.
                callbackBtn!!.isClickable = false
            } else if (itemType == "FAX") {
                eventView = LayoutInflater.from(activity).inflate(
                    R.layout.details_comhist_list_item_fax, externalNumberRoot, false
                )
                eventView.setOnClickListener(EmptyClickListener())
            } else {
                // Any unknown item type uses the incoming layout and the same call handling.
                eventView = LayoutInflater.from(activity).inflate(
                    R.layout.details_comhist_list_item_incoming, logRoot, false
                )
                val n = AppUtils.getStringColumn(c, "number")
                if (n != null && n.isNotEmpty()) {
                    eventView.setOnClickListener(CallClickListener())
                } else {
                    eventView.findViewById<View>(R.id.second_action_button)!!.visibility =
                        View.INVISIBLE
                }
            }
            try {
                // data1 is read as a count of seconds; a missing or non-numeric value throws, and
                // the catch blanks the duration. Example: 3725 gives hours 1, minutes 62 - 60 = 2,
                // seconds 3725 - 120 - 3600 = 5, so the hour format is used.
                val secondTime = AppUtils.getStringColumn(c, "data1").toInt()
                val hours = TimeUnit.SECONDS.toHours(secondTime.toLong())
                val minutes = TimeUnit.SECONDS.toMinutes(secondTime.toLong()) - hours * 60
                val seconds = secondTime.toLong() - minutes * 60 - hours * 60 * 60
                // The largest non-zero unit picks the format: 125 seconds gives minutes 2 and
                // seconds 5 in the minute format, and 0 leaves the duration blank.
                if (hours > 0) {
                    val duration = String.format(
                        getString(R.string.call_duration_hour_min_sec),
                        hours,
                        minutes,
                        seconds
                    )
                    (eventView.findViewById<View>(R.id.details_comhist_list_item_duration) as TextView).setText(
                        duration
                    )
                } else if (minutes > 0) {
                    val duration = String.format(getString(R.string.call_duration_min_sec), minutes, seconds)
                    (eventView.findViewById<View>(R.id.details_comhist_list_item_duration) as TextView).text = duration
                } else if (seconds > 0) {
                    val duration = String.format(getString(R.string.call_duration_sec), seconds)
                    (eventView.findViewById<View>(R.id.details_comhist_list_item_duration) as TextView).text = duration
                } else {
                    (eventView.findViewById<View>(R.id.details_comhist_list_item_duration) as TextView).text = ""
                }
            } catch (e: Exception) {
                (eventView.findViewById<View>(R.id.details_comhist_list_item_duration) as TextView).text = ""
            }
            (eventView.findViewById<View>(R.id.details_comhist_list_item_time) as TextView).text =
                AppUtils.formatTimestamp(
                    activity, AppUtils.getStringColumn(c, "startTime")
                )
            // Tag each view so the CallClickListener can launch the call associated with it.
            info.number = AppUtils.getStringColumn(c, "data6")
            // When data4 is null, callItemId is left unset and RecordingClickListener will not
            // play anything for this row.
            if (AppUtils.getStringColumn(c, "data4") != null) {
                info.callItemId = AppUtils.getStringColumn(c, "data4")!!
            }
            // Every row needs an itemId, since RecordingClickListener uses it to mark the item
            // played.
            info.id = AppUtils.getStringColumn(c, "itemId")!!
            // The name falls back to the number column when displayName is empty; the row's number
            // text below shows the raw number when present and this name otherwise.
            if (TextUtils.isEmpty(AppUtils.getStringColumn(c, "displayName"))) {
                info.name = AppUtils.getStringColumn(c, "number")!!
            } else {
                info.name = AppUtils.getStringColumn(c, "displayName")!!
            }
            val rawnum = AppUtils.getStringColumn(c, "number")
            if (rawnum.isNullOrEmpty()) {
                (eventView.findViewById<View>(R.id.details_comhist_list_item_number) as TextView).text =
                    info.name
            } else {
                (eventView.findViewById<View>(R.id.details_comhist_list_item_number) as TextView).text = rawnum
            }
            // Fall back to the call log name when the header is still empty
            if (headerName.text.isEmpty()) {
                headerName.text = info.name
            }
            // Each row with a name updates the title, so the last such row in the cursor decides
            // it.
            if (!TextUtils.isEmpty(info.name)) {
                (activity as? MainFragmentActivity)?.updateTitle(info.name)
            }
            // isSeen holds the number column; CallClickListener passes it to startCall.
            info.isSeen = AppUtils.getStringColumn(c, "number")
            eventView.setTag(R.id.TAG_INFO, info)
            // The holder lets RecordingClickListener reach this row's action button when the row
            // is tapped.
            eventView.setTag(R.id.TAG_VIEW_HOLDER, holder)
            logRoot.addView(eventView)
        }
    } //ShowCallLog
}
