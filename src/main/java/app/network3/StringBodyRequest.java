package app.network3;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.d_2;
import com.android.volley.toolbox.f;
import w5.e_2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StringBodyRequest extends Request {

    public final d_2.b_2<String> listener;
    public final d_2.a_2 errorListener;
    public final String body;
    public String contentType = null;

    /**
     * This constructor leaves body null, so OkHttpStack sends an empty body for methods that
     * require one.
     */
    public StringBodyRequest(int method, String url,
                             d_2.b_2<String> listener,
                             d_2.a_2 errorListener) {
        super(method, url, errorListener);
        this.body = null;
        this.listener = listener;
        this.errorListener = errorListener;
        super.setShouldCache(false);
    }

    public StringBodyRequest(int method, String url,
                             String data,
                             d_2.b_2 listener,
                             d_2.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        this.body = data;
        super.setShouldCache(false);
    }

    @Override
    public final d_2<String> parseNetworkResponse(e_2 response) {
        try {

            // A null body yields an error with an empty message rather than a null string.
            if (response.b != null) {
                String jsonString = new String(
                        response.b,
                        f.b(
                                "UTF-8",
                                response.c));

                // The decoded text is delivered as-is, and no JSON parsing happens here.
                return new d_2<>(jsonString, getCacheEntry());
            } else {
                return new d_2<>(new VolleyError(""));
            }
        } catch (UnsupportedEncodingException e) {
            return new d_2<>(new ParseError(e));
        }
    }

    @Override
    public final void deliverResponse(Object response) {
        if (listener != null)
            listener.onResponse((String) response);
    }

    @Override
    public final void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so headers cannot be added from outside. Only Accept is
        // set here.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    public final byte[] getBody() {
        // The body is always encoded as UTF-8, although the default content type names no charset.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public final String getBodyContentType() {
        // A contentType set after construction replaces the application/json default.
        return contentType != null ? contentType : "application/json";
    }

}
