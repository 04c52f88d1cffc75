package callbacks

import com.android.volley.Response
import com.android.volley.VolleyError
import com.evrizo.mobile.android.rx.services.deviceactivation.DeviceActivationService2
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationInfo
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the code request as a success: the code goes to the phone, the body carries nothing used. */
class ActivationCodeRequestResponseListener(private val continuation: Continuation<DeviceActivationResult>) : Response.Listener<String> {
    override fun onResponse(response: String?) {
        continuation.resume(DeviceActivationResult(null, null, true))
    }
}
