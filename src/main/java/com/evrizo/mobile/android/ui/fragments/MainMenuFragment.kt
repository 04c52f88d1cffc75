package com.evrizo.mobile.android.ui.fragments

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import agents.AgentRepository
import app.concurrent.AsyncCallback
import app.concurrent.TaskRunner
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.MenuSettingsLoader
import com.evrizo.mobile.android.groups.DistributionGroup
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.MainFragmentActivity
import com.evrizo.mobile.android.ui.viewmodels.MenuBadgeViewModel

/**
 * The side menu of the main screen: one entry a screen, each opening its fragment by class name,
 * with unread counts on call history, voicemail and chat sessions (MenuBadgeViewModel).
 */
class MainMenuFragment : HiltInjectableFragment() {
    /** A menu entry: its label and the fragment class it opens; a web entry (menu settings) has its own text and URL. */
    class Entry(val label: Int, val className: String, val text: String? = null, val url: String? = null)

    val entries = listOf(
        Entry(R.string.menu_contacts, "com.evrizo.mobile.android.ui.fragments.ContactsListFragmentRx"),
        Entry(R.string.menu_dialer, "app.dialer.VoipDialerFragment"),
        Entry(R.string.sync_call_log_label, "com.evrizo.mobile.android.ui.fragments.RecyclerFragment"),
        Entry(R.string.voicemail, "com.evrizo.mobile.android.ui.fragments.RecyclerFragment"),
        Entry(R.string.tab_title_presence, "com.evrizo.mobile.android.ui.fragments.PresenceFragment"),
        Entry(R.string.schedule_presence_title, "com.evrizo.mobile.android.ui.fragments.SchedulePresenceFragment"),
        Entry(R.string.menu_profile, "com.evrizo.mobile.android.ui.fragments.ProfileViewFragment"),
        Entry(R.string.menu_chat, "com.evrizo.mobile.android.ui.chat.ChatListFragment"),
        Entry(R.string.menu_chat_sessions, "com.evrizo.mobile.android.ui.fragments.CollaborationFragment"),
        Entry(R.string.tab_title_log, "com.evrizo.mobile.android.ui.fragments.GroupCallLogFragment"),
        Entry(R.string.acd_groups_title, "com.evrizo.mobile.android.ui.fragments.DistributionGroupsFragment"),
        Entry(R.string.call_diversion, "com.evrizo.mobile.android.ui.fragments.CallDiversionFragment"),
        Entry(R.string.menu_diversions, "com.evrizo.mobile.android.ui.fragments.DiversionsFragment"),
        Entry(R.string.menu_recordings, "com.evrizo.mobile.android.ui.fragments.RecordingsFragment"),
        Entry(R.string.ongoing_calls, "com.evrizo.mobile.android.ui.fragments.CallRecordingFragment"),
        Entry(R.string.menu_events, "com.evrizo.mobile.android.ui.fragments.EventListFragment"),
        Entry(R.string.caller_id, "com.evrizo.mobile.android.ui.fragments.CallerIdSelectionFragment"),
        Entry(R.string.menu_settings, "com.evrizo.mobile.android.ui.fragments.VoipSettingsFragment"),
        Entry(R.string.menu_about, "com.evrizo.mobile.android.ui.fragments.AboutFragment"),
    ) + MenuSettingsLoader.getInstance().loadMenuItems(EvrizoApplication.instance)
        .filter { it.visible && !it.external && it.url.isNotEmpty() }
        .map { Entry(0, "com.evrizo.mobile.android.ui.fragments.WebViewFragment", it.label, it.url) }
    val entryViews = HashMap<Entry, TextView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        for (entry in entries) {
            val item = TextView(inflater.context)
            item.setPadding(32, 24, 32, 24)
            item.text = entry.text ?: getString(entry.label)
            // Screens whose class is not in this build stay listed but do nothing.
            item.isEnabled = classExists(entry.className)
            item.setOnClickListener { open(entry) }
            entryViews[entry] = item
            list.addView(item)
        }
        val scroll = ScrollView(inflater.context)
        scroll.addView(list)
        return scroll
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val badges = ViewModelProvider(this)[MenuBadgeViewModel::class.java]
        // The badge data is created and first loaded when the menu first asks for it.
        if (badges.missedCallBadges == null) {
            badges.missedCallBadges = MutableLiveData()
            badges.voicemailBadges = MutableLiveData()
            badges.imBadges = MutableLiveData()
            badges.loadMissedCalls(badges.voicemailEnabled)
            badges.loadImSessionBadges()
        }
        badges.missedCallBadges.observe(viewLifecycleOwner, CursorObserver(this, 0))
        badges.voicemailBadges.observe(viewLifecycleOwner, CursorObserver(this, 1))
        badges.imBadges.observe(viewLifecycleOwner, CursorObserver(this, 2))
    }

    fun showBadge(entry: Entry, cursor: Cursor?) {
        val count = cursor?.count ?: 0
        cursor?.close()
        val label = entry.text ?: getString(entry.label)
        entryViews[entry]?.text = if (count > 0) "$label ($count)" else label
    }

    fun openFirstEntry() {
        entries.firstOrNull { classExists(it.className) }?.let { open(it) }
    }

    fun open(entry: Entry) {
        val fragment = newFragment(entry.className) ?: return
        val args = Bundle()
        when {
            entry.label == R.string.voicemail -> args.putBoolean("voicemail", true)
            // The dialer stands in the content frame instead of closing after a call.
            entry.label == R.string.menu_dialer -> args.putBoolean("isFromLeftMenu", true)
            entry.url != null -> args.putString("url", entry.url)
        }
        // The group log reads its arguments unconditionally.
        if (!args.isEmpty || fragment is GroupCallLogFragment) fragment.arguments = args
        val activity = requireActivity() as MainFragmentActivity
        if (fragment is GroupCallLogFragment) {
            // The group log filters by the user's groups, as the groups screen hands them on.
            TaskRunner.execute(object : AsyncCallback<ArrayList<DistributionGroup>?>() {
                override fun call() = AgentRepository.getInstance().fetchGroups(activity)
                override fun onResult(groups: ArrayList<DistributionGroup>?) {
                    args.putParcelableArrayList("groups", groups)
                    show(activity, fragment, entry)
                }
            })
            return
        }
        if (fragment is CallerIdSelectionFragment) {
            // The chosen caller id is set by the presence screen, whose caller id row opens the same picker.
            val presence = PresenceFragment()
            show(activity, presence, entry)
            activity.supportFragmentManager.executePendingTransactions()
            fragment.show(presence.childFragmentManager, "outboundCallerIdFragment")
            return
        }
        show(activity, fragment, entry)
    }

    fun show(activity: MainFragmentActivity, fragment: Fragment, entry: Entry) {
        activity.showFragment(fragment, false)
        activity.setToolbarTitle(entry.text ?: activity.getString(entry.label))
    }

    companion object {
        fun classExists(className: String): Boolean = try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

        /** A new instance of the named fragment class, or null when the class is not in this build. */
        @JvmStatic
        fun newFragment(className: String): Fragment? = try {
            Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
        } catch (e: ReflectiveOperationException) {
            null
        }
    }

    /** A badge's new count (CursorObserver): slot 1 the missed calls, 2 the voicemails, 3 the chat sessions. */
    fun updateBadgeCounts(cursor: Cursor?, slot: Int) {
        val label = when (slot) { 1 -> R.string.sync_call_log_label; 2 -> R.string.voicemail; else -> R.string.menu_chat_sessions }
        showBadge(entries.first { it.label == label }, cursor)
    }
}
