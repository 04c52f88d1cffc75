/*
 * Routes clicks in the add/edit call diversion dialog by the action fixed at construction. Action
 * 0 opens the contact picker for the secondary number, and any unlisted action opens it for the
 * primary. Action 1 forwards the click to the all-lines switch, action 2 asks for delete
 * confirmation, and action 3 closes the dialog.
 */
package com.evrizo.mobile.android.ui.fragments

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.evrizo.mobile.android.tele2.R
import app.permissions.DialogClickListener

class ProfileActionClickListener(
    private val fragment: AddEditCallDiversionFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.openContactPicker ("secondary_contact_code")
            2 -> {
                val message = fragment.getString(R.string.delete_confirmation)
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setMessage(message)
                // OK hands over to DialogClickListener with action 3, while cancel only dismisses
                // the dialog.
                builder.setPositiveButton(fragment.getString(R.string.button_ok),
                        DialogClickListener(fragment, 3))
                builder.setNegativeButton(fragment.getString(R.string.button_cancel),
                        DismissClickListener())
                builder.show()
            }
            3 -> fragment.dismiss()
            1 ->
                fragment.binding!!.allLinesSwitch.performClick()
            else -> fragment.openContactPicker ("primary_contact_code")
        }
    }
}
