package app.network2

import android.content.Context
import android.net.Uri
import api.ApiClient
import api.DefaultRequestConfig
import app.network3.GsonBodyRequest
import app.network3.HeadersJsonObjectRequest
import app.network3.VolleyManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.rx.services.diversion.model.Diversion
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The user's call diversion rules on the server: /api/user/diversion/{domain}/{user}. */
object AppLogger {
    val context: Context?
        get() = EvrizoApplication.MainThread.getAppContext()

    val apiClient: ApiClient by lazy {
        ApiClient(DefaultRequestConfig(), VolleyManager.getInstance(context).requestQueue)
    }

    /** The diversion URL, with a path segment appended when given. */
    fun buildUrl(segment: String?): Uri {
        val builder = Uri.parse(ApiUrls.serverAddress() + "/api/user/diversion/").buildUpon()
            .appendPath(ApiUrls.userDomain())
            .appendPath(ApiUrls.userName())
        if (segment != null) builder.appendPath(segment)
        return builder.build()
    }

    fun retryPolicy() = DefaultRetryPolicy(TimeUnit.SECONDS.toMillis(30).toInt(), 0, 1.0f)

    /** The rules of all lines, or null when the request fails. */
    suspend fun fetchDiversion(): Diversion? = suspendCoroutine { cont ->
        val request = GsonBodyRequest(Request.Method.GET, buildUrl(null).toString(), Diversion::class.java,
            { cont.resume(it) }, { cont.resume(null) })
        request.setRetryPolicy(retryPolicy())
        apiClient.requestQueue.add(request)
    }

    /** Deletes one rule type of one line (PRIMARY or SECONDARY); true on success. */
    suspend fun deleteDiversionLine(line: String, ruleType: String): Boolean = suspendCoroutine { cont ->
        val url = buildUrl(line).buildUpon().appendPath(ruleType).build().toString()
        val request = HeadersJsonObjectRequest(Request.Method.DELETE, url, JSONObject(),
            { cont.resume(true) }, { cont.resume(false) })
        request.setRetryPolicy(retryPolicy())
        apiClient.requestQueue.add(request)
    }
}
