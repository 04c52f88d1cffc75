/*
 * Click handler that empties the login form's user name field, whatever view was clicked.
 */
package com.evrizo.mobile.android.ui

import android.view.View

/** Clears the user name field. */
class ClearVerificationListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.loginForm.usernameEdittext.setText("")
    }
}
