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

/**
 * The main screen: a toolbar, the current screen's fragment and the side menu (MainMenuFragment)
 * that switches between the screens. Fragments reach the toolbar title, the progress indicator and
 * the fragment switching through it.
 */
class MainFragmentActivity : InjectableSlidingActivity(), com.evrizo.mobile.android.ui.fragments.CollaborationFragment.SessionSelectListener,
    com.evrizo.mobile.android.ui.fragments.DistributionGroupsFragment.OnGroupEditListener {
    lateinit var viewModel: MainFragmentActivityViewModel
    lateinit var toolbar: Toolbar
    lateinit var progressBar: ProgressBar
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
        args.putString("localId", localId)
        args.putString("number", number)
        fragment.arguments = args
        showFragment(fragment, true)
    }

    override fun onSessionSelected(sessionBlock: Bundle) {
        val fragment = MainMenuFragment.newFragment("com.evrizo.mobile.android.ui.fragments.ChatFragment") ?: return
        fragment.arguments = sessionBlock
        showFragment(fragment, true)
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
