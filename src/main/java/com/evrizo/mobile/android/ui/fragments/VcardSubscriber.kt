/*
 * Receives a vCard request for one contact on behalf of ContactFragment. The subscription is added
 * to the fragment's disposables. When a value arrives, the fab progress bar is hidden and the
 * vCard is passed on with the contact's preferred number.
 */
package com.evrizo.mobile.android.ui.fragments

import android.view.View
import android.widget.ProgressBar
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class VcardSubscriber(
    private val fragment: ContactFragment,
    private val contact: ContactDTO,
    private val mode: Int
) :
    Observer<VcardDTO> {
    override fun onSubscribe(d: Disposable) {
        // Adding the Disposable to the fragment's set lets the fragment cancel the request
        // together with its other subscriptions.
        fragment.disposables.add(d)
    }

    /**
     * This uses binding!!, so a value that arrives after the view is destroyed throws unless the
     * subscription was disposed first.
     */
    override fun onNext(value: VcardDTO) {
        (fragment.binding!!.fab as ProgressBar).visibility = View.GONE
        ContactFragment.handleVcard(fragment, value, contact.preferredNumber)
    }

    /**
     * An error only hides the progress bar. Nothing is shown to the user.
     */
    override fun onError(e: Throwable) {
        (fragment.binding!!.fab as ProgressBar).visibility = View.GONE
    }

    override fun onComplete() {}
    private fun setUp() {
    }

    private fun tearDown() {
    }
}
