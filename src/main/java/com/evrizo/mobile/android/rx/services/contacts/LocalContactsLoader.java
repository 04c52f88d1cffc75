/*
 * Searches the device's own contacts by name on subscription, emits one ContactsDTO, then
 * completes. The emitted ContactsDTO is a new empty one in three cases: the query is too short,
 * contacts permissions are missing, or the search returns no cursor. Otherwise each matching
 * contact with a phone row becomes a ContactDTO of type LOCAL. It carries the contact's id, lookup
 * key, name and a normalized number, and the collected list is emitted. Contact, phone and name
 * cursors are closed in finally blocks or right after use.
 */
package com.evrizo.mobile.android.rx.services.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.evrizo.mobile.android.AppUtils;
import com.evrizo.mobile.android.contacts.ContactAPISdk5;
import com.evrizo.mobile.android.contacts.ContactApi;
import com.evrizo.mobile.android.contacts.ContactsSyncUtil;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO;
import com.evrizo.mobile.android.rx.services.contacts.model.ContactsDTO;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;

public final class LocalContactsLoader implements ObservableOnSubscribe<ContactsDTO> {

    public final String query;
    public final Context context;

    public LocalContactsLoader(LocalContactsLoaderScope scope, String query, Context context) {
        this.query = query;
        this.context = context;
    }

    @Override
    public final void subscribe(ObservableEmitter<ContactsDTO> emitter) {
        // Queries shorter than two characters, such as "a", are not searched. Nothing is read
        // unless all contacts permissions are granted.
        if(!TextUtils.isEmpty(query) && query.length() >= 2 && PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().contactsPermissions)) {
            ((ContactAPISdk5) ContactApi.getInstance()).contentResolver = context.getContentResolver();
            // The search runs only after the shared ContactApi instance has been given this
            // context's content resolver on the line above.
            Cursor resultCursor = ContactApi.getInstance().searchContactsByName(query);
            ArrayList<ContactDTO> contactDTOList = new ArrayList<>();
            if (resultCursor != null) {
                try {
                    while (resultCursor.moveToNext()) {
                        String contactId = AppUtils.getStringColumn(resultCursor, ContactsContract.Contacts._ID);
                        // Each contact row's phones are walked with an inner cursor. A contact
                        // with no phone rows adds nothing to the list.
                        Cursor phonesCursor = ContactApi.getInstance().getContactPhones(contactId);
                        try {
                            while (phonesCursor.moveToNext()) {
                                // The id is read from the contact cursor, not the phone cursor, so
                                // it equals the contact id. Once one phone row has produced an
                                // entry, the scan below skips the contact's remaining phone rows.
                                String phoneId = AppUtils.getStringColumn(resultCursor, ContactsContract.Contacts._ID).trim();
                                boolean prevContact = false;
                                // Linear scan over the entries collected so far: with n entries,
                                // each phone row costs n comparisons.
                                for (ContactDTO contactDTO : contactDTOList) {
                                    if (contactDTO.getId().equals(phoneId)) {
                                        prevContact = true;
                                    }
                                }
                                if (prevContact) {
                                    continue;
                                }

                                String localId = AppUtils.getStringColumn(resultCursor, ContactsContract.Contacts._ID).trim();
                                // While favorite sync or sync-all is on, contacts for which
                                // isContactInGroup returns true are left out of the results.
                                if (ContactsSyncUtil.Companion.isFavoriteSyncActive() || ContactsSyncUtil.Companion.isSyncAllEnabled()) {
                                    if (ContactApi.getInstance().isContactInGroup(localId)) {
                                        continue;
                                    }
                                }

                                ContactDTO contactDTO = new ContactDTO();
                                contactDTO.setType("LOCAL");
                                contactDTO.setId(localId);
                                contactDTO.setLookup(AppUtils.getStringColumn(resultCursor, ContactsContract.Contacts.LOOKUP_KEY));

                                String contactName = AppUtils.getStringColumn(resultCursor, ContactsContract.Contacts.DISPLAY_NAME).trim();
                                // The structured-name rows are queried for every contact but read
                                // only when the display name is empty. Otherwise the cursor is
                                // closed without being read.
                                Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID +
                                        " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", new String[]{AppUtils.getStringColumn(resultCursor, ContactsContract.Contacts._ID),
                                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}, null);
                                if (TextUtils.isEmpty(contactName)) {
                                    if (cursor != null) {
                                        try {
                                            // If there are several structured-name rows, the given
                                            // and family names of the last one win.
                                            while (cursor.moveToNext()) {
                                                String firstName = AppUtils.getStringColumn(cursor, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
                                                String lastName = AppUtils.getStringColumn(cursor, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
                                                contactDTO.setFirstname(firstName);
                                                contactDTO.setLastname(lastName);
                                            }
                                        } finally {
                                            cursor.close();
                                        }
                                    }
                                } else {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                    // A non-empty display name goes whole into the first name, and
                                    // the last name stays unset.
                                    contactDTO.setFirstname(contactName);
                                }

                                // The number comes from the current phone row and is normalized by
                                // AppUtils before it is stored.
                                if (AppUtils.getStringColumn(phonesCursor, ContactsContract.CommonDataKinds.Phone.NUMBER) != null) {
                                    contactDTO.setPreferredNumber(AppUtils.normalizePhoneNumber(AppUtils.getStringColumn(phonesCursor, ContactsContract.CommonDataKinds.Phone.NUMBER)));
                                }
                                contactDTOList.add(contactDTO);
                            }
                        } finally {
                            phonesCursor.close();
                        }
                    }
                } finally {
                    resultCursor.close();
                }
            }else{
                // A null search cursor produces an empty ContactsDTO, and setContact is never
                // called on it.
                ContactsDTO contactsDTO = new ContactsDTO();
                emitter.onNext(contactsDTO);
                emitter.onComplete();
                return;
            }
            ContactsDTO contactsDTO = new ContactsDTO();
            // All collected entries go out together in one ContactsDTO, not one item per contact.
            contactsDTO.setContact(contactDTOList);
            emitter.onNext(contactsDTO);
            emitter.onComplete();
        }else{
            // The same empty result is emitted for a too-short query or a missing permission, so
            // subscribers get no error in these cases.
            ContactsDTO contactsDTO = new ContactsDTO();
            emitter.onNext(contactsDTO);
            emitter.onComplete();
        }
    }
}
