package com.evrizo.mobile.android.ui

import android.text.Editable
import android.text.TextWatcher

/** Checks the server address (type 0) or the activation code (type 1) as it is typed. */
class AgentSelectorDialogFragment(private val activity: GettingStartedActivity, private val type: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (type == 0) {
            activity.updateActivateButton()
        } else {
            activity.updateCodeValidity(s)
        }
    }
}
