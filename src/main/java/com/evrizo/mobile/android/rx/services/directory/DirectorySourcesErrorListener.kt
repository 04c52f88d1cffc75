/*
 * Ends a suspended directory-sources request on a Volley failure. A non-null error is logged with
 * its status code and message, then the caller resumes with null, which getDirectorySources
 * returns and updateDirectorySource treats as no source to store.
 */
package com.evrizo.mobile.android.rx.services.directory

import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.rx.services.directory.model.DirectorySources
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2
import app.network3.VolleyManager

class DirectorySourcesErrorListener(val continuation: Continuation<DirectorySources?>) :
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        error?.let {
            Logger2.error(
                "DirectoryContactsManager",
                "getDirectorySources error: " +
                    VolleyManager.getStatusCode(it) + ", " + VolleyManager.getErrorMessage(it)
            )
        }
        continuation.resume(null)
    }
}
