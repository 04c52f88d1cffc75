package app.network3;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.d_2;
import com.android.volley.toolbox.f;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import w5.e_2;

public class GsonBodyRequest<T> extends Request<T> {

    public final Gson gson = new Gson();
    public final Class<T> responseType;
    public final d_2.b_2<T> listener;
    public final d_2.a_2 errorListener;
    /**
     * getHeaders returns this map itself, so entries added after construction are sent too.
     */
    public final HashMap<String, String> headers = new HashMap<>();

    public GsonBodyRequest(int method, String url, Class<T> responseType,
                           d_2.b_2<T> listener,
                           d_2.a_2 errorListener) {
        super(method, url, errorListener);
        this.responseType = responseType;
        this.listener = listener;
        this.errorListener = errorListener;
        headers.put("Accept", "application/json");
        // With caching off, every request goes to the network.
        super.setShouldCache(false);
    }

    @Override
    public final void deliverResponse(T response) {
        // A null listener is allowed, but errorListener is called without a check and must be
        // non-null.
        if (listener != null)
            listener.onResponse(response);
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public final d_2 parseNetworkResponse(e_2 response) {
        try {

            if (response.b != null) {
                String jsonString = new String(
                        response.b,
                        f.b(
                                "UTF-8",
                                response.c));

                T data = gson.b(jsonString, new yb.a_2<T>(responseType));

                // The request's existing cache entry is returned, not one built from this
                // response.
                return new d_2<>(data, getCacheEntry());
            } else {
                // A null body yields an error with an empty message instead of null data.
                return new d_2<>(new VolleyError(""));
            }
        } catch (UnsupportedEncodingException e) {
            return new d_2<>(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return new d_2<>(new ParseError(e));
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
