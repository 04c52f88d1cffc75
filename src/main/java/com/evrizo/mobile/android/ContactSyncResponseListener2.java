/*
 * Volley success callback for a contact sync request. It refreshes the ContactsRepository, turns
 * the JSON contact into ContentValues via ContactSyncHelper, and carries any phoneNumbers array
 * along as a JSON string. It then hands the values to NoteTouchListener.onContact, which stores
 * them. A null response does nothing.
 */
package com.evrizo.mobile.android;

import android.content.ContentValues;

import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.contacts.ContactsRepository;

import app.contacts.ContactSyncHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContactSyncResponseListener2 implements Response.Listener<JSONObject> {
    
    public final EvrizoApplication application;

    public ContactSyncResponseListener2(EvrizoApplication application) {
        this.application = application;
    }

    @Override
    public final void onResponse(JSONObject response) {
        if (response == null)
            return;

        // The refresh runs before the new contact is stored.
        ContactsRepository.getInstance(this.application).refresh(null,false);
        NoteTouchListener listener = new NoteTouchListener(this);
        ContentValues contentValues = new ContentValues();
        // If contactValues throws, contentValues stays the empty instance; if getJSONArray throws,
        // it keeps the contact fields without phoneNumbers.
        try {
            contentValues = ContactSyncHelper.contactValues(response);

            if (response.has("phoneNumbers")) {
                JSONArray phoneNumberArray = response.getJSONArray("phoneNumbers");
                contentValues.put("phoneNumbers", phoneNumberArray.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a JSONException, with whatever values were gathered.
        listener.onContact(contentValues);        
    }
}
