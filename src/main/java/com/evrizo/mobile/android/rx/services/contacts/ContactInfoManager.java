/*
 * Shared entry point for contact data, built on ApiClient's request queue and TTL config.
 * getContact decides whether to drop the cached contact JSON before wrapping a
 * ContactRequestOnSubscribe in an Observable, and getAvatar does the same for images.
 * ContactUriBuilder turns a contact id and an action into the request URL that the request classes
 * also use as the Volley cache key.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import android.util.Log;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import api.ApiClient;
import logging.Logger2;
import api.DefaultRequestConfig;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import com.android.volley.RequestQueue;
import io.reactivex.rxjava3.core.Observable;
import app.network3.VolleyManager;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class ContactInfoManager extends ApiClient {
    /**
     * Holds, per contact id, when a background request was last made. It is read and written only
     * in getContact, with no synchronization.
     */
    public final HashMap<String, Long> lastRequestTimes = new HashMap<>();
    /**
     * Equals 20000 ms.
     */
    public final long refreshIntervalMillis = TimeUnit.SECONDS.toMillis(20);
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    public static ContactInfoManager instance;
    public final ContactUriBuilder uriBuilder = new ContactUriBuilder();


    public static ContactInfoManager getInstance(Context context) {
        if (instance == null) {
            MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "");
            MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "");
            MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");
            MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "");

            // The queue comes from VolleyManager, so its cache is what getContact invalidates.
            instance = new ContactInfoManager(new DefaultRequestConfig(),
                    VolleyManager.getInstance(context).createRequestQueue());
        }
        return instance;
    }

    public ContactInfoManager(DefaultRequestConfig requestConfig, RequestQueue networkSettings) {
        super(requestConfig, networkSettings);
    }


    /**
     * Returns cached or network contact data. A background request refreshes the cache at most
     * once per interval for each contact, and an ended call always invalidates it.
     */
    public final Observable<ContactDTO> getContact(String contactId, boolean isCallEnded, boolean background) {

        String url = ContactUriBuilder.buildUri(contactId, "").toString();

        if (background) { // drops the cached contact when it was last requested longer ago than the refresh interval
            Logger2.log(Log.DEBUG, "ContactInfoManager", "getContact : " + contactId);

            Long lastRequestTime = lastRequestTimes.get(contactId);
            // With a last request at t = 0 and now t = 25000, 25000 > 20000 gives true; a contact
            // never requested before is never refreshed here.
            boolean shouldRefresh = lastRequestTime != null && System.currentTimeMillis() - lastRequestTime > refreshIntervalMillis;
            // Invalidation only marks the entry as needing a refresh, since fullExpire is false,
            // so Volley can still serve it first.
            if (requestQueue.getCache().get(url) != null && shouldRefresh) {
                Logger2.log(Log.DEBUG, "ContactInfoManager", "getContact -> new network request for : " + contactId);
                requestQueue.getCache().invalidate(ContactUriBuilder.buildUri(contactId, "").toString(), false);
            }
            // The time is recorded on every background call, so steady polling under 20 s apart
            // keeps deferring the refresh.
            lastRequestTimes.put(contactId, System.currentTimeMillis());
        } else if (isCallEnded) {
            requestQueue.getCache().invalidate(url, false);
        }

        ContactRequestOnSubscribe requestSrc = new ContactRequestOnSubscribe(this, url);
        // A stream that completes without an item emits this empty ContactDTO instead.
        ContactDTO defaultValue = new ContactDTO();
        return new ObservableCreate<>(requestSrc)
                .defaultIfEmpty(defaultValue);

    }

    /**
     * Each subscription sends a new image request, and Volley's cache may answer it without a
     * network call.
     */
    public final Observable<Bitmap> getAvatar(String contactId, String versionTag) {
        AvatarRequestOnSubscribe requestSrc = new AvatarRequestOnSubscribe(this, contactId, versionTag);
        return new ObservableCreate<>(requestSrc);
    }

    public final static class ContactUriBuilder {

        /**
         * When no contacts base URL is configured, this returns Uri.EMPTY, and callers then
         * request an empty URL.
         */
        public static Uri buildUri(String contactId, String action) {
            Uri uriContact = ApiUrls.contactsInfoUrl();
            if (uriContact == null) {
                return Uri.EMPTY;
            }
            Uri.Builder builder = uriContact.buildUpon();
            builder.appendPath(contactId);
            builder.appendPath(action);
            return builder.build();
        }
    }

}
