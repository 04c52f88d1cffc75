/*
 * Volley error callback for adding one contact. It takes the HTTP status of the failure and passes
 * it to ContactsManager.handleAddResponse with flag 1. It then broadcasts CONTACT_ADD_STATE with
 * state 0x102 for the contact and posts an add state of false through the manager.
 */
package com.evrizo.mobile.android;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ContactAddErrorListener implements Response.ErrorListener {
    public final ContactsManager contactsManager;
    public final String contactId;

    public ContactAddErrorListener(ContactsManager contactsManager, String contactId) {
        this.contactsManager = contactsManager;
        this.contactId = contactId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Stays 0 when the error is null or carries no network response.
        int serverStatus = 0;
        if (error != null && error.networkResponse != null) {
            serverStatus = error.networkResponse.statusCode;
        }
        ContactsManager.handleAddResponse(contactsManager, serverStatus, contactId, 1);

        Intent intent = new Intent("CONTACT_ADD_STATE");
        intent.putExtra("contact_id", contactId);
        intent.putExtra("state", 0x102);
        EvrizoApplication.MainThread.getInstance().sendBroadcast(intent);
        contactsManager.postAddState(contactId, false);
    }
}
