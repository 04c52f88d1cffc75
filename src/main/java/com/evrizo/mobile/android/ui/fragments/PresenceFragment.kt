/*
 * Shows the user's presence panel and a list of presence shortcuts in one RecyclerView, and
 * applies a shortcut's activity, end time and diversion when it is tapped. onCreateView inflates
 * the themed layout, gets the view model and seeds the adapter with a list built from no
 * shortcuts. loadShortcuts later clears and refills that same list from the server response.
 * Binding the presence row attaches a PresencePanel and a CallerIdController to the row's views;
 * both are created lazily, held in fields and reused on later binds. onResume and onStop pair the
 * connection listener and the panel's broadcast receiver, and onViewCreated routes child dialog
 * results by request key to FragmentResultHandler.
 */
package com.evrizo.mobile.android.ui.fragments

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.database.Cursor
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContextMenu
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrizo.mobile.android.ConnectionListener
import com.evrizo.mobile.android.IllegalActivityIdException
import com.evrizo.mobile.android.IllegalRoleIdException
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.PersonalPresenceManager
import com.evrizo.mobile.android.Role
import com.evrizo.mobile.android.EvrizoAlertsManager
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.UserActivity
import com.evrizo.mobile.android.UserConfigManager
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import com.evrizo.mobile.android.rx.services.shortcuts.model.DurationType
import com.evrizo.mobile.android.rx.services.shortcuts.model.PresenceListViewType
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutActivityDiversionMode
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutAvailability
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutDTO
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutsDTO
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.ThemeHelper
import com.evrizo.mobile.android.ui.viewmodels.PresenceFragmentViewModel
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger2
import shortcuts.ShortcutsListRequest
import shortcuts.ShortcutsManager
import java.util.ArrayList
import java.util.Calendar

/**
 * Acts as a ConnectionListener, so connectivity changes reload shortcuts and refresh caller ID and
 * diversion state. It is also the swipe-to-refresh listener and the callback target for
 * PresencePanel.
 */
