/*
 * Creates a shortcut on the server as a one-shot Observable source. subscribe serializes the
 * shortcut, builds the target URI from the manager's URI helpers, and queues a POST on the
 * manager's shared Volley queue with a retry policy from ShortcutsManager.createRetryPolicy. The
 * request's listeners hold the same emitter and end the stream. A reply is emitted and followed by
 * completion, while a failure ends in either completion or an error. Each subscription sends its
 * own request.
 */
package shortcuts;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutDTO;

import logging.Logger2;
import app.network3.GsonBodyRequest;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * POSTs a new shortcut to a URI whose last path segment is shortcut.getId(), and emits the parsed
 * reply.
 */
public final class CreateShortcutRequest implements ObservableOnSubscribe<ShortcutDTO> {
    public final ShortcutsManager manager;
    public final ShortcutDTO shortcut;

    public CreateShortcutRequest(ShortcutsManager manager, ShortcutDTO shortcut) {
        this.manager = manager;
        this.shortcut = shortcut;
    }

    @Override
    public void subscribe(ObservableEmitter<ShortcutDTO> emitter) {
        // Only fields annotated with @Expose are serialized
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        // The JSON is produced once per subscription, so changes to shortcut after this point do
        // not alter the body already attached to the request.
        String body = gsonBuilder.create().toJson(shortcut);
        // When the base URI cannot be built, buildShortcutUri returns Uri.EMPTY and its string
        // form becomes the URL.
        String url = ShortcutsManager.ShortcutsUris.buildShortcutUri(shortcut.getId()).toString();

        Logger2.log(Log.INFO, "ShortcutsManager", " createShortcut " + url + " : body : " + body);

        final Request<ShortcutDTO> volleyRequest = new CreateShortcutVolleyRequest(url, new CreateResponseListener(emitter), new CreateErrorListener(emitter), body);

        volleyRequest.setRetryPolicy(ShortcutsManager.createRetryPolicy(manager));
        manager.requestQueue.add(volleyRequest);
    }

    private static final class CreateResponseListener implements Response.Listener<ShortcutDTO> {
        private final ObservableEmitter<ShortcutDTO> emitter;

        private CreateResponseListener(ObservableEmitter<ShortcutDTO> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onResponse(ShortcutDTO response) {
            Logger2.log(Log.DEBUG, "ShortcutsManager", "createShortcut response " + response);
            // A null reply emits nothing but still completes, so the subscriber sees an empty,
            // successful stream.
            if (response != null) {
                emitter.onNext(response);
            }
            emitter.onComplete();
        }
    }

    private static final class CreateErrorListener implements Response.ErrorListener {
        private final ObservableEmitter<ShortcutDTO> emitter;

        private CreateErrorListener(ObservableEmitter<ShortcutDTO> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (error != null) {
                Logger2.error("ShortcutsManager", "error createEvent " + error.getMessage());
            }
            // A ParseError ends the stream as a success with no item, so a reply that fails to
            // parse is not reported as a failure.
            if (error instanceof ParseError) {
                emitter.onComplete();
                return;
            }
            // RxJava passes onError on a disposed emitter to its global error handler, so the call
            // is skipped once the subscriber is gone.
            if (!emitter.isDisposed()) {
                emitter.onError(error);
            }
        }
    }

    /**
     * Carries the body prepared in subscribe. getBody returns the same bytes on every call, encoded with
     * the platform default charset.
     */
    private static final class CreateShortcutVolleyRequest extends GsonBodyRequest<ShortcutDTO> {
        private final String body;

        CreateShortcutVolleyRequest(String url, CreateResponseListener listener, CreateErrorListener errorListener, String body) {
            super(Request.Method.POST, url, ShortcutDTO.class, listener, errorListener);

            this.body = body;
        }

        @Override
        public byte[] getBody() {
            return body.getBytes();
        }

        @Override
        public String getBodyContentType() {
            return "application/json";
        }
    }
}
