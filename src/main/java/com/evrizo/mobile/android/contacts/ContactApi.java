/*
 * Abstract contact-access API with a lazily created shared instance; getInstance always returns a
 * ContactAPISdk5 stored in the public static field.
 */
package com.evrizo.mobile.android.contacts;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;

public abstract class ContactApi {

    public static ContactAPISdk5 contactApi;

    /**
     * The first call creates the instance; later calls return the same object unless the field is
     * reassigned.
     */
    public static ContactApi getInstance() {
        if (contactApi == null) {
            contactApi = new ContactAPISdk5();
        }
        return contactApi;
    }

    public abstract MatrixCursor queryContactsByPhone(Context context, final String phone);

    public abstract Bitmap loadContactPhoto(final Context ctx, final String contactId);

    public abstract Cursor searchContactsByName(final String input);

    public abstract MatrixCursor getContactPhones(final String contactId);

    public abstract boolean isContactInGroup(final String id);

    public abstract String getContactDisplayName(final String phoneNumber);

}
