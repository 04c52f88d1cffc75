/*
 * Reads the device contacts provider for a single shared contact API: phone-number lookup, photo
 * loading, name search, the phone list of one contact, group membership tests and display-name
 * resolution. Row-level results are copied into MatrixCursor objects with fixed column names, so
 * the provider cursors can be closed before returning. The name search returns the provider cursor
 * itself. Group membership depends on getGroupId, which finds the contacts group whose title
 * equals the app name. Both the group id and the member id set are cached in fields for later
 * calls.
 */
package com.evrizo.mobile.android.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.text.TextUtils;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;

import java.io.InputStream;
import java.util.HashSet;
import org.apache.commons.io.IOUtils;

public class ContactAPISdk5 extends ContactApi {

    /**
     * Used by searchContactsByName and getContactPhones; it must be assigned before either is
     * called, because nothing in this class sets it.
     */
    public ContentResolver contentResolver;
    /**
     * Cache of contact ids in the app's group, filled by the first isContactInGroup query that
     * finds members; while it stays empty, every call queries the provider again.
     */
    public HashSet<String> groupContactIds = null;
    /**
     * Cached row id of the app's contacts group, set by getGroupId; an empty or null value makes
     * getGroupId query again.
     */
    public String groupId;

    /**
     * Columns returned by searchContactsByName.
     */
    public final String[] contactProjection = {
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
            ContactsContract.Contacts.PHOTO_ID
    };

