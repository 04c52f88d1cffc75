package app.network2

import com.android.volley.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes a waiting request with true when the server answers. */
class ResponseListener(private val cont: Continuation<Boolean>) : Response.Listener<String> {
    override fun onResponse(response: String?) = cont.resume(true)
}
