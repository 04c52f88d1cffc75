/*
 * Resumes a suspended directory-contact request with Volley's parsed response, cast to
 * DirectoryContact; a response of any other type throws ClassCastException rather than resuming.
 */
package com.evrizo.mobile.android.rx.services.directory

import com.android.volley.Response
import com.evrizo.mobile.android.rx.services.directory.contacts.model.DirectoryContact
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DirectoryContactListener<T>(val continuation: Continuation<DirectoryContact?>):
    Response.Listener<T> {

    override fun onResponse(response: T) {
        (response as DirectoryContact).let {
            continuation.resume(it)
        }
    }
}
