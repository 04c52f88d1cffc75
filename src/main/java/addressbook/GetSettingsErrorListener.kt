/*
 * Volley error callback for the settings GET: it logs the status code and message, then resumes
 * getSettings with null, the same value a caller gets for an empty parsed response.
 */
package addressbook

import app.network3.VolleyManager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.rx.services.draterix.model.AddressBookSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2

class GetSettingsErrorListener(private val continuation: Continuation<AddressBookSettings?>) :
    Response.ErrorListener {
    /**
     * Unlike the PUT error listener, this one resumes the caller whether or not error is null.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Logger2.error(
            TAG,
            "error getAddressBookSettings; " + VolleyManager.getStatusCode(error) + " , " + VolleyManager.getErrorMessage(
                error
            )
        )
        continuation.resume(null)
    }
}
