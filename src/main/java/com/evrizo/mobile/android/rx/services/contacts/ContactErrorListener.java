package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import reactive.MaybeEmitter;

/**
 * Passes every error on, including authentication failures, unlike AvatarErrorListener.
 */
public final class ContactErrorListener implements Response.ErrorListener {

    public final MaybeEmitter emitter;

    public ContactErrorListener(MaybeEmitter<ContactDTO> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        emitter.tryOnError(error);
    }
}
