/*
 * Logs a failed contact request's status code and message, then completes the waiting coroutine
 * with null, so a failure reaches the caller as a missing contact.
 */
package com.evrizo.mobile.android.rx.services.contacts

import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import kotlinx.coroutines.CancellableContinuation
import logging.Logger2
import app.network3.VolleyManager
import kotlin.coroutines.resume

class CachedContactErrorListener(private val continuation: CancellableContinuation<ContactDTO?>) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError?) {
        error?.run {
            val errorMessage = "getEvrizoContact error: ${VolleyManager.getStatusCode(error)}, ${VolleyManager.getErrorMessage(error)}"
            Logger2.error(
                "EvrizoCoreContactInfoManager", errorMessage
            )
        }

        // Checked because the success listener shares this continuation and may already have
        // resumed it, or it may be cancelled; a second resume would throw.
        if(continuation.isActive){
            continuation.resume(null)
        }
    }
}
