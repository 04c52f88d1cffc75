/*
 * Passes a Volley failure from the keyed contact search to the Rx emitter; tryOnError drops it
 * quietly once the stream has ended or been disposed.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ContactsErrorListener implements Response.ErrorListener {

    public final io.reactivex.rxjava3.core.ObservableEmitter emitter;

    public ContactsErrorListener(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        emitter.tryOnError(volleyError);
    }
}
