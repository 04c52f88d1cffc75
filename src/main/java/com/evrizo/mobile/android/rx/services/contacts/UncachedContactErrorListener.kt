/*
 * Logs a contact request failure when the error is non-null, and completes the waiting coroutine
 * with null.
 */
package com.evrizo.mobile.android.rx.services.contacts

import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import kotlin.coroutines.Continuation
import logging.Logger2
import app.network3.VolleyManager
import kotlin.coroutines.resume

// Listener for uncached error
class UncachedContactErrorListener(private val continuation: Continuation<ContactDTO?>) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError?) {
        error?.run {
            val errorMessage = "getEvrizoContact without cache error: ${VolleyManager.getStatusCode(error)}, ${VolleyManager.getErrorMessage(error)}"
            Logger2.error(
                "EvrizoCoreContactInfoManager", errorMessage
            )
        }
        // Runs even when error is null, so every error callback ends the wait with a null contact.
        continuation.resume(null)
    }

}
