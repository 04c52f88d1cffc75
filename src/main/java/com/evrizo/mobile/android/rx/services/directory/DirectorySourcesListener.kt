/*
 * Resumes a suspended directory-sources request with the parsed response cast to DirectorySources;
 * a response of another type throws ClassCastException instead.
 */
package com.evrizo.mobile.android.rx.services.directory

import com.android.volley.Response
import com.evrizo.mobile.android.rx.services.directory.model.DirectorySources
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DirectorySourcesListener<T>(val continuation: Continuation<DirectorySources?>):
    Response.Listener<T> {

    override fun onResponse(response: T) {
        (response as DirectorySources).let {
            continuation.resume(it)
        }
    }
}
