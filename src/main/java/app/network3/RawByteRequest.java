/*
 * Uploads a raw byte array with PUT and hands the listener the whole NetworkResponse, so callers
 * see status, headers and body bytes; caching is off.
 */
package app.network3;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Cache.Entry;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;

import java.util.HashMap;
import java.util.Map;

public final class RawByteRequest extends Request {

    public final Response.Listener<NetworkResponse> callback;
    public final Response.ErrorListener errorListener;
    public final byte[] body;
    /**
     * Being final and true, this makes getHeaders return an empty map every time; the Content-Type
     * still goes out through getBodyContentType, which OkHttpStack uses as the request body's
     * media type.
     */
    public final boolean emptyHeaders = true;
    /**
     * Left null, the body is labelled application/json.
     */
    public String contentType = null;

    public RawByteRequest(String url,
                          byte[] body,
                          final Response.Listener<NetworkResponse> callback,
                          Response.ErrorListener errorListener) {
        super(Method.PUT, url, errorListener);
        this.callback = callback;
        this.errorListener = errorListener;
        this.body = body;
        super.setShouldCache(false);
    }

    @Override
    public final Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception while reading the cache headers is reported as a ParseError instead of
            // reaching the dispatcher.
            Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(response, cacheEntry);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }

    }

    @Override
    public final void deliverResponse(Object response) {
        // Volley calls this with the NetworkResponse that parseNetworkResponse returned, so the
        // cast holds.
        if (callback != null)
            callback.onResponse((NetworkResponse) response);
    }

    @Override
    public final void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    @Override
    public final byte[] getBody() {
        return body;
    }

    @Override
    public final String getBodyContentType() {
        return contentType != null ? contentType : "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        if (emptyHeaders) {
            return new HashMap<>();
        }
        return super.getHeaders();
    }
}
