package pushgateway

import api.ApiClient
import api.DefaultRequestConfig
import app.network3.VolleyManager
import com.evrizo.mobile.android.EvrizoApplication

/**
 * The client that push-key requests go through, built on the application's Volley request queue
 * on first use.
 */
object PushGatewayProvider {
    val pushGatewayManager: ApiClient by lazy {
        ApiClient(DefaultRequestConfig(), VolleyManager.getInstance(EvrizoApplication.instance).createRequestQueue())
    }
}
