/*
 * Resumes a suspended versions request with the parsed response cast to ScpVersions; other types
 * throw ClassCastException.
 */
package com.evrizo.mobile.android.rx.services.directory

import com.android.volley.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import scp.ScpVersions

class ScpVersionsListener<T>(val continuation: Continuation<ScpVersions?>):
    Response.Listener<T> {

    override fun onResponse(response: T) {
        (response as ScpVersions).let {
            continuation.resume(it)
        }
    }
}
