/*
 * Stores one synced contact and links call history to it. onContact pulls the phoneNumbers JSON
 * string out of the values, marks vcardSync as UPDATING, and inserts the values under contactsUri
 * with the contact id appended. It then updates every history row whose number matches any of the
 * contact's numbers, setting contactId and a display name. A JSONException is printed and reported
 * through onError, which logs a parse error.
 */
package com.evrizo.mobile.android;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import com.evrizo.mobile.android.providers.ContactsProvider;

import org.json.JSONArray;
import org.json.JSONException;

import logging.Logger2;
import app.contacts.ContactsCallback;

public final class NoteTouchListener implements ContactsCallback {
    public final ContactSyncResponseListener2 syncListener;

    public NoteTouchListener(ContactSyncResponseListener2 syncListener) {
        this.syncListener = syncListener;
    }

    @Override
    public final void onError() {
      Logger2.logError("addPrivateContact", "parse error");
    }

    @Override
    public final void onContact(ContentValues contentValues) {
      EvrizoApplication application = this.syncListener.application;
      try {
        JSONArray phoneNumbers = null;
        // Removed before the insert so the contact row gets only the remaining values; the array
        // is used for the history update below.
        if (contentValues.containsKey("phoneNumbers")) {
          phoneNumbers = new JSONArray(contentValues.getAsString("phoneNumbers"));
          contentValues.remove("phoneNumbers");
        }

        contentValues.put("vcardSync", ContactsProvider.SyncState.UPDATING.name());

        // This insert has already happened if parsing a phone entry later throws.
        application.getContentResolver().insert(Uri.withAppendedPath(ContactsProvider.contactsUri, contentValues.getAsString("id")), contentValues);
        if (phoneNumbers != null && phoneNumbers.length() > 0) {
          ContentValues numberValues = new ContentValues();
          numberValues.put("contactId", contentValues.getAsString("id"));
          // Display name is fname plus a space and lname when lname is non-empty: "Ann" and "Lee"
          // give "Ann Lee", while an empty lname gives "Ann".
          String name = contentValues.getAsString("fname");
          if (contentValues.containsKey("lname")) {
            String lastName = contentValues.getAsString("lname");
            if (!TextUtils.isEmpty(lastName)) {
              name += " " + lastName;
            }
          }

          numberValues.put("displayName", name);
          
        	String[] number = new String[phoneNumbers.length()];
          // Builds "number = ? OR number = ? ..." with one placeholder per phone number
          String selection = "";
          
          // Example with three numbers: the selection becomes "number = ? OR number = ? OR number
          // = ?", and number holds the three values in array order, one per placeholder.
          for (int i = 0, whereArgsFilled = 0; i < phoneNumbers.length(); ++i) {
            // Throws JSONException if an entry is not an object or lacks phoneNumber, which skips
            // the history update.
            number[i] = phoneNumbers.getJSONObject(i).getString("phoneNumber");
            
            selection += "number = ?";
            ++whereArgsFilled;

            if (whereArgsFilled < phoneNumbers.length()) {
            	selection += " OR ";
            }
          }

          application.getContentResolver().update(ContactsProvider.historyUri, numberValues, selection, number);
          application.getContentResolver().notifyChange(ContactsProvider.historyUri, null);
        }
      } catch (JSONException ex) {
        ex.printStackTrace();
        onError();
      }

    }
  }
