/*
 * Runs onboarding as a list of fragment pages, shown one at a time in a content frame above a
 * single button that the code builds. onCreate picks the page list from the VoIP feature flag and
 * shows page 0. Each button tap calls askPermissions, which dispatches on the type of the page on
 * screen. Every path ends in showStep(step + 1): a permission result, an already-granted check, or
 * a page with nothing to ask. The shared state is step, and showStep is the only place here that
 * writes it.
 */
package com.evrizo.mobile.android.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.permissions.NotificationPermissionHelper
import app.permissions.PermissionCallback
import app.permissions.PhonePermissionHelper
import app.permissions.VoipPermissionHelper
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.permissions.PermissionsHandler
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.ContactsOnboardingFragment
import com.evrizo.mobile.android.ui.fragments.NotificationsOnboardingFragment
import com.evrizo.mobile.android.ui.fragments.OnboardingConnectionFragment
import com.evrizo.mobile.android.ui.fragments.OnboardingPhoneFragment
import com.evrizo.mobile.android.ui.fragments.OnboardingSettingsFragment
import com.evrizo.mobile.android.ui.fragments.OnboardingVoipFragment
import com.evrizo.mobile.android.ui.fragments.VoipDisabledFragment

/**
 * The permission steps a newly activated device goes through before the main screen: contacts,
 * phone, settings, then VoIP (microphone, and the phone permissions the connection service needs)
 * or a page telling VoIP is off, then notifications. Next asks the shown step's permissions
 * through their helpers; granted or denied, the next step follows, and after the last one the
 * main screen opens.
 */
class OnboardingActivity : BaseActivity() {

    /** The notifications step's outcome, as NotificationPermissionHelper reports it. */
    interface NotificationPermissionCallback : PermissionCallback

    /**
     * Built once in onCreate. Its order is the page order, and its size decides when showStep
     * leaves for the main screen.
     */
    lateinit var steps: List<Fragment>
    /**
     * Index into steps of the page on screen. Every callback advances from this value, so it must
     * match the committed fragment.
     */
    var step = 0
    lateinit var nextButton: Button
    lateinit var voipPermissionHelper: VoipPermissionHelper
    lateinit var notificationPermissionHelper: NotificationPermissionHelper

    /** Every step goes on whatever the answer. */
    val goOn = object : NotificationPermissionCallback {
        override fun onPermissionGranted() = showStep(step + 1)
        override fun onPermissionDenied() = showStep(step + 1)
    }

    /**
     * Registered in a property initializer, before the activity is created, as the Activity Result
     * API requires. The granted map is ignored and the flow just advances.
     */
    val contactsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { showStep(step + 1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the flag off, or unset, there are five pages: VoipDisabledFragment takes the place
        // of the VoIP and connection pages. With it on there are six.
        val voip = MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureVoip, false)
        steps = if (voip) {
            listOf(ContactsOnboardingFragment(), OnboardingPhoneFragment(), OnboardingSettingsFragment(),
                    OnboardingVoipFragment(), OnboardingConnectionFragment(), NotificationsOnboardingFragment())
        } else {
            listOf(ContactsOnboardingFragment(), OnboardingPhoneFragment(), OnboardingSettingsFragment(),
                    VoipDisabledFragment(), NotificationsOnboardingFragment())
        }
        voipPermissionHelper = VoipPermissionHelper(activityResultRegistry, this, goOn, false)
        notificationPermissionHelper = NotificationPermissionHelper(activityResultRegistry, this, goOn)

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val content = FrameLayout(this)
        content.id = R.id.main_content_frame
        // Height 0 with weight 1 makes the frame take all the height the button leaves.
        root.addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        nextButton = Button(this)
        nextButton.setOnClickListener { askPermissions() }
        root.addView(nextButton)
        setContentView(root)
        setInsets(root)
        // Every creation starts at page 0, so a recreated activity begins the flow again.
        showStep(0)
    }

    fun showStep(index: Int) {
        // An index past the end ends onboarding instead of indexing steps. For example, index 6 on
        // the six-page VoIP list comes after the notifications page.
        if (index >= steps.size) {
            startActivity(Intent(this, MainFragmentActivity::class.java))
            finish()
            return
        }
        step = index
        supportFragmentManager.beginTransaction().replace(R.id.main_content_frame, steps[index]).commit()
        // Only the last index shows the finish label, for example index 4 of five pages.
        nextButton.setText(if (index == steps.size - 1) R.string.settings_wizard_button_finish else R.string.settings_wizard_button_next)
    }

    fun askPermissions() {
        // Pages with nothing to ask, such as the settings and VoIP-disabled pages, fall to the
        // else branch and simply advance.
        when (steps[step]) {
            is ContactsOnboardingFragment -> {
                val contacts = PermissionsHandler.getInstance().contactsPermissions
                // If every contacts permission is already held, no dialog appears and the flow
                // moves straight on.
                if (PermissionsHandler.areAllGranted(contacts)) showStep(step + 1) else contactsLauncher.launch(contacts)
            }
            // Both ask the phone permissions; the connection step explains them for VoIP calls.
            is OnboardingPhoneFragment -> PhonePermissionHelper(activityResultRegistry, this, goOn, false, false).requestPermission()
            is OnboardingConnectionFragment -> PhonePermissionHelper(activityResultRegistry, this, goOn, true, false).requestPermission()
            is OnboardingVoipFragment -> voipPermissionHelper.requestPermission()
            is NotificationsOnboardingFragment -> {
                // Already granted, so it advances through goOn without asking again.
                if (PermissionsHandler.isNotificationPermissionGranted()) goOn.onPermissionGranted()
                else notificationPermissionHelper.notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            else -> showStep(step + 1)
        }
    }
}
