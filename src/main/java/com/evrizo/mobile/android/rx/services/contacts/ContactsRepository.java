/*
 * Keeps one shared contacts client built on a Volley request queue and exposes contact search as a
 * cold observable. getInstance creates the instance lazily on its first call and returns the same
 * one afterwards. Its requestQueue, inherited from ApiClient, is also the queue that
 * ContactStatusUpdater adds requests to. refresh builds the search URL with the same
 * ContactsUriBuilder call that search uses, and uses that URL as the cache key so it reaches the
 * entry a search would have stored.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import api.ApiClient;
import api.DefaultRequestConfig;

import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import app.network3.VolleyManager;

import org.jetbrains.annotations.NotNull;

import com.android.volley.RequestQueue;

public final class ContactsRepository extends ApiClient
{
    /**
     * Set once by getInstance and null until then.
     */
    public static ContactsRepository instance;
    public final ContactsUriBuilder uriBuilder = new ContactsUriBuilder();

    public ContactsRepository(@NotNull DefaultRequestConfig defaultConfig, @NotNull RequestQueue settings) {
      super(defaultConfig, settings);
    }

    /**
     * Volley's Cache.invalidate with false only marks the entry as needing a refresh, while true
     * expires it fully.
     */
    public final void refresh(String queryString, boolean deprecate)
    {
        Uri uri = ContactsUriBuilder.buildSearchUri(queryString);
        if (uri != null) {
            this.requestQueue.getCache().invalidate(uri.toString(), deprecate);
        }

    }

    public final ObservableCreate<ContactsDTO> search(final String queryString, boolean refresh)
    {
        // The cache is invalidated when search is called, not when the returned observable is
        // subscribed.
        if (refresh) {
            this.refresh(queryString, false);
        }

        ContactsFetcher source = new ContactsFetcher(ContactsRepository.this, queryString);
        // ContactsFetcher runs once per subscription, and nothing is requested before that.
        return new ObservableCreate<>(source);
    }

    public static ContactsRepository getInstance(Context context) {

        // Later calls return the existing instance and ignore the context they are given.
        if (instance == null) {

            String userName = MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "");
            String userDomain = MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "");
            String ticket = MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "");
            String serverAddress = MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "");

            instance = new ContactsRepository(new DefaultRequestConfig(), VolleyManager.getInstance(context).createRequestQueue());
        }

        return instance;
    }

    public static final class ContactsUriBuilder {

        public static Uri buildSearchUri(String queryString)
        {
            Uri baseUri = ApiUrls.contactsListUrl();

            // Without a configured list URL the search URI is empty.
            if (baseUri == null) return Uri.EMPTY;

            // For the query "ann" the result is <list URL>?query=ann. A null or empty query
            // returns the list URL unchanged.
            if (!TextUtils.isEmpty(queryString)) {
                Uri resultUri = baseUri.buildUpon().appendQueryParameter("query", queryString).build();
                return resultUri;
            }

            return baseUri;
        }
    }
}
