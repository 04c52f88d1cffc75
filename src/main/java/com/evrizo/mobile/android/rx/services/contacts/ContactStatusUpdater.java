/*
 * Posts a contact's new status to the server on subscription, sending the JSON body
 * {"contactStatus": <enum name>} through the repository's Volley queue. The success and error
 * listeners share the emitter. The observable therefore emits the response and completes,
 * completes empty on a parse error, or fails. Nothing is sent before subscription, and each
 * subscription queues a fresh request.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.evrizo.mobile.android.ApiUrls;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import app.network3.HeadersJsonObjectRequest;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContactStatusUpdater implements ObservableOnSubscribe<JSONObject> {

    public final ContactDTO.ContactStatus status;
    public final ContactsRepository repository;
    public final String contactId;

    public ContactStatusUpdater(ContactsRepository repository, ContactDTO.ContactStatus status, String contactId) {
        this.repository = repository;
        this.status = status;
        this.contactId = contactId;
    }

    @Override
    public final void subscribe(@NotNull ObservableEmitter<JSONObject> emitter){
        JSONObject oj = new JSONObject();
        // If put throws, the exception is only printed and the request goes out with an empty JSON
        // object.
        try {
            oj.put("contactStatus", status.name());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Uri uriObj = null;
        // Domain, server address and ticket must all be non-empty, otherwise no server URL is
        // built. The ticket itself is not placed in the URL.
        if(!TextUtils.isEmpty(ApiUrls.userDomain()) && !TextUtils.isEmpty(ApiUrls.serverAddress()) && !TextUtils.isEmpty(ApiUrls.ticket())){
            // For server S, domain D and user U this gives S/api/contacts/update/D/U?jsonver=2.
            Uri serverUri = Uri.parse(ApiUrls.serverAddress() + "/api/contacts/update/")
                            .buildUpon().appendPath(ApiUrls.userDomain())
                            .appendPath(ApiUrls.userName())
                            .appendQueryParameter("jsonver", "2")
                            .build();

            uriObj = serverUri;

        }

        if (uriObj == null) {
            // With any required value missing, the request is still queued, but against an empty
            // URL.
            uriObj = Uri.EMPTY;
        } else {
            // Uri.Builder keeps the path and the query apart, so appending contact id C yields
            // S/api/contacts/update/D/U/C?jsonver=2.
            uriObj = uriObj.buildUpon()
                    .appendPath(contactId)
                    .build();
        }

        HeadersJsonObjectRequest req = new HeadersJsonObjectRequest(Request.Method.POST, uriObj.toString(), oj,
                new ContactStatusSuccessListener(emitter), new ContactStatusErrorListener(emitter));
        repository.requestQueue.add(req);
    }
}
