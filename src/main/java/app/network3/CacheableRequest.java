package app.network3;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.a_2.a_3;
import com.android.volley.d_2;
import com.android.volley.toolbox.f;

import java.util.HashMap;
import java.util.Map;

import w5.e_2;

public class CacheableRequest<T> extends Request<T> {

    public boolean fromCache = false;
    public final d_2.b_2<T> listener;
    public final d_2.a_2 errorListener;
    public final HashMap<String, String> headers = new HashMap<>();

    /**
     * The defaults are 3 minutes and 24 hours, but the constructor always overwrites both.
     */
    public long softTtlMs = 180 * 1000L;
    public long hardTtlMs = 60 * 60 * 24 * 1000L;

    public CacheableRequest(int method, String url,
                            d_2.b_2<T> listener,
                            d_2.a_2 errorListener, long softTtlMs, long hardTtlMs) {
        super(method, url, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        this.softTtlMs = softTtlMs;
        this.hardTtlMs = hardTtlMs;
        headers.put("Accept", "application/json");
    }

    @Override
    public void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public d_2<T> parseNetworkResponse(e_2 response) {

        // When this gives no entry, a fresh one is built so the expiry fields below are always
        // set.
        a_3 cacheEntry = f.a(response);
        Map<String, String> responseHeaders = response.c;

        if (cacheEntry == null) {
            cacheEntry = new a_3();
        }

        // the cache expiry comes from this request's own TTLs, not from the response headers
        final long now = System.currentTimeMillis();

        // Both are absolute times, now plus each TTL. For example, a 180000 ms soft TTL makes the
        // entry go soft-stale three minutes after parsing.
        final long softExpire = now + softTtlMs;
        final long ttl = now + hardTtlMs;

        cacheEntry.a = response.b;
        cacheEntry.f = softExpire;
        cacheEntry.e = ttl;

        String headerValue = responseHeaders.get("Date");
        if (headerValue != null) {
            cacheEntry.c = f.c(headerValue);
        }

        headerValue = responseHeaders.get("Last-Modified");
        if (headerValue != null) {
            cacheEntry.d = f.c(headerValue);
        }

        cacheEntry.g = responseHeaders;
        // The raw response is the result here. TypedJsonRequest replaces it with parsed data and
        // keeps only this entry.
        return new d_2(response, cacheEntry);
    }

    @Override
    public final void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    /**
     * Tags are compared exactly, and other markers leave fromCache unchanged. A cache hit that is
     * refreshed from the network therefore ends false.
     */
    @Override
    public final void addMarker(String tag) {
        super.addMarker(tag);
        if (tag.equals("cache-hit")) {
            fromCache = true;
        } else if (tag.equals("network-http-complete")) {
            fromCache = false;
        }
    }
}
