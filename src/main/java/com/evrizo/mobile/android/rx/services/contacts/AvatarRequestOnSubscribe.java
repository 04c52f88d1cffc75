/*
 * Starts one avatar download each time the Observable is subscribed. It builds the image URL from
 * the contact id and an optional version tag, wraps the emitter in the response and error
 * listeners, and queues an AvatarImageRequest on the manager's shared Volley queue.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class AvatarRequestOnSubscribe implements ObservableOnSubscribe<Bitmap> {

    public final ContactInfoManager manager;
    public final String contactId;
    /**
     * Sent as the "ver" query parameter, so a new tag gives a new URL and therefore a separate
     * cache entry.
     */
    public final String versionTag;

    public AvatarRequestOnSubscribe(ContactInfoManager manager, String contactId, String versionTag) {
        this.manager = manager;
        this.contactId = contactId;
        this.versionTag = versionTag;
    }

    @Override
    public final void subscribe(ObservableEmitter<Bitmap> emitter) {
        Uri uri;
        // For contact "42" and tag "7", the URL becomes <contacts base>/42/image?ver=7; a null or
        // empty tag leaves the query off.
        if (!TextUtils.isEmpty(versionTag)) {
            uri = ContactInfoManager.ContactUriBuilder.buildUri(contactId, "image").buildUpon().appendQueryParameter("ver", versionTag).build();
        } else {
            uri = ContactInfoManager.ContactUriBuilder.buildUri(contactId, "image");
        }
        AvatarImageRequest request = new AvatarImageRequest(
                this,
                uri.toString(),
                new AvatarResponseListener(emitter),
                new AvatarErrorListener(emitter)
        );
        // The request runs asynchronously, and the emitter is signalled later from the listeners.
        manager.requestQueue.add(request);
    }

}
