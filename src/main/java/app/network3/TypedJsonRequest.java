/*
 * Decodes a JSON reply into responseType with Gson while keeping the TTL-based cache entry that
 * CacheableRequest builds; cached bytes are parsed again on each cache hit. The PUT constructor
 * sends jsonBody, fixes the type to VoipSettingDTO and uses TTLs of 0, while the GET constructor
 * takes the caller's type and TTLs. deliverResponse can hold back cached answers when
 * checkNetworkBeforeDelivery is set, and hasHadResponseDelivered stays false so a refresh after a
 * cached delivery is still handled.
 */
package app.network3;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.Cache.Entry;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.voip.model.VoipSettingDTO;
import voip.settings.VoipSettingsErrorListener;
import voip.settings.VoipSettingsSuccessListener;
import com.android.volley.NetworkResponse;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class TypedJsonRequest<T> extends CacheableRequest<T> {

    public final Gson gson;
    public final Class<T> responseType;
    /**
     * Holds the same listener passed to the superclass; deliverResponse here calls this one.
     */
    public final Response.Listener<T> listener2;
    public String jsonBody;

    /**
     * Off by default; when set, deliverResponse may skip answers served from the cache.
     */
    public boolean checkNetworkBeforeDelivery = false;

    public TypedJsonRequest(String url, String jsonBody,
                            VoipSettingsSuccessListener listener,
                            VoipSettingsErrorListener errorListener) {
        // TTLs of 0 make the stored entry expire at the moment it is parsed, so the next request
        // with the same cache key goes to the network.
        super(Method.PUT, url, (Response.Listener<T>) listener, errorListener, 0, 0);
        this.gson = new Gson();
        this.responseType = (Class<T>) VoipSettingDTO.class;
        new HashMap<String, String>().put("Accept", "application/json");
        this.listener2 = (Response.Listener<T>) listener;
        this.jsonBody = jsonBody;
    }

    public TypedJsonRequest(String url, Class<T> responseType,
                            Response.Listener<T> listener,
                            Response.ErrorListener errorListener, long softTtlMs, long hardTtlMs) {
        super(Method.GET, url, listener, errorListener, softTtlMs, hardTtlMs);
        this.gson = new Gson();
        this.responseType = responseType;
        new HashMap<String, String>().put("Accept", "application/json");
        this.listener2 = listener;
    }

    @Override
    public final void deliverResponse(T response) {
        if (checkNetworkBeforeDelivery) {
            // a cached response is not delivered while the network is available and a refresh from
            // it follows (Volley hands the request its cache entry only then)
            if ((!AppUtils.isNetworkValidated(EvrizoApplication.getInstance()) || fromCache && getCacheEntry() != null)
                    && AppUtils.isNetworkValidated(EvrizoApplication.getInstance())) {
                // Reached only when the network is validated, fromCache is true and a cache entry
                // exists; offline the first test fails, so cached and offline answers are
                // delivered.
                return;
            }
        }
        listener2.onResponse(response);
    }

    /**
     * Volley asks this only of a not-modified answer, and drops the answer when it is true. So the
     * refresh after a delivered soft-expired cached response is parsed, cached with new TTLs and
     * delivered like any other, and the listeners that wait for a fresh entry complete.
     */
    @Override
    public boolean hasHadResponseDelivered() {
        return false;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public final Response<T> parseNetworkResponse(NetworkResponse response) {
        // The superclass call builds the cache entry with this request's TTLs; its result value is
        // used only for that entry.
        Response<T> res = super.parseNetworkResponse(response);
        try {
            Entry cacheEntry;
            if (response.data != null) {
                String jsonString = new String(
                        response.data,
                        HttpHeaderParser.parseCharset(
                                response.headers,
                                "UTF-8"));
                // An empty body gives null from Gson, delivered as a null success; malformed JSON
                // becomes a ParseError.
                T data = gson.fromJson(jsonString, com.google.gson.reflect.TypeToken.get(responseType));
                cacheEntry = res.cacheEntry;
                return Response.success(data, cacheEntry);
            } else {
                return Response.error(new VolleyError(""));
            }
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        // getBytes uses the platform default charset, UTF-8 on Android; without jsonBody the body
        // comes from Volley's default, which is null when no params are set.
        return jsonBody == null ? super.getBody() : jsonBody.getBytes();
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

}
