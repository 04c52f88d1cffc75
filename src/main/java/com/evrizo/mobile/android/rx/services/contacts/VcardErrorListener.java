package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;

import reactive.MaybeEmitter;

/**
 * Forwards every error unchanged. In a zip, an error from either source ends the zip with that
 * error.
 */
public final class VcardErrorListener implements Response.ErrorListener {

    public final MaybeEmitter emitter;

    public VcardErrorListener(MaybeEmitter<VcardDTO> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        emitter.tryOnError(error);
    }
}
