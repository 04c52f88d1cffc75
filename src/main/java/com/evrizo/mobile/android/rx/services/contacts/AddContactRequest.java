/*
 * A Volley request for adding a contact. The body is always the bytes of "add", and the method,
 * URL, listeners and TTLs go unchanged to CacheableRequest.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;

import app.network3.CacheableRequest;

public final class AddContactRequest extends CacheableRequest<Object> {

    public AddContactRequest(int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, long softTtlMs, long hardTtlMs) {
        super(method, url, responseListener, errorListener, softTtlMs, hardTtlMs);
    }

    @Override
    public final byte[] getBody() {
        return "add".getBytes();
    }

}
