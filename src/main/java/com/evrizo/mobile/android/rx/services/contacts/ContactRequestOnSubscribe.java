/*
 * Starts one typed JSON request for contact data when the Observable is subscribed. The results
 * flow through ContactResponseListener and ContactErrorListener, which share the emitter, and the
 * request uses the manager's soft and hard TTLs for caching.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.network3.TypedJsonRequest;

public final class ContactRequestOnSubscribe implements ObservableOnSubscribe<ContactDTO> {

    public final ContactInfoManager manager;
    /**
     * Despite its name, this holds the full request URL built by ContactInfoManager, and
     * ContactResponseListener uses it as the cache key.
     */
    public final String contactId;

    public ContactRequestOnSubscribe(ContactInfoManager manager, String url) {
        this.manager = manager;
        this.contactId = url;
    }

    @Override
    public final void subscribe(ObservableEmitter<ContactDTO> emitter) {
        TypedJsonRequest<ContactDTO> request = new TypedJsonRequest<>(
                contactId,
                ContactDTO.class,
                new ContactResponseListener(this, emitter),
                new ContactErrorListener(emitter),
                manager.ttlConfig.softTtl,
                manager.ttlConfig.hardTtl
        );
        // Cached and refreshed responses may both reach the listener for this one request.
        manager.requestQueue.add(request);
    }

}
