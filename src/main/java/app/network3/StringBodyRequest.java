/*
 * Sends an optional string body encoded as UTF-8 and delivers the reply body decoded as text, with
 * caching off. The first constructor sends no body, which OkHttpStack turns into an empty body for
 * POST, PUT and PATCH.
 */
package app.network3;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StringBodyRequest extends Request<String> {

    public final Response.Listener<String> listener;
    public final Response.ErrorListener errorListener;
    public final String body;
    /**
     * When null, the body is labelled application/json.
     */
    public String contentType = null;

    public StringBodyRequest(int method, String url,
                             Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = null;
        this.listener = listener;
        this.errorListener = errorListener;
        super.setShouldCache(false);
    }

    /**
     * Takes an untyped listener, so any listener type compiles; deliverResponse still hands it a
     * String.
     */
    public StringBodyRequest(int method, String url,
                             String data,
                             Response.Listener listener,
                             Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        this.body = data;
        super.setShouldCache(false);
    }

    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        try {

            if (response.data != null) {
                // Decoded with the charset named in Content-Type, for example ISO-8859-1 for
                // text/plain; charset=ISO-8859-1, or UTF-8 when none is named.
                String jsonString = new String(
                        response.data,
                        HttpHeaderParser.parseCharset(
                                response.headers,
                                "UTF-8"));

                return Response.success(jsonString, getCacheEntry());
            } else {
                // A null body is an error with an empty message and no status code.
                return Response.error(new VolleyError(""));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public final void deliverResponse(String response) {
        // A null listener drops the result.
        if (listener != null)
            listener.onResponse(response);
    }

    @Override
    public final void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        // Only Accept is sent from here; Content-Type reaches the server through
        // getBodyContentType.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    public final byte[] getBody() {
        // Encoded as UTF-8 whatever contentType says, so é becomes two bytes.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public final String getBodyContentType() {
        return contentType != null ? contentType : "application/json";
    }

}
