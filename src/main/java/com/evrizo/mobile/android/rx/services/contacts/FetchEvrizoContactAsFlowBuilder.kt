/*
 * Wraps one Volley request for a contact in a cold Flow that starts anew on each collection.
 * Before queuing, it may invalidate the Volley cache entry for the contact URI, driven by the
 * per-id timestamps shared in EvrizoCoreContactInfoManager.fetchTimestamps or by force. Each
 * non-null response is sent into the flow, while a null response, a request error or an empty URI
 * ends it without an exception.
 */
package com.evrizo.mobile.android.rx.services.contacts

import android.util.Log
import com.android.volley.Response
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.Logger2
import app.network3.TypedJsonRequest

private const val TAG = "EvrizoCoreContactInfoManager"

/**
 * Builder for the fetchEvrizoContactAsFlow callbackFlow.
 * Refreshes the cached contact when needed and queues a request for it.
 */
class FetchEvrizoContactAsFlowBuilder {
    /**
     * When applyRefreshLimit is true, force is ignored, since it is only checked in the else
     * branch.
     */
    fun build(
        evrizoContactId: String,
        applyRefreshLimit: Boolean,
        force: Boolean
    ): Flow<ContactDTO> {
        return callbackFlow {
            val uri = EvrizoCoreContactInfoManager.ContactUris.buildContactUri(evrizoContactId, "")
            val strUri = uri?.toString() ?: ""

            // An empty or null URI ends the flow with no value and no request queued.
            if (strUri.isEmpty()) {
                close()
            } else {
                if (applyRefreshLimit) {
                    // Log contact ID fetching
                    Logger2.log(Log.DEBUG, TAG, "getEvrizoContact : $evrizoContactId")

                    // A cached contact is refreshed only after the timeout since the last fetch
                    val urlTimestamps = EvrizoCoreContactInfoManager.fetchTimestamps
                    val lastTimeStamp = urlTimestamps[(evrizoContactId)]
                    // A contact with no recorded timestamp never counts as expired; for example, a
                    // last fetch 10 minutes ago against a 5-minute timeout gives 600000 > 300000
                    // ms, so it is expired.
                    val cacheExpired = lastTimeStamp != null &&
                            (System.currentTimeMillis() - lastTimeStamp > EvrizoCoreContactInfoManager.CACHE_TIMEOUT_MILLIS)

                    // The cache is invalidated only when both an entry exists and the timestamp
                    // has expired.
                    if (EvrizoApplication.MainThread.getInstance().volleyManager.requestQueue.cache.get(strUri) != null &&
                        cacheExpired
                    ) {
                        // Cache entry is stale: invalidate it so the request goes to the network
                        Logger2.log(
                            Log.DEBUG,
                            TAG,
                            ("getEvrizoContact -> new network request for : $evrizoContactId")
                        )
                        // Passing false to invalidate only soft-expires the entry, so Volley may
                        // still deliver the cached copy before the network result.
                        EvrizoApplication.MainThread.getInstance().volleyManager.requestQueue.cache
                            .invalidate(EvrizoCoreContactInfoManager.ContactUris.buildContactUri(evrizoContactId, "").toString(), false)
                    }
                    // The timestamp is reset on every limited call, whether or not anything was
                    // invalidated, so the timeout counts from the latest request.
                    urlTimestamps.put(evrizoContactId, System.currentTimeMillis())

                } else if (force) {
                    // Force: invalidate the cached entry
                    EvrizoApplication.MainThread.getInstance().volleyManager.requestQueue.cache
                        .invalidate(strUri, false)
                }

                // Create and queue the request for the contact
                TypedJsonRequest<ContactDTO?>(
                    strUri,
                    ContactDTO::class.java,
                    Response.Listener { response ->
                        if (response != null) {
                            // The flow stays open after sending, so a later delivery for the same
                            // request is sent as well; trySend drops a value the channel cannot
                            // take.
                            trySend(response)
                        } else {
                            Logger2.log(
                                Log.WARN,
                                TAG,
                                "getEvrizoContact failed for : $strUri, id: $evrizoContactId"
                            )
                            close()
                        }
                    },
                    Response.ErrorListener {
                        // Errors close the flow without a cause, so collectors see a normal
                        // completion rather than an exception.
                        close()
                    },
                    EvrizoCoreContactInfoManager.retryPolicy.softTtl,
                    EvrizoCoreContactInfoManager.retryPolicy.hardTtl
                ).also { request ->
                    EvrizoApplication.MainThread.getInstance().volleyManager.requestQueue
                        .add(request)
                }

                // Keeps the producer alive until one of the close calls; the empty block leaves
                // the queued request running if the collector cancels.
                awaitClose { }
            }
        }
    }
}
