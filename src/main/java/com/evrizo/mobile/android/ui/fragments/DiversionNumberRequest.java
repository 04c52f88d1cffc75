package com.evrizo.mobile.android.ui.fragments;

import android.text.TextUtils;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.AppLogger;
import app.network2.VolleyResponseAdapter;
import app.network3.HeadersJsonObjectRequest;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * The presence panel's request that diverts calls to the given number, as an Observable source:
 * a PUT of "diversion-number" to the diversion URL. The answer's "diversion-number" is emitted,
 * like the panel's clear request (MultiTaskHandler) does.
 */
public final class DiversionNumberRequest implements ObservableOnSubscribe<Object> {
    public final String number;

    public DiversionNumberRequest(String number) {
        this.number = number;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws JSONException {
        String url = AppLogger.INSTANCE.buildUrl(null).toString();
        if (TextUtils.isEmpty(url)) {
            emitter.onError(new Throwable("Request url is empty"));
            return;
        }
        JSONObject body = new JSONObject();
        body.put("diversion-number", number);
        HeadersJsonObjectRequest request = new HeadersJsonObjectRequest(Request.Method.PUT, url, body,
                new VolleyResponseAdapter(emitter, 0), new VolleyResponseAdapter(emitter, 1));
        request.setRetryPolicy(AppLogger.INSTANCE.retryPolicy());
        AppLogger.INSTANCE.getApiClient().requestQueue.add(request);
    }
}
