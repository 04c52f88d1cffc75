/*
 * Activates a device with an activation code. It builds a POST to the activation endpoint with
 * uid, instanceId, deviceType and the code in the query string, and adds it to the ApiClient's
 * Volley queue. The coroutine stays suspended until the response or error listener, both handed
 * the continuation, resumes it. The DeviceActivationResult they resume with is then emitted into
 * the LiveData scope; the class's function type matches the block taken by the liveData builder.
 */
package com.evrizo.mobile.android.ui.viewmodels

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import callbacks.ActivationCodeErrorListener
import callbacks.ActivationCodeResponseListener
import com.android.volley.Request
import com.evrizo.mobile.android.rx.services.deviceactivation.DeviceActivationService2
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationInfo
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationResult
import api.ApiClient
import app.network3.GsonBodyRequest
import kotlin.coroutines.suspendCoroutine

internal class ActivateDeviceWithActivationCodeBlock(
    private val host: String,
    private val uid: String,
    private val instanceId: String,
    private val deviceType: String,
    private val activationCode: String
) : suspend (LiveDataScope<DeviceActivationResult>) -> Unit {
    override suspend fun invoke(
        liveDataScope: LiveDataScope<DeviceActivationResult>
    ) {
        val client: ApiClient = DeviceActivationService2.instance
        // suspendCoroutine keeps the coroutine suspended until a listener calls resume, and if
        // neither listener ever resumes it, the emit below is never reached.
        val result = suspendCoroutine<DeviceActivationResult> { continuation ->
            var url = DeviceActivationService2.normalizeBaseUrl(host)
            var uri = if (TextUtils.isEmpty(url)) Uri.EMPTY else Uri.parse("$url$DEVICE_ACTIVATION_URL_PREFIX")
                .buildUpon().build()
            uri = uri.buildUpon()
                .appendQueryParameter(FIELD_UID, uid)
                .appendQueryParameter(FIELD_INSTANCE_ID, instanceId)
                .appendQueryParameter(FIELD_DEVICE_TYPE, deviceType)
                .build()
            uri = uri.buildUpon()
                .appendQueryParameter(FIELD_ACTIVATION_CODE, activationCode)
                .build()
            url = uri.toString()
            val request: Request<*> = GsonBodyRequest(
                Request.Method.POST,
                url,
                DeviceActivationInfo::class.java,
                ActivationCodeResponseListener(continuation),
                ActivationCodeErrorListener(continuation)
            )
            request.setRetryPolicy(DeviceActivationService2.createRetryPolicy())
            // Tagged so the request is sent without the auth header
            request.setTag("ignoreAuthHeader")
            client.requestQueue.add(request)
        }
        liveDataScope.emit(result)
    }

    public companion object {
        private const val DEVICE_ACTIVATION_URL_PREFIX: String = "/api/device/activation"

        private const val FIELD_UID: String = "uid"

        private const val FIELD_INSTANCE_ID: String = "instanceId"

        private const val FIELD_DEVICE_TYPE: String = "deviceType"

        private const val FIELD_ACTIVATION_CODE: String = "activationCode"
    }
}
