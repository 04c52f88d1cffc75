/*
 * Bridges Volley's error callback into a suspended password activation. The continuation resumes
 * with no info, the error mapped by DeviceActivationService2, and a false flag.
 */
package callbacks

import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.rx.services.deviceactivation.DeviceActivationService2
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationInfo
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the password activation with the error mapped to a DeviceActivationException. */
class PasswordErrorListener(private val continuation: Continuation<DeviceActivationResult>) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        // A continuation may be resumed only once, so each listener instance must receive at most
        // one error.
        continuation.resume(
            DeviceActivationResult(null, DeviceActivationService2.instance.toDeviceActivationException(error), false)
        )
    }
}
