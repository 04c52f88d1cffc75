/*
 * Forwards any Volley failure of a presence request to that request's Rx emitter.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class PresenceErrorListener implements Response.ErrorListener {

    public final ObservableEmitter emitter;

    public PresenceErrorListener(ObservableEmitter<PresenceDTO> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error is dropped quietly if the subscriber has already disposed.
        emitter.tryOnError(error);
    }
}
