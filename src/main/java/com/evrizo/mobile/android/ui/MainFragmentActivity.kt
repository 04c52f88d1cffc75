package com.evrizo.mobile.android.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.AlertFragment
import com.evrizo.mobile.android.ui.fragments.MainMenuFragment
import com.evrizo.mobile.android.ui.viewmodels.MainFragmentActivityViewModel
import listeners.OpenChatListener

private const val CALL_ACTION = "com.evrizo.mobile.android.voipcall"

/**
 * The main screen: a toolbar, the current screen's fragment and the side menu (MainMenuFragment)
 * that switches between the screens. Fragments reach the toolbar title, the progress indicator and
 * the fragment switching through it.
 */
class MainFragmentActivity : InjectableSlidingActivity(), com.evrizo.mobile.android.ui.fragments.CollaborationFragment.SessionSelectListener,
    com.evrizo.mobile.android.ui.fragments.DistributionGroupsFragment.OnGroupEditListener,
    com.evrizo.mobile.android.ui.fragments.RecyclerFragment.ContactItemListener {
    lateinit var viewModel: MainFragmentActivityViewModel
    lateinit var toolbar: Toolbar
    lateinit var progressBar: ProgressBar
    lateinit var configManagerHelper: ConfigManagerHelper
    private var transferInProgress = false
    private var transferActive = false

    /** Opens a chat with a contact; the listener gets the room or releases the contact. */
    inner class ChatStarter {
        fun openChat(contactId: String, listener: OpenChatListener) = viewModel.startChat(contactId, listener)
        fun open(contactId: String, listener: OpenChatListener) = viewModel.startChat(contactId, listener)
    }

    val chatController = ChatStarter()
    val collaborationHelper get() = chatController
    val chatLauncher get() = chatController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[MainFragmentActivityViewModel::class.java]
        // Sets up what the user config switches on (legacy chat) each time the config is fetched.
        configManagerHelper = ConfigManagerHelper(this, viewModel.contactsRepository)

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        toolbar = Toolbar(this)
        toolbar.id = R.id.toolbar
        root.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.id = R.id.progress_bar
        progressBar.isIndeterminate = true
        progressBar.visibility = View.GONE
        root.addView(progressBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Alert banners (AlertFragment) sit between the toolbar and the screen.
        val alerts = FrameLayout(this)
        alerts.id = R.id.alert_fragment_container
        root.addView(alerts, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val content = FrameLayout(this)
        content.id = R.id.main_content_frame
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { toggle() }

        val menuFrame = FrameLayout(this)
        menuFrame.id = R.id.main_menu_list
        setBehindContentView(menuFrame)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.alert_fragment_container, AlertFragment()).commitNow()
            val menu = MainMenuFragment()
            supportFragmentManager.beginTransaction().replace(R.id.main_menu_list, menu).commitNow()
            menu.openFirstEntry()
            // The tutorial (AppOnBoardingActivity) is shown over the main screen until it is
            // finished or skipped; AppUpgradeReceiver marks it shown for users who update.
            if (!getSharedPreferences("onboarding_prefs", MODE_PRIVATE).getBoolean("app_on_board_shown", false)) {
                startActivity(android.content.Intent(this, AppOnBoardingActivity::class.java))
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // An open menu closes first, then screens opened on top of another go back.
                if (slidingMenu.isMenuShowing) {
                    showContent()
                } else if (supportFragmentManager.backStackEntryCount > 0) {
                    returnToPrevious()
                } else {
                    finish()
                }
            }
        })
        // The call screen opens for a call the engine creates (VoipCallsController's voipcall
        // broadcast) and for the voipcall intent of an answered call or the call notification.
        androidx.core.content.ContextCompat.registerReceiver(this, callReceiver,
            android.content.IntentFilter(CALL_ACTION), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED)
        if (intent?.action == CALL_ACTION) showCallScreen()
    }

    private val callReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context, intent: android.content.Intent) = showCallScreen()
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        if (intent.action == CALL_ACTION) showCallScreen()
    }

    override fun onDestroy() {
        unregisterReceiver(callReceiver)
        super.onDestroy()
    }

    /** Shows the in-call screen (voip_incall) unless it is already shown. */
    fun showCallScreen() {
        if (supportFragmentManager.findFragmentByTag("call") == null && !supportFragmentManager.isStateSaved) {
            com.evrizo.mobile.android.ui.voip.CallActions().show(supportFragmentManager, "call")
        }
    }

    fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.main_content_frame, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
        showContent()
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) = showFragment(fragment, addToBackStack)

    fun returnToPrevious() {
        supportFragmentManager.popBackStack()
    }

    fun setActionBarTitle(title: String?) {
        toolbar.title = title
    }

    fun setToolbarTitle(title: String?) = setActionBarTitle(title)

    fun setContactTitle(title: String?) = setActionBarTitle(title)

    fun updateTitle(title: String?) = setActionBarTitle(title)

    fun showProgress(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setLoading(loading: Boolean) = showProgress(loading)

    fun showActionBarProgress(show: Boolean) = showProgress(show)

    fun setProgressVisible(visible: Boolean) = showProgress(visible)

    fun setTransferInProgress(inProgress: Boolean) {
        transferInProgress = inProgress
        invalidateMenu()
    }

    fun setTransferActive(active: Boolean) {
        transferActive = active
        invalidateMenu()
    }

    fun onChatEnded() = returnToPrevious()

    /** Opens the private-contact form filled from the phone's own contact. */
    fun addLocalContact(localId: String?, number: String?) {
        val fragment = MainMenuFragment.newFragment("com.evrizo.mobile.android.ui.fragments.AddEditPrivateContact") ?: return
        val args = Bundle()
        args.putString("lookup", localId)
        args.putString("number", number)
        fragment.arguments = args
        showFragment(fragment, true)
    }

    override fun onSessionSelected(sessionBlock: Bundle) {
        val fragment = MainMenuFragment.newFragment("com.evrizo.mobile.android.ui.fragments.ChatFragment") ?: return
        fragment.arguments = sessionBlock
        showFragment(fragment, true)
    }

    /**
     * Call history rows (RecyclerFragment): a row with a contact opens the contact's details, one
     * without (an unknown number) ExternalNumberFragment, whose arguments are the row's bundle
     * ("number", or "name" when there is none).
     */
    override fun onContactDetails(item: app.calls.CallLogItem) {
        if (android.text.TextUtils.isEmpty(item.contactId)) {
            val fragment = com.evrizo.mobile.android.ui.fragments.ExternalNumberFragment()
            fragment.arguments = item.toBundle()
            showFragment(fragment, true)
        } else {
            val fragment = com.evrizo.mobile.android.ui.fragments.ContactDetailsFragment()
            val args = Bundle()
            args.putString("contact.id", item.contactId)
            args.putString("displayName", item.name)
            fragment.arguments = args
            showFragment(fragment, true)
        }
    }

    override fun onItemClicked(item: app.calls.CallLogItem) = onContactDetails(item)

    /** The history's message item when the chat feature is off: the contact's chat is opened here. */
    override fun onSendMessage(item: app.calls.CallLogItem) {
        chatLauncher.open(item.contactId!!, OpenChatListener(this, item.contactId, null))
    }

    /** A supervisor's edit button on a group opens its agents, where agents are logged in and out. */
    override fun onGroupEditClick(group: com.evrizo.mobile.android.groups.DistributionGroup) {
        val fragment = com.evrizo.mobile.android.ui.fragments.DistributionGroupFragment()
        val args = Bundle()
        args.putInt("group_id", group.groupId)
        args.putString("group_name", group.name)
        args.putString("group_domain", group.domain)
        args.putParcelableArrayList("agents", group.agents)
        fragment.setArguments(args) // not the fragment's own "arguments" field
        showFragment(fragment, true)
    }
}
