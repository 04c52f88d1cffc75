/*
 * Success callback for the settings PUT: it logs the server's response string next to the JSON
 * that was sent, then resumes changeSettings with true.
 */
package addressbook

import android.util.Log
import com.android.volley.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2

class ChangeSettingsSuccessListener(
    private val sentContent: String,
    private val continuation: Continuation<Boolean>
) : Response.Listener<String> {
    override fun onResponse(response: String) {
        Logger2.log(
            Log.DEBUG,
            TAG,
            "changeAddressBookSettings success $response -> $sentContent"
        )
        continuation.resume(true)
    }
}
