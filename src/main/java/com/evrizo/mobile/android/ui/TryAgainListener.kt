package com.evrizo.mobile.android.ui

import android.view.View

/** Switches to signing in with user name and password. */
class TryAgainListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.loginUsingPasswordMode = true
        activity.updateLoginMode()
    }
}
