/*
 * Click handler that empties the activity's phone number field, whatever view was clicked.
 */
package com.evrizo.mobile.android.ui

import android.view.View

/** Clears the phone number field. */
class DeleteConfirmListener(private val activity: GettingStartedActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.phoneNumberEditText.setText("")
    }
}
