/*
 * Passes a Volley failure from the add-contact request to the Rx emitter; tryOnError drops the
 * error quietly if the stream has already ended or been disposed.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddContactErrorListener implements Response.ErrorListener {

    public final io.reactivex.rxjava3.core.ObservableEmitter emitter;

    public AddContactErrorListener(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        emitter.tryOnError(volleyError);
    }
}
