/*
 * An Rx source that fetches the full contact search, built with no search key, as a cached typed
 * JSON request and emits its contact list. A null response becomes an empty list. The response
 * listener may run more than once in one subscription, for a cached answer and then for a
 * refreshed one, so completion waits until no refresh is pending. Errors reach the emitter through
 * AllContactsErrorListener.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;
import app.network3.TypedJsonRequest;

import org.jetbrains.annotations.NotNull;

public final class AllContactsFetcher implements io.reactivex.rxjava3.core.ObservableOnSubscribe<List<ContactDTO>> {
    public final ContactsRepository manager;

    public AllContactsFetcher(ContactsRepository repository) {
        this.manager = repository;
    }

    @Override
    public void subscribe(@NotNull final io.reactivex.rxjava3.core.ObservableEmitter<List<ContactDTO>> emitter) {
        ContactsRepository contactsRepository = manager;
        // AddContactSubscriber invalidates this same null-key URL after an add.
        final String searchUrl = ContactsRepository.ContactsUriBuilder.buildSearchUri(null).toString();
        contactsRepository.requestQueue.add(new TypedJsonRequest<>(searchUrl, ContactsDTO.class, new Response.Listener<ContactsDTO>() {
            @Override
            public final void onResponse(ContactsDTO contactsDTO) {
                ContactsRepository repository = manager;
                io.reactivex.rxjava3.core.Emitter observableEmitter = emitter;
                if (contactsDTO != null) {
                    observableEmitter.onNext(contactsDTO.getContact());
                    Logger2.log("ContactsManager", "getContactList onNext " + contactsDTO.getContact().size());
                } else {
                    Logger2.log("ContactsManager", "getContactList onNext , sending empty list");
                    // Subscribers always get a list, never a null item, even when the response is
                    // null.
                    observableEmitter.onNext(new ArrayList<>());
                }
                // The entry is looked up by the request URL after emitting, so it reflects the
                // cache as it is when this response is delivered.
                Cache.Entry cacheEntry = repository.requestQueue.getCache().get(searchUrl);
                // As in ContactsFetcher, the stream stays open while the cached entry is flagged
                // and softTtl is nonzero, so a later response can emit again.
                if (!(cacheEntry != null ? cacheEntry.refreshNeeded() : false) || repository.ttlConfig.softTtl == 0) {
                    // Example: with no entry, or a fresh entry, or softTtl 0, the stream completes
                    // even if refreshNeeded would be true.
                    Logger2.log("ContactsManager", "onComplete");
                    observableEmitter.onComplete();
                }
            }
        }, new AllContactsErrorListener(emitter), contactsRepository.ttlConfig.softTtl, contactsRepository.ttlConfig.hardTtl));
    }
}
