/*
 * Volley success listener for adding a contact: it reports each response, with its body unread, to
 * ContactsManager.handleAddResponse as status 200 for the stored contact id.
 */
package com.evrizo.mobile.android;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ContactAddedListener implements Response.Listener<JSONObject> {
    public final ContactsManager manager;
    public final String contactId;

    public ContactAddedListener(ContactsManager manager, String contactId) {
        this.manager = manager;
        this.contactId = contactId;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Volley calls this listener only for a successful response, so the status passed is a
        // fixed 200.
        ContactsManager.handleAddResponse(this.manager, 200, contactId, 1);
    }
}
