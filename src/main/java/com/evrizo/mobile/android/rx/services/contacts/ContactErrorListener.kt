package com.evrizo.mobile.android.rx.services.contacts

import com.android.volley.Response
import com.android.volley.VolleyError

import errors.VolleyErrors

import kotlinx.coroutines.CancellableContinuation

import kotlin.Result

import logging.Logger

class ContactErrorListener(@JvmField val continuation: CancellableContinuation<Any?>) : Response.ErrorListener {
    /**
     * A null error is not logged, but the continuation is still resumed.
     */
    override fun onErrorResponse(error: VolleyError?) {
        if (error != null) {
            Logger.error("EvrizoCoreContactInfoManager", "getEvrizoContact error: ${VolleyErrors.statusOf(error)}, ${VolleyErrors.messageOf(error)}")
        }

        // Errors resume with a successful null, so callers see a missing contact rather than an
        // exception.
        if (continuation.t()) continuation.resumeWith(Result.success(null))
    }
}
