/*
 * Bridges a cached Volley request for diversion mappings into an Observable. Each response is
 * emitted, and completion is held back while the cache entry for the key is flagged for refresh,
 * because Volley then delivers the cached copy first and the network result later to the same
 * listener. Errors end the stream through CachedErrorListener.
 */
package diversion.mappings;

import androidx.annotation.NonNull;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMappings;

import app.network3.TypedJsonRequest;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Fetch diversion mappings with a cached request; completion waits while a cached entry may still be updated
 */
public final class CachedDiversionMappingsFetch implements ObservableOnSubscribe<DiversionMappings> {
    @NonNull
    public final DiversionMappingRepository repository;
    @NonNull
    public final String cacheKey;

    public CachedDiversionMappingsFetch(@NonNull final DiversionMappingRepository repository, @NonNull final String cacheKey) {
        this.repository = repository;
        this.cacheKey = cacheKey;
    }

    @Override
    public void subscribe(@NonNull final ObservableEmitter<DiversionMappings> emitter) {
        final Response.Listener<DiversionMappings> listener = new Response.Listener<DiversionMappings>() {
            @Override
            public void onResponse(DiversionMappings mappings) {
                if (mappings != null) {
                    emitter.onNext(mappings);
                }
                // leave the stream open for a flagged cached entry when a soft TTL is configured
                final Cache.Entry entry = repository.requestQueue.getCache().get(cacheKey);
                // For example, after fetchMappings softly invalidates the key, the first delivery
                // finds refreshNeeded true and returns; the later network delivery completes once
                // the entry is no longer flagged. With a softTtl of 0 it completes on the first
                // delivery.
                if (entry != null && entry.refreshNeeded() && repository.ttlConfig.softTtl != 0L) {
                    return;
                }
                emitter.onComplete();
            }
        };
        final Response.ErrorListener errorListener = new CachedErrorListener(emitter);

        final TypedJsonRequest<DiversionMappings> mNetworkRequest =
                new TypedJsonRequest<>(cacheKey, DiversionMappings.class, listener, errorListener,
                        repository.ttlConfig.softTtl, repository.ttlConfig.hardTtl);
        repository.requestQueue.add(mNetworkRequest);
    }
}
