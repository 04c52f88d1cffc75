package app.network;

import okhttp3.OkHttpClient;

/**
 * The app's one OkHttp client; each request derives its own from it and shares its connection pool.
 */
public final class HttpClientHolder {
    private static OkHttpClient client;

    private HttpClientHolder() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
