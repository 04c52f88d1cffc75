/*
 * Passes contact responses to the Rx emitter and decides when the stream ends. It looks up the
 * Volley cache entry for the request URL held by the ContactRequestOnSubscribe, so a soft-expired
 * entry can deliver the cached contact first and the network result afterwards on the same
 * emitter.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import logging.Logger2;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ContactResponseListener implements Response.Listener<ContactDTO> {

    public final ContactRequestOnSubscribe requestOnSubscribe;
    public final ObservableEmitter<ContactDTO> emitter;

    public ContactResponseListener(ContactRequestOnSubscribe requestOnSubscribe, ObservableEmitter<ContactDTO> maybeEmitter) {
        this.requestOnSubscribe = requestOnSubscribe;
        this.emitter = maybeEmitter;
    }

    @Override
    public final void onResponse(ContactDTO response) {

        ContactInfoManager manager = requestOnSubscribe.manager;
        // Stays empty for a null response and is used only in the log lines.
        String contactId = "";
        if (response != null) {
            emitter.onNext(response);
            contactId = response.getId();
        }

        // The key is the request URL, not a bare contact id.
        Cache.Entry cacheEntry = manager.requestQueue.getCache().get(requestOnSubscribe.contactId);
        // Only logged, and it is overwritten by the entry's softTtl when an entry exists.
        long ttl = 1234;
        if (cacheEntry != null)
            ttl = cacheEntry.softTtl;
        Logger2.log(Log.DEBUG, "ContactInfoManager", "getContact response : " + contactId + " cacheEntry : " + cacheEntry + " , " + ttl);
        // Completes when no cache entry exists for the URL (no further response follows), when
        // the entry needs no refresh, or when the configured soft TTL is 0.
        if (cacheEntry == null || !cacheEntry.refreshNeeded() || manager.ttlConfig.softTtl == 0) {
            Logger2.log(Log.DEBUG, "ContactInfoManager", "getContact response : " + contactId);
            // Left open otherwise, so the later network response can emit again and then complete.
            emitter.onComplete();
        }

    }
}
