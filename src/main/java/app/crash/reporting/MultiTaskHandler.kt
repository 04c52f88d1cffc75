/*
 * Issues one network request per subscription and reports its outcome through the RxJava emitter
 * it is given. subscribe builds a URL with AppLogger.buildUrl(null). When the URL is non-empty, it
 * queues a Volley JSON request on the shared AppLogger.apiClient queue: a GET when kind is 22, and
 * a DELETE for every other kind. Two VolleyResponseAdapter instances carry the success and error
 * callbacks to the emitter, so results arrive later and never from subscribe itself. The companion
 * object holds separate static helpers for building a ViewModelProvider and for working with
 * strings and maps.
 */
package app.crash.reporting

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.network2.AppLogger
import app.network2.VolleyResponseAdapter
import com.android.volley.Request
import com.android.volley.Response
import java.util.Collections
import java.util.HashMap
import api.ApiClient
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import org.json.JSONObject
import app.network3.HeadersJsonObjectRequest

/**
 * The diversion request of the presence panel as an Observable source: kind picks the request in
 * subscribe, and an else branch covers every kind not listed there. (The shrunk build merged
 * library lambdas - Realm migrations, Crashlytics, commons-io - into this class; they are left to
 * their libraries.)
 */
class MultiTaskHandler(
    @JvmField val kind: Int
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            22 -> {
                // The URL is rebuilt on each subscription, so every subscriber gets its own
                // request.
                val url: String = AppLogger.buildUrl(null).toString()
                if (!TextUtils.isEmpty(url)) {
                    // This GET sends a null body, while the DELETE branch sends an empty
                    // JSONObject. The integer given to each adapter differs by branch and by role,
                    // and its meaning lives in VolleyResponseAdapter.
                    val request: Request<JSONObject> = HeadersJsonObjectRequest(
                        Request.Method.GET,
                        url,
                        null,
                        VolleyResponseAdapter(emitter, 2) as Response.Listener<JSONObject>,
                        VolleyResponseAdapter(emitter, 3)
                    )
                    val client: ApiClient = AppLogger.apiClient
                    // The retry policy is set before the request is queued, so the queue already
                    // uses it on the first attempt.
                    request.setRetryPolicy(AppLogger.retryPolicy())
                    client.requestQueue.add(request)
                    // Returning here skips the empty-URL error below, so the emitter gets only the
                    // adapters' callbacks.
                    return
                }
                emitter.onError(Throwable("request url is empty"))
            }
            else -> {
                val uri: String = AppLogger.buildUrl(null).toString()
                if (!TextUtils.isEmpty(uri)) {
                    val request: Request<JSONObject> = HeadersJsonObjectRequest(
                        Request.Method.DELETE,
                        uri,
                        JSONObject(),
                        VolleyResponseAdapter(emitter, 0) as Response.Listener<JSONObject>,
                        VolleyResponseAdapter(emitter, 1)
                    )
                    val client: ApiClient = AppLogger.apiClient
                    request.setRetryPolicy(AppLogger.retryPolicy())
                    client.requestQueue.add(request)
                } else emitter.onError(Throwable("Request url is empty"))
            }
        }
    }
    
    companion object {
        @JvmStatic
        fun createViewModel(
            extras: CreationExtras,
            parameterName: String,
            store: ViewModelStore,
            factory: ViewModelProvider.Factory,
            defaultExtras: CreationExtras
        ): ViewModelProvider {
            return ViewModelProvider.create(store, factory, defaultExtras)
        }
        
        /**
         * Drops startTrim chars from the front and endTrim from the end; note that endTrim is the
         * first parameter. For example, "abcdef" with endTrim 1 and startTrim 2 gives substring(2,
         * 5) = "cde". If the two counts add up to more than the length, substring throws.
         */
        @JvmStatic
        fun trimEnds(endTrim: Int, startTrim: Int, text: String) =
            text.substring(startIndex = startTrim, endIndex = text.length - endTrim)
        
        /**
         * A null s2 goes through append(Object), which writes the text "null", so "a" with null
         * gives "anull".
         */
        @JvmStatic
        fun concatWithBuilder(s: String, s2: StringBuilder?) =
            StringBuilder(s).append(s2 as Any?).toString()
        
        /**
         * Copies first, so later changes to the passed map do not show in the result, and the
         * result rejects any change.
         */
        @JvmStatic
        fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> =
            Collections.unmodifiableMap(HashMap(map))
        
        /**
         * Writes length in lowercase hex and then s, with no separator. For example, 26 and "x"
         * give "1ax". length is not checked against s.
         */
        @JvmStatic
        fun appendHexAndString(sb: StringBuilder, s: String, length: Int) {
            sb.append(Integer.toHexString(length))
            sb.append(s)
        }
    }
}