    /**
     * Copies every PhoneLookup match into a cursor with columns id, fname and cid (contact id,
     * display name and lookup key); a null provider cursor yields an empty result, never null.
     */
    @Override
    public final MatrixCursor queryContactsByPhone(final Context context, final String phoneNumber) {

        final String[] projection = new String[]{
                ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.Contacts.LOOKUP_KEY
        };

        // Encoding keeps characters such as "+" or "#" from being read as URI syntax in the lookup
        // path.
        final Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        final Cursor c = context.getContentResolver().query(uri, projection, null, null, null);
        final MatrixCursor result = new MatrixCursor(new String[]{"id", "fname", "cid"});
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    result.addRow(new Object[]{AppUtils.getStringColumn(c, ContactsContract.PhoneLookup._ID), AppUtils.getStringColumn(c, ContactsContract.PhoneLookup.DISPLAY_NAME), AppUtils.getStringColumn(c, ContactsContract.Contacts.LOOKUP_KEY)});
                }
            } finally {
                c.close();
            }
        }
        return result;
    }

    /**
     * A null context, a null or non-numeric id, or a contact without a photo all give null;
     * otherwise the decoded photo stream, closed after decoding.
     */
    @Override
    public final Bitmap loadContactPhoto(final Context ctx, final String contactId) {

        if (ctx == null) return null;
        try {
            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(ctx.getContentResolver(), contactUri);
            if (input == null) return null;
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                IOUtils.closeQuietly(input);
            }
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Uses a LIKE filter over contacts that have a phone number, sorted by display name with the
     * locale's collation. For input "an", the filter is name LIKE '%an%' OR name LIKE 'an%'.
     * Quoting comes from sqlEscapeString, but "%" or "_" typed by the user still act as wildcards.
     */
    @Override
    public final Cursor searchContactsByName(final String pame) {

        final String selection = "(" + ContactsContract.Contacts.HAS_PHONE_NUMBER + " = 1" + ") AND (" + "(" + ContactsContract.Data.DISPLAY_NAME + " LIKE " + DatabaseUtils.sqlEscapeString("%" + pame + "%") + ") OR (" + ContactsContract.Contacts.DISPLAY_NAME + " LIKE " + DatabaseUtils.sqlEscapeString(pame + "%") + "))";

        return contentResolver.query(ContactsContract.Contacts.CONTENT_URI, contactProjection, selection, null, ContactsContract.Data.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
    }

    /**
     * Builds one row per phone of the contact. The row's _ID is a 0-based running position rather
     * than the provider row id, and TYPE is a bracketed label string.
     */
    @Override
    public final MatrixCursor getContactPhones(final String contactId) {

        final Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + " = ?", new String[]{contactId}, null);
        final MatrixCursor phonesCursor = new MatrixCursor(new String[]{BaseColumns._ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE});
        int position = 0;

        if (phones != null) {
            try {
                while (phones.moveToNext()) {

                    // Phone types not listed in the switch keep the empty label.
                    String type = "";
                    int phoneType = AppUtils.getIntColumn(phones, ContactsContract.CommonDataKinds.Phone.TYPE);

                    switch (phoneType) {
                        case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                            type = "[home]";
                            break;

                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                            // The mobile type is labelled "[home,cell]", in contrast to
                            // "[work,cell]" for work mobile.
                            type = "[home,cell]";
                            break;

                        case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                            type = "[work]";
                            break;

                        case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                            type = "[work,cell]";
                            break;

                        case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                            type = "[work,fax]";
                            break;

                        case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                            type = "[home,fax]";
                            break;

                        case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
                            type = "[pager]";
                            break;

                        case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                            type = "[other]";
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                            type = "[pref]";
                            break;

                    }

                    phonesCursor.addRow(new Object[]{position++, AppUtils.getStringColumn(phones, ContactsContract.CommonDataKinds.Phone.NUMBER), type});
                }
            } finally {
                phones.close();
            }
        }

        return phonesCursor;
    }

    /**
     * Returns false for an empty id and also for any exception during the query. The first call
     * with a non-empty id loads all member ids of the app's group into groupContactIds; later
     * calls answer from that set.
     */
    @Override
    public final boolean isContactInGroup(final String contactId) {

        if (!TextUtils.isEmpty(contactId)) {
            if (groupContactIds == null) {
                groupContactIds = new HashSet<>();
            }
            if (!groupContactIds.isEmpty()) {
                return groupContactIds.contains(contactId);
            } else {
                try {
                    // Picks GroupMembership data rows whose group row id is the value from
                    // getGroupId.
                    final String where = GroupMembership.MIMETYPE + " = '" + GroupMembership.CONTENT_ITEM_TYPE + "'" + " AND " + GroupMembership.GROUP_ROW_ID + " = '" + getGroupId() + "'";

                    Cursor cursor = EvrizoApplication.MainThread.getInstance().getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DATA1}, where, null, null);

                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                final String id = AppUtils.getStringColumn(cursor, ContactsContract.Data.CONTACT_ID);
                                groupContactIds.add(id);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }

                    return groupContactIds.contains(contactId);

                } catch (final Exception e) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Without contacts permissions, or with no match, the input number comes back unchanged.
     * Otherwise the first match's fname column replaces it. When the cursor also has a non-empty
     * lname column, that is appended after a space.
     */
    @Override
    public final String getContactDisplayName(String phoneNumber) {

        if (PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
            Context ctx = EvrizoApplication.MainThread.getInstance();
            final MatrixCursor mc = ContactApi.getInstance().queryContactsByPhone(ctx, phoneNumber);
            if (mc.getCount() > 0) {
                mc.moveToFirst();
                // Overwrites the parameter, so the display name becomes the return value.
                String displayName = phoneNumber = AppUtils.getStringColumn(mc, "fname");
                boolean hasLastname = mc.getColumnIndex("lname") != -1;
                if (hasLastname) {
                    String lname = AppUtils.getStringColumn(mc, "lname");
                    if (!TextUtils.isEmpty(lname)) {
                        phoneNumber = String.format("%s %s", displayName, lname);
                    }
                }
            }
            mc.close();
        }
        return phoneNumber;
    }

    /**
     * Looks up the group whose title equals the app_name string. With several matches the loop
     * leaves the last row's id in groupId. Exceptions are swallowed, leaving groupId as it was,
     * possibly null.
     */
    public final String getGroupId() {

        if (TextUtils.isEmpty(groupId)) {
            try {
                Cursor cr = EvrizoApplication.MainThread.getInstance().getContentResolver().query(ContactsContract.Groups.CONTENT_URI, new String[]{ContactsContract.Groups._ID, ContactsContract.Groups.TITLE}, ContactsContract.Groups.TITLE + "=?", new String[]{EvrizoApplication.MainThread.getInstance().getString(R.string.app_name)}, null);

                if (cr != null) {
                    if (cr.moveToFirst()) {
                        do {
                            groupId = AppUtils.getStringColumn(cr, ContactsContract.Groups._ID);
                            AppUtils.getStringColumn(cr, ContactsContract.Groups.TITLE);
                        } while (cr.moveToNext());
                    }
                    cr.close();
                }
            } catch (final Exception e) {
            }
        }
        return groupId;
    }
}
