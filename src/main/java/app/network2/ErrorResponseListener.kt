package app.network2

import com.android.volley.Response
import com.android.volley.VolleyError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes a waiting request with false when it fails. */
class ErrorResponseListener(private val cont: Continuation<Boolean>) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) = cont.resume(false)
}
