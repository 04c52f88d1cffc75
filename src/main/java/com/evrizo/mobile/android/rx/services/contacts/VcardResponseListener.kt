/*
 * Volley success callback for a vCard fetch: it logs the response, reads the request-cache entry
 * for the contact id, and resumes the waiting coroutine with the response.
 */
package com.evrizo.mobile.android.rx.services.contacts

import android.util.Log
import com.android.volley.Response
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO

import kotlinx.coroutines.CancellableContinuation

import kotlin.Result

import logging.Logger2

class VcardResponseListener<T>(@JvmField val contactName: String,
                               @JvmField val contactId: String,
                               @JvmField val continuation: CancellableContinuation<VcardDTO?>
) : Response.Listener<VcardDTO?> {

    override fun onResponse(response: VcardDTO?) {
        Logger2.log(Log.DEBUG, "EvrizoCoreContactInfoManager", "$contactName -> fetchVcard response : $response")

        val cacheEntry = EvrizoApplication.Companion.instance().networkManager.requestQueue
            .cache.get(contactId.toString())

        // Resumes early when a cache entry exists and is either still fresh or no contact sync has
        // happened yet.
        if (cacheEntry != null && (!cacheEntry.refreshNeeded() || ContactSyncStatus.current.lastSyncTime == 0L) && continuation.isActive) {
            continuation.resumeWith(Result.success(response))
        }

        // Once the resume above has run, isActive is false, so this fallback resumes only when the
        // cache condition failed; the response is delivered once either way.
        if (continuation.isActive) continuation.resumeWith(Result.success(response))

    }
}
