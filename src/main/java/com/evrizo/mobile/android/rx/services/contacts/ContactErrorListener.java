/*
 * Forwards any Volley failure of a contact request to the Rx emitter that
 * ContactRequestOnSubscribe shares with ContactResponseListener.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ContactErrorListener implements Response.ErrorListener {

    public final ObservableEmitter emitter;

    public ContactErrorListener(ObservableEmitter<ContactDTO> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // tryOnError drops the error instead of raising it globally when the downstream has
        // already been disposed.
        emitter.tryOnError(error);
    }
}
