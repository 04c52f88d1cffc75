package com.evrizo.mobile.android.rx.services.configuration;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import fg.f;

/**
 * Passes every Volley error to the emitter through tryOnError and does nothing else.
 */
public final class UserConfigurationErrorListener implements Response.ErrorListener {
    public final f emitter;

    public UserConfigurationErrorListener(f emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError errorResponse) {
        emitter.tryOnError(errorResponse);
    }
}
