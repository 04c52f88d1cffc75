/*
 * Replaces an existing shortcut on the server as a one-shot Observable source. subscribe builds
 * the URI from the shortcut's id and queues a PUT on the manager's shared Volley queue with the
 * manager's retry policy. The request itself produces the JSON body, not subscribe. Listeners hold
 * the emitter and end the stream with the reply, with completion, or with an error.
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

public final class UpdateShortcutRequest implements ObservableOnSubscribe<ShortcutDTO> {
    public final ShortcutsManager manager;
    public final ShortcutDTO shortcut;

    public UpdateShortcutRequest(ShortcutsManager manager, ShortcutDTO shortcut) {
        this.manager = manager;
        this.shortcut = shortcut;
    }

    @Override
    public void subscribe(ObservableEmitter<ShortcutDTO> emitter) {
        // The last path segment comes from shortcut.getId(). A null shortcut throws here, before any
        // request is built.
        String url = ShortcutsManager.ShortcutsUris.buildShortcutUri(shortcut.getId()).toString();

        Logger2.log(Log.INFO, "ShortcutsManager", " updateShortcut " + url);

        // An anonymous GsonBodyRequest subclass supplies the body, so the captured shortcut is
        // read whenever Volley asks for the body.
        final Request<ShortcutDTO> volleyRequest = new GsonBodyRequest<ShortcutDTO>(Request.Method.PUT, url, ShortcutDTO.class,
                new UpdateResponseListener(emitter),
                new UpdateErrorListener(emitter)) {
            @Override
            public byte[] getBody() {
                // Only fields annotated with @Expose are serialized
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                // Serialization runs on every getBody call, so the bytes reflect the shortcut's
                // fields at that moment and use the platform default charset.
                return gsonBuilder.create().toJson(shortcut).getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        volleyRequest.setRetryPolicy(ShortcutsManager.createRetryPolicy(manager));
        manager.requestQueue.add(volleyRequest);
    }

    private static final class UpdateResponseListener implements Response.Listener<ShortcutDTO> {
        private final ObservableEmitter<ShortcutDTO> emitter;

        private UpdateResponseListener(ObservableEmitter<ShortcutDTO> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onResponse(ShortcutDTO response) {
            Logger2.log(Log.DEBUG, "ShortcutsManager", "updateShortcut response " + response);
            // A null reply emits nothing, and the stream still completes.
            if (response != null) {
                emitter.onNext(response);
            }
            emitter.onComplete();
        }
    }

    private static final class UpdateErrorListener implements Response.ErrorListener {
        private final ObservableEmitter<ShortcutDTO> emitter;

        private UpdateErrorListener(ObservableEmitter<ShortcutDTO> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (error != null) {
                Logger2.error("ShortcutsManager", "error updateEvent " + error.getMessage());
            }
            // A ParseError completes the stream with no item, so an update whose reply cannot be
            // parsed is treated as a success.
            if (error instanceof ParseError) {
                emitter.onComplete();
                return;
            }
            // Once the subscriber has disposed, the error is not signalled, which keeps it out of
            // RxJava's global error handler.
            if (!emitter.isDisposed()) {
                emitter.onError(error);
            }
        }
    }
}
