package com.evrizo.mobile.android.ui

import android.view.View

/** Shows the activation code hint in a popup above its info button. */
class NotificationContent(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        GettingStartedActivity.showErrorPopup(activity, v, activity.binding.activationCodeEditText.hint?.toString())
    }
}
