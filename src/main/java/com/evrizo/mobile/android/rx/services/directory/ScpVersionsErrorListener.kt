/*
 * Ends a suspended versions request on a Volley failure. A non-null error is logged with its
 * status code and message, then the caller resumes with null, which makes updateDirectorySource
 * return without storing anything.
 */
package com.evrizo.mobile.android.rx.services.directory

import com.android.volley.Response
import com.android.volley.VolleyError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2
import app.network3.VolleyManager
import scp.ScpVersions

class ScpVersionsErrorListener(val continuation: Continuation<ScpVersions?>) :
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        error?.let {
            Logger2.error(
                "DirectoryContactsManager",
                "getScpVersions error: " +
                    VolleyManager.getStatusCode(it) + ", " + VolleyManager.getErrorMessage(
                        it
                    )
            )
        }
        continuation.resume(null)
    }
}
