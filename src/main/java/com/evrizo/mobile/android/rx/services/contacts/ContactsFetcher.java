/*
 * An Rx source for a contact search by key. It queues a cached typed JSON request for the search
 * URL built from the key and emits each parsed ContactsDTO. As in AllContactsFetcher, the listener
 * may run for a cached answer and again after a refresh, so completion is held back while caching
 * is on and the cached entry still needs a refresh. Failures reach the emitter through
 * ContactsErrorListener.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO;

import logging.Logger2;
import app.network3.TypedJsonRequest;

public final class ContactsFetcher implements io.reactivex.rxjava3.core.ObservableOnSubscribe<ContactsDTO> {
    public final ContactsRepository manager;
    public final String requestKey;

    public ContactsFetcher(ContactsRepository manager, String requestKey) {
        this.manager = manager;
        this.requestKey = requestKey;
    }

    @Override
    public void subscribe(final io.reactivex.rxjava3.core.ObservableEmitter<ContactsDTO> emitter) {
        ContactsRepository contactsRepository = manager;
        final String searchUrl = ContactsRepository.ContactsUriBuilder.buildSearchUri(requestKey).toString();
        TypedJsonRequest request = new TypedJsonRequest<>(searchUrl, ContactsDTO.class, new Response.Listener<ContactsDTO>() {
            @Override
            public final void onResponse(ContactsDTO contactsDTO) {
                ContactsRepository repository = manager;
                io.reactivex.rxjava3.core.Emitter observableEmitter = emitter;
                if (contactsDTO != null) {
                    // A null response emits nothing, unlike the empty-list fallback in
                    // AllContactsFetcher, but it can still complete the stream.
                    observableEmitter.onNext(contactsDTO);
                }
                if (contactsDTO != null && contactsDTO.getContact() != null) {
                    Logger2.log("ContactsManager", "onNext " + contactsDTO.getContact().size());
                }
                // Another response is still expected while the cached entry is flagged and caching is on
                Cache.Entry cacheEntry = repository.requestQueue.getCache().get(searchUrl);
                // Example: softTtl 0 completes on the first response, even when the entry is
                // flagged.
                if (!(cacheEntry != null ? cacheEntry.refreshNeeded() : false) || repository.ttlConfig.softTtl == 0) {
                    Logger2.log("ContactsManager", "onComplete");
                    observableEmitter.onComplete();
                }
            }
        }, new ContactsErrorListener(emitter), contactsRepository.ttlConfig.softTtl, contactsRepository.ttlConfig.hardTtl);
        // The flag is set before the request is queued, because the queue may dispatch the request
        // as soon as it is added.
        request.checkNetworkBeforeDelivery = true;
        contactsRepository.requestQueue.add(request);
    }
}
