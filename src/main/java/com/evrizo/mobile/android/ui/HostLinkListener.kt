package com.evrizo.mobile.android.ui

import android.view.View

/** Shows the server address field so another host can be entered. */
class HostLinkListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.hostPrefilled = false
        activity.binding.serverAddressLayout.visibility = View.VISIBLE
        activity.binding.alternativeLogin.visibility = View.GONE
    }
}
