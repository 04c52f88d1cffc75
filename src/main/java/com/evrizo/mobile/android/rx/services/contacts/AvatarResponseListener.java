package com.evrizo.mobile.android.rx.services.contacts;

import android.graphics.Bitmap;

import com.android.volley.Response;

import reactive.MaybeEmitter;

/**
 * Completes after every response, so at most one bitmap is emitted. A null bitmap completes
 * without a value.
 */
public final class AvatarResponseListener implements Response.Listener<Bitmap> {

    public final MaybeEmitter<Bitmap> emitter;

    public AvatarResponseListener(MaybeEmitter<Bitmap> maybeEmitter) {
        emitter = maybeEmitter;
    }

    @Override
    public final void onResponse(Bitmap response) {
        if (response != null) {
            emitter.onNext(response);
        }

        emitter.onComplete();

    }
}
