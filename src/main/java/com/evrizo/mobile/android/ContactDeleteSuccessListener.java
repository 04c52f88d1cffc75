/*
 * Volley success callback for deleting one contact, which ignores the response body. It updates
 * that contact's row under contactsUri with the id appended, setting inlist to 0 and contactSync
 * to an empty string. It then notifies observers of that URI and broadcasts CONTACT_DELETE_STATE
 * with state 0x101.
 */
package com.evrizo.mobile.android;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Response;
import com.evrizo.mobile.android.providers.ContactsProvider;

public final class ContactDeleteSuccessListener implements Response.Listener<String>{
  
 	public final String contactId;
    public ContactDeleteSuccessListener(String contactId) {
		this.contactId = contactId;
	}
    @Override
    public final void onResponse(String response) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("inlist", 0);                
        contentValues.put("contactSync","");
        ContentResolver contentResolver = EvrizoApplication.MainThread.getInstance().getContentResolver();
        // No selection or arguments are passed, so the appended contact id in the URI is the only
        // thing naming the row.
        contentResolver.update(Uri.withAppendedPath(ContactsProvider.contactsUri, contactId), contentValues, null, null);
        // Explicit notification so observers of this contact URI see the cleared flags.
        EvrizoApplication.MainThread.getInstance().getContentResolver().notifyChange(Uri.withAppendedPath(ContactsProvider.contactsUri, contactId), null);

        Intent intent = new Intent("CONTACT_DELETE_STATE");
        intent.putExtra("contact_id", contactId);
        intent.putExtra("state", 0x101);
        EvrizoApplication.MainThread.getInstance().sendBroadcast(intent);
    }
}
