/*
 * Volley error callback for deleting one contact, which splits failures by HTTP status. A client
 * error in the range 400 to 499 is broadcast as HTTP_ERROR, carrying this class's name and the
 * code. Every other case, including status 0 when no response arrived, broadcasts
 * CONTACT_DELETE_STATE with state 0x102 and posts true through postAddState.
 */
package com.evrizo.mobile.android;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ContactDeleteErrorListener implements Response.ErrorListener {
    public final ContactsManager contactsManager;
    public final String contactId;

    public ContactDeleteErrorListener(ContactsManager contactsManager, String contactId) {
        this.contactsManager = contactsManager;
        this.contactId = contactId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int serverStatus = 0;
        if (error != null && error.networkResponse != null)
        { serverStatus = error.networkResponse.statusCode; }
        // Example: 404 takes this branch, while 503 and 0 take the else branch.
        if (serverStatus >= 400 && serverStatus < 500) {
            Intent intent = new Intent("HTTP_ERROR");
            intent.putExtra("HTTP_ERROR", ContactDeleteErrorListener.class.getName());
            intent.putExtra("HTTP_ERROR_CODE", serverStatus);
            EvrizoApplication.MainThread.getInstance().sendBroadcast(intent);
        } else {
            Intent intent = new Intent("CONTACT_DELETE_STATE");
            intent.putExtra("contact_id", contactId);
            intent.putExtra("state", 0x102);
            EvrizoApplication.MainThread.getInstance().sendBroadcast(intent);
            contactsManager.postAddState(contactId, true);
        }
    }
}
