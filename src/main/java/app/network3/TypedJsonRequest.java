package app.network3;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.a_2.a_3;
import com.android.volley.d_2;
import com.android.volley.toolbox.f;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.rx.services.voip.model.VoipSettingDTO;
import voip.settings.VoipSettingsErrorListener;
import voip.settings.VoipSettingsSuccessListener;
import w5.e_2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class TypedJsonRequest<T> extends CacheableRequest<T> {

    public final Gson gson;
    public final Class<T> responseType;
    public final d_2.b_2<T> listener2;
    public String jsonBody;

    public boolean checkNetworkBeforeDelivery = false;

    public TypedJsonRequest(String url, String jsonBody,
                            VoipSettingsSuccessListener listener,
                            VoipSettingsErrorListener errorListener) {
        // TTLs of 0 and 0 make entries built for this PUT expire at the moment they are parsed.
        // responseType is fixed to VoipSettingDTO, so T must be that type.
        super(Method.PUT, url, (d_2.b_2<T>) listener, errorListener, 0, 0);
        this.gson = new Gson();
        this.responseType = (Class<T>) VoipSettingDTO.class;
        new HashMap<String, String>().put("Accept", "application/json");
        this.listener2 = (d_2.b_2<T>) listener;
        this.jsonBody = jsonBody;
    }

    public TypedJsonRequest(String url, Class<T> responseType,
                            d_2.b_2<T> listener,
                            d_2.a_2 errorListener, long softTtlMs, long hardTtlMs) {
        super(Method.GET, url, listener, errorListener, softTtlMs, hardTtlMs);
        this.gson = new Gson();
        this.responseType = responseType;
        new HashMap<String, String>().put("Accept", "application/json");
        this.listener2 = listener;
    }

    @Override
    public final void deliverResponse(T response) {
        // The flag is off by default, so every response reaches listener2 unless a caller sets it.
        // Without a validated network, cached results still pass.
        if (checkNetworkBeforeDelivery) {
            // a cached response is not delivered while the network is available
            if ((!AppUtils.isNetworkValidated(EvrizoApplication.MainThread.getInstance()) || fromCache)
                    && AppUtils.isNetworkValidated(EvrizoApplication.MainThread.getInstance())) {
                return;
            }
        }
        listener2.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public final d_2<T> parseNetworkResponse(e_2 response) {
        // The super call runs first so the entry carries this request's TTL-based expiry. Its raw
        // result is dropped, and only the entry is reused.
        d_2<T> res = super.parseNetworkResponse(response);
        try {
            a_3 cacheEntry;
            // A null body yields an error with an empty message rather than a null success.
            if (response.b != null) {
                String jsonString = new String(
                        response.b,
                        f.b(
                                "UTF-8",
                                response.c));
                T data = gson.b(jsonString, new yb.a_2<T>(responseType));
                cacheEntry = res.b;
                return new d_2<>(data, cacheEntry);
            } else {
                return new d_2<>(new VolleyError(""));
            }
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // A bad charset or malformed JSON becomes a ParseError, which goes to deliverError
            // instead of the listener.
            return new d_2<>(new ParseError(e));
        }
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        // getBytes() uses the platform default charset, which is UTF-8 on Android. The GET
        // constructor leaves jsonBody null, so the base body is used.
        return jsonBody == null ? super.getBody() : jsonBody.getBytes();
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

}
