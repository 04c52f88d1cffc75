package api;

import com.android.volley.RequestQueue;

import config.RequestConfig;

/**
 * Base of the REST clients: the queue their requests go to and the cache lifetimes they use.
 */
public class ApiClient {
    public final RequestConfig ttlConfig;
    public final RequestQueue requestQueue;

    public ApiClient(RequestConfig ttlConfig, RequestQueue requestQueue) {
        this.ttlConfig = ttlConfig;
        this.requestQueue = requestQueue;
    }
}
