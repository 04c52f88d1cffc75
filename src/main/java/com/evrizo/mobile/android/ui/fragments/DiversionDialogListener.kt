/*
 * Handles a dialog click with one of three actions chosen by j, and the adapter and fragment
 * parameters hold different objects in each case. Case 0 deletes a diversion rule, case 1 deletes
 * a contact and unlinks its history, and any other value returns a picked number. The casts throw
 * ClassCastException if the arguments do not match the chosen case.
 */
package com.evrizo.mobile.android.ui.fragments

import android.content.ContentValues
import android.content.DialogInterface
import android.widget.ArrayAdapter
import com.evrizo.mobile.android.ContactsManager
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.providers.ContactsProvider
import com.evrizo.mobile.android.rx.services.diversion.model.CallDiversionViewObject

class DiversionDialogListener(private var j:Int,
                              private var adapter: Any,
                              private var fragment: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (j) {
            0->{
                // In this case adapter is the CallDiversionFragment and fragment is the row's
                // CallDiversionViewObject.
                val deleteDiversion = adapter as CallDiversionFragment
                val viewObject = fragment as CallDiversionViewObject
                dialogInterface.dismiss()
                // Mode 1 on the consumer reloads the list only when the delete result is true.
                deleteDiversion.viewModel.deleteDiversionRule(
                    viewObject.diversionRoutingRulesType,
                    viewObject.multipleLines
                ).observe(deleteDiversion.viewLifecycleOwner, CallDiversionFragment.LiveDataObserverWrapper(DiversionListConsumer(deleteDiversion,1)))
            }
            1->{
                // Here adapter is the contacts list and fragment holds the contact id as a String.
                val fragment = adapter as ContactsListFragmentRx
                val contactId= this.fragment as String
                val cr= EvrizoApplication.instance.contentResolver
                val rawContactUri = ContactsProvider.rawContactsUri
                val contactIdUri = rawContactUri
                // Removes the raw contact row whose id matches, then notifies observers of the raw
                // contacts URI.
                cr.delete(contactIdUri, "id = ?", arrayOf(contactId))
                cr.notifyChange(rawContactUri, null)

                // Unlink history entries from the deleted contact
                val historyUri = ContactsProvider.historyUri
                val smsContent = ContentValues()
                // Blanking the fields instead of deleting rows keeps the history entries.
                smsContent.put("contactId", "")
                smsContent.put("displayName", "")
                cr.update(historyUri, smsContent, "contactId = ?", arrayOf<String?>(contactId))
                cr.notifyChange(historyUri, null)
                ContactsManager.deleteContact(contactId)

                // Runs after all data changes: it leaves the current back-stack entry and
                // refreshes the list.
                fragment.parentFragmentManager.popBackStack()
                fragment.onRefresh()
                dialogInterface.dismiss()
            }
            else->{
                val fragment_ = adapter as ArrayAdapter<*>
                val listener= fragment as ContactPickerFragment
                // which is the tapped position in the ArrayAdapter, and its item must be a String.
                val number = fragment_.getItem(which) as String
                listener.returnContactNumber(number)

            }
        }
    }
}
