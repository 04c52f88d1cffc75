package app.network3;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.a_2.a_3;
import com.android.volley.d_2;
import com.android.volley.toolbox.f;
import com.android.volley.toolbox.j_2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import w5.e_2;

public final class HeadersJsonObjectRequest extends j_2 {

    public HashMap extraHeaders = null;

    public HeadersJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                    d_2.b_2<JSONObject> listener,
                                    d_2.a_2 errorListener) {
        super(method, url, jsonRequest, listener, errorListener);

        // Only this constructor turns caching off. The overload taking variant keeps the base
        // caching setting.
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

        // Extra headers are applied last, so an entry with the same key overrides Accept or
        // Content-Type.
        if (extraHeaders != null) headers.putAll(extraHeaders);
        return headers;
    }

    @Override
    public final d_2<JSONObject> parseNetworkResponse(e_2 response) {
        try {
            String jsonString = new String(
                    response.b,
                    f.b(
                            "utf-8",
                            response.c));

            if (TextUtils.isEmpty(jsonString)) {
                jsonString = "";
            }

            JSONObject jsonObject = null;
            // An empty body is delivered as a null JSONObject success, not a parse error, so
            // listeners must accept null.
            if (!TextUtils.isEmpty(jsonString)) {
                jsonObject = new JSONObject(jsonString);
            }

            a_3 cacheEntry = f.a(response);


            return new d_2<>(jsonObject, cacheEntry);

        } catch (UnsupportedEncodingException | JSONException e) {
            return new d_2<>(new ParseError(e));
        }
    }

    /**
     * variant is never read; it only selects this overload.
     */
    public HeadersJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                    d_2.b_2 listener,
                                    d_2.a_2 errorListener, int variant) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
