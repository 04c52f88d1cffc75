/*
 * Click handler that empties the login form's password field, whatever view was clicked.
 */
package com.evrizo.mobile.android.ui

import android.view.View

/** Clears the password field. */
class DeleteCancelListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.loginForm.passwordEdittext.setText("")
    }
}
