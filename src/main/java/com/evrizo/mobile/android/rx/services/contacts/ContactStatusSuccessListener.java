/*
 * Passes a successful Volley JSON response on to an RxJava emitter as at most one item, followed
 * by completion.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Response;

import io.reactivex.rxjava3.core.ObservableEmitter;

import org.json.JSONObject;

public final class ContactStatusSuccessListener implements Response.Listener<JSONObject> {


    public final ObservableEmitter emitter;

    public ContactStatusSuccessListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // A null body still completes the stream, just with no item.
        if(response != null){
           emitter.onNext(response);
        }
        emitter.onComplete();
    }
}
