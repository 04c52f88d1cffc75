package app.network;

import android.text.TextUtils;

import com.evrizo.mobile.android.ApiUrls;

import okhttp3.OkHttpClient;

/**
 * The app's one OkHttp client; each request derives its own from it and shares its connection pool.
 * Requests that carry no Authorization of their own go with the stored ticket, those tagged "jwtToken" with the JWT.
 */
public final class HttpClientHolder {
    private static OkHttpClient client;

    private HttpClientHolder() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                // Requests tagged "jwtToken" (SCP directory, push gateway) go with the SMG access token.
                if ("jwtToken".equals(chain.request().tag()) && chain.request().header("Authorization") == null)
                    return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + com.evrizo.mobile.android.MobileConfig.getInstance().getEncryptedString(com.evrizo.mobile.android.MobileConfig.Keys.JwtAccessToken)).build());
                if (chain.request().header("Authorization") != null || TextUtils.isEmpty(ApiUrls.ticket())) return chain.proceed(chain.request());
                return chain.proceed(chain.request().newBuilder().header("Authorization", ApiUrls.bearerAuthHeader()).build());
            }).build();
        }
        return client;
    }
}
