package recording

import android.content.Context
import app.network3.GsonBodyRequest
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.calls.model.CallRecordingsDTO

/**
 * Reads the user's call recordings from the calls API:
 * GET {server}/api/calls/{domain}/{user}/recordings. One instance per process.
 */
class RecordingsRepository private constructor(context: Context) {
    val context: Context = context.applicationContext

    /**
     * Queues the request. Without a configured server, domain or ticket the error listener is told
     * at once and nothing is sent.
     */
    fun getRecordings(listener: Response.Listener<CallRecordingsDTO>, errorListener: Response.ErrorListener) {
        val callsUrl = ApiUrls.callsUrl()
        if (callsUrl == null) {
            errorListener.onErrorResponse(VolleyError("calls API not configured"))
            return
        }
        val url = callsUrl.buildUpon().appendPath("recordings").build().toString()
        EvrizoApplication.instance.volleyManager.requestQueue.add(
            GsonBodyRequest(Request.Method.GET, url, CallRecordingsDTO::class.java, listener, errorListener))
    }

    companion object {
        private var instance: RecordingsRepository? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): RecordingsRepository {
            return instance ?: RecordingsRepository(context).also { instance = it }
        }
    }
}
