/*
 * Chains two directory callbacks for the edit-profile dialog. When the first load succeeds, it
 * starts a second fetch. When that fetch finishes, the fields are posted to the fragment's
 * profileViewModel. Every success and error path calls setLoading(false, false), so the loading
 * state always ends however the chain stops.
 */
package com.evrizo.mobile.android.ui.fragments

import android.widget.Toast
import com.evrizo.mobile.android.DirectoryField
import com.evrizo.mobile.android.DirectoryFields
import com.evrizo.mobile.android.DirectoryFieldsCallback
import com.evrizo.mobile.android.EvrizoAlertsManager
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.tele2.R

class EditProfileDirectoryCallback(private val fragment: EditProfileItemDialogFragment) :
    DirectoryFieldsCallback {

    override fun onDirectoryFieldsLoaded(fields: ArrayList<DirectoryField?>?) {
        // The fields passed in are ignored. A new fetch starts instead, and the loading state
        // stays on until FetchDirectoryCallback reports back.
        DirectoryFields.getInstance().fetchFields(FetchDirectoryCallback(fragment))
    }

    override fun onError(errorMessage: String) {
        // The toast is shown only while the fragment is attached, because getString needs its
        // context. Loading is turned off either way.
        if (fragment.isAdded) {
            EvrizoAlertsManager
                .showToast(
                    Toast.LENGTH_LONG,
                    fragment.getString(R.string.failed_to_update_directory_information)
                )
        }

        fragment.setLoading(false, false)
    }

    class FetchDirectoryCallback(private val fragment: EditProfileItemDialogFragment) :
        DirectoryFieldsCallback {
        override fun onDirectoryFieldsLoaded(directoryFields: ArrayList<DirectoryField>?) {
            fragment.setLoading(false, false)
            // The list is posted as it arrives, so observers of directoryFields may receive null.
            fragment.profileViewModel.directoryFields.value = directoryFields
        }

        /**
         * Fetch failures are queued as a "profile" alert rather than a toast. The dialog has closed
         * by then, so the text comes from the application.
         */
        override fun onError(errorMessage: String) {
            EvrizoAlertsManager.getInstance().addAlert(
                "profile",
                EvrizoApplication.getAppContext().getString(R.string.failed_to_fetch_directory_information),
                true
            )
            fragment.setLoading(false, false)
        }
    }
}
