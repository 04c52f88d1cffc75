/*
 * Volley error callback that hands a failed request's VolleyError to an Rx emitter. tryOnError
 * drops the error without throwing if the stream has already ended or been disposed.
 */
package com.evrizo.mobile.android.rx.services.configuration;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class UserConfigurationErrorListener implements Response.ErrorListener {
    public final ObservableEmitter emitter;

    public UserConfigurationErrorListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError errorResponse) {
        emitter.tryOnError(errorResponse);
    }
}
