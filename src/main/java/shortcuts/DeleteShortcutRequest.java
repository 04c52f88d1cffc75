/*
 * Deletes one shortcut by id as a one-shot Observable source. subscribe builds the URI from the
 * id, queues a DELETE through the manager's shared Volley queue with the manager's retry policy,
 * and wires listeners that end the stream. The parsed JSON reply, when present, is emitted before
 * completion. An error either completes the stream or fails it.
 */
package shortcuts;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import logging.Logger2;
import app.network3.HeadersJsonObjectRequest;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import org.json.JSONObject;

public final class DeleteShortcutRequest implements ObservableOnSubscribe<Object> {
    public final ShortcutsManager manager;
    public final String shortcutId;

    public DeleteShortcutRequest(ShortcutsManager manager, String shortcutId) {
        this.manager = manager;
        this.shortcutId = shortcutId;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // The id becomes the last path segment before the jsonver query. If the base URI cannot be
        // built, the URL is that of Uri.EMPTY.
        String url = ShortcutsManager.ShortcutsUris.buildShortcutUri(shortcutId).toString();

        Logger2.log(Log.INFO, "ShortcutsManager", " deleteShortcut " + url);

        // An empty JSONObject is sent as the body, and the reply is expected to parse as a JSON
        // object.
        final Request<JSONObject> volleyRequest = new HeadersJsonObjectRequest(Request.Method.DELETE, url, new JSONObject(),
                new DeleteResponseListener(emitter),
                new DeleteErrorListener(emitter));

        volleyRequest.setRetryPolicy(ShortcutsManager.createRetryPolicy(manager));
        manager.requestQueue.add(volleyRequest);

    }

    private static final class DeleteResponseListener implements Response.Listener<JSONObject> {
        private final ObservableEmitter<Object> emitter;

        private DeleteResponseListener(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onResponse(JSONObject response) {
            Logger2.log(Log.DEBUG, "ShortcutsManager", " deleteShortcut onResponse " + response);
            if (response != null) {
                emitter.onNext(response);
            }
            emitter.onComplete();
        }
    }

    private static final class DeleteErrorListener implements Response.ErrorListener {
        private final ObservableEmitter<Object> emitter;

        private DeleteErrorListener(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (error != null) {
                Logger2.error("ShortcutsManager", "error deleteShortcut " + error.getMessage());
            }
            // A ParseError completes without an error, so a reply with no parsable JSON object
            // still counts as a successful delete.
            if (error instanceof ParseError) {
                emitter.onComplete();
                return;
            }
            if (!emitter.isDisposed()) {
                emitter.onError(error);
            }
        }
    }
}
