package com.evrizo.mobile.android.ui

import android.view.View

/** Starts over: back to the phone number entry. */
class ServerLinkListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.activationOngoing = false
        GettingStartedActivity.resetLayout(activity, false)
    }
}
