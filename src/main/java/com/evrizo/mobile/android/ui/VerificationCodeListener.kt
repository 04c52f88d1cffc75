package com.evrizo.mobile.android.ui

import android.content.DialogInterface
import android.view.View

/** After a wrong verification code: the code is entered again. */
class VerificationCodeListener(private val activity: GettingStartedActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.binding.loginForm.verificationCodeEdittext.setText("")
        activity.updateLoginButtonState(true)
    }
}
