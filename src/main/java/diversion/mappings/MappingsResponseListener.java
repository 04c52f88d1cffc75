/*
 * Delivers a parsed DiversionMappings reply to an Observable emitter; it is used by the POST of
 * the full mappings set.
 */
package diversion.mappings;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMappings;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Call observable method for onNext when data is not null and onComplete
 */
public final class MappingsResponseListener implements Response.Listener<DiversionMappings> {

    @NonNull
    private final ObservableEmitter<DiversionMappings> emitter;

    public MappingsResponseListener(@NonNull final ObservableEmitter<DiversionMappings> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(DiversionMappings response) {
        if (response != null) {
            emitter.onNext(response);
        }
        // Completes on every reply, unlike the listener in CachedDiversionMappingsFetch, so a null
        // body ends the stream empty.
        emitter.onComplete();
    }
}
