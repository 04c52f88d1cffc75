/*
 * Delivers a decoded avatar to the Rx emitter and then ends the stream, so each subscription
 * yields at most one bitmap.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.graphics.Bitmap;

import com.android.volley.Response;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class AvatarResponseListener implements Response.Listener<Bitmap> {

    public final ObservableEmitter<Bitmap> emitter;

    public AvatarResponseListener(ObservableEmitter<Bitmap> maybeEmitter) {
        emitter = maybeEmitter;
    }

    @Override
    public final void onResponse(Bitmap response) {
        if (response != null) {
            emitter.onNext(response);
        }

        // The stream completes even for a null bitmap, so the result is empty rather than an
        // error.
        emitter.onComplete();

    }
}
