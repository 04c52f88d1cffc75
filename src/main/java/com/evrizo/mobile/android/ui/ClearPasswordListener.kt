package com.evrizo.mobile.android.ui

import android.view.View

/** Shows the password hint in a popup above its info button. */
class ClearPasswordListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        GettingStartedActivity.showErrorPopup(activity, v, activity.binding.loginForm.passwordEdittext.hint?.toString())
    }
}
