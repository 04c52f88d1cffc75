package com.evrizo.mobile.android.ui

import android.view.View

/** Shows the phone number hint in a popup above its info button. */
class ShowPasswordListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        GettingStartedActivity.showErrorPopup(activity, v, activity.binding.phoneNumberEditText.hint?.toString())
    }
}
