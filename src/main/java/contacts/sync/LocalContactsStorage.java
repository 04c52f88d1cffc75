/*
 * Holds the per-account contacts sync state as a Bundle, persists it in the provider's sync-state
 * blob through a Parcel round trip, and looks up contact groups by title. readSyncState replaces
 * the in-memory bundle from the provider and writeSyncState stores it back, so changes made to
 * syncState between the two calls are what gets saved.
 */
package contacts.sync;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.evrizo.mobile.android.draterix.ContactsStorageException;

public final class LocalContactsStorage extends StorageBase {
    // sync state for contacts
    public Bundle syncState = new Bundle();

    public final void readSyncState() throws ContactsStorageException {
        Parcel p = Parcel.obtain();
        try {
            byte[] syncState = ContactsContract.SyncState.get(client, this.account);
            if (syncState != null) {
                p.unmarshall(syncState, 0, syncState.length);
                // unmarshall leaves the data position at the end of the bytes; rewinding to 0 lets
                // readBundle start from the beginning.
                p.setDataPosition(0);

                this.syncState = p.readBundle();
            } else {
                // With no stored blob, clearing keeps the same Bundle object but drops values left
                // over from an earlier read.
                this.syncState.clear();
            }
        } catch (RemoteException e) {
            throw new ContactsStorageException("Couldn't read contacts sync state", e);
        } finally {
            p.recycle();
        }
    }

    public final void writeSyncState() throws ContactsStorageException {
        Parcel p = Parcel.obtain();
        p.writeBundle(this.syncState);

        byte[] b = p.marshall();
        // The Parcel is recycled before the remote call, since only the marshalled bytes are
        // needed after this.
        p.recycle();

        try {
            ContactsContract.SyncState.set(this.client, this.account, b);
        } catch (RemoteException e) {
            throw new ContactsStorageException("Couldn't write contacts sync state", e);
        }
    }

    public final ContactGroup findGroupByTitle(String title)
            throws ContactsStorageException {
        try {
            Cursor cursor =
                    client.query(asSyncAdapter(ContactsContract.Groups.CONTENT_URI), new String[]{ContactsContract.Groups._ID}, ContactsContract.Groups.TITLE + "=?", new String[]{title}, null);
            try {
                // Only the first matching row is used; no sort order is given, so with duplicate
                // titles the provider decides which id wins.
                if (cursor != null && cursor.moveToNext()) {
                    return new ContactGroup(this, cursor.getLong(0));
                } else {
                    return null;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (RemoteException e) {
            throw new ContactsStorageException(
                    "Couldn't find local contact group", e);
        }
    }

    public LocalContactsStorage(Account account, ContentProviderClient client) {
        super(account, client);
    }
}
