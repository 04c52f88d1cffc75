/*
 * Completes a suspended contact fetch from a Volley response. A non-null contact resumes the
 * coroutine at once. Otherwise the queue cache's entry for the same URL decides whether this call
 * ends the wait. Each resume is guarded by isActive, so repeated calls are ignored.
 */
package com.evrizo.mobile.android.rx.services.contacts

import android.util.Log
import com.android.volley.Response
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import kotlinx.coroutines.CancellableContinuation
import logging.Logger2
import kotlin.coroutines.resume

class CachedContactListener<T>(
    private val contactId: String,
    private val url: String,
    private val continuation: CancellableContinuation<ContactDTO?>
) : Response.Listener<ContactDTO?> {

    override fun onResponse(response: ContactDTO?) {
        val uncachedContact = response as? ContactDTO

        Logger2.log(Log.DEBUG, "EvrizoCoreContactInfoManager", "$contactId -> getContact response : $uncachedContact")

        if(uncachedContact != null && continuation.isActive){
            continuation.resume(uncachedContact)
        }


        val cache = EvrizoApplication.instance.volleyManager.createRequestQueue().cache
        val cachedResponse = cache.get(url)

        // Also complete when a cache entry exists and is still usable
        if(cachedResponse!= null){
            // If an entry exists, the coroutine resumes only when no refresh is needed or softTtl
            // is 0; a soft-expired entry with a nonzero softTtl leaves the wait open for a later
            // onResponse call.
            val softExpired = cachedResponse.refreshNeeded()
            val expiredallowed = EvrizoCoreContactInfoManager.retryPolicy.softTtl == 0L
            if(!softExpired || expiredallowed){
                if(continuation.isActive){
                    continuation.resume(uncachedContact)
                }
            }
        } else if(continuation.isActive){
            // No cache entry exists, so no further response follows; complete with the value received.
            continuation.resume(uncachedContact)
        }
    }
}
