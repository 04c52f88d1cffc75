package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;

import app.network3.CacheableRequest;

public final class AddContactRequest extends CacheableRequest<Object> {

    public AddContactRequest(int i, String str, Response.Listener responseListener, Response.ErrorListener errorListener, long j, long j2) {
        super(i, str, responseListener, errorListener, j, j2);
    }

    @Override
    public final byte[] getBody() {
        return "add".getBytes();
    }

}
