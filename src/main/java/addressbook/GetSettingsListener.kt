package addressbook

import android.util.Log
import com.android.volley.Response
import com.evrizo.mobile.android.rx.services.draterix.model.AddressBookSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2

class GetSettingsListener(private val continuation: Continuation<AddressBookSettings?>) :
    Response.Listener<AddressBookSettings?> {
    /**
     * Logs the parsed settings and hands them, or null, to the waiting caller.
     */
    override fun onResponse(response: AddressBookSettings?) {
        Logger2.log(Log.DEBUG, TAG, "addressBookSettings is $response")
        continuation.resume(response)
    }
}
