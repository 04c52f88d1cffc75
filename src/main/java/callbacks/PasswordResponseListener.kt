/*
 * Completes a suspended password activation on success. The continuation resumes with the server's
 * DeviceActivationInfo, no exception and a true flag.
 */
package callbacks

import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.rx.services.deviceactivation.DeviceActivationService2
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationInfo
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the activation with the activation info the server returned for the password. */
class PasswordResponseListener(private val continuation: Continuation<DeviceActivationResult>) : Response.Listener<DeviceActivationInfo> {
    override fun onResponse(response: DeviceActivationInfo?) {
        // A null body is passed on unchanged, giving a success result with no info.
        continuation.resume(DeviceActivationResult(response, null, true))
    }
}
