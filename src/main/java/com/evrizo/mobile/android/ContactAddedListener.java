package com.evrizo.mobile.android;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Success side of ContactAddErrorListener: the contact list add went through, so the contact is
 * marked in the list (type 1), which broadcasts CONTACT_ADD_STATE 257 and syncs its vCard.
 */
public final class ContactAddedListener implements Response.Listener<JSONObject> {
    public final ContactsManager contactsManager;
    public final String contactId;

    public ContactAddedListener(ContactsManager contactsManager, String contactId) {
        this.contactsManager = contactsManager;
        this.contactId = contactId;
    }

    @Override
    public final void onResponse(JSONObject response) {
        ContactsManager.handleAddResponse(contactsManager, 200, contactId, 1);
    }
}
