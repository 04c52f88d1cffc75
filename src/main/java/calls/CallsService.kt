package calls

import api.ApiClient
import app.network3.StringBodyRequest
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.ApiUrls
import config.RequestConfig

/**
 * Sends actions on the user's live calls (CTI) to the calls API:
 * PUT {server}/api/calls/{domain}/{user}/{callId}?action=ACTION, ACTION being a
 * CallActionDTO.Action apiValue (start, stop, pause, resume, save, discard for recording).
 */
class CallsService(config: RequestConfig, queue: RequestQueue) : ApiClient(config, queue) {

    /**
     * Queues the request. Without a configured server, domain or ticket the error listener is told
     * at once and nothing is sent.
     */
    fun performCallAction(callId: String, action: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener) {
        val callsUrl = ApiUrls.callsUrl()
        if (callsUrl == null) {
            errorListener.onErrorResponse(VolleyError("calls API not configured"))
            return
        }
        val url = callsUrl.buildUpon().appendPath(callId).appendQueryParameter("action", action).build().toString()
        requestQueue.add(StringBodyRequest(Request.Method.PUT, url, listener, errorListener))
    }

    companion object {
        /** The shared instance; RetryingDiversionViewModel creates it on first use. */
        @JvmStatic
        var instance: CallsService? = null
    }
}
