/*
 * Activates a device by password. The block POSTs to the basic sub-path of the activation
 * endpoint, with uid, instanceId, deviceType and verificationCode in the query string and the
 * password as a form parameter. The request goes onto the ApiClient's Volley queue while the
 * coroutine waits on a continuation held by the password listeners. Whatever result they resume
 * with is emitted into the LiveData scope.
 */
package com.evrizo.mobile.android.ui.viewmodels

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import callbacks.PasswordErrorListener
import callbacks.PasswordResponseListener
import com.android.volley.Request
import com.evrizo.mobile.android.rx.services.deviceactivation.DeviceActivationService2
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationInfo
import com.evrizo.mobile.android.rx.services.deviceactivation.model.DeviceActivationResult
import api.ApiClient
import app.network3.GsonBodyRequest
import kotlin.coroutines.suspendCoroutine

internal class ActivateDeviceWithPasswordBlock(
    private val host: String,
    private val uid: String,
    private val instanceId: String,
    private val deviceType: String,
    private val password: String,
    private val verificationCode: String
) : suspend (LiveDataScope<DeviceActivationResult>) -> Unit {
    override suspend fun invoke(
        liveDataScope: LiveDataScope<DeviceActivationResult>
    ) {
        val client: ApiClient = DeviceActivationService2.instance
        val result = suspendCoroutine<DeviceActivationResult> { continuation ->
            var url = DeviceActivationService2.normalizeBaseUrl(host)
            // An empty normalized base falls back to Uri.EMPTY, which leaves the query string with
            // no host or path.
            var uri = if (TextUtils.isEmpty(url)) Uri.EMPTY else Uri.parse("$url$DEVICE_ACTIVATION_URL_PREFIX")
                .buildUpon().build()
            uri = uri.buildUpon()
                .appendPath(API_PASSWORD)
                .appendQueryParameter(FIELD_UID, uid)
                .appendQueryParameter(FIELD_INSTANCE_ID, instanceId)
                .appendQueryParameter(FIELD_DEVICE_TYPE, deviceType)
                .appendQueryParameter(FIELD_VERIFICATION_CODE, verificationCode)
                .build()
            url = uri.toString()
            // The password goes in the form-encoded body, so it never appears in a logged URL.
            val request: Request<*> = object : GsonBodyRequest<DeviceActivationInfo>(
                Request.Method.POST,
                url,
                DeviceActivationInfo::class.java,
                PasswordResponseListener(continuation),
                PasswordErrorListener(continuation)
            ) {
                // The anonymous subclass overrides getParams to supply the single password field.
                // It also overrides getBodyContentType to label the body as UTF-8 form data,
                // matching those key/value pairs.
                override fun getParams(): Map<String, String> = mapOf(FIELD_PASSWORD to password)
                override fun getBodyContentType(): String = "application/x-www-form-urlencoded; charset=UTF-8"
            }
            request.setRetryPolicy(DeviceActivationService2.createRetryPolicy())
            // Tagged so the request is sent without the auth header
            request.setTag("ignoreAuthHeader")
            client.requestQueue.add(request)
        }
        // This line runs only after a listener has resumed the continuation; a request that never
        // resumes it leaves the block suspended.
        liveDataScope.emit(result)
    }

    public companion object {
        private const val DEVICE_ACTIVATION_URL_PREFIX: String = "/api/device/activation"

        private const val API_PASSWORD: String = "basic"

        private const val FIELD_UID: String = "uid"

        private const val FIELD_INSTANCE_ID: String = "instanceId"

        private const val FIELD_DEVICE_TYPE: String = "deviceType"

        private const val FIELD_PASSWORD: String = "password"

        private const val FIELD_VERIFICATION_CODE: String = "verificationCode"
    }
}
