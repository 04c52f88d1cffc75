package com.evrizo.mobile.android.ui

import android.view.View

/** Leaves the verification-code step and starts the sign-in over. */
class NavigationClickListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.twoFactorModeActivated = false
        activity.binding.loginForm.tryAgain.visibility = View.GONE
        InvalidCredentialsListener(activity).onClick(null, 0)
    }
}
