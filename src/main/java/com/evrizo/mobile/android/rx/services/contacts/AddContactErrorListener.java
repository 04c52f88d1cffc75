package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddContactErrorListener implements Response.ErrorListener {

    public final fg.f emitter;

    /**
     * A failed add request's VolleyError goes to the emitter's tryOnError unchanged.
     */
    public AddContactErrorListener(fg.f emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        emitter.tryOnError(volleyError);
    }
}
