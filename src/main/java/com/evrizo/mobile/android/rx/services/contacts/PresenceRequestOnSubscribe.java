/*
 * Requests a contact's presence as JSON when subscribed and forwards it to the emitter. The URL is
 * built inline in the same way as ContactUriBuilder with the "presence" action, and it is reused
 * as the cache key for the completion check, so cached and refreshed responses can arrive on one
 * stream.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.net.Uri;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.network3.TypedJsonRequest;

public final class PresenceRequestOnSubscribe implements ObservableOnSubscribe<PresenceDTO> {

    public final ContactInfoManager manager;
    public final String contactId;

    public PresenceRequestOnSubscribe(ContactInfoManager manager, String contactId) {
        this.manager = manager;
        this.contactId = contactId;
    }

    @Override
    public final void subscribe(ObservableEmitter<PresenceDTO> emitter) {
        ContactInfoManager.ContactUriBuilder uriBuilder = manager.uriBuilder;
        Uri uri;
        Uri uriContact = ApiUrls.contactsInfoUrl();
        // Without a contacts base URL configured, the request is sent to an empty URL.
        if (uriContact == null) {
            uri = Uri.EMPTY;
        } else {
            Uri.Builder builder = uriContact.buildUpon();
            // For contact "42", the path becomes <contacts base>/42/presence.
            builder.appendPath(contactId);
            builder.appendPath("presence");
            uri = builder.build();
        }
        String url = uri.toString();
        TypedJsonRequest<PresenceDTO> request = new TypedJsonRequest<>(
                url,
                PresenceDTO.class,
                new Response.Listener<PresenceDTO>() {
                    @Override
                    public void onResponse(PresenceDTO response) {
                        if (response != null) {
                            emitter.onNext(response);
                        }
                        // Read after emitting, so the entry's state decides whether a network
                        // refresh is still on its way.
                        Cache.Entry cacheEntry = manager.requestQueue.getCache().get(url);
                        // Completes when no cache entry exists for this URL (no further response follows),
                        // when refreshNeeded() is false, or when the configured soft TTL is 0.
                        if (cacheEntry == null || !cacheEntry.refreshNeeded() || manager.ttlConfig.softTtl == 0) {
                            emitter.onComplete();
                        }
                    }
                },
                new PresenceErrorListener(emitter),
                manager.ttlConfig.softTtl,
                manager.ttlConfig.hardTtl
        );
        manager.requestQueue.add(request);
    }

}
