/*
 * Requests a contact's vcard as JSON when subscribed and forwards it to the emitter.
 * ContactInfoMapper supplies the contact's vcard value as the version tag, which makes the URL
 * unique per version, and the same URL is the cache key that the inline listener checks to decide
 * when to complete.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.contacts.model.VcardDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.network3.TypedJsonRequest;

public final class VcardRequestOnSubscribe implements ObservableOnSubscribe<VcardDTO> {

    public final ContactInfoManager manager;
    public final String contactId;
    public final String versionTag;

    public VcardRequestOnSubscribe(ContactInfoManager manager, String contactId, String versionTag) {
        this.manager = manager;
        this.contactId = contactId;
        this.versionTag = versionTag;
    }

    @Override
    public final void subscribe(ObservableEmitter<VcardDTO> emitter) {
        Uri uri;
        // For contact "42" and tag "5", this gives <contacts base>/42/vcard?ver=5; an empty tag
        // omits the query.
        if (!TextUtils.isEmpty(versionTag)) {
            uri = ContactInfoManager.ContactUriBuilder.buildUri(contactId, "vcard").buildUpon().appendQueryParameter("ver", versionTag).build();
        } else {
            uri = ContactInfoManager.ContactUriBuilder.buildUri(contactId, "vcard");
        }
        // Captured by the listener so that it reads the cache entry under the exact key of this
        // request.
        String url = uri.toString();
        TypedJsonRequest<VcardDTO> request = new TypedJsonRequest<>(
                url,
                VcardDTO.class,
                new Response.Listener<VcardDTO>() {
                    @Override
                    public void onResponse(VcardDTO response) {
                        if (response != null) {
                            // A null body emits nothing, and the stream may then complete empty,
                            // which ContactInfoMapper replaces with an empty VcardDTO.
                            emitter.onNext(response);
                        }
                        Cache.Entry cacheEntry = manager.requestQueue.getCache().get(url);
                        // Completes when no cache entry exists for this URL (no further response
                        // follows), when the entry needs no refresh, or when the configured soft
                        // TTL is 0. Otherwise the emitter stays open.
                        if (cacheEntry == null || !cacheEntry.refreshNeeded() || manager.ttlConfig.softTtl == 0) {
                            emitter.onComplete();
                        }
                    }
                },
                new VcardErrorListener(emitter),
                manager.ttlConfig.hardTtl, // the hard TTL is used for both expiry times
                manager.ttlConfig.hardTtl
        );
        // The responses arrive later through the listener or VcardErrorListener.
        manager.requestQueue.add(request);
    }

}
