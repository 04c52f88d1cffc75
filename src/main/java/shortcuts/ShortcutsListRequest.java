/*
 * Fetches the full shortcut list as an Observable source. subscribe reads the base URI, queues a
 * GET on the manager's shared Volley queue, and hands the reply or failure to the same emitter
 * through two listeners. Unlike the create, update and delete requests, it sets no retry policy
 * and treats a ParseError as an ordinary failure.
 */
package shortcuts;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.rx.services.shortcuts.model.ShortcutsDTO;

import logging.Logger2;
import app.network3.GsonBodyRequest;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Each call to subscribe issues one GET for the whole list. The emitter gets at most one list, then
 * completes or fails.
 */
public final class ShortcutsListRequest implements ObservableOnSubscribe<ShortcutsDTO> {
    public final ShortcutsManager manager;

    public ShortcutsListRequest(ShortcutsManager manager) {
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter<ShortcutsDTO> emitter) {
        Uri shortcutsUri = ShortcutsManager.ShortcutsUris.getShortcutsBaseUri();
        // The base URI is null when domain, server address or ticket is empty. In that case it
        // falls back to Uri.EMPTY, so a request is still queued.
        String url = (shortcutsUri == null ? Uri.EMPTY : shortcutsUri).toString();

        Logger2.log(Log.INFO, "ShortcutsManager", " getShortcutsList " + url);

        final GsonBodyRequest<ShortcutsDTO> volleyRequest = new GsonBodyRequest<>(Request.Method.GET, url, ShortcutsDTO.class,
                new ListResponseListener(emitter),
                new ListErrorListener(emitter));

        manager.requestQueue.add(volleyRequest);
    }

    private static final class ListResponseListener implements Response.Listener<ShortcutsDTO> {
        private final ObservableEmitter<ShortcutsDTO> emitter;

        private ListResponseListener(ObservableEmitter<ShortcutsDTO> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onResponse(ShortcutsDTO response) {
            Logger2.log(Log.DEBUG, "ShortcutsManager", "getShortcuts response " + response);
            // A null list is not emitted, and completion still follows.
            if (response != null) {
                emitter.onNext(response);
            }
            emitter.onComplete();
        }
    }

    private static final class ListErrorListener implements Response.ErrorListener {
        private final ObservableEmitter<ShortcutsDTO> emitter;

        private ListErrorListener(ObservableEmitter<ShortcutsDTO> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (error != null) {
                Logger2.error("ShortcutsManager", "error getShortcutsRequest " + error.getMessage());
            }
            // tryOnError drops the error when the emitter is already disposed instead of passing
            // it to the global handler. Any error, including a ParseError, ends the stream as a
            // failure.
            emitter.tryOnError(error);
        }
    }
}
