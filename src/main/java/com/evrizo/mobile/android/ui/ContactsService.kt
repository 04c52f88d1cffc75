package com.evrizo.mobile.android.ui

import android.view.View

/** Shows the user name hint in a popup above its info button. */
class ContactsService(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        GettingStartedActivity.showErrorPopup(activity, v, activity.binding.loginForm.usernameEdittext.hint?.toString())
    }
}
