/*
 * A text watcher that acts only after each edit: it passes the edited text to the activity's
 * phone-number check, then has the activity refresh its activate button.
 */
package com.evrizo.mobile.android.ui

import android.text.Editable
import android.text.TextWatcher

/** Checks the phone number as it is typed. */
class NotificationPerson(private val activity: GettingStartedActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        activity.validatePhoneNumber(s)
        activity.updateActivateButton()
    }
}
