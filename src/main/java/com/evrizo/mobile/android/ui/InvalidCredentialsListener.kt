/*
 * Dialog button handler that undoes the busy state of the login form. It hides the password
 * progress, restores full opacity, enables the three fields and their clear buttons again, and
 * empties and hides the verification code field.
 */
package com.evrizo.mobile.android.ui

import android.content.DialogInterface
import android.view.View

/** After a refused sign-in: the form can be edited and sent again. */
class InvalidCredentialsListener(private val activity: GettingStartedActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val form = activity.binding.loginForm
        form.passwordProgress.visibility = View.GONE
        form.serverAddressLayout.alpha = 1f
        form.usernameLayout.alpha = 1f
        form.passwordLayout.alpha = 1f
        form.serverAddressEdittext.isEnabled = true
        form.usernameEdittext.isEnabled = true
        form.passwordEdittext.isEnabled = true
        form.clearServerAddressButton.isEnabled = true
        form.clearUsernameButton.isEnabled = true
        form.clearPasswordButton.isEnabled = true
        form.verificationCodeEdittext.setText("")
        form.verificationCodeLayout.visibility = View.GONE
        // The login button state is refreshed last, after the fields can be edited again.
        activity.updateLoginButtonState(false)
    }
}
