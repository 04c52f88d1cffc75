package com.evrizo.mobile.android.ui

import android.view.View

/** Shows the verification code hint in a popup above its info button. */
class ClearUsernameListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        GettingStartedActivity.showErrorPopup(activity, v, activity.binding.loginForm.verificationCodeEdittext.hint?.toString())
    }
}