class PresenceFragment : BaseFragment(), ConnectionListener, SwipeRefreshLayout.OnRefreshListener,
    PresencePanel.PresenceCallbacks {
    /**
     * Assigned once per view in onCreateView. loadShortcuts clears and refills this adapter's list
     * rather than creating a new adapter.
     */
    lateinit var adapter: ShortcutAdapter
    /**
     * Created on the first bind of the presence row and kept after that. onResume and onStop touch
     * its receiver only once it exists, so no receiver is registered before the row has been bound
     * at least once.
     */
    var activityController: PresencePanel? = null
    /**
     * Created lazily in the presence row bind. It is null until then, which is why the lifecycle
     * and connection callbacks check it before use.
     */
    @JvmField var callerIdController: CallerIdController? = null
    /**
     * Diversion row taken from the presence layout. It is null until the presence row is bound,
     * and refreshDiversion and setDiversionEnabled return early while it is null.
     */
    var diversionView: View? = null
    var shortcutsRecycler: RecyclerView? = null
    lateinit var presenceRootView: View
    lateinit var viewModel: PresenceFragmentViewModel
    lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Cache of configured activities, used to look up a shortcut's activity label during binding.
     * It is refilled from UserConfigManager whenever it is null or empty.
     */
    var activities: ArrayList<UserActivity>? = null

    var mainActivity: MainFragmentActivity? = null

    /**
     * Adapter over a mixed list in which each DTO carries its own view type: the presence panel,
     * header titles, shortcut rows and the add-new row. A null list gives zero items.
     */
    inner class ShortcutAdapter(val shortcuts: ArrayList<ShortcutDTO>?) :
        RecyclerView.Adapter<ShortcutAdapter.ShortcutViewHolder>() {
        /**
         * Child views are looked up only for the shortcut and header layouts, so the view fields
         * stay null for the presence and add-new types.
         */
        inner class ShortcutViewHolder(viewType: Int, view: View) :
            RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLongClickListener {
            var titleView: TextView? = null
            var activityNameView: TextView? = null
            var iconView: ImageView? = null
            var avatarView: CircleImageView? = null
            var warningView: ImageView? = null

            init {
                when(viewType)
                {
                    PresenceListViewType.Shortcut.ordinal -> {
                        iconView = view.findViewById(R.id.shortcut_icon)
                        titleView = view.findViewById(R.id.shortcut_title)
                        activityNameView = view.findViewById(R.id.shortcut_activity_name)
                        avatarView = view.findViewById(R.id.image1)
                        warningView = view.findViewById(R.id.shortcut_warning)
                    }
                    PresenceListViewType.HeaderTitle.ordinal -> {
                        titleView = view.findViewById(R.id.shortcuts_textview)
                    }
                }
                // Only shortcut and add-new rows get click and long-click listeners; presence and
                // header rows stay inert.
                if ((viewType == PresenceListViewType.Shortcut.ordinal) or (viewType == PresenceListViewType.AddNewShortcut.ordinal)) {
                    view.setOnClickListener(this)
                    view.setOnLongClickListener(this)
                }
            }

            /**
             * A tap on the add-new row opens an empty shortcut editor. A tap on a shortcut looks
             * up its activity in the configured list. If found, the duration type becomes an
             * end-time mode plus diversion flags, which go to the panel. If not found, the user is
             * warned and the editor opens on that shortcut instead.
             */
            override fun onClick(v: View?) {
                // The holder's position is used directly as an index into shortcuts, so it must be
                // a bound position in that list.
                val pos = absoluteAdapterPosition
                val shortcutsDTO = shortcuts?.get(pos)
                if (shortcutsDTO != null) {
                    if (shortcutsDTO.getViewType() == PresenceListViewType.AddNewShortcut) {
                        // Ignore repeated taps within one second
                        if (SystemClock.elapsedRealtime() - AppUtils.lastSessionTime < 1000) return
                        AppUtils.lastSessionTime = SystemClock.elapsedRealtime()
                        // Created with no arguments, so the editor opens without a preloaded
                        // shortcut.
                        val addEditShortcutFragment = SetPresenceEndTimeFragment2()
                        addEditShortcutFragment.show(
                            childFragmentManager,
                            "addeditfragment"
                        )
                        return
                    }
                    // The shortcut's activity id is compared with each configured activity's name.
                    // Only the first match is handled, and the method returns right after it.
                    val activityId = shortcutsDTO.getActivityId()
                    val list = UserConfigManager.getInstance().getActivityList()
                    val it = list
                    var isClearDiverstion = false
                    var isSetDiversion = false
                    var isDoNotChangeDiverstion = false
                    for (i in it.indices) {
                        val customActivity = it[i]
                        if (activityId.equals(customActivity.name)) {
                            // Each known duration type sets exactly one of the three diversion
                            // flags. Any other type leaves opMode null and all three flags false.
                            val opMode: String?
                            when (shortcutsDTO.getDurationType()) {
                                DurationType.Minutes -> {
                                    val minutes = shortcutsDTO.getDurationMinutes().toInt()
                                    val calendar = Calendar.getInstance()
                                    // Round up to the next five-minute mark before adding the duration
                                    var roundedToNearest5Min =
                                        calendar[Calendar.MINUTE] % 5
                                    // Worked example: at 10:07 with a 30-minute shortcut, 7 % 5 =
                                    // 2, so 3 minutes reach 10:10 and 30 more give 10:40 local
                                    // time. A minute already on a multiple of five adds a full 5,
                                    // so 10:10 plus 30 gives 10:45.
                                    roundedToNearest5Min = 5 - roundedToNearest5Min
                                    calendar.add(
                                        Calendar.MINUTE,
                                        roundedToNearest5Min + minutes
                                    )
                                    // Seconds are zeroed so the end time falls on a whole minute
                                    // before it is formatted.
                                    calendar[Calendar.SECOND] = 0
                                    // The computed end time is passed as an ISO UTC timestamp
                                    // string. The other two branches pass fixed keyword strings
                                    // instead.
                                    opMode = AppUtils.formatIsoUtc(
                                        calendar.time
                                    )
                                    isClearDiverstion = true
                                }
                                DurationType.NoEndTime -> {
                                    opMode = "never"
                                    isSetDiversion = true
                                }
                                DurationType.UntilNextWorkingDay -> {
                                    opMode = "nextworkingday"
                                    isDoNotChangeDiverstion = true
                                }
                                else -> {
                                    opMode = null
                                }
                            }
                            // This step needs the presence row to have been bound, because that
                            // bind creates the panel. The availability argument is true unless the
                            // shortcut is Do Not Disturb. The last argument is true only when the
                            // diversion mode is the enum's first constant.
                            activityController!!.updatePresence(
                                activity as AppCompatActivity?,
                                shortcutsDTO.getActivityId(),
                                isClearDiverstion,
                                isDoNotChangeDiverstion,
                                isSetDiversion,
                                opMode,
                                shortcutsDTO.getAvailability() != ShortcutAvailability.DoNotDisturb,
                                shortcutsDTO.getDiversionMode().ordinal == 0
                            )

                            // pendingReason is set after updatePresence returns. It takes three
                            // distinct values: the phone number for SetDiversion, an empty string
                            // for ClearDiversion and null for DoNotChangeDiversion. Any other mode
                            // leaves it untouched.
                            when (shortcutsDTO.getDiversionMode()) {
                                ShortcutActivityDiversionMode.SetDiversion -> {
                                    activityController!!.pendingReason = shortcutsDTO.getDiversionPhoneNumber()
                                }

                                ShortcutActivityDiversionMode.ClearDiversion -> {
                                    activityController!!.pendingReason = ""
                                }

                                ShortcutActivityDiversionMode.DoNotChangeDiversion -> {
                                    activityController!!.pendingReason = null
                                }
                                else -> {
                                }
                            }

                            return
                        }
                    }
                    // Reached only when no configured activity name matches the shortcut's
                    // activity id.
                    EvrizoAlertsManager
                        .showToast(
                            Toast.LENGTH_LONG,
                            getString(R.string.shortcut_warning_message)
                        )
                    val addEditShortcutFragment2 = SetPresenceEndTimeFragment2()
                    val b = Bundle()
                    // The row's tag holds the ShortcutDTO set in onBindViewHolder. If the tag was
                    // never set, the editor receives a null shortcut.
                    b.putParcelable("shortcut", itemView.tag as Parcelable?)
                    addEditShortcutFragment2.arguments = b
                    addEditShortcutFragment2.show(
                        childFragmentManager,
                        "addeditfragment"
                    )
                }
            }

            /**
             * Shows an edit/delete popup only for real shortcut rows. The row is highlighted while
             * the popup is open and the highlight fades out on dismiss. It returns true in every
             * case, so a long press on the add-new row is also consumed.
             */
            override fun onLongClick(v: View): Boolean {
                val pos = absoluteAdapterPosition
                val dto = shortcuts?.get(pos)
                if (dto != null && dto.getViewType() == PresenceListViewType.Shortcut) {
                    val popup = PopupMenu(activity, v)
                    popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                        override fun onMenuItemClick(item: MenuItem): Boolean {
                            // Edit opens the same editor, with the same "shortcut" argument key
                            // and tag, as the fallback path in onClick.
                            if (item.itemId == R.id.item_edit) {
                                val addEditShortcutFragment2 = SetPresenceEndTimeFragment2()
                                val b = Bundle()
                                b.putParcelable("shortcut", itemView.tag as Parcelable?)
                                addEditShortcutFragment2.arguments = b
                                addEditShortcutFragment2.show(
                                    childFragmentManager,
                                    "addeditfragment"
                                )
                                return true
                            }
                            if (item.itemId == R.id.item_delete) {
                                // Delete asks for confirmation first. The actual removal is
                                // handled by ShortcutDeleteClickListener, which receives the
                                // fragment and this DTO.
                                val shortcutDTO = itemView.tag as ShortcutDTO?
                                if (shortcutDTO != null) {
                                    var deleteShortcutPrompt = getString(
                                        R.string.delete_shortcut
                                    )
                                    // A named shortcut gets the delete prompt followed by the
                                    // quoted name and a question mark, e.g. prompt + "
                                    // \"Lunch\"?". An unnamed one uses the delete button text plus
                                    // the unnamed-shortcut label instead.
                                    if (!TextUtils.isEmpty(
                                            shortcutDTO.getName()
                                        )
                                    ) {
                                        deleteShortcutPrompt =
                                            deleteShortcutPrompt + " \"" + shortcutDTO.getName() + "\"?"
                                    } else {
                                        deleteShortcutPrompt =
                                            (getString(R.string.delete_ok_button)
                                                    + " " + getString(
                                                R.string.unnamed_shortcut
                                            )) + "?"
                                    }
                                    val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                                    builder.setMessage(deleteShortcutPrompt)
                                    builder.setPositiveButton(
                                        R.string.delete_ok_button,
                                        ShortcutDeleteClickListener(this@PresenceFragment, shortcutDTO)
                                    )
                                    builder.setNegativeButton(com.evrizo.mobile.android.tele2.R.string.button_cancel, DialogDismissListener())
                                    builder.create().show()
                                }
                                // Delete still reports the item as handled when the row has no DTO
                                // tag and no dialog appears.
                                return true
                            }
                            return false
                        }
                    })
                    val inflater = popup.menuInflater
                    inflater.inflate(R.menu.presence_shortcut_menu, popup.menu)
                    popup.show()
                    // The highlight is applied right after show, so the pressed row stays marked
                    // while the menu is visible.
                    v.setBackgroundColor(EvrizoApplication.AppContextProvider.getInstance2().getColor(R.color.slide_menu_left_selected))
                    // On dismiss, the background animates from the highlight colour to transparent
                    // over 200 ms using ARGB interpolation. BackgroundColorAnimatorListener
                    // receives each frame, and SelectorRestoreAnimatorListener is attached as the
                    // animation's lifecycle listener.
                    popup.setOnDismissListener {
                        val colorFrom =
                            EvrizoApplication.AppContextProvider.getInstance2().getColor(R.color.slide_menu_left_selected)
                        val colorTo =
                            EvrizoApplication.AppContextProvider.getInstance2().getColor(android.R.color.transparent)
                        val colorAnimation =
                            ValueAnimator.ofObject(ArgbEvaluator(), *arrayOf(colorFrom, colorTo))
                        colorAnimation.addUpdateListener(BackgroundColorAnimatorListener(v))
                        colorAnimation.addListener(SelectorRestoreAnimatorListener(v))
                        colorAnimation.duration = 200
                        colorAnimation.start()
                    }
                }
                return true
            }
        }

        /**
         * Counts every entry, including the presence row, headers and the add-new row.
         */
        override fun getItemCount(): Int {
            val dtos = shortcuts ?: return 0
            return dtos.size
        }

        /**
         * Maps the DTO's type to its enum ordinal, which onCreateViewHolder and the holder compare
         * against. An unlisted type is treated as a shortcut row. The list must not be null when
         * this is called.
         */
        override fun getItemViewType(pos: Int): Int {
            return when (shortcuts!![pos].getViewType()) {
                PresenceListViewType.AddNewShortcut -> PresenceListViewType.AddNewShortcut.ordinal
                PresenceListViewType.Presence -> PresenceListViewType.Presence.ordinal
                PresenceListViewType.Shortcut -> PresenceListViewType.Shortcut.ordinal
                PresenceListViewType.HeaderTitle -> PresenceListViewType.HeaderTitle.ordinal
                else -> PresenceListViewType.Shortcut.ordinal
            }
        }

        /**
         * Inflates one layout per view type. Any type other than presence, header or add-new gets
         * the shortcut row layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
            val view = if (viewType == PresenceListViewType.Presence.ordinal) {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.right_menu_presence_layout, parent, false)
            } else if (viewType == PresenceListViewType.HeaderTitle.ordinal) {
                LayoutInflater.from(parent.context).inflate(R.layout.menu_title_header_layout, parent, false)
            } else if (viewType == PresenceListViewType.AddNewShortcut.ordinal) {
                val addShortcutView = LayoutInflater.from(parent.context).inflate(R.layout.add_new_shortcut_row, parent, false)
                val shortcutAddButton = addShortcutView.findViewById<ImageButton>(R.id.add_new_shortcut_button)!!
                // Uses ic_shortcut_plus_b when the resolved menu text colour is not dark, and
                // ic_shortcut_plus_w when it is. context!! requires the fragment to be attached
                // while rows are created.
                shortcutAddButton.setImageResource(if (!ThemeHelper.isDarkColor(context!!.getColor(R.color.menu_text_color))) R.drawable.ic_shortcut_plus_b else R.drawable.ic_shortcut_plus_w)
                addShortcutView
            } else {
                LayoutInflater.from(parent.context).inflate(R.layout.presence_shortcut_row, parent, false)
            }
            return ShortcutViewHolder(viewType, view)
        }

        /**
         * The presence row is a full panel bind: it attaches the panel and caller ID controller to
         * this row's views, fills the activity spinner, observes cursor and contact data, and
         * refreshes diversion and caller IDs. Header rows get only a title. Shortcut rows get a
         * title, icon, activity label with duration, availability dot and an unknown-activity
         * warning.
         */
        override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
            val shortcutsDTO = shortcuts?.get(position)
            if (shortcutsDTO != null) {
                if (shortcutsDTO.getViewType() == PresenceListViewType.Presence) {

                    val fragment: PresenceFragment = this@PresenceFragment

                    val activityPresenceView = holder.itemView

                    // The panel survives rebinds. Only its view references are reassigned below,
                    // so state such as selectedActivity carries over to the new views.
                    if (activityController == null) {
                        activityController = PresencePanel(fragment, fragment.childFragmentManager)
                    }

                    val panel = activityController!!

                    // These lookups use !!, so the presence layout must contain both views.
                    val activityViewLayout = activityPresenceView.findViewById<View>(R.id.activity_view_layout)!!

                    val activityLayoutViewTitle = activityPresenceView.findViewById<View>(R.id.activity_layout_title)!!

                    // activity selection views
                    panel.fragment = fragment
                    val expireButton = activityViewLayout.findViewById<ImageButton>(R.id.activity_expire_button)!!
                    panel.progressBar = activityViewLayout.findViewById<ProgressBar>(R.id.progress_bar)
                    panel.enabled = true
                    panel.activitySpinner = activityViewLayout.findViewById<Spinner>(R.id.activity_spinner)
                    // With the activity feature off (the default is on), the spinner section is
                    // hidden and no spinner adapter, selection listener or end-time click is
                    // attached.
                    if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeaturePresenceActivity, true)) {
                        activityViewLayout.visibility = View.GONE
                        activityLayoutViewTitle.visibility = View.GONE
                    } else {
                        activityViewLayout.visibility = View.VISIBLE
                        activityLayoutViewTitle.visibility = View.VISIBLE
                        val activityAdapter = panel.UserActivityAdapter(
                            panel.fragment.activity,
                            UserConfigManager.getInstance().getActivities()
                        )
                        activityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        panel.activitySpinner.adapter = activityAdapter
                        // With no current activity, setSelection is not called and the spinner
                        // keeps its default position.
                        val currentActivity = panel.selectedActivity
                        if (currentActivity != null) {
                            val currentActivityId = currentActivity.name
                            // Select the current activity, or the first entry if it is not listed
                            var selection = 0
                            for (i in 0 until activityAdapter.count) {
                                val activityItem = activityAdapter.getItem(i) as UserActivity?
                                if (activityItem != null && currentActivityId.equals(activityItem.name)) {
                                    selection = i
                                    break
                                }
                            }
                            panel.activitySpinner.setSelection(selection)
                        }
                        panel.activitySpinner.onItemSelectedListener = SpinnerSelectionListener(panel)
                        expireButton.setOnClickListener(EndTimeClickListener(panel))
                    }

                    // endTime refresher
                    if (viewModel.cursorLiveData == null) {
                        // The LiveData and the first fetch are created only once per view model,
                        // so later rebinds reuse the same cursor data.
                        viewModel.cursorLiveData = MutableLiveData()
                        viewModel.fetchPresenceData()
                    }
                    val myLiveData = viewModel.cursorLiveData as MutableLiveData<Cursor?>
                    // A new PresenceCursorObserver is added on each bind of the presence row, with
                    // the fragment as its lifecycle owner.
                    myLiveData.observe(fragment, PresenceCursorObserver(fragment))

                    // Whatever value the host has placed in mainActivity is handed to the panel;
                    // it may be null.
                    activityController!!.activity = mainActivity

                    // contact info view
                    val profileLayout = activityPresenceView.findViewById<View>(R.id.user_profile_layout)!!

                    val detailsHeaderName = activityPresenceView.findViewById<TextView>(R.id.detail_header_name)!!
                    val detailsHeaderField1 = activityPresenceView.findViewById<TextView>(R.id.detail_header_field1)!!
                    val detailsHeaderPhoto = activityPresenceView.findViewById<ImageView>(R.id.detail_header_photo)!!

                    // The display name comes from config, with an empty default.
                    detailsHeaderName.text =
                        MobileConfig.getInstance().getString(
                            MobileConfig.Keys.UserDisplayName, ""
                        )
                    val config = MobileConfig.getInstance()
                    val showNote = config.getBoolean(
                        MobileConfig.Keys.FeaturePresenceNote,
                        true
                    )
                    // The note line appears only when the view model has a non-empty presence
                    // status and the note feature is enabled (the default is on).
                    if (!TextUtils.isEmpty(viewModel.presenceStatus) && showNote) {
                        detailsHeaderField1.text = viewModel.presenceStatus
                        detailsHeaderField1.visibility = View.VISIBLE
                    } else {
                        detailsHeaderField1.visibility = View.GONE
                    }
                    // Falls back to the default avatar drawable when the view model has no contact
                    // bitmap.
                    if (viewModel.getContactBitmap() != null) {
                        detailsHeaderPhoto.setImageBitmap(viewModel.getContactBitmap())
                    } else {
                        detailsHeaderPhoto.setImageDrawable(detailsHeaderPhoto.context.getDrawable(R.drawable.ic_avatar))
                    }

                    // Registering the layout makes a long press open the menu built in
                    // onCreateContextMenu. A plain click goes to ProfileDiversionClickListener
                    // with code 0.
                    fragment.registerForContextMenu(profileLayout)

                    profileLayout.setOnClickListener(
                        ProfileDiversionClickListener(
                            fragment,
                            0
                        )
                    )

                    // ContactInfoObserver is given the note and photo views, so later contact
                    // updates can change them after this bind has finished.
                    fragment.viewModel.contactInfoLiveData.observe(
                        fragment,
                        ContactInfoObserver(fragment, detailsHeaderField1, detailsHeaderPhoto)
                    )

                    // Caller ID and diversion views
                    val callerIdLayout = activityPresenceView.findViewById<View>(R.id.caller_id_layout)!!

                    // Caller ID and diversion controllers

                    if (fragment.callerIdController == null) {
                        // Created with the child fragment manager and then reused. Its container,
                        // row and progress bar are reassigned on every bind.
                        fragment.callerIdController = CallerIdController(fragment.childFragmentManager)
                    }

                    val controller = fragment.callerIdController!!
                    controller.callerIdContainer = callerIdLayout
                    controller.fragment = fragment
                    controller.callerIdRow = callerIdLayout.findViewById<View>(R.id.callerid_view)!!
                    controller.progressBar =
                        controller.callerIdRow.findViewById<ProgressBar>(R.id.callerid_progress_bar)
                    controller.callerIdRow.setOnClickListener(OutboundCallerIdClickListener(controller))

                    fragment.diversionView = activityPresenceView.findViewById(R.id.diversion_view)

                    // The diversion row shares ProfileDiversionClickListener with the profile
                    // layout but uses code 1.
                    fragment.diversionView!!.setOnClickListener(
                        ProfileDiversionClickListener(
                            fragment,
                            1
                        )
                    )

                    // Diversion and caller IDs are reloaded on every presence row bind, after the
                    // views above have been attached.
                    fragment.refreshDiversion()

                    fragment.callerIdController!!.loadCallerIds()
                } else if (shortcutsDTO.getViewType() == PresenceListViewType.HeaderTitle) {
                    holder.titleView!!.text = shortcutsDTO.getName()
                } else if (shortcutsDTO.getViewType() == PresenceListViewType.Shortcut) {
                    val presenceIconId: Int
                    var presenceIconPath: String? = null
                    var title = shortcutsDTO.getName()
                    // A blank name falls back to the unnamed-shortcut label.
                    if (TextUtils.isEmpty(title)) {
                        title = getString(R.string.unnamed_shortcut)
                    }
                    val shortcutActivityNameView = holder.activityNameView
                    val shortcutAvatarView = holder.avatarView
                    val shortcutWarningView = holder.warningView
                    val shortcutIcon = holder.iconView
                    holder.titleView!!.text = title
                    // The icon is resolved by drawable resource name from the DTO's image id.
                    // getIdentifier returns 0 for an unknown name, which selects the
                    // unknown-shortcut icon.
                    presenceIconId = resources.getIdentifier(
                        shortcutsDTO.getImageId(),
                        "drawable",
                        EvrizoApplication.AppContextProvider.getInstance2().packageName
                    )
                    if (presenceIconId > 0) {
                        shortcutIcon!!.visibility = View.VISIBLE
                        shortcutIcon.setImageResource(presenceIconId)
                    } else {
                        shortcutIcon!!.setImageResource(R.drawable.ic_shortcut_unknown)
                    }
                    val activityId = shortcuts!![position].getActivityId()
                    // The cache is refilled only when empty, so each bind does not copy the
                    // activity list again.
                    if (activities == null || activities!!.size == 0) {
                        activities = ArrayList(UserConfigManager.getInstance().getActivities())
                    }
                    if (activities!!.size > 0) {
                        for (i in activities!!.indices) {
                            val activity = activities!![i]
                            // The matching activity's value, not its name, becomes the label shown
                            // before the duration. With no match the label stays empty.
                            if (activityId.equals(activity.name)) {
                                presenceIconPath = activity.value
                                break
                            }
                        }
                    }
                    // The warning shows when getActivity returns null or throws
                    // IllegalActivityIdException. It is INVISIBLE, keeping its space, when the
                    // activity exists.
                    try {
                        if (UserConfigManager.getInstance().getActivity(shortcuts[position].getActivityId()) !=
                            null
                        ) {
                            shortcutWarningView!!.visibility = View.INVISIBLE
                        } else {
                            shortcutWarningView!!.visibility = View.VISIBLE
                        }
                    } catch (iae: IllegalActivityIdException) {
                        shortcutWarningView!!.visibility = View.VISIBLE
                    }
                    if (TextUtils.isEmpty(presenceIconPath)) presenceIconPath = ""
                    // Minutes are split into weeks, days, hours and minutes. The largest non-zero
                    // unit is shown with a tilde, plus the next unit down only if that one is
                    // non-zero. For 1500 minutes: 25 hours, 25 % 24 = 1, 1 day, so "~1d 1h". 11000
                    // minutes gives 7 days with day part 0, so "~1w". Zero gives "".
                    val durationSuffix: String = when (shortcutsDTO.getDurationType()) {
                        DurationType.Minutes -> {
                            val durationMin = shortcutsDTO.getDurationMinutes().toInt()
                            val durationMinPart = durationMin % 60
                            val durationHour = durationMin / 60
                            val durationHourPart = durationHour % 24
                            val durationDay = durationHour / 24
                            val durationDaysPart = durationDay % 7
                            val durationWeeks = durationDay / 7
                            if (durationWeeks > 0) {
                                var suffix = "~" + durationWeeks + "w"
                                if (durationDaysPart > 0) {
                                    suffix += " " + durationDaysPart + "d"
                                }
                                suffix
                            } else {
                                if (durationDay > 0) {
                                    var suffix = "~" + durationDay + "d"
                                    if (durationHourPart > 0) {
                                        suffix += " " + durationHourPart + "h"
                                    }
                                    suffix
                                } else {
                                    if (durationHour > 0) {
                                        var suffix = "~" + durationHour + "h"
                                        if (durationMinPart > 0) {
                                            suffix += " " + durationMinPart + "m"
                                        }
                                        suffix
                                    } else {
                                        if (durationMinPart > 0) {
                                            val suffix = "~" + durationMinPart + "m"
                                            suffix
                                        } else {
                                            ""
                                        }
                                    }
                                }
                            }
                        }
                        // NoEndTime and any other type show no suffix.
                        DurationType.UntilNextWorkingDay -> {
                            resources.getString(R.string.until_next_workday)
                        }
                        else -> ""
                    }
                    // The activity value and the suffix are joined by a space, so either part can
                    // be empty, e.g. " ~2h" when no activity matched.
                    shortcutActivityNameView!!.text = "$presenceIconPath $durationSuffix"
                    // The dot is green unless the availability is Do Not Disturb, which shows red.
                    val dnd = shortcutsDTO.getAvailability() == ShortcutAvailability.DoNotDisturb
                    shortcutAvatarView!!.visibility = View.VISIBLE
                    if (!dnd) {
                        shortcutAvatarView.setImageResource(R.drawable.ic_presence_green)
                    } else {
                        shortcutAvatarView.setImageResource(R.drawable.ic_presence_red)
                    }
                    // The padding value is in raw pixels.
                    shortcutActivityNameView.compoundDrawablePadding = 10
                    // onClick, the edit menu and the delete prompt all read the DTO back from this
                    // tag, so it must be set on every shortcut bind.
                    holder.itemView.tag = shortcutsDTO
                }
            }
        }
    }

    /**
     * The note item opens the note editor on the activity's fragment manager, passing the current
     * status. The role item opens the role viewer with a role resolved from the contact's
     * presence.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.profile_item_note) {
            val dialog = EditProfileItemDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("isNote", true)
            bundle.putString("label", getString(R.string.detail_note_tile))
            bundle.putString("value", viewModel.presenceStatus)
            dialog.arguments = bundle
            dialog.show(requireActivity().supportFragmentManager, "editProfileItemDialogFragment")
            return true
        }
        if (item.itemId == R.id.profile_item_role) {
            val dialog = RoleViewDialogFragment()
            val bundle = Bundle()
            var roleId: String? = ""
            if (viewModel.contactInfoLiveData.value != null) {
                // The null check guards the cast. A contact without presence gives a null role id.
                roleId = (viewModel.contactInfoLiveData.value as CombinedContactInfo?)!!.contactDTO.presence?.role
            }
            // A null or empty id, or an id that UserConfigManager rejects, yields a default Role,
            // so the dialog always receives a role object.
            val role = if (roleId != null && roleId.isNotEmpty()) {
                try {
                    UserConfigManager.getInstance().getRole(roleId)
                } catch (e: IllegalRoleIdException) {
                    Role()
                }
            } else {
                Role()
            }
            bundle.putParcelable("role", role)
            dialog.arguments = bundle
            dialog.show(
                requireActivity()
                    .supportFragmentManager,
                "roleViewDialogFragment"
            )
            return true
        }
        return super.onContextItemSelected(item)
    }

    /**
     * Inflates the profile menu with the themed root's context. The role and note items are hidden
     * when their feature flags are off; both flags default to on.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        val inflater = MenuInflater(presenceRootView.context)
        inflater.inflate(R.menu.profile_menu, menu)
        val config = MobileConfig.getInstance()
        val canSetRole = config.getBoolean(
            MobileConfig.Keys.FeaturePresenceRole,
            true
        )
        if (!canSetRole) {
            menu.findItem(R.id.profile_item_role).isVisible = false
        }
        val config2 = MobileConfig.getInstance()
        val canSetNote = config2.getBoolean(
            MobileConfig.Keys.FeaturePresenceNote,
            true
        )
        if (!canSetNote) {
            menu.findItem(R.id.profile_item_note).isVisible = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned into a ContextThemeWrapper, so the whole layout uses
        // MyActionbarTheme whatever the host's theme is.
        presenceRootView = inflater.cloneInContext(
            ContextThemeWrapper(
                activity,
                R.style.MyActionbarTheme
            )
        ).inflate(R.layout.presence_menu_new, container, false)

        // Scoped to this fragment, so the view model and its cached LiveData outlive a view
        // recreation but not the fragment itself.
        viewModel = ViewModelProvider(this)[PresenceFragmentViewModel::class.java]

        shortcutsRecycler = presenceRootView.findViewById(R.id.shortcuts_recyclerview)

        swipeRefresh = presenceRootView.findViewById<SwipeRefreshLayout>(R.id.swipe_container)!!
        swipeRefresh.setOnRefreshListener(this)
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT)

        // Starts from a list built with no shortcuts; loadShortcuts replaces its contents once the
        // request succeeds.
        val shortcuts = PresenceFragmentViewModel.buildShortcutList(null)
        adapter = ShortcutAdapter(shortcuts)
        shortcutsRecycler!!.adapter = adapter

        // Called after the adapter is set, because updateEmptyState returns early while the
        // recycler has no adapter.
        updateEmptyState(presenceRootView)

        val layoutManager = LinearLayoutManager(activity)
        shortcutsRecycler!!.layoutManager = layoutManager

        val itemAnimator = DefaultItemAnimator()

        shortcutsRecycler!!.itemAnimator = itemAnimator

        return presenceRootView
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered with the application context, as not exported, for
        // PRESENCE_SYNC_STATE. It is skipped while the panel does not exist yet. Caller ID
        // visibility and the caller ID list are also refreshed.
        EvrizoApplication.AppContextProvider.getInstance2().addConnectionListener(this)
        if (activityController != null) {
            ContextCompat.registerReceiver(
                EvrizoApplication.AppContextProvider.getInstance2(),
                activityController!!.presenceReceiver,
                IntentFilter("PRESENCE_SYNC_STATE"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        if (callerIdController != null) {
            callerIdController!!.updateVisibility()
            callerIdController!!.loadCallerIds()
        }
    }

    override fun onStop() {
        super.onStop()
        // IllegalArgumentException is swallowed for a receiver that was never registered. This
        // happens, for example, when the panel was created by a bind after the last onResume.
        if (activityController != null) {
            try {
                EvrizoApplication.AppContextProvider.getInstance2().unregisterReceiver(activityController!!.presenceReceiver)
            } catch (e: IllegalArgumentException) {
            }
        }
        EvrizoApplication.AppContextProvider.getInstance2().removeConnectionListener(this)
    }

    override fun onConnected() {
        Logger2.log(
            Log.DEBUG,
            "PresenceFragmentNew",
            "onConnected()"
        )
        // Reconnection reloads the shortcut list and caller ID visibility but does not call
        // refreshDiversion.
        loadShortcuts()
        if (callerIdController != null) {
            callerIdController!!.updateVisibility()
        }
    }

    override fun onDisconnected2() {
        Logger2.log(
            Log.DEBUG,
            "PresenceFragmentNew",
            "onDisconnected()"
        )
        if (callerIdController != null) {
            callerIdController!!.updateVisibility()
        }
        // With no validated network, refreshDiversion disables the diversion row.
        refreshDiversion()
    }

    override fun onRefresh() {
        // The presence refresh runs only while the fragment is attached to an activity. Shortcuts
        // and caller ID visibility are reloaded either way.
        activity?.run {
            Intent("INTENT_UPDATE_PRESENCE").setPackage(packageName)
            PersonalPresenceManager.getInstance().refreshPresence()
        }
        loadShortcuts()
        if (callerIdController != null) {
            callerIdController!!.updateVisibility()
        }
        val continuation = Runnable {
            swipeRefresh.isRefreshing = false
        }
        // The refresh spinner is hidden after a fixed 2000 ms rather than when loading completes.
        EvrizoApplication.AppContextProvider.runOnMainThreadDelayed(continuation, 2000)
    }

    /**
     * While disabled, the row is dimmed to half opacity and its clicks are blocked.
     */
    fun setDiversionEnabled(enabled: Boolean) {
        if (diversionView == null) return
        if (enabled) {
            diversionView!!.alpha = 1f
            diversionView!!.isClickable = true
        } else {
            diversionView!!.alpha = 0.5f
            diversionView!!.isClickable = false
        }
    }

    /**
     * With a validated network, it shows the progress bar and observes a fresh LiveData from
     * fetchActiveDiversionNumber. DiversionStatusObserver receives the progress bar, texts and
     * badges. Otherwise it only disables the row.
     */
    fun refreshDiversion() {
        if (diversionView == null) return
        val primaryDiversionView = diversionView!!.findViewById<TextView>(R.id.primary_diversion_text)
        val secondaryDiversionView = diversionView!!.findViewById<TextView>(R.id.secondary_diversion_text)
        val primaryDiversionIcon = diversionView!!.findViewById<ImageView>(R.id.primary_diversion_badge)
        val secondaryDiversionIcon = diversionView!!.findViewById<ImageView>(R.id.secondary_diversion_badge)
        val progressBar = diversionView!!.findViewById<ProgressBar>(R.id.diversion_progress_bar)!!
        if (AppUtils.isNetworkValidated(
                EvrizoApplication.AppContextProvider.getInstance2()
            )) {
            progressBar.visibility = View.VISIBLE
            setDiversionEnabled(true)
            // Observed with the fragment, not viewLifecycleOwner, as owner, and a new observer is
            // added on every call.
            viewModel.fetchActiveDiversionNumber().observe(
                this,
                DiversionStatusObserver(
                    this,
                    progressBar,
                    primaryDiversionView,
                    primaryDiversionIcon,
                    secondaryDiversionView,
                    secondaryDiversionIcon
                )
            )
        } else {
            setDiversionEnabled(false)
        }
    }

    /**
     * Runs the list request on the IO scheduler and handles results on the main thread. The
     * Disposable from onSubscribe is not stored.
     */
    fun loadShortcuts() {
        val loader = ShortcutsManager.getInstance(EvrizoApplication.AppContextProvider.getInstance2())
        val request = ShortcutsListRequest(loader)
        ObservableCreate(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(object_: Any) {
                    // Each emission is cast to ShortcutsDTO, and its presence shortcuts go through
                    // buildShortcutList to rebuild every row, the non-shortcut entries included.
                    val shortcutsDTO = object_ as ShortcutsDTO
                    val shortcuts = shortcutsDTO.getPresenceShortcut() as ArrayList<ShortcutDTO>?
                    val dtos = PresenceFragmentViewModel.buildShortcutList(shortcuts)
                    val currentDtos = adapter.shortcuts
                    // The adapter's own list is cleared and refilled in place, and then the whole
                    // adapter is notified at once.
                    if (currentDtos!!.size > 0) {
                        currentDtos.clear()
                    }
                    currentDtos.addAll(dtos)
                    adapter.notifyDataSetChanged()
                    // The empty state is recomputed from the new item count.
                    updateEmptyState(presenceRootView)
                    Logger2.debug("PresenceFragmentNew", "onSuccess shortcuts : " + shortcutsDTO.getPresenceShortcut().size)
                }

                // On failure the previous list stays in place and the fetch-failure toast is
                // shown.
                override fun onError(e: Throwable) {
                    Logger2.debug("PresenceFragmentNew", "onFailure shortcuts")
                    EvrizoAlertsManager
                        .showResourceToast(
                            R.string.failed_to_fetch_shortcut, 1
                        )
                }

                override fun onComplete() {}
            })
    }

    /**
     * Shows the empty placeholder when the activity feature is on and the adapter has at most one
     * item, so a list holding a single entry still counts as empty. With the feature off, the
     * placeholder is always hidden.
     */
    fun updateEmptyState(view: View) {
        if (shortcutsRecycler!!.adapter == null) {
            return
        }
        val s = MobileConfig.getInstance()
        if (s.getBoolean(MobileConfig.Keys.FeaturePresenceActivity, true) && shortcutsRecycler!!.adapter!!.itemCount <= 1) {
            view.findViewById<View>(R.id.shortcuts_empty)!!.visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.shortcuts_empty)!!.visibility = View.GONE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
		// Any configuration change asks UserConfigManager for an update.
		UserConfigManager.getInstance().requestUpdate()
	}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set on the child fragment manager, where the shortcut editor is shown, and
        // are scoped to the view lifecycle. Each request key maps to its own FragmentResultHandler
        // code.
        val fr: FragmentManager = childFragmentManager
        fr.setFragmentResultListener("custom_activity_scenario_req_key", viewLifecycleOwner, FragmentResultHandler(this, 2))
        fr.setFragmentResultListener("create_shortcut_req_key", viewLifecycleOwner, FragmentResultHandler(this, 3))
        fr.setFragmentResultListener("update_shortcut_req_key", viewLifecycleOwner, FragmentResultHandler(this, 1))
        fr.setFragmentResultListener("caller_id_req_key", viewLifecycleOwner, FragmentResultHandler(this, 4))
        fr.setFragmentResultListener("diversion_req_key", viewLifecycleOwner, FragmentResultHandler(this, 0))
    }
}
