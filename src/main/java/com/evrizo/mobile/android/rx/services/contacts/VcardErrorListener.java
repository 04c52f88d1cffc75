/*
 * Forwards any Volley failure of a vcard request to that request's Rx emitter.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class VcardErrorListener implements Response.ErrorListener {

    public final ObservableEmitter emitter;

    public VcardErrorListener(ObservableEmitter<VcardDTO> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // If the subscriber has disposed, the error is dropped instead of being raised globally.
        emitter.tryOnError(error);
    }
}
