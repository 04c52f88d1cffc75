/*
 * Asks the server to issue an activation code. It sends a GET to the activation endpoint with uid,
 * instanceId and deviceType, the same path and first three parameters as the activation-code POST
 * but without the code. The response is typed as a String. The listeners hold the suspended
 * continuation and resume it with a DeviceActivationResult, which is then emitted into the
 * LiveData scope.
 */
package com.evrizo.mobile.android.ui.viewmodels

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import callbacks.ActivationCodeRequestErrorListener
import callbacks.ActivationCodeRequestResponseListener
import com.android.volley.Request
import com.evrizo.mobile.android.rx.services.deviceactivation.DeviceActivationService2
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationResult
import api.ApiClient
import app.network3.StringBodyRequest
import kotlin.coroutines.suspendCoroutine

internal class RequestActivationCodeBlock(
    private val host: String,
    private val uid: String,
    private val instanceId: String,
    private val deviceType: String
) : suspend (LiveDataScope<DeviceActivationResult>) -> Unit {
    override suspend fun invoke(
        liveDataScope: LiveDataScope<DeviceActivationResult>
    ) {
        val client: ApiClient = DeviceActivationService2.instance
        val result = suspendCoroutine<DeviceActivationResult> { continuation ->
            var url = DeviceActivationService2.normalizeBaseUrl(host)
            var uri = if (TextUtils.isEmpty(url)) Uri.EMPTY else Uri.parse("$url$DEVICE_ACTIVATION_URL_PREFIX")
                .buildUpon().build()
            uri = uri.buildUpon()
                .appendQueryParameter(FIELD_UID, uid)
                .appendQueryParameter(FIELD_INSTANCE_ID, instanceId)
                .appendQueryParameter(FIELD_DEVICE_TYPE, deviceType)
                .build()
            url = uri.toString()
            // Unlike the password flow, no getParams override is added here, so every input
            // travels in the query string.
            val request: Request<String> = StringBodyRequest(
                Request.Method.GET,
                url,
                ActivationCodeRequestResponseListener(continuation),
                ActivationCodeRequestErrorListener(continuation)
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
    }
}
