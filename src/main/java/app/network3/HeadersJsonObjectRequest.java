/*
 * Sends an optional JSON object body and parses the reply into a JSONObject, accepting an empty
 * reply as a null result instead of failing. getHeaders builds a fresh map on every call from the
 * two JSON headers plus any extraHeaders.
 */
package app.network3;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Cache.Entry;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

public final class HeadersJsonObjectRequest extends JsonObjectRequest {

    /**
     * Raw map merged after the defaults, so an entry named Accept or Content-Type here replaces
     * the default value.
     */
    public HashMap extraHeaders = null;

    public HeadersJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                    Response.Listener<JSONObject> listener,
                                    Response.ErrorListener errorListener) {
        // JsonObjectRequest turns jsonRequest into the request body; a null object sends no body.
        super(method, url, jsonRequest, listener, errorListener);

        super.setShouldCache(false);
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getHeaders()
            throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");

        if (extraHeaders != null) headers.putAll(extraHeaders);
        return headers;
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(
                            response.headers,
                            "utf-8"));

            if (TextUtils.isEmpty(jsonString)) {
                jsonString = "";
            }

            JSONObject jsonObject = null;
            // An empty body, as with a 204 reply, skips JSONObject parsing and yields a successful
            // null result; any other text that is not a JSON object raises JSONException and
            // becomes a ParseError.
            if (!TextUtils.isEmpty(jsonString)) {
                jsonObject = new JSONObject(jsonString);
            }

            Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);


            return Response.success(jsonObject, cacheEntry);

        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Leaves caching at Volley's default, which is on, unlike the first constructor, and accepts
     * an untyped listener.
     */
    public HeadersJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                    Response.Listener listener,
                                    Response.ErrorListener errorListener, int variant) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
