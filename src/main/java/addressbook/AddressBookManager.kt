/*
 * Singleton client that fetches and updates address book settings over HTTP, using a Volley
 * request queue handed to ApiClient at construction. Each suspend method builds a request for the
 * URI from AddressBookUrls, enqueues it and parks the calling coroutine. The listener classes hold
 * the continuation and resume it when Volley delivers a response or an error. getSettings yields
 * the parsed AddressBookSettings or null, while changeSettings sends the settings as Gson JSON in
 * a PUT and yields true on success or false on error.
 */
package addressbook

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import api.ApiClient
import api.DefaultRequestConfig
import app.network3.StringBodyRequest
import app.network3.TypedJsonRequest
import app.network3.VolleyManager
import com.android.volley.Request
import com.google.gson.Gson
import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.draterix.model.AddressBookSettings
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger2
import com.android.volley.DefaultRetryPolicy

internal const val TAG = "AddressBookManager"

object AddressBookManager : ApiClient(
    DefaultRequestConfig(),
    VolleyManager.getInstance(EvrizoApplication.instance).createRequestQueue()
) {
    private val _uris: AddressBookUrls = AddressBookUrls()

    init {
        MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "")
        MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "")
        MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "")
        MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "")
    }

    // region request URIs
    class AddressBookUrls {
        /**
         * Reads ApiUrls on every call, so the current login values are used. With server address S
         * the result is S/api/mobile/v1/addressbook/?jsonver=2, and if the domain, server address
         * or ticket is empty it returns Uri.EMPTY instead.
         */
        fun getSettingsUri(): Uri {
            return if (TextUtils.isEmpty(ApiUrls.userDomain())
                || TextUtils.isEmpty(ApiUrls.serverAddress())
                || TextUtils.isEmpty(ApiUrls.ticket())
            ) {
                Uri.EMPTY
            } else Uri.parse(
                "${ApiUrls.serverAddress()}/api/mobile/v1/addressbook/"
            ).buildUpon().appendQueryParameter("jsonver", "2").build()
        }
    }

    /**
     * Suspends until the GET finishes: the stored settings, or null on a Volley error.
     */
    suspend fun getSettings(): AddressBookSettings? {
        return suspendCoroutine { continuation ->
            val request = TypedJsonRequest(
                _uris.getSettingsUri().toString(), AddressBookSettings::class.java,
                GetSettingsListener(continuation), GetSettingsErrorListener(continuation), 0, 0
            )
            // Sends once with a 30000 ms timeout; with zero retries the 1.0 backoff multiplier
            // never applies.
            request.setRetryPolicy(DefaultRetryPolicy(TimeUnit.SECONDS.toMillis(30).toInt(), 0, 1.0f))
            // Enqueueing is what sends the request, and the coroutine stays suspended until one of
            // the two listeners resumes it.
            requestQueue.add(request)
        }
    }

    suspend fun changeSettings(settings: AddressBookSettings): Boolean {
        return suspendCoroutine { continuation ->
            val json = Gson().toJson(settings)
            if (TextUtils.isEmpty(json)) {
                continuation.resume(false)
            }
            val addressBookUri = _uris.getSettingsUri()
            Logger2.log(
                Log.DEBUG,
                TAG,
                "changeAddressBookSettings request url: $addressBookUri, with content: $json"
            )
            // The success listener keeps the sent JSON so it can log it beside the server's reply.
            val stringBodyRequest: Request<String> = StringBodyRequest(
                Request.Method.PUT,
                addressBookUri.toString(), json,
                ChangeSettingsSuccessListener(
                    json,
                    continuation
                ),
                ChangeSettingsErrorListener(continuation)
            )
            // 30 second timeout, no retries
            stringBodyRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    TimeUnit.SECONDS.toMillis(30).toInt(),
                    0,
                    1.0f
                )
            )
            requestQueue.add(stringBodyRequest)
        }
    }
}
