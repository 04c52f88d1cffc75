/*
 * Forwards Volley errors from the mappings POST to its Observable emitter.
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
public final class PostErrorListener implements Response.ErrorListener {
    @NonNull
    private final ObservableEmitter<DiversionMappings> emitter;

    public PostErrorListener(@NonNull final ObservableEmitter<DiversionMappings> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // tryOnError does nothing and returns false once the stream is disposed or terminated, so
        // a late error after unsubscribe is not reported globally.
        emitter.tryOnError(error);
    }
}
