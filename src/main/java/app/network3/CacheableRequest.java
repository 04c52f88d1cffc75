/*
 * Caches each successful response under expiry times computed from this request's own soft and
 * hard TTLs rather than the server's cache headers. It passes the raw NetworkResponse on as the
 * parsed result, so subclasses can decode the body and reuse the cache entry built here. addMarker
 * follows Volley's dispatcher markers to record in fromCache whether the latest answer came from
 * the disk cache. The headers map is shared and mutable, starting with Accept: application/json.
 */
package app.network3;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Cache.Entry;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.NetworkResponse;

public class CacheableRequest<T> extends Request<T> {

    public boolean fromCache = false;
    public final Response.Listener<T> listener;
    public final Response.ErrorListener errorListener;
    public final HashMap<String, String> headers = new HashMap<>();

    /**
     * Defaults of 3 minutes soft and 24 hours hard; the only constructor overwrites both with its
     * arguments.
     */
    public long softTtlMs = 180 * 1000L;
    public long hardTtlMs = 60 * 60 * 24 * 1000L;

    public CacheableRequest(int method, String url,
                            Response.Listener<T> listener,
                            Response.ErrorListener errorListener, long softTtlMs, long hardTtlMs) {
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
    public Response<T> parseNetworkResponse(NetworkResponse response) {

        Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        Map<String, String> responseHeaders = response.headers;

        // Volley returns null here when the response headers forbid caching, so a blank entry is
        // made and the response is cached regardless.
        if (cacheEntry == null) {
            cacheEntry = new Entry();
        }

        // the cache expiry comes from this request's own TTLs, not from the response headers
        final long now = System.currentTimeMillis();

        // Example: now = 1,000,000 with softTtlMs = 180,000 gives softTtl 1,180,000, and hardTtlMs
        // = 86,400,000 gives ttl 87,400,000; before softTtl Volley answers from cache alone,
        // before ttl it answers from cache and refreshes, after that it goes to the network. TTLs
        // of 0 make the entry stale at once.
        final long softExpire = now + softTtlMs;
        final long ttl = now + hardTtlMs;

        cacheEntry.data = response.data;
        cacheEntry.softTtl = softExpire;
        cacheEntry.ttl = ttl;

        // Date and Last-Modified are kept so Volley can send If-Modified-Since when it revalidates
        // this entry.
        String headerValue = responseHeaders.get("Date");
        if (headerValue != null) {
            cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }

        headerValue = responseHeaders.get("Last-Modified");
        if (headerValue != null) {
            cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }

        cacheEntry.responseHeaders = responseHeaders;
        return Response.success((T) response, cacheEntry);
    }

    @Override
    public final void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final void addMarker(String tag) {
        super.addMarker(tag);
        // Volley's cache dispatcher adds cache-hit when it finds an entry, and the network
        // dispatcher adds network-http-complete after the HTTP call, so the flag reflects
        // whichever came last.
        if (tag.equals("cache-hit")) {
            fromCache = true;
        } else if (tag.equals("network-http-complete")) {
            fromCache = false;
        }
    }
}
