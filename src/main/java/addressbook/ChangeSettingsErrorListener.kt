/*
 * Volley error callback for the settings PUT: it logs the HTTP status code and error message, then
 * resumes the waiting changeSettings coroutine with false.
 */
package addressbook

import app.network3.VolleyManager
import com.android.volley.Response
import com.android.volley.VolleyError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2

class ChangeSettingsErrorListener(private val continuation: Continuation<Boolean>) :
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // Logging and resuming happen only when error is non-null.
        error?.run {
            Logger2.error(
                TAG,
                "changeAddressBookSettings failure; " + VolleyManager.getStatusCode(error) + " , " + VolleyManager.getErrorMessage(
                    error
                )
            )
            continuation.resume(false)
        }
    }
}
