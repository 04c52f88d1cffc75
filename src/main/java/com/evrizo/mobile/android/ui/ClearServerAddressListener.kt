/*
 * Click handler that empties the activity's server address field, whatever view was clicked.
 */
package com.evrizo.mobile.android.ui

import android.view.View

/** Clears the server address field. */
class ClearServerAddressListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.serverAddressEditText.setText("")
    }
}
