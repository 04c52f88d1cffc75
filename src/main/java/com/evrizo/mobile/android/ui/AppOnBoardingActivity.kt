/*
 * Shows the Compose onboarding screen in an edge-to-edge activity that applies the stored night
 * mode and ignores the back button. It finishes only through the callback handed to OnBoardingUI,
 * which first records in shared preferences that onboarding was shown.
 */
package com.evrizo.mobile.android.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatDelegate
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.ui.fragments.compose.OnBoardingUI
import com.evrizo.mobile.android.ui.viewmodels.OnboardingViewModel

class AppOnBoardingActivity : BaseActivity() {

    lateinit var viewModel: OnboardingViewModel

    /**
     * Enabled from the start and never disabled, so back presses are swallowed while this activity
     * is shown.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Do nothing
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // setDefaultNightMode applies app-wide, not only to this activity.
        AppCompatDelegate.setDefaultNightMode(ThemeHelper.getDarkModeValue())

        viewModel = OnboardingViewModel()
        setContent {
            OnBoardingUI(viewModel) {
                // Finish and skip both mark onboarding as shown, so it is not offered again.
                getSharedPreferences("onboarding_prefs", MODE_PRIVATE).edit()
                    .putBoolean("app_on_board_shown", true).apply()
                finish()
            }
        }
        setTheme(R.style.MyActionbarTheme)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
