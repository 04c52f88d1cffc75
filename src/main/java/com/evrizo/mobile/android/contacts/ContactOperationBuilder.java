/*
 * Appends ContentProvider insert operations for one read-only raw contact and its phone data rows
 * to a batch list carried in a DispatchCallback. The constructor adds the raw-contact insert and
 * remembers its position. Each later data insert back-references that position for RAW_CONTACT_ID,
 * so all operations must go into the same list before it is applied. All inserts are flagged as
 * coming from a sync adapter.
 */
package com.evrizo.mobile.android.contacts;

import app.dispatch.DispatchCallback;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.evrizo.mobile.android.tele2.R;

import java.util.ArrayList;

public final class ContactOperationBuilder {

    public final DispatchCallback batch;
    public ContentProviderOperation.Builder builder;

    public final Context context;
    /**
     * One ContentValues is reused for the raw contact and then for each data row; addPhone clears
     * it before filling.
     */
    public final ContentValues values = new ContentValues();
    /**
     * Index of the raw-contact insert in the batch list, taken as the list size just before it is
     * added.
     */
    public final int rawContactIndex;
    public final boolean hasRawContactRef;
    /**
     * Only the first data operation after construction allows a yield; it is then set false.
     */
    public boolean yieldAllowed = true;

    public ContactOperationBuilder(final Context context, final String sourceId, final String accountName, final DispatchCallback batch) {
        this.context = context;
        this.batch = batch;
        // The callback's extra must hold an ArrayList of ContentProviderOperation, or the cast
        // fails.
        final ArrayList<ContentProviderOperation> operations = (ArrayList<ContentProviderOperation>) this.batch.extra;

        rawContactIndex = operations.size();
        hasRawContactRef = true;

        values.put(RawContacts.SOURCE_ID, sourceId);
        values.put(RawContacts.ACCOUNT_TYPE, "com.evrizo.mobile.android.tele2");
        values.put(RawContacts.ACCOUNT_NAME, accountName);
        values.put(RawContacts.RAW_CONTACT_IS_READ_ONLY, "1");

        builder = ContentProviderOperation.newInsert(RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build());
        builder.withYieldAllowed(true).withValues(values);

        operations.add(builder.build());
    }

    /**
     * Builds a Data insert from the current values and appends it to the batch, linking it to the
     * raw contact inserted by the constructor.
     */
    public void addDataOperation() {
        final ContentValues values = this.values;
        if (!hasRawContactRef) {
            values.put(Data.RAW_CONTACT_ID, 0L);
        }

        builder = ContentProviderOperation.newInsert(Data.CONTENT_URI.buildUpon().appendQueryParameter(
                ContactsContract.CALLER_IS_SYNCADAPTER, "true").build().buildUpon().appendQueryParameter(
                ContactsContract.CALLER_IS_SYNCADAPTER, "true").build());
        builder.withYieldAllowed(yieldAllowed).withValues(values);
        if (hasRawContactRef) {
            builder.withValueBackReference(Data.RAW_CONTACT_ID, rawContactIndex);
        }
        yieldAllowed = false;
        final ContentProviderOperation operation = builder.build();

        ((ArrayList<ContentProviderOperation>) batch.extra).add(operation);
    }

    /**
     * Empty or null numbers add nothing; otherwise one phone data row of the given Phone.TYPE
     * value is queued.
     */
    public void addPhone(final int property, final String value) {

        final ContentValues values = this.values;
        values.clear();
        if (!TextUtils.isEmpty(value)) {
            values.put(Phone.NUMBER, value);
            values.put(Phone.TYPE, property);
            values.put(Phone.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            addDataOperation();
        }
    }

    /**
     * Returns the _ID of the first group titled with the app_name string, or 0 when none exists or
     * the query returns null.
     */
    public long getGroupRowId() {
        long groupRowId = 0;
        final String groupName = context.getString(R.string.app_name);
        Cursor cursor = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI, new String[]{ContactsContract.Groups._ID}, ContactsContract.Groups.TITLE + " =?", new String[]{groupName}, ContactsContract.Groups.TITLE);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    groupRowId = cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        return groupRowId;
    }
}
