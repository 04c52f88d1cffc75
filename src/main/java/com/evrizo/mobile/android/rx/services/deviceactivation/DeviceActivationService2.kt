/*
 * Turns Volley failures from device activation calls into typed DeviceActivationException values
 * by HTTP status, on top of ApiClient's request handling. The companion object holds a shared
 * instance built on the default request config, a retry policy that allows a single attempt, and a
 * helper that normalizes server base URLs. Its configuration fields are read from MobileConfig
 * once, when the companion is first initialized.
 */
package com.evrizo.mobile.android.rx.services.deviceactivation

import api.ApiClient
import api.DefaultRequestConfig
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.EvrizoApplication
import config.RequestConfig
import app.network3.VolleyManager
import java.util.concurrent.TimeUnit

class DeviceActivationService2(
    requestConfig: RequestConfig,
    requestQueue: RequestQueue,
) : ApiClient(requestConfig, requestQueue) {

    /**
     * With no network response the error maps to OTHER. Otherwise status 0 gives UNKNOWN, 400
     * gives BAD_REQUEST, 401 gives VERIFICATION_CODE_REQUIRED, 403 or 404 gives INVALID_NUMBER,
     * and any other code, such as 500, gives OTHER.
     */
    fun toDeviceActivationException(volleyError: VolleyError): DeviceActivationException {
        val networkResponse: NetworkResponse =
            volleyError.networkResponse
                ?: return DeviceActivationException(DeviceActivationException.TYPE.OTHER)
        val statusCode = networkResponse.statusCode
        return when (statusCode) {
            0 -> DeviceActivationException(DeviceActivationException.TYPE.UNKNOWN)
            400 -> DeviceActivationException(DeviceActivationException.TYPE.BAD_REQUEST)
            401 -> DeviceActivationException(
                DeviceActivationException.TYPE.VERIFICATION_CODE_REQUIRED
            )
            403, 404 -> DeviceActivationException(
                DeviceActivationException.TYPE.INVALID_NUMBER
            )
            else -> DeviceActivationException(DeviceActivationException.TYPE.OTHER)
        }
    }

    companion object {
        private var baseJwtUrl =
            MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "") +
                "@" + MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "")
        private var jwtContent =
            MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "")
        private var baseUrl = MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "")

        @JvmStatic
        val instance = DeviceActivationService2(
            DefaultRequestConfig(),
            VolleyManager.getInstance(EvrizoApplication.MainThread.getInstance()).createRequestQueue()
        )

        /**
         * A 30-second timeout with zero retries and a backoff multiplier of 1.0, so each request
         * is sent once.
         */
        fun createRetryPolicy(): DefaultRetryPolicy {
            return DefaultRetryPolicy(
                TimeUnit.SECONDS.toMillis(30L).toInt(),
                0,
                1.0f
            )
        }

        fun normalizeBaseUrl(url:String): String {
            var normalUrl = url
            if(!normalUrl.startsWith("http")){
                normalUrl = "https://$url"
            }
            if(normalUrl.endsWith("/")){
                normalUrl = normalUrl.dropLast(1)
            }
            return normalUrl
        }
    }
}
