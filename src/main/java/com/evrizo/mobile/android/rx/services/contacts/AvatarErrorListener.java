/*
 * Converts a failed avatar request into an error on the Rx emitter. It is built by
 * AvatarRequestOnSubscribe and handed to AvatarImageRequest alongside AvatarResponseListener,
 * which shares the same emitter.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.graphics.Bitmap;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import javax.net.ssl.HttpsURLConnection;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * HTTP responses with a status code, authentication failures and errors without a response are
 * all signalled to the emitter as errors.
 */
public final class AvatarErrorListener implements Response.ErrorListener {

    /**
     * Declared raw, so any emitter type is accepted here even though the constructor takes a
     * Bitmap emitter.
     */
    public final ObservableEmitter emitter;

    public AvatarErrorListener(ObservableEmitter<Bitmap> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // An authentication failure is passed on at once, without reading its status code.
        if (error instanceof AuthFailureError) {
            emitter.tryOnError(error);
        } else {
            try {
                // When the error carries no network response, this dereference throws, and the
                // catch below still reports the error.
                int errorCode = error.networkResponse.statusCode;
                if (errorCode == HttpsURLConnection.HTTP_NOT_FOUND) {
                    // A 404 uses onError directly, so it is guarded against a downstream that has
                    // already disposed.
                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                } else {
                    emitter.tryOnError(error);
                }
            } catch (NullPointerException exception) {
                emitter.tryOnError(error);
            }
        }
    }
}
