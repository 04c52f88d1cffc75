/*
 * Turns one Matrix profile lookup into a Flow of MatrixProfile. Each collection builds the client
 * v3 profile URL from the configured home server base URL and the user ID, logs it, and adds a
 * TypedJsonRequest to the application's Volley queue. A successful response is sent into the flow.
 * Errors go to MultiSourceErrorListener, which gets this producer scope. One shared config
 * supplies the cache lifetimes for every request.
 */
package com.evrizo.mobile.android.rx.services.matrix

import logging.Logger2
import android.net.Uri
import android.util.Log
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.contacts.MultiSourceErrorListener
import api.DefaultRequestConfig
import id.MatrixProfile
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.network3.TypedJsonRequest

object MatrixProfileFlows {
    // Profile responses are cached for seven days.
    private val cacheConfig =
        DefaultRequestConfig().apply {
            // Only softTtl is set here, and hardTtl keeps the default from DefaultRequestConfig.
            this.softTtl = TimeUnit.DAYS.toMillis(7)
        }

    fun getProfileAsFlow(matrixUserId: String): Flow<MatrixProfile> =
        callbackFlow {
            val uri =
                Uri
                    .parse(
                        MobileConfig.getInstance().getString(MobileConfig.Keys.MatrixHomeServerBaseUrl, ""),
                    ).buildUpon()
                    .build()
            // appendPath encodes the ID as one segment, so @a:b.org becomes %40a%3Ab.org.
            val fullPathUri =
                uri
                    .buildUpon()
                    .appendPath("_matrix")
                    .appendPath("client")
                    .appendPath("v3")
                    .appendPath("profile")
                    .appendPath(matrixUserId)
                    .build()

            val requestUrl = fullPathUri.toString()
            Logger2.log(Log.DEBUG, "MatrixRequestsManager", "getProfile requestUrl: $requestUrl")
            val request =
                TypedJsonRequest(
                    requestUrl,
                    MatrixProfile::class.java,
                    { response -> trySend(response) },
                    MultiSourceErrorListener(this, 2),
                    cacheConfig.softTtl,
                    cacheConfig.hardTtl,
                )
            EvrizoApplication.instance.volleyManager.requestQueue
                .add(request)
            // Without this suspension the block would return and close the channel before Volley
            // answers.
            awaitClose { }
        }
}
