/*
 * Bridges contact and directory field callbacks into ViewModel LiveData. It acts as an RxJava
 * Observer of CombinedContactInfo and as a DirectoryFieldsCallback, and casts the wrapped
 * ViewModel to the type each path writes to.
 */
package com.evrizo.mobile.android.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.evrizo.mobile.android.DirectoryField
import com.evrizo.mobile.android.DirectoryFieldsCallback
import com.evrizo.mobile.android.rx.services.contacts.model.CombinedContactInfo
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ProfileViewModelListener(private val viewModel: ViewModel) :
    Observer<CombinedContactInfo>,
    DirectoryFieldsCallback {

    /**
     * Publishes the contact data to the PresenceFragmentViewModel's LiveData.
     * @param combinedContactInfo The data from the contact.
     */
    override fun onNext(combinedContactInfo: CombinedContactInfo) {
        (viewModel as PresenceFragmentViewModel).contactInfoLiveData.value =
            combinedContactInfo
    }

    /**
     * Errors, subscription and completion are ignored, so a failed load leaves the LiveData at its
     * last value.
     */
    override fun onError(e: Throwable) {}
    override fun onSubscribe(d: Disposable) {}
    override fun onComplete() {}
    /**
     * Requires the wrapped ViewModel to be a ProfileViewViewModel, or a ClassCastException is
     * thrown; assigning value must happen on the main thread.
     */
    override fun onDirectoryFieldsLoaded(fields: ArrayList<DirectoryField>) {
        (viewModel as ProfileViewViewModel).directoryFields.value = fields
    }

    /**
     * This overload belongs to DirectoryFieldsCallback; a failed field fetch changes nothing.
     */
    override fun onError(errorMessage: String) {}
}
