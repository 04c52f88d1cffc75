/*
 * Passes a failed Volley request on to an RxJava emitter, either ending the stream or failing it
 * depending on the kind of error.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ContactStatusErrorListener implements Response.ErrorListener{

    public final ObservableEmitter emitter;

    public ContactStatusErrorListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError error){
       // A parse failure completes the stream with no item instead of failing it. Any other error
       // is passed on, and tryOnError drops it if the subscriber has already disposed.
       if(error instanceof ParseError){
           emitter.onComplete();
       }else {
           emitter.tryOnError(error);
       }
    }
}
