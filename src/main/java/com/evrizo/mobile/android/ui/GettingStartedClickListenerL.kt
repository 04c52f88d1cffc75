/*
 * Click handler that empties the activity's activation code field, whatever view was clicked.
 */
package com.evrizo.mobile.android.ui

import android.view.View

/** Clears the activation code field. */
class GettingStartedClickListenerL(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.activationCodeEditText.setText("")
    }
}
