/*
 * Ends a suspended directory-contact request when Volley reports a failure. A non-null error is
 * logged with its status code and message under the DirectoryContactsManager tag.
 */
package com.evrizo.mobile.android.rx.services.directory

import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.rx.services.directory.contacts.model.DirectoryContact
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2
import app.network3.VolleyManager

class DirectoryContactErrorListener(val continuation: Continuation<DirectoryContact?>) :
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        error?.let {
            Logger2.error(
                "DirectoryContactsManager",
                "getDirectoryContact error: " +
                    VolleyManager.getStatusCode(it) + ", " + VolleyManager.getErrorMessage(it)
            )
        }
        // Runs even for a null error, so the caller always resumes, with null meaning no contact.
        continuation.resume(null)
    }
}
