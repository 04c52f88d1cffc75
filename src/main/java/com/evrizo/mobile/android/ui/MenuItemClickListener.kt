/*
 * Any click, from whichever view it is set on, empties the login form's verification code field on
 * the bound activity.
 */
package com.evrizo.mobile.android.ui

import android.view.View

/** Clears the verification code field. */
class MenuItemClickListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.loginForm.verificationCodeEdittext.setText("")
    }
}
