package com.evrizo.mobile.android.ui

import android.view.View

/** Switches back to activation with a code. */
class LoginUsernameListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.loginUsingPasswordMode = false
        activity.updateLoginMode()
    }
}
