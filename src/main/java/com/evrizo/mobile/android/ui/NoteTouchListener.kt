package com.evrizo.mobile.android.ui

import android.view.View

/** Clears the login server address field. */
class NoteTouchListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.loginForm.serverAddressEdittext.setText("")
    }
}
