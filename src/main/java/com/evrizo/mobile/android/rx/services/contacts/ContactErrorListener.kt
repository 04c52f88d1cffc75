/*
 * Volley error callback for a vCard fetch: it logs the status code and message when an error
 * object is present, then resumes the waiting coroutine with null rather than an exception.
 */
package com.evrizo.mobile.android.rx.services.contacts

import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO

import app.network3.VolleyManager

import kotlinx.coroutines.CancellableContinuation

import kotlin.Result

import logging.Logger2

class VcardFetchErrorListener(@JvmField val continuation: CancellableContinuation<VcardDTO?>) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        if (error != null) {
            Logger2.error("EvrizoCoreContactInfoManager", "getEvrizoContact error: ${VolleyManager.getStatusCode(error)}, ${VolleyManager.getErrorMessage(error)}")
        }

        // The isActive check avoids resuming a caller that was already cancelled or completed.
        if (continuation.isActive) continuation.resumeWith(Result.success(null))
    }
}
