/*
 * Rx source that, on each subscription, queues one user-configuration request on the manager's
 * Volley queue and bridges its callbacks to the emitter. A successful response is emitted when it
 * is not null. Failures reach the emitter through UserConfigurationErrorListener. After each
 * response the cache entry under cacheKey is checked, so a soft-expired cached answer can be
 * followed by a refreshed one before the stream completes.
 */
package com.evrizo.mobile.android.rx.services.configuration;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.configuration.model.UserconfigDTO;

import api.ApiClient;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class UserConfigurationFetcher implements ObservableOnSubscribe<UserconfigDTO> {
    public final UserConfigurationManager manager;
    public final String cacheKey;

    public UserConfigurationFetcher(UserConfigurationManager manager, String cacheKey) {
        this.manager = manager;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void subscribe(final ObservableEmitter<UserconfigDTO> emitter) {
        Response.Listener<UserconfigDTO> listener =
                new Response.Listener<UserconfigDTO>() {
                    @Override
                    public final void onResponse(UserconfigDTO response) {
                        ApiClient api = manager;
                        Emitter onEmit = emitter;

                        // A null response is not emitted, but the completion check below still
                        // runs.
                        if (response != null) {
                            onEmit.onNext(response);
                        }

                        // Stay open while a cached entry may still be followed by another response
                        Cache.Entry entry = api.requestQueue.getCache().get(cacheKey);

                        // With softTtl at 0 the stream always completes after the first response.
                        // Otherwise it stays open only while an entry exists and refreshNeeded() returns true.
                        if (entry == null || !entry.refreshNeeded() || api.ttlConfig.softTtl == 0) {
                            onEmit.onComplete();
                        }
                    }
                };

        UserConfigurationErrorListener errorListener = new UserConfigurationErrorListener(emitter);
        UserConfigurationRequest request = new UserConfigurationRequest(cacheKey, UserconfigDTO.class, listener, errorListener, manager.ttlConfig.softTtl, manager.ttlConfig.hardTtl);
        // Each subscription adds a new request, so two subscribers cause two requests.
        manager.requestQueue.add(request);
    }
}
