/*
 * Decodes a response body into responseType with Gson and delivers the object to the listener,
 * with caching turned off so every call goes to the network.
 */
package app.network3;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.NetworkResponse;

public class GsonBodyRequest<T> extends Request<T> {

    public final Gson gson = new Gson();
    public final Class<T> responseType;
    public final Response.Listener<T> listener;
    public final Response.ErrorListener errorListener;
    public final HashMap<String, String> headers = new HashMap<>();

    public GsonBodyRequest(int method, String url, Class<T> responseType,
                           Response.Listener<T> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.responseType = responseType;
        this.listener = listener;
        this.errorListener = errorListener;
        headers.put("Accept", "application/json");
        // With caching off, Volley neither reads nor stores a cache entry for this request.
        super.setShouldCache(false);
    }

    @Override
    public final void deliverResponse(T response) {
        // A null listener means the result is dropped without notice.
        if (listener != null)
            listener.onResponse(response);
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        try {

            if (response.data != null) {
                // The charset comes from the Content-Type header, falling back to UTF-8 when none
                // is named.
                String jsonString = new String(
                        response.data,
                        HttpHeaderParser.parseCharset(
                                response.headers,
                                "UTF-8"));

                // Gson returns null for an empty body, so an empty 200 reply is delivered as a
                // null success rather than an error; malformed JSON throws JsonSyntaxException and
                // becomes a ParseError below.
                T data = gson.fromJson(jsonString, com.google.gson.reflect.TypeToken.get(responseType));

                return Response.success(data, getCacheEntry());
            } else {
                // A null body becomes an error with an empty message and no network response, so
                // VolleyManager.getStatusCode gives 0 for it.
                return Response.error(new VolleyError(""));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
}
