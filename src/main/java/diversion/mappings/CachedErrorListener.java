/*
 * Forwards Volley errors for the cached mappings request to its Observable emitter.
 */
package diversion.mappings;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMappings;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Error listener that emit error
 */
public final class CachedErrorListener implements Response.ErrorListener {
    @NonNull
    private final ObservableEmitter<DiversionMappings> emitter;

    public CachedErrorListener(@NonNull final ObservableEmitter<DiversionMappings> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // tryOnError drops the error when the stream is already disposed or terminated, rather
        // than sending it to the global RxJava error handler.
        emitter.tryOnError(error);
    }
}
