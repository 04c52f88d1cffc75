/*
 * An Rx source that sends a PUT to the contacts list URL with the contact's id appended, then ends
 * the stream when the server answers. On success it marks the full contact search cache entry for
 * refresh, so later searches see the new contact. It then emits the response if it is non-null and
 * completes. Failures go to the emitter through AddContactErrorListener.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.Request;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import org.jetbrains.annotations.NotNull;

public final class AddContactSubscriber implements io.reactivex.rxjava3.core.ObservableOnSubscribe<Object> {

    public final ContactsRepository manager;
    public final ContactDTO contact;

    public AddContactSubscriber(ContactsRepository contactsRepository, ContactDTO contactDTO) {
        this.manager = contactsRepository;
        this.contact = contactDTO;
    }

    @Override
    public void subscribe(@NotNull final io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter) {

        String contactId = contact.getId();
        Uri contactUri;
        // Example: a contact with id 17 is sent to the list URL plus the path segment "17".
        Uri contactListUrl = ApiUrls.contactsListUrl();

        if (contactListUrl != null) {
            contactUri = contactListUrl.buildUpon().appendPath(contactId).build();
        } else {
            // With no list URL, the request targets the empty URL string.
            contactUri = Uri.EMPTY;
        }

        manager.requestQueue.add(new AddContactRequest(Request.Method.PUT, contactUri.toString(), new Response.Listener<Object>() {
            @Override
            public final void onResponse(Object response) {
                // The null-key search URL is the same one AllContactsFetcher requests. A
                // fullExpire of false only soft-expires that entry, so the fetchers may still get
                // it from cache, but they will see refreshNeeded.
                manager.requestQueue.getCache().invalidate(ContactsRepository.ContactsUriBuilder.buildSearchUri(null).toString(), false);

                io.reactivex.rxjava3.core.Emitter observableEmitter = emitter;
                if (response != null) {
                    observableEmitter.onNext(response);
                }
                // Completion follows the optional onNext, so a null response gives an empty but
                // successful stream.
                observableEmitter.onComplete();
            }
        }, new AddContactErrorListener(emitter), 0, 0));
    }
}
